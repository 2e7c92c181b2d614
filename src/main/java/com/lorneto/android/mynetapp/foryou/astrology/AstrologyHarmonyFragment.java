/*
 * Lets the user pick two astrology signs from spinners and opens the harmony detail for them
 * behind a rewarded ad. onCreateView fills both spinners from the sign-name array and starts
 * preloading a rewarded ad. The calculate button then shows the loaded ad, goes straight to
 * calculateHarmony if loading failed, or waits behind a progress dialog until loading finishes.
 * The click handler and the ad callbacks coordinate through the fields rewardedAd, isUserRewarded,
 * isRewardedAdFailedToLoad and showRewardedAdImmidiate. calculateHarmony stacks
 * AstrologyHarmonyDetailFragment as a child with the chosen ids, and a footer banner loads the
 * same way as on the detail screen.
 */
package com.lorneto.android.mynetapp.foryou.astrology;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.admanagers.AdManagerTools;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.fragments.BaseFragment;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.tools.Consts;
import com.lorneto.android.mynetapp.tools.Utils;

import io.github.rupinderjeet.kprogresshud.KProgressHUD;

import java.util.ArrayList;

public class AstrologyHarmonyFragment extends BaseFragment {

    Spinner signSpinner1, signSpinner2;
    String[] signNames;
    FrameLayout bottomAdHolder;
    OnboardingView onboardingView;
    /**
     * Non-null only between a successful load and the dismissal of that ad. loadRewardedAd does
     * nothing while it is set.
     */
    RewardedAd rewardedAd;
    RewardedAdLoadCallback mRewardedAdLoadCallback;
    /**
     * The reward callback sets isUserRewarded, and the dismiss callback reads it.
     * isRewardedAdFailedToLoad lets a tap skip the ad entirely.
     */
    boolean isUserRewarded = false, isRewardedAdFailedToLoad = false;
    boolean isAdLoaded = false;
    AdManagerAdView footerAdView;

    private KProgressHUD kProgressHud;
    /**
     * Set when the user tapped before an ad was ready. The next load result then shows the ad or
     * opens the detail directly, and clears the flag.
     */
    boolean showRewardedAdImmidiate = false;

    public static AstrologyHarmonyFragment newInstance() {
        return new AstrologyHarmonyFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_astrology_harmony, container, false);
        signSpinner1 = v.findViewById(R.id.spinner_1);
        signSpinner2 = v.findViewById(R.id.spinner_2);
        bottomAdHolder = v.findViewById(R.id.fl_astrology_ad_holder);

        signNames = getResources().getStringArray(R.array.for_you_astrology_sign_names);

