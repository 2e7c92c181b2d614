/*
 * Shows a sign-selection screen with an optional footer banner ad, and closes itself once a sign
 * is chosen. Selection arrives as an event on the Otto bus: the handler saves the chosen sign,
 * marks astrology as visited and calls popFragment. popFragment may also post an event that starts
 * the astrology onboarding. The isAdLoaded and footerAdView fields are shared by loadAd, its ad
 * listener and onDestroyView, so each new view loads at most one banner and releases it when the
 * view is torn down.
 */
package com.lorneto.android.mynetapp.foryou.astrology;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.admanagers.AdManagerTools;
import com.lorneto.android.mynetapp.customviews.ForYouTitleHeader;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.datastorage.ForYouDataStorage;
import com.lorneto.android.mynetapp.fragments.BaseFragment;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.onboarding.OnboardingDataStorage;
import com.lorneto.android.mynetapp.onboarding.praytimes.OnboardingPrayTimesView;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.Consts;
import com.lorneto.android.mynetapp.tools.Utils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class AstrologyPreferencesFragmnet extends BaseFragment {

    /**
     * Set true only in onAdLoaded, and cleared on load failure and in onDestroyView, so loadAd
     * does nothing while a banner is already showing.
     */
    boolean isAdLoaded = false;
    /**
     * Kept so onDestroyView can destroy the banner even though it is created inside loadAd.
     */
    AdManagerAdView footerAdView;

    FrameLayout bottomAdHolder;

    public static AstrologyPreferencesFragmnet newInstance() {
        return new AstrologyPreferencesFragmnet();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_astrology_preferences_fragmnet, container, false);
        bottomAdHolder = v.findViewById(R.id.fl_astrology_ad_holder);

        return v;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The footer banner is requested only when the global Consts.isAdActive switch is on.
        if (Consts.isAdActive) loadAd();
    }

    /**
     * Stores the sign as a zero-based index, signId minus one, so signId 1 is saved as 0 under
     * last_selected_astrology_sign_index. It then flags astrology as visited and closes this
     * screen.
     */
    @Subscribe
    public void onAstrologySignItemSelected(AstrologySelectionItemView.AstrologyItemSelectedEvent event){
        CommonUtilities.saveIntegerToSharedPrefs(MynetHaberApp.getMynetApp(), "MynetHaberAndroidDefaultPrefFileName", "last_selected_astrology_sign_index", event.signId-1);
        ForYouDataStorage.getInstance().setForYouAstrologyIsVisited(true);
        popFragment();
    }

    @Override
    public boolean popFragment() {
        // If the back stack has nothing to pop, whatever fragment sits in
        // fl_astrology_fragment_holder is removed with the same slide animations instead. The
        // whole block is skipped when the fragment is not attached to a manager.
        if ( getFragmentManager() != null ) {
            if (!getFragmentManager().popBackStackImmediate()) {
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom, R.anim.slide_in_bottom, R.anim.slide_out_bottom)
                        .remove(getFragmentManager().findFragmentById(R.id.fl_astrology_fragment_holder))
                        .commit();
            }
        }

        // Runs whether or not a fragment manager was found, so the onboarding start event is
        // posted whenever the astrology onboarding flag is still false. The method returns true in
        // every case.
        if(!OnboardingDataStorage.getAstrology(MynetHaberApp.getMynetApp())){
            BusProvider.getInstance().post(new ForYouTitleHeader.ForYouOnBoardingStartEvent());
        }

        return true;
    }

    public void loadAd() {
        if (!isAdLoaded) {
            // Targeting key-value pairs sent with the banner request. Both use the same widget
            // value.
            ArrayList<ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity> params = new ArrayList<>();
            params.add(new ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity("Keywords", "widget_astroloji"));
            params.add(new ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity("mynet_app", "widget_astroloji"));

            // Built once and reused, so the retry below sends a request with identical targeting.
            final AdManagerAdRequest.Builder adRequeustBuilder =
                    AdManagerTools.getPublisherAdBuilder(getContext(), "", null, params, "", "", "", new String[]{null});

            ConfigEntity.ConfigSettingsEntity.AdsConfigEntity androidEntity = ConfigStorage.getInstance().getAdsConfigEntity();

            // The banner is created only when ads config is present and the widget footer is
            // enabled. The other_ads chain is dereferenced without further null checks.
            if (androidEntity != null && androidEntity.other_ads.android.widget_footer.enabled) {
                final AdManagerAdView adManagerAdView = new AdManagerAdView(getContext());
                footerAdView = adManagerAdView;
                adManagerAdView.setAdUnitId(androidEntity.other_ads.android.widget_footer.code);
                adManagerAdView.setAdSizes(AdSize.BANNER);

                // If the first loadAd throws, the exception is logged and the load is tried once
                // more. A second throw is not caught here.
                try {
                    adManagerAdView.loadAd(adRequeustBuilder.build());
                } catch (Exception e) {
                    Utils.logExceptionToCrashlytics(e);
                    adManagerAdView.loadAd(adRequeustBuilder.build());
                }

                adManagerAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        bottomAdHolder.setVisibility(View.GONE);
                        isAdLoaded = false;
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();

                        // A view can have only one parent, so the banner is detached from any
                        // earlier holder first. Without this, addView would throw
                        // IllegalStateException.
                        if (adManagerAdView.getParent() != null) {
                            ((ViewGroup) adManagerAdView.getParent()).removeView(adManagerAdView);
                        }

                        bottomAdHolder.addView(adManagerAdView);

                        // The banner is still added while prayer-times onboarding is showing, but
                        // its holder stays hidden.
                        if (OnboardingPrayTimesView.isOnboardingShowing){
                            bottomAdHolder.setVisibility(View.GONE);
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
        // Destroying and nulling the banner, then clearing isAdLoaded, lets a recreated view
        // request a fresh banner from loadAd.
        if (footerAdView != null) {
            footerAdView.destroy();
            footerAdView = null;
        }
        isAdLoaded = false;
        super.onDestroyView();
    }
}
