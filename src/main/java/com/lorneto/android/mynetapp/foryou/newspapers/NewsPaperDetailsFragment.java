/*
 * Shows a swipeable pager of newspaper pages, opened at a chosen index, with a title bar, a pin
 * toggle, arrow navigation and an optional footer ad. newInstance packs the list and the start
 * index into the arguments. onCreateView inflates and binds the views, and onViewCreated reads the
 * arguments, builds the pager adapter and page callbacks, then may call loadAd. The newsPapers
 * list is shared by the adapter, the page callback and the pin handler, so its indexes must match
 * the pager's current item. isAdLoaded and footerAdView link loadAd to onDestroyView, which
 * destroys the ad and resets the flag.
 */
package com.lorneto.android.mynetapp.foryou.newspapers;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ImageViewCompat;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.admanagers.AdManagerTools;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.datastorage.ForYouDataStorage;
import com.lorneto.android.mynetapp.fragments.BaseFragment;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.modules.models.NewsPaperModel;
import com.lorneto.android.mynetapp.onboarding.OnboardingDataStorage;
import com.lorneto.android.mynetapp.onboarding.newspapers.OnBoardingNewspapersDetailView;
import com.lorneto.android.mynetapp.onboarding.newspapers.OnboardingNewspapersView;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.Consts;
import com.lorneto.android.mynetapp.tools.DeviceUtils;
import com.lorneto.android.mynetapp.tools.Utils;

import java.util.ArrayList;

public class NewsPaperDetailsFragment extends BaseFragment {

    public NewsPaperDetailsFragment() {

    }

    /**
     * Argument keys: newInstance writes them and onViewCreated reads them back, so both must use
     * the same keys.
     */
    private static final String  KEY_EXTRA_NEWS_PAPERS = "key_extra_news_papers";
    private static final String  KEY_EXTRA_START_POSITION = "key_extra_start_position";

    @BindView(R.id.fl_news_papers_detail_container)
    FrameLayout rootContainer;

    @BindView(R.id.cl_news_papers_detail_container)
    ConstraintLayout container;

    @BindView(R.id.viewpager2_newspaper_details)
    ViewPager2 newsPaperDetails;

    @BindView(R.id.txt_newspaper_title)
    TextView newsPaperTitle;

    @BindView(R.id.fl_ad_holder)
    FrameLayout bottomAdHolder;

    @BindView(R.id.img_pin_newspaper)
    ImageView pinnedIndicatorDetail;

    @BindView(R.id.img_newspaper_detail_left)
    ImageView leftArrow;

    @BindView(R.id.img_newspaper_detail_right)
    ImageView rightArrow;

    @BindView(R.id.img_close_newspaper_detail)
    ImageView closeCross;

    @BindView(R.id.rl_bottom_navigator)
    RelativeLayout bottomNavigatorContainer;

    /**
     * Filled from the arguments in onViewCreated and null before that, so the click handlers
     * depend on the view having been created.
     */
    ArrayList<NewsPaperModel> newsPapers;

    NewsPaperDetailsPagerAdapter adapter;
    /**
     * Set true only in onAdLoaded and cleared on failure and in onDestroyView, so a request still
     * in flight does not stop a second loadAd call from starting another.
     */
    boolean isAdLoaded = false;
    /**
     * Kept so onDestroyView can destroy the ad view even if it never got into bottomAdHolder.
     */
    private AdManagerAdView footerAdView;

