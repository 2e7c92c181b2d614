/*
 * Shows one TV channel's schedule. The channel arrives as a serialized TvGuideItemModel argument,
 * and its logo and name fill the header. A ViewPager2 backed by TvGuidePagerAdapter shows one page
 * per guide day, while TabLayoutMediator labels one tab per day and moves to the tab whose day of
 * month matches today. A toggle button adds or removes the channel id in ForYouDataStorage, and in
 * onDestroyView the number of toggles decides whether the hosting TvGuideActivity rebuilds its
 * list. When ads are active, a footer AdManagerAdView is built from the stored ads config and is
 * placed in bottomAdHolder only once it loads.
 */
package com.lorneto.android.mynetapp.foryou.tvguide;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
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
import com.lorneto.android.mynetapp.datastorage.ForYouDataStorage;
import com.lorneto.android.mynetapp.fragments.BaseFragment;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.modules.models.TvGuideItemModel;
import com.lorneto.android.mynetapp.onboarding.newspapers.OnBoardingNewspapersDetailView;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.Consts;
import com.lorneto.android.mynetapp.tools.DeviceUtils;
import com.lorneto.android.mynetapp.tools.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Create instances through newInstance, because onViewCreated reads the model from the arguments
 * bundle without a null check.
 */
public class TvGuideChannelDetailFragment extends BaseFragment {
    @BindView(R.id.img_tv_channel_logo)
    ImageView channelLogo;
    @BindView(R.id.txt_channel_name)
    TextView channelName;
    @BindView(R.id.fl_tv_guide_ad_holder_detail)
    FrameLayout bottomAdHolder;
    @BindView(R.id.tab_layout_tv_guide)
    TabLayout datesTabLayout;
    @BindView(R.id.viewpager2_tv_channel_guide)
    ViewPager2 viewPager2;
    ArrayList<String> tabTitles;

    @BindView(R.id.button_favorite_channel)
    Button favoriteButton;
    @BindView(R.id.container)
    ConstraintLayout container;
    @BindView(R.id.container_top)
    ConstraintLayout containerTop;
    TvGuideItemModel tvGuideItemModel;

    /**
     * Static, so it holds the name of the channel shown most recently by any instance, and the
     * value stays after this fragment's view is gone.
     */
    public static String currentChannelName;
    /**
     * Stops loadAd from building a second ad view. The ad listener sets it, and both a load
     * failure and onDestroyView clear it.
     */
    boolean isAdLoaded = false;
    /**
     * Kept so onDestroyView can destroy the ad view even when it never loaded into the holder.
     */
    private AdManagerAdView footerAdView;

