/*
 * Shows one Chinese zodiac sign's name, description and icon, read from the chinese_signs.json
 * asset at the index passed to newInstance, with an optional footer ad below. The index travels
 * through the fragment arguments, is read in onCreate, and fills the views in onCreateView. Once
 * the view exists, loadAd requests a banner if ads are active and the widget_footer entry of the
 * ads config is enabled. The ad view's resume, pause and destroy calls follow the fragment's
 * lifecycle.
 */
package com.lorneto.android.mynetapp.foryou.astrology;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.admanagers.AdManagerTools;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.tools.Consts;
import com.lorneto.android.mynetapp.tools.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link AstrologyChineseSignDetailFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AstrologyChineseSignDetailFragment extends Fragment {
    private static final String ARG_PARAM1 = "sign_id";
    /**
     * Zero-based index into the JSON array; stays 0 when no arguments are set.
     */
    private int signId;


    TextView signTitle;
    TextView signDescText;
    ImageView signIcon;

    /**
     * Checked by onAdLoaded: while it is non-null, the ad holder stays invisible.
     */
    OnboardingView onboardingView;

    public AstrologyChineseSignDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param signId Parameter 1.
     * @return A new instance of fragment AstrologyChineseSignDetailFragment.
     */
    public static AstrologyChineseSignDetailFragment newInstance(int signId) {
        // Arguments survive fragment recreation, so the sign index is kept there rather than in a
        // constructor.
        AstrologyChineseSignDetailFragment fragment = new AstrologyChineseSignDetailFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, signId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            signId = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_astrology_chinese_sign_detail, container, false);
        signTitle = rootView.findViewById(R.id.txt_sign_title);
        signIcon = rootView.findViewById(R.id.img_astrology_sign_icon);
        signDescText = rootView.findViewById(R.id.txt_chinese_sign_detail_text);
        bottomAdHolder = rootView.findViewById(R.id.fl_astrology_ad_holder);
        signIcon = rootView.findViewById(R.id.img_astrology_sign_icon);

        // Each array element must have string fields name, props and alias. An index past the end
        // of the array, or a missing field, throws during view creation.
        final String jsonFileString = Utils.loadJSONFromAsset(rootView.getContext(), "chinese_signs.json");
        final JsonArray jsonArray = new Gson().fromJson(jsonFileString, JsonArray.class);

        final String signName = jsonArray.get(signId).getAsJsonObject().get("name").getAsString();
        final String signDesc = jsonArray.get(signId).getAsJsonObject().get("props").getAsString();
        final String alias = jsonArray.get(signId).getAsJsonObject().get("alias").getAsString();

        // The alias selects the drawable by name: an alias "abc" loads
        // ic_astrology_chinese_detail_abc.
        signIcon.setImageDrawable(Utils.getDrawableByFileName("ic_astrology_chinese_detail_" + alias));
        signTitle.setText(signName);
        signDescText.setText(signDesc);


        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading waits until the view exists, so the ad holder found in onCreateView is
        // available.
        if (Consts.isAdActive) {
            loadAd();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause are passed on so that the ad view follows the fragment's foreground
        // state.
        if (bottomAdView != null) bottomAdView.resume();
    }

    @Override
    public void onPause() {
        if (bottomAdView != null) bottomAdView.pause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Destroying and clearing the ad view and resetting isAdLoaded lets the next onViewCreated
        // load a new ad into the new holder.
        if (bottomAdView != null) {
            bottomAdView.destroy();
            bottomAdView = null;
        }
        isAdLoaded = false;
        super.onDestroyView();
    }

    FrameLayout bottomAdHolder;
    AdManagerAdView bottomAdView;
    /**
     * Set to true only in onAdLoaded. It blocks repeat loads until the view is destroyed or a load
     * fails.
     */
    boolean isAdLoaded = false;

    public void loadAd() {
        if (isAdLoaded) return;
        // Targeting key-value pairs sent with the request; both keys carry the same value.
        ArrayList<ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity> params
                = new ArrayList<>();
        params.add(new ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity("Keywords", "widget_astroloji"));
        params.add(new ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity("mynet_app", "widget_astroloji"));
        AdManagerAdRequest.Builder adRequest = AdManagerTools.getPublisherAdBuilder
                (getContext(), "", null, params,
                        "", "", "", new String[]{null});
        final AdManagerAdView adView;
        ConfigEntity.ConfigSettingsEntity.AdsConfigEntity adsConfigEntity = ConfigStorage.getInstance().getAdsConfigEntity();

        // A missing config or a disabled footer entry skips the ad entirely and leaves the holder
        // as laid out.
        if (adsConfigEntity != null && adsConfigEntity.other_ads.android.widget_footer.enabled) {

            adView = new AdManagerAdView(getContext());
            // Only one ad view is kept; any previous one is destroyed before it is replaced.
            if (bottomAdView != null) bottomAdView.destroy();
            bottomAdView = adView;
            adView.setAdUnitId(adsConfigEntity.other_ads.android.widget_footer.code);

            List<AdSize> adSizes = new ArrayList<>();
            for (String size : adsConfigEntity.other_ads.android.widget_footer.sizes) {
                // Sizes read as "WIDTHxHEIGHT". "320x50" gives AdSize(320, 50). A non-numeric
                // value throws NumberFormatException.
                String[] numbers = size.split("x");
                adSizes.add(new AdSize(Integer.parseInt(numbers[0]), Integer.parseInt(numbers[1])));
            }
            AdSize[] adSizeArray = adSizes.toArray(new AdSize[0]);
            adView.setAdSizes(adSizeArray);
            // A first failure is logged to Crashlytics and the load is retried once; a second
            // exception propagates.
            try {
                adView.loadAd(adRequest.build());
            } catch (Exception e) {
                Utils.logExceptionToCrashlytics(e);
                adView.loadAd(adRequest.build());
            }

            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    // INVISIBLE keeps the holder's space, and clearing isAdLoaded allows a later
                    // load.
                    bottomAdHolder.setVisibility(View.INVISIBLE);
                    isAdLoaded = false;
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Detaches the view from any earlier parent, because a view can have only one
                    // parent and addView would throw otherwise.
                    if (adView.getParent() != null) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }
                    bottomAdHolder.addView(adView);

                    // The holder stays hidden while onboarding is shown.
                    if (onboardingView != null) {
                        bottomAdHolder.setVisibility(View.INVISIBLE);
                    } else {
                        bottomAdHolder.setVisibility(View.VISIBLE);
                    }
                    isAdLoaded = true;
                }
            });
        }

    }
}