        // One adapter serves both spinners, so both list the same names in the same order as the
        // array.
        ArrayAdapter adapter = new ArrayAdapter<>(getContext(), R.layout.item_astrology_spinner, signNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        signSpinner1.setAdapter(adapter);
        signSpinner2.setAdapter(adapter);

        // The ad is preloaded when the view is built, so a later tap can usually show it at once.
        loadRewardedAd();

        v.findViewById(R.id.btn_calculate_rising_sign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There are three cases. A ready ad is shown. After a failed load the detail opens
                // without an ad. Otherwise the fragment waits behind a non-cancellable dialog and
                // starts another load, whose callbacks finish the job.
                if (rewardedAd != null) {
                    // The reward only sets a flag. The detail opens from the dismiss callback, so
                    // closing the ad before the reward does not open it.
                    rewardedAd.show(getActivity(), unsused -> isUserRewarded = true);
                } else if (isRewardedAdFailedToLoad) {
                    calculateHarmony();
                } else {
                    showRewardedAdImmidiate = true;
                    kProgressHud = KProgressHUD.create(view.getContext()).setCancellable(false);
                    kProgressHud.show();
                    loadRewardedAd();
                }
            }
        });

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        sendScreenTracking("Astroloji : Ask Uyumu");

        if (Consts.isAdActive) loadAd();
    }

    public void calculateHarmony() {

        // Spinner positions are 0-based and sign ids 1-based, so the third item gives id 3. The
        // detail fragment reverses this when it indexes the names.
        int signId1 = signSpinner1.getSelectedItemPosition() + 1;
        int signId2 = signSpinner2.getSelectedItemPosition() + 1;

        // The detail is added over a container in this fragment's own layout, and the back-stack
        // entry lets Back remove it. commitAllowingStateLoss lets ad callbacks commit even after
        // state was saved, but then the transaction is not kept if state is restored.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_bottom,
                R.anim.slide_out_bottom,
                R.anim.slide_in_bottom,
                R.anim.slide_out_bottom);
        transaction.addToBackStack("AstrologyHarmonyDetailFragment");
        transaction.add(R.id.fragmnent_container_harmony_detail, AstrologyHarmonyDetailFragment.newInstance(signId1, signId2));
        transaction.commitAllowingStateLoss();
    }

    public void loadRewardedAd() {

        if (rewardedAd != null) return;

        // Both flags are reset for every new attempt, so a failure or reward from an earlier ad
        // cannot decide the next tap.
        isRewardedAdFailedToLoad = false;
        isUserRewarded = false;

        try {
            // Any exception in this block, including one from a missing ads config, goes to the
            // catch below and is handled like a failed load.
            String rewardedAdUnitId = ConfigStorage.getInstance().getAdsConfigEntity().rewarded_ads.sana_ozel.ad_id_android;
            Log.d("rewardedAd", "createAndLoadRewardedAd");
            AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
            RewardedAd.load(getContext(), rewardedAdUnitId,
                    adRequest, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // After a failure, the dialog is closed. If the user was already
                            // waiting, the detail opens without an ad.
                            rewardedAd = null;
                            isRewardedAdFailedToLoad = true;
                            if (kProgressHud != null && kProgressHud.isShowing())
                                kProgressHud.dismiss();
                            Log.d("rewardedAd", "onRewardedAdFailedToLoad, errCode: " + loadAdError);
                            if (showRewardedAdImmidiate) {
                                showRewardedAdImmidiate = false;
                                calculateHarmony();
                            }
                        }

                        @Override
                        public void onAdLoaded(RewardedAd ad) {
                            rewardedAd = ad;
                            Log.d("rewardedAd", "onRewardedAdLoaded");
                            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    rewardedAd = null;
                                    if (kProgressHud != null && kProgressHud.isShowing())
                                        kProgressHud.dismiss();
                                    if (isUserRewarded) {
                                        calculateHarmony();
                                    }
                                    new Handler().postDelayed(() -> loadRewardedAd(), 750);
                                }
                            });
                            // The user tapped while this ad was loading, so it is shown straight
                            // away with the same reward listener as the button.
                            if (showRewardedAdImmidiate) {
                                showRewardedAdImmidiate = false;
                                rewardedAd.show(getActivity(), unused -> isUserRewarded = true);
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
            Utils.logExceptionToCrashlytics(e);
            // This handling matches onAdFailedToLoad, so later taps go straight to the detail.
            isRewardedAdFailedToLoad = true;
            if (kProgressHud != null && kProgressHud.isShowing())
                kProgressHud.dismiss();
            if (showRewardedAdImmidiate) {
                showRewardedAdImmidiate = false;
                calculateHarmony();
            }
        }
    }

    /**
     * Same footer-banner flow as the detail screen. It uses the same targeting parameters and
     * config, and returns early when a banner is already loaded or the footer is disabled.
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
        // Each "WxH" string gives its width and height. For example, "300x250" becomes 300x250.
        for (String size : configAds.other_ads.android.widget_footer.sizes) {
            String[] splitted = size.split("x");
            sizeArrayList.add(new AdSize(Integer.parseInt(splitted[0]), Integer.parseInt(splitted[1])));
        }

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
                // A failed load hides the holder while keeping its space. Clearing isAdLoaded lets
                // a later loadAd call try again.
                bottomAdHolder.setVisibility(View.INVISIBLE);
                isAdLoaded = false;
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                // The banner is detached from any earlier parent before it is added, because a
                // view cannot have two parents.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                bottomAdHolder.addView(adView);

                // The banner stays hidden while onboardingView is non-null, and is shown
                // otherwise.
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
        // The banner is destroyed with the view. Clearing isAdLoaded makes a re-created view load
        // a new banner.
        if (footerAdView != null) {
            footerAdView.destroy();
            footerAdView = null;
        }
        isAdLoaded = false;
        super.onDestroyView();
    }
}