    /**
     * The model goes into the arguments bundle, so the framework can restore it when it recreates
     * the fragment. This is why the model must be Serializable.
     */
    public static TvGuideChannelDetailFragment newInstance(TvGuideItemModel tvGuideItemModel) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(KEY_EXTRA_TV_GUIDE, tvGuideItemModel);
        TvGuideChannelDetailFragment fragment = new TvGuideChannelDetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Bundle key shared by newInstance and onViewCreated.
     */
    private static String KEY_EXTRA_TV_GUIDE = "key_tv_guide_item_model";

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_tv_guide_channel_detail, container, false);
        // Fills the @BindView fields through TvGuideChannelDetailFragment_ViewBinding. The
        // returned Unbinder clears them again.
        unbinder = ButterKnife.bind(this, rootView);

        tabTitles = new ArrayList<>();
        return rootView;
    }

    OnBoardingNewspapersDetailView onboardingView;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // In dark mode, the three containers get the collection background colour, and the channel
        // name turns white.
        if (CommonUtilities.isDarkModeEnabled(requireContext())) {
            container.setBackgroundColor(AppUIHelper.getCollectionViewDefaultBackgroundColor(requireContext()));
            containerTop.setBackgroundColor(AppUIHelper.getCollectionViewDefaultBackgroundColor(requireContext()));
            datesTabLayout.setBackgroundColor(AppUIHelper.getCollectionViewDefaultBackgroundColor(requireContext()));

            // The first colour is for unselected tabs and the second for the selected one.
            datesTabLayout.setTabTextColors(Color.parseColor("#908F93"), getResources().getColor(R.color.black));
            channelName.setTextColor(requireContext().getResources().getColor(R.color.white));
        }

        // Throws if the fragment was created without arguments, or without the model stored under
        // KEY_EXTRA_TV_GUIDE.
        tvGuideItemModel = (TvGuideItemModel) getArguments().getSerializable(KEY_EXTRA_TV_GUIDE);
        currentChannelName = tvGuideItemModel.getChannelName();

        Glide.with(this).load(tvGuideItemModel.getChannelLogo()).into(channelLogo);
        channelName.setText(tvGuideItemModel.getChannelName());
        // The stored favourite ids decide the first state of the button set below.
        isFavorited = ForYouDataStorage.getInstance().getFavoritedChannelIds().contains(tvGuideItemModel.getChannelId());

        // The adapter makes one page per guide entry, so tab position N matches getGuide().get(N),
        // which the mediator lambda relies on.
        TvGuidePagerAdapter tvGuidePagerAdapter = new TvGuidePagerAdapter(getActivity(), tvGuideItemModel.getGuide());
        viewPager2.setAdapter(tvGuidePagerAdapter);

        // attach() runs this lambda once per tab. It parses the day as yyyy-MM-dd and builds the
        // title from the day of month, the long month name and the long weekday name in the
        // Turkish locale. For example, a day part of 07 gives dayTitleText "7".
        new TabLayoutMediator(datesTabLayout, viewPager2,
                (tab, position) -> {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", new Locale("tr", "TR"));
                    try {
                        Date date = sdf.parse(tvGuideItemModel.getGuide().get(position).day);
                        Calendar c = Calendar.getInstance();
                        c.setTime(date);
                        String dayTitleText = c.get(Calendar.DATE) + "";
                        tab.setText(dayTitleText + " " + c.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale("tr", "TR")) + " " +
                                c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, new Locale("tr", "TR")));

                        // Select today's tab once the pager has been laid out
                        if (dayTitleText.equalsIgnoreCase(Calendar.getInstance().get(Calendar.DATE) + "")) {
                            // Only the day of month is compared, not month or year. The 250 ms
                            // delay lets attach() return and the tab loop below run before the
                            // pager moves.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    viewPager2.setCurrentItem(position);
                                }
                            }, 250);
                        }
                    } catch (ParseException e) {
                        // A day that fails to parse leaves its tab without text and never triggers
                        // selection.
                        e.printStackTrace();
                    }
                }
        ).attach();

        // The tab views are children of the TabLayout's first child. This loop runs after attach()
        // has created the tabs, so the count is one per guide day. Each tab gets a 16 dp right
        // margin, plus a dark background in dark mode.
        for (int i = 0; i < datesTabLayout.getTabCount(); i++) {
            View tab = ((ViewGroup) datesTabLayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            p.setMargins(0, 0, (int) DeviceUtils.dpToPx(16f), 0);
            if (CommonUtilities.isDarkModeEnabled(requireContext()))
                tab.setBackground(getResources().getDrawable(R.drawable.tv_guide_tab_bg_dark_mode));
            tab.requestLayout();
        }

        // The first state of the button must match the two branches of the click listener below.
        if (isFavorited) {
            favoriteButton.setText("Favoriden Çıkart");
            favoriteButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tv_guide_favorited, 0, 0, 0);
            favoriteButton.setBackground(getResources().getDrawable(R.drawable.bg_rounder_red_button));
            favoriteButton.setTextColor(Color.WHITE);
        } else {
            favoriteButton.setText("Favorilere Ekle");
            favoriteButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.fav_sel, 0, 0, 0);
            favoriteButton.setBackground(getResources().getDrawable(R.drawable.bg_rounded_red_borderded_button));
            favoriteButton.setTextColor(Color.RED);
        }

        // Each click flips the state, writes it to ForYouDataStorage at once and counts the click.
        // Only the count's parity is used later.
        favoriteButton.setOnClickListener(view1 -> {
            isFavorited = !isFavorited;
            favoriteButtonClickCount++;
            if (isFavorited) {
                favoriteButton.setText("Favoriden Çıkart");
                favoriteButton.setTextColor(Color.WHITE);
                favoriteButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tv_guide_favorited, 0, 0, 0);
                favoriteButton.setBackground(getResources().getDrawable(R.drawable.bg_rounder_red_button));
                ForYouDataStorage.getInstance().addFavoritedChannelId(tvGuideItemModel.getChannelId());
            } else {
                favoriteButton.setText("Favorilere Ekle");
                favoriteButton.setTextColor(Color.RED);
                favoriteButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.fav_sel, 0, 0, 0);
                favoriteButton.setBackground(getResources().getDrawable(R.drawable.bg_rounded_red_borderded_button));
                ForYouDataStorage.getInstance().removeFavoritedChannel(tvGuideItemModel.getChannelId());
            }
        });

        // Consts.isAdActive decides whether a footer ad is requested at all.
        if (Consts.isAdActive) {
            loadAd();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so coming back to this screen is tracked again.
        sendScreenTracking("TV Rehberi : Kanal Detay");
    }

    /**
     * Builds a targeting request with two key/value params, then builds an ad view only if the
     * footer ad is enabled in the config. Each size string is split on "x": "320x50" becomes
     * AdSize(320, 50), and a string without "x" or with non-numeric parts throws.
     */
    public void loadAd() {
        if (!isAdLoaded) {
            ArrayList<ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity> paramList = new ArrayList<>();
            ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity keywordsParam = new ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity("Keywords", "widget_gazeteler");
            paramList.add(keywordsParam);
            ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity screenNameParam = new ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity("mynet_app", "widget_gazeteler");
            paramList.add(screenNameParam);

            AdManagerAdRequest.Builder adManagerAdRequestBuilder = AdManagerTools.getPublisherAdBuilder(getContext(), "", null,
                    paramList, "", "", "",
                    new String[]{null});
            ConfigEntity.ConfigSettingsEntity.AdsConfigEntity adsConfigEntity = ConfigStorage.getInstance().getAdsConfigEntity();

            // With no ads config, no ad view is made and isAdLoaded stays false.
            if (adsConfigEntity != null && adsConfigEntity.other_ads.android.widget_footer.enabled) {
                final AdManagerAdView adView = new AdManagerAdView(getContext());
                // Stored before loading so onDestroyView can release it whatever the load outcome.
                footerAdView = adView;
                adView.setAdUnitId(adsConfigEntity.other_ads.android.widget_footer.code);

                ArrayList<AdSize> adSizeArrayList = new ArrayList<>();
                for (String adSize : adsConfigEntity.other_ads.android.widget_footer.sizes) {
                    String[] separatedAdSizes = adSize.split("x");
                    adSizeArrayList.add(new AdSize(Integer.parseInt(separatedAdSizes[0]), Integer.parseInt(separatedAdSizes[1])));
                }
                adView.setAdSizes(adSizeArrayList.toArray(new AdSize[0]));

                // An exception from the first load is logged to Crashlytics and the load is tried
                // once more. An exception from that second call is not caught here.
                try {
                    adView.loadAd(adManagerAdRequestBuilder.build());
                } catch (Exception e) {
                    Utils.logExceptionToCrashlytics(e);
                    adView.loadAd(adManagerAdRequestBuilder.build());
                }
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // Hides the holder and clears the flag, so a later loadAd call can build a
                        // new ad view.
                        bottomAdHolder.setVisibility(View.GONE);
                        isAdLoaded = false;
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // A view can have only one parent, so it is removed from any earlier one
                        // before addView, which would otherwise throw IllegalStateException.
                        if (adView.getParent() != null)
                            ((ViewGroup) adView.getParent()).removeView(adView);
                        bottomAdHolder.addView(adView);
                        bottomAdHolder.setVisibility(View.VISIBLE);
                        isAdLoaded = true;
                    }
                });
            }
        }
    }

    /**
     * Current favourite state. onViewCreated sets it from storage, and each click flips it.
     */
    boolean isFavorited = false;
    /**
     * Clicks since the view was created. Two clicks cancel out, so only the parity matters.
     */
    int favoriteButtonClickCount = 0;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroying the ad view releases its resources. Nulling it stops a later destroy from
        // reaching a stale view.
        if (footerAdView != null) {
            footerAdView.destroy();
            footerAdView = null;
        }
        isAdLoaded = false;
        // Only a TvGuideActivity host is refreshed. For example, three clicks leave 3 % 2 == 1 and
        // the list is rebuilt, while two clicks (add, then remove) leave 0 and no refresh.
        if (getContext() != null && getContext() instanceof TvGuideActivity) {
            // An odd number of toggles means the favorite state has changed
            if (favoriteButtonClickCount % 2 == 1)
                ((TvGuideActivity) getContext()).populateGuidesList();
        }
        // Reset so a recreated view counts from zero.
        favoriteButtonClickCount = 0;
    }

    @Override
    public boolean popFragment() {
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
        return true;
    }
}
