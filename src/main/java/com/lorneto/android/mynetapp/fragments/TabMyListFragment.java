/*
 * Lists the user's bookmarked stories as cards, with ad slots mixed in and an optional sticky
 * banner at the bottom. onResume and pull-to-refresh both call loadData. loadData rebuilds the
 * shared models list from MHBookmarksManager, shows the empty view or the list, and attaches a
 * fresh adapter and click handler. The bottom banner is requested once per view lifetime from
 * onCreateView. Its AdManagerAdView is paused, resumed and destroyed along with the fragment, and
 * isAdLoaded is reset when the view is destroyed.
 */
package com.lorneto.android.mynetapp.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.ModulesRVA;
import com.lorneto.android.mynetapp.admanagers.AdManagerTools;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.helpers.MHBookmarksManager;
import com.lorneto.android.mynetapp.httpconnections.entities.CategoryEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.AdModel;
import com.lorneto.android.mynetapp.modules.models.CardStoryModel;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.Consts;
import com.lorneto.android.mynetapp.tools.ItemClickListenerCategory;
import com.lorneto.android.mynetapp.tools.ItemClickSupport;
import com.lorneto.android.mynetapp.tools.Utils;

import java.util.ArrayList;

public class TabMyListFragment extends BaseFragment {
    /**
     * Becomes true only after the bottom banner has loaded and been placed in its holder, and is
     * cleared again on load failure or view destruction; while true, loadBottomStickyAd does
     * nothing.
     */
    boolean isAdLoaded;
    RecyclerView recyclerView;
    ModulesRVA adapter;
    /**
     * Rebuilt in place on every load; the same list object is handed to each new adapter, so
     * clearing it also empties whatever the last adapter showed.
     */
    ArrayList<BaseModel> models = new ArrayList<>();
    AdManagerAdView adView;
    FrameLayout bottomAdHolder;
    LinearLayout emptyView;
    RelativeLayout toolbar;
    SwipeRefreshLayout swipeRefreshLayout;





    public TabMyListFragment() {
    }

