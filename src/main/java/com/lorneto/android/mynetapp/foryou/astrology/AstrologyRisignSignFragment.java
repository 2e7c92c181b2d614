/*
 * Works out a rising sign from two spinner choices, a birth-date interval and a birth-hour
 * interval, and shows the result in a child detail fragment. The result is gated by a rewarded ad.
 * onCreateView starts loading the ad, and the calculate button shows it once loaded. If loading
 * failed, the button computes the sign directly. Otherwise it shows a progress overlay and sets
 * showRewardedAdImmidiate, so the load callbacks either show the ad or fall back to the
 * calculation. After the ad is dismissed the sign is computed only if a reward was granted, and a
 * new ad is loaded. A footer banner whose sizes come from config is loaded separately.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class AstrologyRisignSignFragment extends BaseFragment {

    Spinner dateIntervalsSpinner;
    Spinner hourIntervalsSpinner;

    /**
     * Both arrays come from string-array resources, and each spinner's selected position indexes
     * into them.
     */
    String[] dateIntervalValues;
    String[] hourIntervalValues;

    FrameLayout bottomAdHolder;
    OnboardingView onboardingView;
    /**
     * Non-null from a successful load until the ad is dismissed. While it is set, loadRewardedAd
     * returns at once.
     */
    RewardedAd rewardedAd;
    RewardedAdLoadCallback mRewardedAdLoadCallback;
    /**
     * Set by the reward callback during playback and read in onAdDismissedFullScreenContent to
     * decide whether to show the result.
     */
    boolean isUserRewarded = false;
    private KProgressHUD kProgressHud;
    /**
     * Lets the button skip the ad and compute the sign directly once a load has failed.
     */
    boolean isRewardedAdFailedToLoad = false;
    boolean isAdLoaded = false;
    AdManagerAdView footerAdView;
    /**
     * Records a click made before the ad was ready, so the load callbacks can act on it.
     */
    boolean showRewardedAdImmidiate = false;

    public static AstrologyRisignSignFragment newInstance() {
        return new AstrologyRisignSignFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_astrology_risign_sign, container, false);

        dateIntervalsSpinner = v.findViewById(R.id.spinner_birthdate_interval);
        hourIntervalsSpinner = v.findViewById(R.id.spinner_birthdate_time_interval);
        bottomAdHolder = v.findViewById(R.id.fl_astrology_ad_holder);

        dateIntervalValues = getResources().getStringArray(R.array.astrology_date_intervals);
        hourIntervalValues = getResources().getStringArray(R.array.astrology_hour_intervals);

        ArrayAdapter<String> dateAdapter, hourAdapter;
        dateAdapter = new ArrayAdapter<>(getContext(),R.layout.item_astrology_spinner,dateIntervalValues);
        hourAdapter = new ArrayAdapter<>(getContext(),R.layout.item_astrology_spinner,hourIntervalValues);

        dateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        hourAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        dateIntervalsSpinner.setAdapter(dateAdapter);
        hourIntervalsSpinner.setAdapter(hourAdapter);

        // Started as soon as the view exists, so the ad is more likely to be ready when the button
        // is pressed.
        loadRewardedAd();

        v.findViewById(R.id.btn_calculate_rising_sign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Order matters. A loaded ad is shown first, and a failed load falls through to a
                // direct calculation. The remaining path, with no ad yet, shows a non-cancellable
                // overlay and requests an ad; the load callbacks later dismiss the overlay.
                if(rewardedAd != null) {
                    // The reward callback only sets the flag. The calculation waits until the ad
                    // is dismissed.
                    rewardedAd.show(getActivity(), item -> isUserRewarded = true);
                } else if(isRewardedAdFailedToLoad) {
                    calculateRisingSign();
                } else if(rewardedAd != null) {
                    showRewardedAdImmidiate = true;
                    kProgressHud = KProgressHUD.create(view.getContext()).setCancellable(false).show();
                } else if(rewardedAd == null) {
                    showRewardedAdImmidiate = true;
                    kProgressHud = KProgressHUD.create(view.getContext()).setCancellable(false).show();
                    loadRewardedAd();
                }
            }
        });

        return v;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reports this screen to analytics under its fixed tracking name.
        sendScreenTracking("Astroloji : Yukselen Burc");
        if (Consts.isAdActive) loadAd();
    }

    private void calculateRisingSign(){

        int selectedRisingSign = 0;

        // Hour position 0 uses the date position unchanged. Otherwise the two positions are added
        // modulo 12. For example, date 10 and hour 5 give 15 % 12 = 3.
        if(hourIntervalsSpinner.getSelectedItemPosition() == 0){
            selectedRisingSign = dateIntervalsSpinner.getSelectedItemPosition();
        } else {
            int calculatedSign = ( dateIntervalsSpinner.getSelectedItemPosition() + hourIntervalsSpinner.getSelectedItemPosition() ) % 12;
            selectedRisingSign = calculatedSign;
        }

        // Shifts the result to a one-based sign number. In the example above, 3 becomes 4, and
        // with hour 0 and date 7 the result is 8.
        selectedRisingSign = selectedRisingSign + 1;

        // The detail fragment goes into this fragment's own child container and onto the back
        // stack, so Back removes it. commitAllowingStateLoss permits the commit even after state
        // is saved, since this can run from asynchronous ad callbacks.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom, R.anim.slide_in_bottom, R.anim.slide_out_bottom);
        ft.addToBackStack("AstrologyRisingSignDetailFragment");
        ft.add(R.id.fragmnent_container_rising_sign_detail, AstrologyRisingSignDetailFragment.newInstance(selectedRisingSign));
        ft.commitAllowingStateLoss();
    }


    public void loadRewardedAd() {

        if(rewardedAd != null)
            return;

        // Each new load attempt starts with no recorded failure and no reward.
        isRewardedAdFailedToLoad = false;
        isUserRewarded = false;

        // A missing entry anywhere in the rewarded ads config throws inside this block and is
        // handled as a failed load.
        try{
            final String adId = ConfigStorage.getInstance().getAdsConfigEntity().rewarded_ads.sana_ozel.ad_id_android;
            Log.d("rewardedAd", "createAndLoadRewardedAd");

            RewardedAd.load(getContext(),
                    adId,
                    new AdManagerAdRequest.Builder().build(),
                    new RewardedAdLoadCallback(){

                        @Override
                        public void onAdLoaded(@NonNull RewardedAd ad) {
                            super.onAdLoaded(ad);
                            // Holding the ad makes later button presses show it, and makes further
                            // loadRewardedAd calls return early.
                            rewardedAd = ad;

                            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback(){

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Cleared first so the delayed loadRewardedAd call is not
                                    // stopped by its early return. The calculation then runs only
                                    // when a reward was earned, and a new ad is requested 1250 ms
                                    // later.
                                    rewardedAd = null;
                                    if(kProgressHud != null && kProgressHud.isShowing()) { kProgressHud.dismiss(); }
                                    if(isUserRewarded) { calculateRisingSign(); }
                                    new Handler().postDelayed(() -> loadRewardedAd(), 1250);
                                }

                            });

                            // A click that came in while loading is honoured right away by showing
                            // the ad.
                            if(showRewardedAdImmidiate) {
                                showRewardedAdImmidiate = false;
                                rewardedAd.show(getActivity(), item -> isUserRewarded = true);
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            // Marking the failure lets later clicks compute without an ad. A click
                            // already waiting is answered now with the calculation.
                            isRewardedAdFailedToLoad = true;
                            if(kProgressHud != null && kProgressHud.isShowing()) { kProgressHud.dismiss(); }
                            Log.d("rewardedAd", "onRewardedAdFailedToLoad, errCode: " + loadAdError);
                            if(showRewardedAdImmidiate) {
                                showRewardedAdImmidiate = false;
                                calculateRisingSign();
                            }
                        }
                    });

        } catch (Exception e) {
            // A config error is treated like a failed ad load: the failure is recorded, the
            // overlay is closed and any waiting click still gets its result.
            e.printStackTrace();
            Utils.logExceptionToCrashlytics(e);
            isRewardedAdFailedToLoad = true;
            if(kProgressHud != null && kProgressHud.isShowing()) { kProgressHud.dismiss(); }
            if(showRewardedAdImmidiate) {
                showRewardedAdImmidiate = false;
                calculateRisingSign();
            }
        }
    }

    public void loadAd() {
        if (!isAdLoaded) {
            ArrayList<ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity> params = new ArrayList<>();
            params.add(new ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity("Keywords", "widget_astroloji"));
            params.add(new ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity("mynet_app", "widget_astroloji"));

            final AdManagerAdRequest.Builder adRequeustBuilder =
                    AdManagerTools.getPublisherAdBuilder(getContext(), "", null, params, "", "", "", new String[]{null});

            ConfigEntity.ConfigSettingsEntity.AdsConfigEntity androidEntity = ConfigStorage.getInstance().getAdsConfigEntity();

            // Same enable check as in the sign-selection screen, but this banner offers every size
            // listed in config instead of a fixed banner size.
            if (androidEntity != null && androidEntity.other_ads.android.widget_footer.enabled) {
                final AdManagerAdView adManagerAdView = new AdManagerAdView(getContext());
                footerAdView = adManagerAdView;
                adManagerAdView.setAdUnitId(androidEntity.other_ads.android.widget_footer.code);

                ArrayList<AdSize> supportedAdSizes = new ArrayList<>();

                // Each size is read as "WxH", so "320x50" becomes 320x50.
                for(String size : androidEntity.other_ads.android.widget_footer.sizes){
                    // A size without an "x", or with non-numeric parts, throws here. This loop is
                    // not inside a try block.
                    String[] sizeParts = size.split("x");
                    AdSize adSize = new AdSize(Integer.parseInt(sizeParts[0]), Integer.parseInt(sizeParts[1]));
                    supportedAdSizes.add(adSize);
                }

                adManagerAdView.setAdSizes(supportedAdSizes.toArray(new AdSize[0]));

                // On an exception the load is logged and retried once with a request from the same
                // builder.
                try{
                    adManagerAdView.loadAd(adRequeustBuilder.build());
                } catch (Exception e){
                    Utils.logExceptionToCrashlytics(e);
                    adManagerAdView.loadAd(adRequeustBuilder.build());
                }

                adManagerAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // INVISIBLE hides the holder but keeps its layout space.
                        bottomAdHolder.setVisibility(View.INVISIBLE);
                        isAdLoaded = false;
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();

                        if (adManagerAdView.getParent() != null) {
                            ((ViewGroup) adManagerAdView.getParent()).removeView(adManagerAdView);
                        }

                        bottomAdHolder.addView(adManagerAdView);

                        // While an onboarding view is set, the banner is attached but its holder
                        // is kept invisible.
                        if (onboardingView != null){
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

    @Override
    public void onDestroyView() {
        // Releases the banner and clears isAdLoaded, so a recreated view can load a new one.
        if (footerAdView != null) {
            footerAdView.destroy();
            footerAdView = null;
        }
        isAdLoaded = false;
        super.onDestroyView();
    }
}
