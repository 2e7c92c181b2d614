/*
 * Hosts the two-tab live score screen: a ViewPager2 with swiping turned off, tabs bound to it
 * through TabLayoutMediator, and an optional bottom banner ad. The current tab is kept in the
 * static selectedTabPosition, which tab selection and onResume update and onStop and onDestroyView
 * reset to -1, so -1 means the screen is not showing. The fragment registers on the event bus in
 * onResume and unregisters in onDestroy; each ActivityBack event switches back to the first tab.
 * The banner is created at most once per view and is added to its holder only after it loads.
 */
package com.lorneto.android.mynetapp.foryou.livescore;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.admanagers.AdManagerTools;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.otto.ActivityBack;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.Consts;
import com.lorneto.android.mynetapp.tools.Utils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class LiveScoreMainFragment extends Fragment {

    ViewPager2 viewPager2;
    TabLayout tabLayout;

    /**
     * Static, so it is shared by all instances; -1 marks the screen as not visible.
     */
    public static int selectedTabPosition = -1;

    FrameLayout bottomAdHolder;
    /**
     * Blocks loadAd from building a second ad view; only onAdLoaded sets it to true.
     */
    boolean isAdLoaded = false;
    AdManagerAdView bottomAdView;

    public LiveScoreMainFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_live_score_main, container, false);

        viewPager2 = view.findViewById(R.id.viewPager2);
        tabLayout = view.findViewById(R.id.tabLayout);
        bottomAdHolder = view.findViewById(R.id.fl_live_score_ad_holder);

        if (CommonUtilities.isDarkModeEnabled(requireActivity())) {
            view.findViewById(R.id.toolbar).setBackgroundColor(AppUIHelper.getCollectionViewDefaultBackgroundColor(view.getContext()));
            view.findViewById(R.id.main_content).setBackgroundColor(AppUIHelper.getCollectionViewDefaultBackgroundColor(view.getContext()));
            tabLayout.setBackgroundColor(0x3D767680);
            tabLayout.setSelectedTabIndicator(getResources().getDrawable(R.drawable.live_score_tab_dark_bg));
            tabLayout.setTabTextColors(Color.WHITE, Color.WHITE);
        }

        // The host must be an AppCompatActivity, or this cast throws ClassCastException.
        LiveScorePagerAdapter liveScorePagerAdapter = new LiveScorePagerAdapter((AppCompatActivity) getContext());
        viewPager2.setAdapter(liveScorePagerAdapter);
        // With swiping off, pages change only through the tabs or selectTab.
        viewPager2.setUserInputEnabled(false);

        String[] titles = new String[]{"Canlı Skor", "Ayarlar"};

        // The mediator is given autoRefresh true and smoothScroll false, so tab changes jump
        // straight to the page. Titles are indexed by position, so the pager must have no more
        // than two pages.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager2, true, false, (tab, position) -> {
            tab.setText(titles[position]);
        });

        tabLayoutMediator.attach();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedTabPosition = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // A reselection also records the position, keeping the field right even if an
                // earlier reset set it to -1.
                selectedTabPosition = tab.getPosition();
            }
        });

        // When ads are off, the holder is hidden so it takes no space.
        if (Consts.isAdActive) {
            loadAd();
        } else {
            bottomAdHolder.setVisibility(View.GONE);
        }

        return view;
    }

    @Subscribe
    public void onMessageReceived(ActivityBack data) {
        // A close event waits 250 ms before switching tabs; any other ActivityBack switches at
        // once.
        long delayMillis = 0;
        if (data.isClose) {
            delayMillis = 250;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tabLayout.selectTab(tabLayout.getTabAt(0), true);
            }
        }, delayMillis);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, but unregistering happens only in onDestroy, so the fragment
        // may already be registered; an IllegalArgumentException from the bus is ignored.
        try {
            BusProvider.getInstance().register(this);
        } catch (IllegalArgumentException ignored) {

        }

        if (tabLayout != null) {
            // Resyncs the shared position after returning to the screen, since onStop reset it.
            selectedTabPosition = tabLayout.getSelectedTabPosition();
        }

        TrackingHelper.getInstance().sendFirebaseAllScreenViewEvent("Canlı Skor : Anasayfa");
    }

    @Override
    public void onStop() {
        super.onStop();

        // Marks the screen as hidden for anyone reading the static field.
        selectedTabPosition = -1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        selectedTabPosition = -1;
        // The ad view belongs to this view hierarchy, so it is destroyed with it. Clearing
        // isAdLoaded lets the next onCreateView load a fresh banner.
        if (bottomAdView != null) {
            bottomAdView.destroy();
            bottomAdView = null;
        }
        isAdLoaded = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stays registered while on the back stack, so the ActivityBack that the favorite matches
        // page posts on its way back still selects the first tab.
        try {
            // Any IllegalArgumentException from the bus is ignored, for example when onResume
            // never ran.
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException ignored) {

        }
    }

    public void loadAd() {
        if (!isAdLoaded) {
            // Key-value targeting sent with the banner request.
            ArrayList<ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity> params = new ArrayList<>();
            params.add(new ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity("Keywords", "widget_canliskorapp"));
            params.add(new ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity("mynet_app", "widget_canliskorapp"));

            AdManagerAdRequest.Builder publisherAdRequest = AdManagerTools.getPublisherAdBuilder
                    (getContext(), "", null, params, "", "", "", new String[]{null});

            // The ad unit code and enabled flag come from stored config. If the config is null or
            // the footer is disabled, no ad view is created.
            ConfigEntity.ConfigSettingsEntity.AdsConfigEntity adsConfigEntity = ConfigStorage.getInstance().getAdsConfigEntity();
            if (adsConfigEntity != null) {
                if (adsConfigEntity.other_ads.android.widget_footer.enabled) {
                    final AdManagerAdView adView = new AdManagerAdView(getContext());
                    // Kept in a field so onDestroyView can destroy it.
                    bottomAdView = adView;
                    adView.setAdUnitId(adsConfigEntity.other_ads.android.widget_footer.code);
                    adView.setAdSizes(AdSize.BANNER);

                    try {
                        adView.loadAd(publisherAdRequest.build());
                    } catch (Exception e) {
                        Utils.logExceptionToCrashlytics(e);

                        adView.loadAd(publisherAdRequest.build());
                    }

                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);

                            // A failed load hides the holder and leaves isAdLoaded false, so a
                            // later loadAd call can try again.
                            bottomAdHolder.setVisibility(View.GONE);
                            isAdLoaded = false;
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();

                            // addView throws IllegalStateException for a view that already has a
                            // parent, so the banner is detached first.
                            if (adView.getParent() != null) {
                                ((ViewGroup) adView.getParent()).removeView(adView);
                            }

                            bottomAdHolder.addView(adView);
                            isAdLoaded = true;
                        }
                    });
                }
            }
        }
    }
}
