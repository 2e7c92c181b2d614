/*
 * Hosts one content category as a page. It reads the category and its page index from its
 * arguments and hands the category to a MyCategory view. It then forwards lifecycle, ad, video and
 * bus events to that view, checking first that the view is bound. Data loads on resume only for
 * index 0. Other pages load when the host calls onFragmentSelected(). onAppEnterForeground() only
 * sets a flag. The flag is acted on at the next selection, which does a full refresh.
 */
package com.lorneto.android.mynetapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorneto.android.mynetapp.PrincipalActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyCategory;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.OpenCategory;
import com.lorneto.android.mynetapp.otto.RewardedAdsFreeEvent;
import com.lorneto.android.mynetapp.otto.ScrollUpAllCategories;
import com.lorneto.android.mynetapp.otto.ScrollUpCategory;
import com.lorneto.android.mynetapp.otto.UpdateWeather;
import com.lorneto.android.mynetapp.otto.VideoStatusUpdate;
import com.lorneto.android.mynetapp.tools.Consts;
import com.squareup.otto.Subscribe;

public class CategoryFragment extends BaseFragment {

    @BindView(R.id.my_category)
    com.lorneto.android.mynetapp.customviews.MyCategory myCategory;

    private ConfigEntity.CategoriesEntity appCategory;
    /**
     * Position of this page among the category pages. It defaults to 0 when there are no
     * arguments, which makes the fragment load on resume.
     */
    private int fragmentIndex = 0;
    /**
     * Set by onAppEnterForeground() when the app returns from the background. It is cleared after
     * onFragmentSelected() has run the foreground refresh.
     */
    private boolean needsToUpdateOnAppEnterForeground = false;

    public CategoryFragment() {

    }

    /**
     * Both values are stored in the arguments Bundle, so they survive fragment recreation and are
     * read back in onCreate().
     */
    public static CategoryFragment newInstance(ConfigEntity.CategoriesEntity appCategory, int fragmentIndex) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putSerializable("appCategory", appCategory);
        args.putInt("fragmentIndex", fragmentIndex);
        fragment.setArguments(args);
        return fragment;
    }

    public int getFragmentIndex() {
        return fragmentIndex;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            appCategory = (ConfigEntity.CategoriesEntity) args.getSerializable("appCategory");
            fragmentIndex = args.getInt("fragmentIndex");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_category, container, false);

        // The binding must happen before myCategory is used below. The unbinder is kept so it can
        // be released later.
        unbinder = ButterKnife.bind(this, view);

        myCategory.setFragmentManager(getChildFragmentManager());
        myCategory.setAppCategory(appCategory);

        myCategory.setRefreshListener(new MyCategory.OnRefreshListener() {
            @Override
            public void categoryDidRefresh(boolean reflash) {
                // A category page view is logged only when the callback reports false. Refreshes
                // reported with true are not logged.
                if (!reflash) {
                    TrackingHelper.getInstance().logCategoryPage(appCategory.display_name, true, getActivity());
                }
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        resumeAllAds();
        myCategory.onResume();

        // The chained config lookup decides whether ads are refreshed in addition to being resumed
        // on every resume.
        if (ConfigStorage.getInstance().getConfigEntity().config.ads_config.content_ads.refresh) {
            refreshAllAds();
        }
        // Only the first page loads on resume. Other pages wait for onFragmentSelected().
        if (fragmentIndex == 0) {
            myCategory.loadDataIfNeeded();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        pauseAllAds();
        pauseAllVideos();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Ads and videos are stopped and the category view is torn down before super clears the
        // view bindings, while myCategory is still set.
        destroyAllAds();
        pauseAllVideos();
        myCategory.onDestroy();
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows the refresh indicator, triggers the foreground refresh and returns the list to the
     * top. The pending flag is cleared even when the view is not bound.
     */
    private void foregroundRefresh() {
        if (myCategory != null) {
            myCategory.setRefreshing(true);
            myCategory.onForegroundRefresh();
            myCategory.scrollUp();
        }

        needsToUpdateOnAppEnterForeground = false;
    }

    /**
     * On selection, a pending foreground refresh takes the place of the normal load-if-needed.
     */
    public void onFragmentSelected() {
        if (needsToUpdateOnAppEnterForeground) {
            foregroundRefresh();
        }
        else if (myCategory != null)
            myCategory.loadDataIfNeeded();
        needsToUpdateOnAppEnterForeground = false;
    }

    public void onAppEnterForeground(boolean firstOpen) {
        // First open leaves nothing pending. A later return marks a refresh for the next selection
        // and scrolls to the top immediately.
        needsToUpdateOnAppEnterForeground = !firstOpen;

        if (!firstOpen && myCategory != null)
            myCategory.scrollUp();
    }

    @Subscribe
    public void messageReceived(ScrollUpAllCategories message) {
        if (myCategory != null)
            myCategory.scrollUp();
    }

    @Subscribe
    public void onScrollUpEventReceived(ScrollUpCategory message) {
        if (myCategory != null) {
            // The page smooth-scrolls if any of these holds: it can still scroll up, another page
            // is current, the category is not "oyun", or another tab is selected. Only the "oyun"
            // page, already at top and currently shown, reaches the else branch. There it posts
            // OpenCategory(0) if the event is CATEGORY_MAIN and no game is selected.
            if (myCategory.canScrollUp() ||
                    !TabAnasayfaFragment.currentPageId.equals(myCategory.getCategoryId()) ||
                    !"oyun".equalsIgnoreCase(myCategory.getCategoryId()) ||
                    TabAnasayfaFragment.selectedTab != fragmentIndex) {

                myCategory.smoothScrollUp();

            } else if (message.categoryId == ScrollUpCategory.CategoryId.CATEGORY_MAIN &&
                    !PrincipalActivity.isGameSelected) {

                BusProvider.getInstance().post(new OpenCategory(0));
            }
        }
    }

    @Subscribe
    public void messageReceived(UpdateWeather message) {
        if (myCategory != null)
            myCategory.updateWeather();
    }

    @Subscribe
    public void messageReceived(VideoStatusUpdate message) {
        if (myCategory != null)
            myCategory.updateVideos(message.categoryId);
    }

    @Subscribe
    public void messageReceived(RewardedAdsFreeEvent message) {
        // Ads are removed only once Consts.isAdActive is false. If ads are still active, the event
        // does nothing.
        if (!Consts.isAdActive) {
            if (myCategory != null) myCategory.removeAllAds();
        }
    }

    /**
     * Lets the host pause or resume videos with one flag: true pauses, false resumes.
     */
    public void toggleAllVideoStates(boolean shouldPause) {
        if (shouldPause) {
            pauseAllVideos();
        } else {
            resumeAllVideos();
        }
    }

    /**
     * Same pattern for ads: true pauses, false resumes.
     */
    public void toggleAllAdsStates(boolean shouldPause) {
        if (shouldPause) {
            pauseAllAds();
        } else {
            resumeAllAds();
        }
    }

    public void resumeAllAds() {
        if (myCategory != null) {
            myCategory.resumeAds();
        }
    }

    public void refreshAllAds() {
        if (myCategory != null) {
            myCategory.refreshAds();
        }
    }

    public void pauseAllAds() {
        if (myCategory != null) {
            myCategory.pauseAds();
        }
    }

    private void destroyAllAds() {
        if (myCategory != null) {
            myCategory.destroyAds();
        }
    }

    public void pauseAllVideos() {
        if (myCategory != null) {
            myCategory.pauseVideos();
        }
    }

    public void resumeAllVideos() {
        if (myCategory != null) {
            myCategory.resumeVideos();
        }
    }
}