    public static TabMyListFragment newInstance() {
        return new TabMyListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_list, container, false);
        recyclerView = view.findViewById(R.id.rcy_my_list);
        bottomAdHolder = view.findViewById(R.id.fl_ad_holder);
        emptyView= view.findViewById(R.id.ll_empty_view);
        toolbar= view.findViewById(R.id.rl_toolbar);
        recyclerView.setHasFixedSize(false);

        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_my_list);

        // In dark mode the parent container and toolbar are recoloured here, while the view is
        // being created.
        if (CommonUtilities.isDarkModeEnabled(getContext())) {
            container.setBackgroundColor(Color.BLACK);
            toolbar.setBackgroundColor(AppUIHelper.getDefaultHomePageHeaderTabBgColor(getContext()));
        }
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
                // loadData runs synchronously from local bookmarks, so the spinner can be stopped
                // right after it returns.
                loadData();
                swipeRefreshLayout.setRefreshing(false);
			}
		});
        if (Consts.isAdActive)
            loadBottomStickyAd();


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad view exists only when the widget_footer ad is enabled; the pause and resume calls
        // keep its refresh in step with the fragment.
        if (adView != null) {
            adView.resume();
        }
        loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        // The flag is reset with the view so that the next onCreateView requests a new banner
        // instead of skipping it.
        isAdLoaded = false;
    }

    private void loadData() {
        models.clear();
        // Walks the bookmark list from its last element to its first, so the last entry in
        // MHBookmarksManager becomes the top card.
        for (int i = MHBookmarksManager.getInstance().getBookmarkedFeeds().size() - 1; i >= 0; i--) {
            CardStoryModel storyModel = new CardStoryModel(MHBookmarksManager.getInstance().getBookmarkedFeeds().get(i), "my_list");
            models.add(storyModel);
        }
        // Ads and the click handler are set up only when there is at least one bookmark; an empty
        // list shows only the empty view.
        if (models.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // Ads go in before the adapter is built, so the adapter receives stories and ad slots
            // in a single list.
            if (Consts.isAdActive)
                insertAds();

            adapter = new ModulesRVA();
            adapter.setList(models);
            recyclerView.setAdapter(adapter);

            // The click handler gets the raw bookmark list through a CategoryEntity, separate from
            // the models list that the adapter shows.
            ItemClickListenerCategory itemClickListenerCategory = new ItemClickListenerCategory(getContext(), "my_list", "Listem");
            ItemClickSupport.addTo(recyclerView).setOnItemClickListener(itemClickListenerCategory);
            CategoryEntity categoryEntity = new CategoryEntity();
            categoryEntity.items = MHBookmarksManager.getInstance().getBookmarkedFeeds();
            itemClickListenerCategory.setData(categoryEntity);
        }

    }

    /**
     * Mixes ad slots into models: medium rectangles from index 3 in steps of 3, then one banner at
     * the top. With six stories s0 to s5, an ad goes in at 3 and the size becomes 7, then another
     * at 6 and the size becomes 8, then the loop stops at 9. That gives s0 s1 s2 A s3 s4 A s5,
     * with the banner then placed in front of all of it.
     */
    private void insertAds() {
        ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.AdUnitIdsEntity adUnitIdsEntities = AdManagerTools.getDefaultAdUnitId();
        int start = 3;
        // Fewer than three stories get no in-list rectangles, only the top banner. Exactly three
        // give s0 s1 s2 A, since index 3 equals the size and add at the end is allowed.
        if (models.size() >= start) {
            // The bound is read again each time round, so the list grows as ads go in, and each
            // later index counts the ads already added.
            for (int i = start; i <= models.size(); i += 3) {
                AdModel adModel = new AdModel();
                adModel.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adModel.setAdUnitId(adUnitIdsEntities.android_300x250);
                adModel.setService(adUnitIdsEntities.service);
                adModel.setServiceCategory(adUnitIdsEntities.service_category);
                adModel.setQueueStructureEnabled(false);
                adModel.setAdLinesEnabled(View.GONE);
                adModel.setCategoryId(adUnitIdsEntities.category_id);
                models.add(i, adModel);
            }
        }
        AdModel adModel = new AdModel();
        adModel.setAdSize(AdSize.BANNER, AdSize.LARGE_BANNER);
        adModel.setAdUnitId(adUnitIdsEntities.android_320x100);
        adModel.setService(adUnitIdsEntities.service);
        adModel.setServiceCategory(adUnitIdsEntities.service_category);
        adModel.setQueueStructureEnabled(false);
        adModel.setAdLinesEnabled(View.GONE);
        adModel.setCategoryId(adUnitIdsEntities.category_id);
        // The top banner is added last, so inserting it at 0 does not shift the indexes used by
        // the loop above.
        models.add(0, adModel);
    }

    public void loadBottomStickyAd() {
        // The request builder is made before the config check, but it is used only when
        // widget_footer is enabled in the stored ads config.
        if (!isAdLoaded) {
            AdManagerAdRequest.Builder builder = null;
            ArrayList<ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity> params = new ArrayList<>();
            params.add(new ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity("Keywords", "widget_gununsozu"));
            params.add(new ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity("mynet_app", "widget_gununsozu"));
            builder = AdManagerTools.getPublisherAdBuilder(getContext(),
                    "",
                    null,
                    params, "", "", "", new String[]{null});

            ConfigEntity.ConfigSettingsEntity.AdsConfigEntity adsConfigEntity = ConfigStorage.getInstance().getAdsConfigEntity();
            // Without a stored ads config or with the footer ad disabled, no ad view is created,
            // and the lifecycle methods skip the null adView.
            if (adsConfigEntity != null && adsConfigEntity.other_ads.android.widget_footer.enabled) {
                adView = new AdManagerAdView(getContext());
                adView.setAdUnitId(adsConfigEntity.other_ads.android.widget_footer.code);
                adView.setAdSizes(AdSize.BANNER);
                try {
                    adView.loadAd(builder.build());
                } catch (Exception e) {
                    Utils.logExceptionToCrashlytics(e);
                    adView.loadAd(builder.build());
                }

                // The listener is attached after loadAd is called, and it is what moves the loaded
                // view into bottomAdHolder.
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // INVISIBLE rather than GONE keeps the holder's space in the layout after
                        // a failed load.
                        bottomAdHolder.setVisibility(View.INVISIBLE);
                        isAdLoaded = false;
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // Android rejects adding a view that already has a parent, so the ad view
                        // is first detached from any earlier holder.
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

    /**
     * The screen is reported each time the fragment becomes visible, not only once when its view
     * is created.
     */
    public void onStart() {
        super.onStart();
        sendScreenTracking("Listem");
    }
}
