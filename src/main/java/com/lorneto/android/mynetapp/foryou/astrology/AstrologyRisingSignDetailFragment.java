/*
 * Shows the rising-sign reading for one sign. The sign id from the fragment arguments picks the
 * icon and goes into the request query, and the JSON reply fills the title and description text
 * views. The base URL comes from the stored config when its astrology url is set, and from a fixed
 * fallback otherwise; act=json is added before section and sign. When ads are switched on, a
 * footer banner is requested once the view exists, and the fragment's lifecycle callbacks pause,
 * resume and destroy it. The fields isAdLoaded and footerAdView are the state that loadAd shares
 * with those callbacks.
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
import java.util.List;

import okhttp3.HttpUrl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AstrologyRisingSignDetailFragment extends Fragment {

    /**
     * Bundle key under which newInstance stores the sign id and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "SIGN_ID";

    /**
     * Stays 0 when the fragment has no arguments, which gives icon name "ic_astro_sign_0" and
     * sign=0 in the request.
     */
    private int signId;
    private TextView signTitleTxt, descriptionTxt;

    FrameLayout bottomAdHolder;
    ImageView signIcon;
    OnboardingView onboardingView;

    /**
     * Stops loadAd from requesting another banner while one is already shown.
     */
    boolean isAdLoaded = false;
    /**
     * Kept so the lifecycle callbacks can pause, resume and destroy the banner; each call that
     * builds a new AdManagerAdView replaces it.
     */
    private AdManagerAdView footerAdView;

    public AstrologyRisingSignDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment for the given sign.
     *
     * @param signId id of the sign to show.
     * @return A new instance of fragment AstrologyRisingSignDetailFragment.
     */
    public static AstrologyRisingSignDetailFragment newInstance(int signId) {
        AstrologyRisingSignDetailFragment fragment = new AstrologyRisingSignDetailFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, signId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt returns 0 when the key is missing from the bundle.
            signId = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_astrology_rising_sign_detail, container, false);

        signTitleTxt = view.findViewById(R.id.txt_sign_title);
        descriptionTxt = view.findViewById(R.id.txt_desc);
        bottomAdHolder = view.findViewById(R.id.fl_astrology_ad_holder);
        signIcon = view.findViewById(R.id.img_astrology_sign_icon);
        // The icon is looked up by resource name, so signId 3 gives "ic_astro_sign_3"; this relies
        // on onCreate having already set signId.
        signIcon.setImageDrawable(Utils.getDrawableByFileName("ic_astro_sign_"+signId));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Ad loading starts here and not in onCreateView, so bottomAdHolder is already bound when
        // the listener later adds the banner.
        if(Consts.isAdActive){
            loadAd();
        }

        ConfigEntity configEntity = ConfigStorage.getInstance().getConfigEntity();
        String url = "https://kadin.lorneto.com/site/api/index?act=json";
        // The configured url is used only when the config is loaded and its astrology url is
        // non-empty; act=json is added to it so it has the same query as the fallback.
        if(configEntity != null && !TextUtils.isEmpty(configEntity.sections.for_you.astrology.url)){

            HttpUrl httpUrl = HttpUrl.parse(configEntity.sections.for_you.astrology.url).newBuilder()
                    .addQueryParameter("act", "json")
                    .build();

            url = httpUrl.toString();

        }

        DataAPI dataAPI = RetrofitManager.getInstance().getAPI(DataAPI.class);

        // Example with the fallback and signId 5: ...index?act=json&section=rising&sign=5.
        HttpUrl httpUrl = HttpUrl.parse(url).newBuilder()
                .addQueryParameter("section", "rising")
                .addQueryParameter("sign", String.valueOf(signId))
                .build();

        // The request runs asynchronously, and the callback writes to the text views only if they
        // were bound.
        Call<JsonObject> jsonObjectCall = dataAPI.getAstrologySignDetails(httpUrl.toString());
        jsonObjectCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A reply without a body leaves the views with their layout content; a reply with
                // a body must contain both horoscope_text and horoscope_name.
                if(response.body() != null){
                    String description = response.body().get("horoscope_text").getAsString();
                    String signTitle = response.body().get("horoscope_name").getAsString();

                    if(signTitleTxt != null){
                        signTitleTxt.setText(signTitle);
                    }

                    if(descriptionTxt != null) {
                        // The description arrives as HTML, so it is parsed into styled text and
                        // not shown as raw markup.
                        descriptionTxt.setText(Html.fromHtml(description));
                    }

                }
            }

            // Failures are ignored, and the title and description keep their layout content.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause, and in onResume it is resumed after
        // super.onResume.
        if(footerAdView != null){
            footerAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(footerAdView != null){
            footerAdView.resume();
        }
    }

    @Override
    public void onDestroyView() {
        // Destroying and clearing the banner and resetting isAdLoaded lets loadAd request a fresh
        // banner if the view is created again.
        if(footerAdView != null){
            footerAdView.destroy();
            footerAdView = null;
        }
        isAdLoaded = false;
        super.onDestroyView();
    }

    /**
     * isAdLoaded becomes true only after a successful load and goes back to false on failure or
     * when the view is destroyed. A later call after either therefore requests a new ad.
     */
    public void loadAd(){
        if(!isAdLoaded){
            // Both targeting pairs carry the same value under two different keys.
            ArrayList<ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity> manualTargetingParams = new ArrayList<>();
            manualTargetingParams.add(new ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity("Keywords", "widget_astroloji"));
            manualTargetingParams.add(new ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity("mynet_app", "widget_astroloji"));

            // The request builder gets only the manual targeting params; the other arguments are
            // passed empty or null.
            AdManagerAdRequest.Builder adRequestBuilder = AdManagerTools.getPublisherAdBuilder(getContext(), "", null, manualTargetingParams, "", "", "", new String[]{null});

            ConfigEntity.ConfigSettingsEntity.AdsConfigEntity adsConfigEntity = ConfigStorage.getInstance().getAdsConfigEntity();

            // No banner is requested when the ads config is missing or the widget footer slot is
            // disabled, and isAdLoaded then stays false.
            if(adsConfigEntity != null && adsConfigEntity.other_ads.android.widget_footer.enabled){
                final AdManagerAdView adView = new AdManagerAdView(getContext());
                // Any earlier banner is destroyed before the new one takes its place in
                // footerAdView.
                if(footerAdView != null){
                    footerAdView.destroy();
                }
                footerAdView = adView;
                final String bannerUnitId = adsConfigEntity.other_ads.android.widget_footer.code;

                adView.setAdUnitId(bannerUnitId);

                List<AdSize> validAdSizeList = new ArrayList<>();

                // Each size entry is "WxH", e.g. "320x50" becomes AdSize(320, 50). A width or
                // height that is not an integer throws NumberFormatException.
                for(String adSize : adsConfigEntity.other_ads.android.widget_footer.sizes){
                    String[] sizes = adSize.split("x");
                    validAdSizeList.add(new AdSize(Integer.parseInt(sizes[0]), Integer.parseInt(sizes[1])));
                }

                // The parsed sizes are all offered to the ad view, and it may serve any of them.
                adView.setAdSizes(validAdSizeList.toArray(new AdSize[0]));

                // If the first load throws, the exception is logged and the load is tried once
                // more; a second throw propagates to the caller.
                try{
                    adView.loadAd(adRequestBuilder.build());
                }
                catch (Exception e){
                    Utils.logExceptionToCrashlytics(e);
                    adView.loadAd(adRequestBuilder.build());
                }

                // The banner enters bottomAdHolder only after an ad has loaded; a failed load
                // hides the holder and allows a later retry.
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        bottomAdHolder.setVisibility(View.INVISIBLE);

                        isAdLoaded = false;
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();

                        // A view can have only one parent, so the banner is detached from any
                        // earlier parent before it is added to the holder.
                        if(adView.getParent() != null){
                            ((ViewGroup)adView.getParent()).removeView(adView);
                        }

                        bottomAdHolder.addView(adView);

                        // While onboardingView is set, the holder keeps the banner but stays
                        // invisible.
                        if(onboardingView != null){
                            bottomAdHolder.setVisibility(View.INVISIBLE);
                        }
                        else{
                            bottomAdHolder.setVisibility(View.VISIBLE);
                        }

                        isAdLoaded = true;
                    }
                });
            }
        }
    }
}
