/*
 * Runs the astrology screen. A header shows the chosen sign's name, date range, icon and star
 * animation above a ViewPager2 with four tabs of readings, and an ad sits in a footer. Sign ids
 * start at 1, so the resource arrays are read at signId - 1. The sign comes from the arguments
 * when the sign detail is opened directly, and from shared prefs otherwise. Sign selections
 * arriving through onAstrologySignItemSelected rebuild the pager and the header. Four menu taps
 * share one debounce flag. The footer ad is loaded at most once per view and is released in
 * onDestroyView.
 */
package com.lorneto.android.mynetapp.foryou.astrology;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.admanagers.AdManagerTools;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.datastorage.ForYouDataStorage;
import com.lorneto.android.mynetapp.fragments.BaseFragment;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.otto.AstrologyNavigationEvent;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.Consts;
import com.lorneto.android.mynetapp.tools.Utils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class AstrologyMainFragment extends BaseFragment {

    /**
     * Joined with signId to form the Lottie asset name, so sign 3 gives "astro_star_3.zip".
     */
    public static final String ASTROLOGY_SIGN_STAR_PREFIX = "astro_star_";
    /**
     * Joined with signId to form the drawable file name, so sign 3 gives "ic_astro_sign_3".
     */
    public static final String ASTROLOGY_SIGN_ICON_PREFIX = "ic_astro_sign_";
    ViewPager2 viewPager2;
    TabLayout tabLayout;
    FrameLayout bottomAdHolder;
    AstrologyPagerAdapter pagerAdapter;
    ImageView signIcon;
    /**
     * Guards loadAd. It turns true only in onAdLoaded, and failure or onDestroyView clears it so a
     * later call can load again.
     */
    boolean isAdLoaded = false;
    /**
     * Debounce shared by the change-sign, rising-sign, Chinese-sign and harmony taps. Any tap
     * clears it, and a Handler sets it back after 1000 ms.
     */
    boolean areMenuItemsClickable = true;
    /**
     * 1-based sign id, used directly in asset names and minus one as an index into the sign name
     * and date arrays.
     */
    int signId;
    String[] signNames;
    String[] signDateIntervals;
    TextView signTitle;
    TextView signDateIntervalText;
    TextView txtAstrologyRisingSign;
    TextView txtChineseSign;
    LottieAnimationView signStars;
    FrameLayout rootContainer;
    AdManagerAdView footerAdView;

    /**
     * When true, the signId from the arguments is kept instead of the saved one, and the
     * preferences panel is not opened automatically on a first visit.
     */
    boolean shouldOpenSignDetailDirectly = false;

    public static AstrologyMainFragment newInstance() {
        return new AstrologyMainFragment();
    }

    /**
     * Stores the sign and the direct-open flag as arguments, so onCreate can read them back after
     * the fragment is recreated.
     */
    public static AstrologyMainFragment newInstance(int signId, boolean openSignDetail) {
        AstrologyMainFragment fragment = new AstrologyMainFragment();
        Bundle args = new Bundle();
        args.putInt("signId", signId);
        args.putBoolean("shouldOpenSignDetailDirectly", openSignDetail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // A missing "signId" key falls back to 1. With no arguments at all, signId stays 0,
            // but onCreateView then replaces it from prefs because the flag stays false.
            signId = getArguments().getInt("signId", 1);
            shouldOpenSignDetailDirectly = getArguments().getBoolean("shouldOpenSignDetailDirectly");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_astrology_main, container, false);
        tabLayout = v.findViewById(R.id.tablayout_astrology);
        viewPager2 = v.findViewById(R.id.view_pager_astrology);
        txtAstrologyRisingSign = v.findViewById(R.id.txt_astrology_rising_sign);
        signTitle = v.findViewById(R.id.txt_sign_title);
        signDateIntervalText = v.findViewById(R.id.txt_sign_date_interval);
        bottomAdHolder = v.findViewById(R.id.fl_astrology_ad_holder);
        signIcon = v.findViewById(R.id.img_sign_icon);
        signStars = v.findViewById(R.id.img_sign_stars);
        txtChineseSign = v.findViewById(R.id.txt_chinese_sign);
        rootContainer = v.findViewById(R.id.fl_root_container);

        signNames = getResources().getStringArray(R.array.for_you_astrology_sign_names);
        signDateIntervals = getResources().getStringArray(R.array.astrology_date_intervals);

        if (!shouldOpenSignDetailDirectly) {
            // The saved value is a 0-based index, so adding one turns it into a sign id; a stored
            // 2 becomes sign 3.
            signId = CommonUtilities.getIntFromSharedPrefs(MynetHaberApp.getMynetApp(), "MynetHaberAndroidDefaultPrefFileName", "last_selected_astrology_sign_index", 1) + 1;
        }
        // The host must be an AppCompatActivity or this cast throws. The adapter uses that
        // activity's FragmentActivity to host the page fragments.
        pagerAdapter = new AstrologyPagerAdapter((AppCompatActivity) getContext(), signId);
        viewPager2.setAdapter(pagerAdapter);
        // signId must be between 1 and the array length. Any other value makes the index throw.
        signTitle.setText(signNames[signId - 1]);
        signDateIntervalText.setText(signDateIntervals[signId - 1]);

        String[] tabTitles = getResources().getStringArray(R.array.for_you_astrology_tabs);

        // autoRefresh is true and smoothScroll is false. Tab titles are looked up by page
        // position, so the tabs array needs at least as many entries as the adapter's four pages.
        new TabLayoutMediator(tabLayout, viewPager2, true, false,
                (tab, position) -> tab.setText(tabTitles[position])
        ).attach();

        signIcon.setImageDrawable(Utils.getDrawableByFileName(ASTROLOGY_SIGN_ICON_PREFIX + signId));
        signStars.setAnimation(ASTROLOGY_SIGN_STAR_PREFIX + signId + ".zip");

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The ad loads only when ads are switched on, onboarding is not showing, and the astrology
        // section has been visited before.
        if (Consts.isAdActive && !AstrologyActivity.isShowingOnboarding && ForYouDataStorage.getInstance().getForYouAstrologyIsVisited()) {
            loadAd();
        }

        view.findViewById(R.id.txt_astrology_change_sign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preferences panel slides in from the bottom and goes on the back stack, so
                // Back removes it with the reverse animation.
                if (areMenuItemsClickable) {
                    FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                    fragmentTransaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom,
                            R.anim.slide_in_bottom, R.anim.slide_out_bottom);

                    fragmentTransaction.addToBackStack("AstrologyPreferencesFragmnet");
                    fragmentTransaction.add(R.id.fl_astrology_fragment_holder, AstrologyPreferencesFragmnet.newInstance());
                    fragmentTransaction.commit();
                }

                // Cleared even when the tap was ignored, so repeated taps keep pushing the
                // re-enable back by another second.
                areMenuItemsClickable = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        areMenuItemsClickable = true;
                    }
                }, 1000);
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Styles the selected tab at 20sp bold by searching the tab view's children for
                // its TextView. onTabUnselected restores 18sp normal.
                for (int i = 0; i < tab.view.getChildCount(); i++) {
                    View tabViewChild = tab.view.getChildAt(i);
                    if (tabViewChild instanceof TextView) {
                        ((TextView) tabViewChild).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        ((TextView) tabViewChild).setTypeface(null, Typeface.BOLD);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                for (int i = 0; i < tab.view.getChildCount(); i++) {
                    View tabViewChild = tab.view.getChildAt(i);
                    if (tabViewChild instanceof TextView) {
                        ((TextView) tabViewChild).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                        ((TextView) tabViewChild).setTypeface(null, Typeface.NORMAL);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The listener is added after the mediator has already built the tabs, so tab 0, the
        // starting page, gets the selected style here by hand.
        TabLayout.Tab initialTab = tabLayout.getTabAt(0);
        if (initialTab != null) {
            for (int i = 0; i < initialTab.view.getChildCount(); i++) {
                View tabViewChild = initialTab.view.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    ((TextView) tabViewChild).setTypeface(null, Typeface.BOLD);
                }
            }
        }

        // Posts a navigation event on the bus and leaves the screen change to whoever handles
        // AstrologyNavigationEvent.
        txtAstrologyRisingSign.setOnClickListener(v -> {
            if (areMenuItemsClickable) {
                BusProvider.getInstance().post(new AstrologyNavigationEvent(AstrologyNavigationEvent.AstrologyNavigationPage.RISING_SIGN));
            }

            areMenuItemsClickable = false;
            new Handler().postDelayed(() -> areMenuItemsClickable = true, 1000);
        });

        txtChineseSign.setOnClickListener(v -> {
            if (areMenuItemsClickable) {
                BusProvider.getInstance().post(new AstrologyNavigationEvent(AstrologyNavigationEvent.AstrologyNavigationPage.CHINESE_SIGN));
            }

            areMenuItemsClickable = false;
            new Handler().postDelayed(() -> areMenuItemsClickable = true, 1000);
        });

        view.findViewById(R.id.txt_love_harmony).setOnClickListener(v -> {
            if (areMenuItemsClickable) {
                BusProvider.getInstance().post(new AstrologyNavigationEvent(AstrologyNavigationEvent.AstrologyNavigationPage.HARMONY));
            }

            areMenuItemsClickable = false;
            new Handler().postDelayed(() -> areMenuItemsClickable = true, 1000);
        });

        // On a first visit, unless the sign detail was opened directly, the preferences panel is
        // added with no animation and no back stack entry, so Back does not remove it.
        if (!ForYouDataStorage.getInstance().getForYouAstrologyIsVisited() && !shouldOpenSignDetailDirectly) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fl_astrology_fragment_holder, AstrologyPreferencesFragmnet.newInstance());
            fragmentTransaction.commit();
        }
    }

    /**
     * Chinese sign selections are ignored. For any other selection, a new adapter is built because
     * each adapter holds the sign id it was created with, so all four pages reload for the new
     * sign.
     */
    @Subscribe
    public void onAstrologySignItemSelected(AstrologySelectionItemView.AstrologyItemSelectedEvent astrologyItemSelectedEvent) {
        if (astrologyItemSelectedEvent.isChineseItem) {
            return;
        }

        signId = astrologyItemSelectedEvent.signId;
        pagerAdapter = new AstrologyPagerAdapter((AppCompatActivity) getContext(), signId);
        viewPager2.setAdapter(pagerAdapter);
        signNames = getResources().getStringArray(R.array.for_you_astrology_sign_names);
        signDateIntervals = getResources().getStringArray(R.array.astrology_date_intervals);

        signTitle.setText(signNames[signId - 1]);
        signDateIntervalText.setText(signDateIntervals[signId - 1]);

        signIcon.setImageDrawable(Utils.getDrawableByFileName(ASTROLOGY_SIGN_ICON_PREFIX + signId));
        signStars.setAnimation(ASTROLOGY_SIGN_STAR_PREFIX + signId + ".zip");
    }

    @Override
    public void onDestroyView() {
        // Destroys the ad view and clears isAdLoaded, so a recreated view will request a new ad.
        if (footerAdView != null) {
            footerAdView.destroy();
            footerAdView = null;
        }
        isAdLoaded = false;
        super.onDestroyView();
    }

    /**
     * Builds an Ad Manager request with two targeting params. If the footer widget ad is enabled
     * in the ads config, it then creates the ad view, sets its unit id and sizes from that config,
     * and loads it. A null ads config or a disabled footer skips the load entirely.
     */
    public void loadAd() {
        if (!isAdLoaded) {
            ArrayList<ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity> params = new ArrayList<>();
            params.add(new ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity("Keywords", "widget_astroloji"));
            params.add(new ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity("mynet_app", "widget_astroloji"));
            // The request builder is made before the config check so it can be reused when the
            // load is tried again in the catch block.
            AdManagerAdRequest.Builder publisherAdRequest = AdManagerTools.getPublisherAdBuilder(getContext(), "", null, params, "", "", "", new String[]{null});

            ConfigEntity.ConfigSettingsEntity.AdsConfigEntity adsConfigEntity = ConfigStorage.getInstance().getAdsConfigEntity();
            if (adsConfigEntity != null && adsConfigEntity.other_ads.android.widget_footer.enabled) {
                AdManagerAdView widgetAdView = new AdManagerAdView(getContext());
                footerAdView = widgetAdView;
                widgetAdView.setAdUnitId(adsConfigEntity.other_ads.android.widget_footer.code);
                ArrayList<AdSize> desiredSizes = new ArrayList<>();
                // Sizes are "WxH" strings, so "320x50" gives a 320x50 size. A non-numeric width or
                // height throws NumberFormatException.
                for (String size : adsConfigEntity.other_ads.android.widget_footer.sizes) {
                    String[] widthHeight = size.split("x");
                    desiredSizes.add(new AdSize(Integer.parseInt(widthHeight[0]), Integer.parseInt(widthHeight[1])));
                }

                // Every configured size is offered at once, so a config listing "320x50" and
                // "320x100" lets either be served.
                widgetAdView.setAdSizes(desiredSizes.toArray(new AdSize[0]));
                final AdManagerAdView finalWidgetAdView = widgetAdView;

                try {
                    finalWidgetAdView.loadAd(publisherAdRequest.build());
                } catch (Exception e) {
                    // log the failure and retry the load once
                    Utils.logExceptionToCrashlytics(e);
                    finalWidgetAdView.loadAd(publisherAdRequest.build());
                }

                // The listener is attached only after loadAd has been called.
                finalWidgetAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // INVISIBLE hides the holder but keeps its layout space. Clearing the flag
                        // lets a later loadAd try again.
                        bottomAdHolder.setVisibility(View.INVISIBLE);
                        isAdLoaded = false;
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // A view can have only one parent, so the ad view is detached from any
                        // earlier parent before it is added to the holder.
                        if (finalWidgetAdView.getParent() != null)
                            ((ViewGroup) finalWidgetAdView.getParent()).removeView(finalWidgetAdView);

                        bottomAdHolder.addView(finalWidgetAdView);
                        // If onboarding is showing when the ad arrives, the holder is collapsed
                        // with GONE instead of being shown.
                        if (AstrologyActivity.isShowingOnboarding) {
                            bottomAdHolder.setVisibility(View.GONE);
                        } else
                            bottomAdHolder.setVisibility(View.VISIBLE);

                        isAdLoaded = true;
                    }
                });
            }
        }
    }
}
