/*
 * Shows how well two astrology signs match, taking both 1-based sign ids from the fragment
 * arguments. onCreate reads the ids that newInstance stored, and onCreateView uses them to pick
 * each sign's icon and a first title from the sign-name array. onViewCreated builds the request
 * URL from the stored config, or from a built-in default. It then asks the server for the harmony
 * text and, when a body arrives, replaces the titles and the description. When ads are active a
 * footer banner is also loaded into its holder, and onDestroyView destroys it.
 */
package com.lorneto.android.mynetapp.foryou.astrology;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.gson.JsonObject;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.admanagers.AdManagerTools;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.tools.Consts;
import com.lorneto.android.mynetapp.tools.Utils;

import java.util.ArrayList;

import okhttp3.HttpUrl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AstrologyHarmonyDetailFragment extends Fragment {
    private static final String ARG_PARAM1 = "SIGN_ID_1";
    private static final String ARG_PARAM2 = "SIGN_ID_2";

    /**
     * Sign ids are 1-based and stay 0 if no argument bundle was set, while onCreateView expects
     * values from 1 up to the number of sign names.
     */
    private int signId1, signId2;
    TextView signTitleTxt1, signTitleTxt2;
    TextView descriptionTxt;
    ImageView signIcon1, signIcon2;
    FrameLayout bottomAdHolder;
    OnboardingView onboardingView;
    /**
     * Becomes true only after the footer banner has loaded, and loadAd returns early while it is
     * true. A failed load or onDestroyView sets it back to false.
     */
    boolean isAdLoaded = false;
    AdManagerAdView footerAdView;

    /**
     * The ids go into the argument bundle rather than a constructor, because Android restores a
     * fragment's arguments when it re-creates the fragment.
     */
    public static AstrologyHarmonyDetailFragment newInstance(int signId1, int signId2) {
        AstrologyHarmonyDetailFragment fragment = new AstrologyHarmonyDetailFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, signId1);
        args.putInt(ARG_PARAM2, signId2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            signId1 = getArguments().getInt(ARG_PARAM1);
            signId2 = getArguments().getInt(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_astrology_harmony_detail, container, false);
        signTitleTxt1 = view.findViewById(R.id.txt_sign_title_1);
        signTitleTxt2 = view.findViewById(R.id.txt_sign_title_2);
        descriptionTxt = view.findViewById(R.id.txt_desc);
        bottomAdHolder = view.findViewById(R.id.fl_astrology_ad_holder);
        signIcon1 = view.findViewById(R.id.img_sign_icon_1);
        signIcon2 = view.findViewById(R.id.img_sign_icon_2);

        // Each icon is found by a file name built from the id. For example, id 3 gives
        // ic_astro_sign_3.
        signIcon1.setImageDrawable(Utils.getDrawableByFileName("ic_astro_sign_" + signId1));
        signIcon2.setImageDrawable(Utils.getDrawableByFileName("ic_astro_sign_" + signId2));

        // Set sign names
        String[] signNames = getResources().getStringArray(R.array.for_you_astrology_sign_names);
        // The ids are 1-based and the array is 0-based, so id 1 maps to signNames[0]. These local
        // titles stay until the server response replaces them.
        signTitleTxt1.setText(signNames[signId1 - 1]);
        signTitleTxt2.setText(signNames[signId2 - 1]);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The banner load starts before the network request and does not depend on its result.
        if (Consts.isAdActive) loadAd();

        String url;
        ConfigEntity configEntity = ConfigStorage.getInstance().getConfigEntity();
        // With no config, or an empty configured URL, the fixed default is used as it stands
        // because it already carries act=json. A configured URL gets act=json appended here.
        if (configEntity == null || TextUtils.isEmpty(configEntity.sections.for_you.astrology.url)) {
            url = "https://kadin.lorneto.com/site/api/index?act=json";
        } else {
            url = configEntity.sections.for_you.astrology.url;
            url = HttpUrl.parse(url).newBuilder()
                    .addQueryParameter("act", "json")
                    .toString();
        }

        // The harmony query adds section and both ids. For example, ids 1 and 5 append
        // section=harmony&horoscope1=1&horoscope2=5 to the base URL.
        RetrofitManager.getInstance().getAPI(DataAPI.class).getAstrologySignDetails(HttpUrl.parse(url).newBuilder()
                .addQueryParameter("section", "harmony")
                .addQueryParameter("horoscope1", String.valueOf(signId1))
                .addQueryParameter("horoscope2", String.valueOf(signId2))
                .build().toString()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Only a non-null body is used. The sign names sent by the server overwrite the
                // local titles, and the harmony text is HTML, shown through Html.fromHtml.
                if (response.body() != null) {
                    String harmonyText = response.body().get("harmony_text").getAsString();
                    String sign1 = response.body().get("horoscope_name1").getAsString();
                    String sign2 = response.body().get("horoscope_name2").getAsString();
                    if (signTitleTxt1 != null)
                        signTitleTxt1.setText(sign1);
                    if (signTitleTxt2 != null)
                        signTitleTxt2.setText(sign2);
                    if (descriptionTxt != null)
                        descriptionTxt.setText(Html.fromHtml(harmonyText));
                }
            }

            // On failure nothing changes, so the local titles stay and the description keeps
            // whatever the layout gave it.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
    }

    /**
     * Builds a request with two targeting key-value parameters. It creates a banner only when the
     * ads config exists and the footer is enabled. The banner is kept in footerAdView so that
     * onDestroyView can destroy it.
     */
    public void loadAd() {
        if (isAdLoaded) return;
        ArrayList<ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity> adsParams = new ArrayList<>();
        adsParams.add(new ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity("Keywords", "widget_astroloji"));
        adsParams.add(new ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity("mynet_app", "widget_astroloji"));

        AdManagerAdRequest.Builder adRequestBuilder = AdManagerTools.getPublisherAdBuilder(getContext(), "", null, adsParams, "", "", "", new String[]{null});

        ConfigEntity.ConfigSettingsEntity.AdsConfigEntity configAds = ConfigStorage.getInstance().getAdsConfigEntity();
        if (configAds == null || !configAds.other_ads.android.widget_footer.enabled) return;


        AdManagerAdView adView = new AdManagerAdView(getContext());
        footerAdView = adView;
        adView.setAdUnitId(configAds.other_ads.android.widget_footer.code);

        ArrayList<AdSize> sizeArrayList = new ArrayList<>();
        // Each "WxH" size string gives its width and height. For example, "320x50" becomes 320x50.
        for (String size : configAds.other_ads.android.widget_footer.sizes) {
            String[] splitted = size.split("x");
            sizeArrayList.add(new AdSize(Integer.parseInt(splitted[0]), Integer.parseInt(splitted[1])));
        }

        // Every configured size is offered, so the ad server may fill the banner with any of them.
        adView.setAdSizes(sizeArrayList.toArray(new AdSize[]{}));

        // If building or loading the request throws, the exception is logged and the load is tried
        // once more without a catch.
        try {
            adView.loadAd(adRequestBuilder.build());
        } catch (Exception e) {
            Utils.logExceptionToCrashlytics(e);
            adView.loadAd(adRequestBuilder.build());
        }

        adView.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError i) {
                super.onAdFailedToLoad(i);
                // INVISIBLE hides the holder but keeps its space in the layout.
                bottomAdHolder.setVisibility(View.INVISIBLE);
                isAdLoaded = false;
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                // A view that already has a parent cannot be added to another one, so the banner
                // is detached first.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                bottomAdHolder.addView(adView);

                // A non-null onboardingView keeps the loaded banner hidden. The banner stays
                // attached, ready for the holder to be shown later.
                if (onboardingView != null) {
                    bottomAdHolder.setVisibility(View.INVISIBLE);
                } else {
                    bottomAdHolder.setVisibility(View.VISIBLE);
                }
                isAdLoaded = true;
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Destroying the banner here frees the ad view with the view hierarchy. Resetting
        // isAdLoaded lets a re-created view load a fresh banner.
        if (footerAdView != null) {
            footerAdView.destroy();
            footerAdView = null;
        }
        isAdLoaded = false;
        super.onDestroyView();
    }
}
