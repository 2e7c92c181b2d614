/*
 * Shows the finance converter as tabs over a ViewPager2, using a compact WIDGET layout or a full
 * layout chosen by the ModuleViewType passed to newInstance. onCreate reads the type, and
 * onCreateView inflates the matching layout and binds views. onViewCreated then wires the pager
 * adapter, tab titles and icons, dark-mode colors, swipe refresh, an optional footer ad and two
 * delayed UI updates. Each refresh, the first one and every swipe pull, ends after 1.5 seconds by
 * posting the string "onRefresh" on the Otto bus. DarkModeChangedEvent repaints the same views at
 * runtime, and onDestroyView destroys the ad view.
 */
package com.lorneto.android.mynetapp.foryou.financeconverter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.lorneto.android.mynetapp.foryou.ModuleViewType;
import com.lorneto.android.mynetapp.foryou.financeconverter.adapters.FinanceWidgetPagerAdapter;
import com.lorneto.android.mynetapp.fragments.BaseFragment;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.Consts;
import com.lorneto.android.mynetapp.tools.Utils;
import com.squareup.otto.Subscribe;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class FinanceConverterMainFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Bundle key under which newInstance stores the type and onCreate reads it back.
     */
    private static final String PARAM_TYPE = "param_type";
    /**
     * Only some layouts contain this view, so it is nullable and every use below checks it for
     * null.
     */
    @BindView(R.id.swiperefresh) @Nullable SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_finance_widget_root) LinearLayout myView;
    @BindView(R.id.tab_layout) TabLayout tabLayout;
    @BindView(R.id.pager) ViewPager2 viewPager;
    @BindView(R.id.txt_foreks_indicator) TextView foreksIndicator;
    @BindView(R.id.fl_ad_holder) FrameLayout bottomAdHolder;
    @BindView(R.id.empty_view) FrameLayout emptyView;

    private ModuleViewType type;
    /**
     * Set only by a successful footer ad load, and cleared on failure and in onDestroyView; loadAd
     * does nothing while it is true.
     */
    boolean isAdLoaded = false;
    FinanceWidgetPagerAdapter pagerAdapter;
    private AdManagerAdView footerAdView;

    /**
     * The type goes into the arguments bundle rather than a field, so onCreate can read it even
     * when the system recreates the fragment.
     */
    public static FinanceConverterMainFragment newInstance(ModuleViewType type) {

        FinanceConverterMainFragment fragment = new FinanceConverterMainFragment();
        Bundle bundle = new Bundle();

        bundle.putSerializable(PARAM_TYPE, type);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Subscribe
    public void messageReceived(DarkModeChangedEvent event) {

        // Unselected tabs stay gray in both modes; only the selected color switches between light
        // gray and black.
        tabLayout.setTabTextColors(
                Color.parseColor("#767676"),
                event.isDarkModeEnabled ? Color.parseColor("#C8C8C8") : Color.BLACK
        );

        myView.setBackgroundColor(
                event.isDarkModeEnabled ? Color.parseColor("#212121") : Color.parseColor("#F0F0F0")
        );

        foreksIndicator.setTextColor(
                event.isDarkModeEnabled ? Color.parseColor("#C8C8C8") : Color.BLACK
        );

        // The code treats the TabLayout's first child as the tab strip when it is a LinearLayout,
        // and replaces its divider with one in the new color.
        View view = tabLayout.getChildAt(0);
        if (view instanceof LinearLayout) {
            GradientDrawable drawable = new GradientDrawable();

            if (event.isDarkModeEnabled) {
                drawable.setColor(getResources().getColor(R.color.finance_widget_tab_unselected_color_dark_mode));
            } else {
                drawable.setColor(Color.parseColor("#C6C6C6"));
            }

            // The divider drawable is 2 by 1 pixels, and the strip pads it by 10 pixels.
            drawable.setSize(2, 1);

            ((LinearLayout) view).setDividerPadding(10);
            ((LinearLayout) view).setDividerDrawable(drawable);
        }

        if(emptyView != null) {
            emptyView.setBackgroundColor(event.isDarkModeEnabled
                    ? Color.parseColor("#212121")
                    : Color.WHITE
            );
        }

        // If any of tabs 0 to 2 is missing, getTabAt returns null and the exception is caught and
        // printed, leaving the later tabs unrestyled.
        try {
            int bgRes = event.isDarkModeEnabled
                    ? R.drawable.finance_widget_tab_background_dark_mode
                    : R.drawable.finance_widget_tab_background;

            // Existing tab views get their background directly here, while onViewCreated sets the
            // dark background before the tabs exist.
            tabLayout.getTabAt(0).view.setBackgroundResource(bgRes);
            tabLayout.getTabAt(1).view.setBackgroundResource(bgRes);
            tabLayout.getTabAt(2).view.setBackgroundResource(bgRes);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            type = (ModuleViewType) getArguments().getSerializable(PARAM_TYPE);
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // Any type other than WIDGET, including null when no arguments were given, gets the
        // full-screen layout.
        if(type == ModuleViewType.WIDGET) {
            view = inflater.inflate(R.layout.fragmet_finance_converter_widget_layout, container, false);
        }
        else {
            view = inflater.inflate(R.layout.fragment_finance_widget_main, container, false);
        }
        // The returned binding is kept in unbinder so the views can be released later.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Titles are indexed by page position in the mediator below, so the array needs at least
        // as many entries as the adapter has pages.
        String[] tabTitles = getResources().getStringArray(R.array.finance_converter_widget_tabs);

        // The cast requires the host to be an AppCompatActivity; other hosts throw
        // ClassCastException here.
        pagerAdapter = new FinanceWidgetPagerAdapter((AppCompatActivity) getContext(), type);

        viewPager.setAdapter(pagerAdapter);

        if(type == ModuleViewType.WIDGET) {
            foreksIndicator.setVisibility(View.GONE);
        }

        // Ads are requested only while the global ad switch is on; loadAd itself also checks the
        // remote footer config.
        if(Consts.isAdActive) {
            loadAd();
        }

        // These colors match the dark branch of the DarkModeChangedEvent handler, so a change to
        // one should be made in both.
        if(CommonUtilities.isDarkModeEnabled(getContext())) {
            tabLayout.setTabTextColors(Color.parseColor("#767676"), Color.parseColor("#C8C8C8"));
            myView.setBackgroundColor(Color.parseColor("#212121"));
            foreksIndicator.setTextColor(Color.parseColor("#C8C8C8"));

            if(emptyView != null) {
                emptyView.setBackgroundColor(Color.parseColor("#212121"));
            }

            // TabLayout exposes no setter for the tab background, so it is set through reflection
            try {
                // A missing field only prints a trace, and the tabs keep their default background.
                // The value is set before the mediator below creates the tabs.
                Field field = tabLayout.getClass().getDeclaredField("tabBackgroundResId");
                field.setAccessible(true);
                field.set(tabLayout, R.drawable.finance_widget_tab_background_dark_mode);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(this);
            // The spinner starts on and is turned off by the 1500 ms callback further down.
            swipeRefreshLayout.setRefreshing(true);
        }

        // The page callbacks switch pull-to-refresh off while the pager is moving, so a horizontal
        // page swipe cannot also start a refresh.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override public void onPageSelected(int position) {
                super.onPageSelected(position);

                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(true);
                }

            }

            @Override public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

                // Refresh is re-enabled only at SCROLL_STATE_IDLE; dragging and settling both
                // disable it.
                if (swipeRefreshLayout != null && state == ViewPager2.SCROLL_STATE_IDLE) {
                    swipeRefreshLayout.setEnabled(true);
                } else if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(false);
                }

            }
        });

        // The mediator configures each tab as it is created. Icons are set only in FULL_SCREEN
        // mode, so widget tabs have no icon and skip the tint. Tab 0 starts with a black tint as
        // the first selected tab, and tabs 1 and 2 start gray.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            tab.setText(tabTitles[position]);

            // There is no default branch; any page past index 2 gets a title but no icon.
            switch (position) {

                case 0:
                    if(type == ModuleViewType.FULL_SCREEN) {
                        tab.setIcon(R.drawable.ic_finance_widget_exchange);
                    }

                    if (tab.getIcon() != null)
                        tab.getIcon().setColorFilter(getResources().getColor(android.R.color.black), PorterDuff.Mode.SRC_IN);
                    break;

                case 1:
                    if(type == ModuleViewType.FULL_SCREEN) {
                        tab.setIcon(R.drawable.ic_finance_widget_gold);
                    }

                    if (tab.getIcon() != null)
                        tab.getIcon().setColorFilter(Color.parseColor("#767676"), PorterDuff.Mode.SRC_IN);
                    break;

                case 2:
                    if (type == ModuleViewType.FULL_SCREEN) {
                        tab.setIcon(R.drawable.ic_finance_widget_coin);
                    }

                    if (tab.getIcon() != null)
                        tab.getIcon().setColorFilter(Color.parseColor("#767676"), PorterDuff.Mode.SRC_IN);
                    break;

            }

        }).attach();

        // The listener is added after attach, so the starting tints come from the mediator and
        // later selection changes come from here.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getIcon() != null) {
                    // Dark mode is read when the tab is selected, so the tint follows the current
                    // setting.
                    if (CommonUtilities.isDarkModeEnabled(getContext())) {
                        tab.getIcon().setColorFilter(Color.parseColor("#C8C8C8"), PorterDuff.Mode.SRC_IN);
                    } else {
                        tab.getIcon().setColorFilter(getResources().getColor(android.R.color.black), PorterDuff.Mode.SRC_IN);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getIcon() != null) {
                    tab.getIcon().setColorFilter(Color.parseColor("#767676"), PorterDuff.Mode.SRC_IN);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

        });

        // This builds the same divider as the dark mode handler, but only here are middle dividers
        // switched on.
        View view1 = tabLayout.getChildAt(0);
        if (view1 instanceof LinearLayout) {

            ((LinearLayout) view1).setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            GradientDrawable drawable = new GradientDrawable();

            if (CommonUtilities.isDarkModeEnabled(getContext())) {
                drawable.setColor(getResources().getColor(R.color.finance_widget_tab_unselected_color_dark_mode));

            } else {
                drawable.setColor(Color.parseColor("#C6C6C6"));
            }
            drawable.setSize(2, 1);

            ((LinearLayout) view1).setDividerPadding(10);
            ((LinearLayout) view1).setDividerDrawable(drawable);
        }

        // This ends the initial refresh after 1500 ms and tells bus subscribers to reload; it does
        // nothing in layouts without swipe refresh.
        new Handler().postDelayed(() -> {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
                BusProvider.getInstance().post("onRefresh");
            }
        }, 1500);

        // The empty placeholder is hidden after 1000 ms, before the first refresh finishes.
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }
            }
        }, 1000);

    }

    /**
     * Builds a request with two "widget_finans" targeting params and reads the widget_footer entry
     * of the stored ad config. An ad view is created only when that entry is enabled, and it is
     * added to the bottom holder only after it loads.
     */
    public void loadAd() {

        if (!isAdLoaded) {

            ArrayList<ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity>
                    appParamsEntityList = new ArrayList<>();

            ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity mynetAppEntity1
                    = new ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity("mynet_app", "widget_finans");
            ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity mynetAppEntity2
                    = new ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity("Keywords", "widget_finans");
            // The Keywords param is added before the mynet_app param.
            appParamsEntityList.add(mynetAppEntity2);
            appParamsEntityList.add(mynetAppEntity1);

            final AdManagerAdRequest.Builder builder = AdManagerTools.getPublisherAdBuilder(
                    getContext(), "", null, appParamsEntityList, "", "", "", new String[]{null});

            ConfigEntity.ConfigSettingsEntity.AdsConfigEntity adsConfigEntity = ConfigStorage.getInstance().getAdsConfigEntity();
            // A null config from storage means no footer ad is created.
            if (adsConfigEntity != null && adsConfigEntity.other_ads.android.widget_footer.enabled) {

                final AdManagerAdView adView = new AdManagerAdView(getContext());
                // The view is kept in a field so onDestroyView can destroy it.
                footerAdView = adView;
                adView.setAdUnitId(adsConfigEntity.other_ads.android.widget_footer.code);
                adView.setAdSizes(AdSize.BANNER);

                // A failed load call is logged and retried once; a second failure is not caught
                // and propagates.
                try {
                    adView.loadAd(builder.build());
                } catch (Exception e) {
                    Utils.logExceptionToCrashlytics(e);
                    adView.loadAd(builder.build());
                }

                adView.setAdListener(new AdListener() {
                    @Override public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // On failure the holder is hidden and the flag stays false, so a later
                        // loadAd call can try again.
                        bottomAdHolder.setVisibility(View.GONE);
                        isAdLoaded = false;
                    }

                    @Override public void onAdLoaded() {
                        super.onAdLoaded();
                        // The view is detached from any previous parent first, because addView
                        // throws for a view that already has one.
                        if (adView.getParent() != null) {
                            ((ViewGroup) adView.getParent()).removeView(adView);
                        }
                        bottomAdHolder.addView(adView);
                        bottomAdHolder.setVisibility(View.VISIBLE);
                        isAdLoaded = true;

                    }
                });
            }
        }
    }

    @Override public void onDestroyView() {
        // The ad view is destroyed with the fragment's views and the flag reset, so a new view
        // hierarchy loads a fresh ad.
        if (footerAdView != null) {
            footerAdView.destroy();
            footerAdView = null;
        }
        isAdLoaded = false;
        super.onDestroyView();
    }

    /**
     * Called on a swipe pull; the spinner is stopped after 1500 ms and "onRefresh" is posted for
     * subscribers.
     */
    @Override public void onRefresh() {
        new Handler().postDelayed(() -> {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
                BusProvider.getInstance().post("onRefresh");
            }
        }, 1500);
    }

    /**
     * Lets outside code show or hide the spinner; it does nothing in layouts without swipe
     * refresh.
     */
    public void setRefreshing(boolean refreshing) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(refreshing);
        }
    }

}