    /**
     * The list must be an ArrayList because it travels in the arguments bundle as a Serializable;
     * startPosition is the first page shown, so 3 opens the fourth newspaper.
     */
    public static NewsPaperDetailsFragment newInstance(ArrayList<NewsPaperModel> newsPapers, int startPosition) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_EXTRA_NEWS_PAPERS, newsPapers);
        args.putInt(KEY_EXTRA_START_POSITION, startPosition);
        NewsPaperDetailsFragment fragment = new NewsPaperDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view; binding
        // right away fills the @BindView fields before onViewCreated uses them.
        View view = inflater.inflate(R.layout.activity_news_paper_details, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // In dark mode, clearing the tint lists lets the arrow and close icons show their drawable
        // colours instead of the layout's tint, while the title and bottom bar get dark-theme
        // colours.
        if (CommonUtilities.isDarkModeEnabled(view.getContext())) {
            container.setBackgroundColor(AppUIHelper.getCollectionViewDefaultBackgroundColor(view.getContext()));
            ImageViewCompat.setImageTintList(rightArrow, null);
            ImageViewCompat.setImageTintList(leftArrow, null);
            ImageViewCompat.setImageTintList(closeCross, null);
            newsPaperTitle.setTextColor(Color.WHITE);
            bottomNavigatorContainer.setBackgroundColor(Color.parseColor("#4D4D4D"));
        }

        newsPapers = (ArrayList<NewsPaperModel>)getArguments().getSerializable(KEY_EXTRA_NEWS_PAPERS);
        // The start index defaults to 0 when the key is absent.
        int startPosition = getArguments().getInt(KEY_EXTRA_START_POSITION, 0);

        // With clipping off, neighbouring pages can be drawn in the padding area; an offscreen
        // limit of 2 keeps two pages on each side laid out, so their images start loading before
        // they scroll into view.
        newsPaperDetails.setClipToPadding(false);
        newsPaperDetails.setClipChildren(false);
        newsPaperDetails.setOffscreenPageLimit(2);
        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        // MarginPageTransformer(40) puts a 40 px gap between adjacent pages while swiping.
        compositePageTransformer.addTransformer(new MarginPageTransformer(40));
        newsPaperDetails.setPageTransformer(compositePageTransformer);
        adapter = new NewsPaperDetailsPagerAdapter(newsPapers);
        newsPaperDetails.setAdapter(adapter);
        newsPaperDetails.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

            }
        });
        // Keeps the title and pin icon in step with the selected page; the active pin icon has a
        // dark-mode variant, but both themes use the same passive icon.
        newsPaperDetails.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                newsPaperTitle.setText(newsPapers.get(position).getName());
                if (newsPapers.get(position).isPinned()) {
                    if (CommonUtilities.isDarkModeEnabled(getContext())) {
                        pinnedIndicatorDetail.setImageResource(R.drawable.ic_for_you_newspapers_pin_active_dark);
                    } else {
                        pinnedIndicatorDetail.setImageResource(R.drawable.ic_for_you_newspapers_pin_active);
                    }
                } else {
                    pinnedIndicatorDetail.setImageResource(R.drawable.ic_for_you_newspapers_pin_passive);
                }
                super.onPageSelected(position);
            }
        });
        // Jumps to the start page without a scroll animation.
        newsPaperDetails.setCurrentItem(startPosition, false);
        // Ads load only when the global ad flag is on and the newspapers onboarding screen is not
        // showing.
        if (Consts.isAdActive  && !OnboardingNewspapersView.isShowing) {
            loadAd();
        }
    }

    public void loadAd() {
        if(!isAdLoaded) {
            ArrayList<ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity> paramList = new ArrayList<>();

            // Two targeting key/value pairs go to the shared request builder; its other parameters
            // get empty strings or null.
            paramList.add(new ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity("Keywords", "widget_gazeteler"));
            paramList.add(new ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity("mynet_app", "widget_gazeteler"));

            AdManagerAdRequest.Builder builder = AdManagerTools.getPublisherAdBuilder(getContext(), "", null, paramList, "", "", "", new String[]{null});

            ConfigEntity.ConfigSettingsEntity.AdsConfigEntity configAds = ConfigStorage.getInstance().getAdsConfigEntity();

            // The footer ad is built only when the stored ads config exists and enables the footer
            // slot; its unit id and sizes come from that config.
            if (configAds != null && configAds.other_ads.android.widget_footer.enabled) {
                AdManagerAdView adView = new AdManagerAdView(getContext());
                footerAdView = adView;
                adView.setAdUnitId(configAds.other_ads.android.widget_footer.code);
                ArrayList<AdSize> adSizes = new ArrayList<>();
                // Each size string is split on "x" into width and height, so "320x50" becomes
                // AdSize(320, 50); a string without two numeric parts throws here.
                for (String size : configAds.other_ads.android.widget_footer.sizes) {
                    String[] sizeVals = size.split("x");
                    adSizes.add(new AdSize(Integer.parseInt(sizeVals[0]), Integer.parseInt(sizeVals[1])));
                }
                adView.setAdSizes(adSizes.toArray(new AdSize[adSizes.size()]));
                // If building or sending the request throws, the error is logged and the same
                // request is sent once more; an exception from that second call is not caught.
                try {
                    adView.loadAd(builder.build());
                } catch (Exception e) {
                    Utils.logExceptionToCrashlytics(e);
                    adView.loadAd(builder.build());
                }

                // The ad view is added to bottomAdHolder only after it loads, so a failed request
                // leaves the holder hidden.
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        bottomAdHolder.setVisibility(View.GONE);
                        isAdLoaded = false;
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // Detaching the view from any earlier parent avoids the exception
                        // ViewGroup.addView throws for a view that already has one.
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

    @Override
    public void onDestroyView() {
        // Destroying the ad view frees it together with the fragment's views; resetting isAdLoaded
        // lets loadAd run again when the view is recreated.
        if (footerAdView != null) {
            footerAdView.destroy();
            footerAdView = null;
        }
        isAdLoaded = false;
        super.onDestroyView();
    }

    @Override
    public boolean popFragment() {
        // Returns true even when there is no fragment manager, so callers treat the back action as
        // handled either way.
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
        return true;
    }

    @OnClick(R.id.img_close_newspaper_detail)
    public void onCloseClicked() {
        popFragment();
    }

    @OnClick(R.id.img_newspaper_detail_left)
    public void onPreviousClicked() {
        int pos = newsPaperDetails.getCurrentItem();
        // ViewPager2 clamps the index to the adapter's range, so left on the first page or right
        // on the last leaves the page unchanged.
        newsPaperDetails.setCurrentItem(pos - 1);
    }

    @OnClick(R.id.img_newspaper_detail_right)
    public void onNextClicked() {
        int pos = newsPaperDetails.getCurrentItem();
        newsPaperDetails.setCurrentItem(pos + 1);
    }

    @OnClick(R.id.img_pin_newspaper)
    public void onPinNewspaperClicked() {
        // Flips the model in place, then copies the new state into ForYouDataStorage and the pin
        // icon; the adapter and the page callback share this list, so they see the change as well.
        newsPapers.get(newsPaperDetails.getCurrentItem()).togglePinned();
        if (newsPapers.get(newsPaperDetails.getCurrentItem()).isPinned()) {
            ForYouDataStorage.getInstance().addPinnedNewsPaper(newsPapers.get(newsPaperDetails.getCurrentItem()));
            if (CommonUtilities.isDarkModeEnabled(getContext())) {
                pinnedIndicatorDetail.setImageResource(R.drawable.ic_for_you_newspapers_pin_active_dark);
            } else {
                pinnedIndicatorDetail.setImageResource(R.drawable.ic_for_you_newspapers_pin_active);
            }
        } else {
            ForYouDataStorage.getInstance().removePinnedNewsPaper(newsPapers.get(newsPaperDetails.getCurrentItem()));
            pinnedIndicatorDetail.setImageResource(R.drawable.ic_for_you_newspapers_pin_passive);
        }
    }

    /**
     * The overlay added by showOnboardingView, null otherwise; removeOnboarding expects it to be
     * set.
     */
    OnBoardingNewspapersDetailView onboardingView;

    public void showOnboardingView() {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams)bottomNavigatorContainer.getLayoutParams();
        // Adds a 45 dp bottom margin to the navigator bar while the overlay is shown;
        // removeOnboarding sets it back to 0.
        lp.setMargins(0, 0, 0, (int)DeviceUtils.dpToPx(45));
        bottomNavigatorContainer.setLayoutParams(lp);

        onboardingView = new OnBoardingNewspapersDetailView(getContext());
        onboardingView.setFitsSystemWindows(true);
        // MATCH_PARENT in both directions makes the overlay cover the fragment's root container.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        rootContainer.addView(onboardingView, params);
        // Stores false for the newspaper-detail onboarding flag as soon as the overlay is added.
        OnboardingDataStorage.setNewspaperDetail(getContext(), false);
    }

    public void removeOnboarding() {
        // Hides and removes the overlay, then clears the field so a later showOnboardingView
        // starts fresh.
        onboardingView.setVisibility(View.GONE);
        rootContainer.removeView(onboardingView);
        onboardingView = null;

        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams)bottomNavigatorContainer.getLayoutParams();
        lp.setMargins(0, 0, 0, 0);
        // The margin is changed on the existing params object, so requestLayout is needed for it
        // to take effect.
        bottomNavigatorContainer.requestLayout();
    }
}
