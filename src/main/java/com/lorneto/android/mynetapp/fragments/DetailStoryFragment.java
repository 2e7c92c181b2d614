/*
 * Shows one news article as a vertical list of row models. The header rows appear at once, then
 * the detail JSON for the item passed in is fetched and its HTML body becomes web-view, survey,
 * podcast, gallery, ad, reaction and related-story rows. onCreateView sets up the sticky masthead
 * ad and placeholder rows and starts loadData. loadData, or populateFields after an enqueued
 * fetch, builds the full list from itemsEntity and detailEntity, hands it to the adapter, and then
 * starts commentsJob and loadUserReactionsIfNeeded, which update or insert rows later.
 * detailEntity, hasMiniContent and the adapter's list are shared by all these steps, and analytics
 * wait until the detail is loaded and the fragment is visible or resumed. Lifecycle callbacks
 * pause, resume and destroy the ads, videos and web views held by the adapter, and Otto
 * subscribers react to dark mode, text size, scroll and video events.
 */
package com.lorneto.android.mynetapp.fragments;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.analytics.HitBuilders;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorneto.android.mynetapp.AllCommentsActivity;
import com.lorneto.android.mynetapp.BaseActivity;
import com.lorneto.android.mynetapp.DetailActivity;
import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.ModulesRVA;
import com.lorneto.android.mynetapp.adapters.UserReactionsRVA;
import com.lorneto.android.mynetapp.admanagers.AdManagerCategoryNative;
import com.lorneto.android.mynetapp.admanagers.AdManagerInterstitialDFP;
import com.lorneto.android.mynetapp.admanagers.AdManagerTools;
import com.lorneto.android.mynetapp.customviews.DetailRecyclerView;
import com.lorneto.android.mynetapp.customviews.LinearLayoutManagerWithSmoothScroller;
import com.lorneto.android.mynetapp.customviews.MyAdView;
import com.lorneto.android.mynetapp.customviews.MyToolbarIconic;
import com.lorneto.android.mynetapp.customviews.MyWebViewProgress;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.foryou.mynetpodcast.MynetPodcastEntity;
import com.lorneto.android.mynetapp.foryou.mynetpodcast.PodcastUtils;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.helpers.SurveyManager;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.CommentEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.DetailEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.IdealMediaConfig;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.NativeItemsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.TaboolaConfig;
import com.lorneto.android.mynetapp.httpconnections.entities.UserReactionsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.UserReactionsVoteResponse;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.holders.UserReactionsHolder;
import com.lorneto.android.mynetapp.modules.interfaces.CardVideoInterface;
import com.lorneto.android.mynetapp.modules.models.AdModel;
import com.lorneto.android.mynetapp.modules.models.AffiliateTrendingModel;
import com.lorneto.android.mynetapp.modules.models.CardPodcastDetailSummaryModel;
import com.lorneto.android.mynetapp.modules.models.CardStoryModel;
import com.lorneto.android.mynetapp.modules.models.CardStoryNoImageModel;
import com.lorneto.android.mynetapp.modules.models.CardVideoModel;
import com.lorneto.android.mynetapp.modules.models.DetailCommentModel;
import com.lorneto.android.mynetapp.modules.models.DetailGalleryCardItemModel;
import com.lorneto.android.mynetapp.modules.models.DetailHeaderModel;
import com.lorneto.android.mynetapp.modules.models.DetailTextModel;
import com.lorneto.android.mynetapp.modules.models.DetailTitleModel;
import com.lorneto.android.mynetapp.modules.models.DetailVideoModel;
import com.lorneto.android.mynetapp.modules.models.DetailWebviewModel;
import com.lorneto.android.mynetapp.modules.models.IdealMedyaModel;
import com.lorneto.android.mynetapp.modules.models.ModuleTitleModel;
import com.lorneto.android.mynetapp.modules.models.TaboolaAdModel;
import com.lorneto.android.mynetapp.modules.models.UserReactionsModel;
import com.lorneto.android.mynetapp.modules.models.YourOpinionModel;
import com.lorneto.android.mynetapp.otto.ActivityBack;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.otto.GTMClearMemory;
import com.lorneto.android.mynetapp.otto.IsDetailVisible;
import com.lorneto.android.mynetapp.otto.PodcastDurationReceivedEvent;
import com.lorneto.android.mynetapp.otto.RewardedAdsFreeEvent;
import com.lorneto.android.mynetapp.otto.ScrollDetailByEvent;
import com.lorneto.android.mynetapp.otto.ScrollUpAllDetails;
import com.lorneto.android.mynetapp.otto.ThumbnailClick;
import com.lorneto.android.mynetapp.otto.UpdateWebviews;
import com.lorneto.android.mynetapp.otto.VideoStatusUpdateDetail;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.push.ObsalioReadNews;
import com.lorneto.android.mynetapp.tools.Consts;
import com.lorneto.android.mynetapp.tools.DeviceUtils;
import com.lorneto.android.mynetapp.tools.ItemClickListenerDetail;
import com.lorneto.android.mynetapp.tools.ItemClickSupport;
import com.lorneto.android.mynetapp.tools.MyOnScrollListenerDetail;
import com.lorneto.android.mynetapp.tools.UserReactionsUtils;
import com.lorneto.android.mynetapp.tools.Utils;
import com.obsalio.Obsalio;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is the reaction listener: each UserReactionsModel built here gets it through
 * setListener, and clicks come back through onUserReactionClick.
 */
public class DetailStoryFragment extends BaseFragment
        implements UserReactionsRVA.UserReactionsRVAClickListener {
    /**
     * Besides holding the rows, this view takes a scroll cap through setMaxScrollPosition: 3 or 4
     * while the first text row loads, and -1 once loading clears.
     */
    @BindView(R.id.rv_detail_story)
    public DetailRecyclerView recyclerView;
    /**
     * Mirrors the last setUserVisibleHint value. ThumbnailClick checks it, so only the fragment
     * marked visible logs a full-screen image event.
     */
    public boolean isDetailVisibleToUser;
    @BindView(R.id.content_loading_progress_detail_fragment)
    ContentLoadingProgressBar contentLoadingProgressBar;
    @BindView(R.id.swipe_refresh_detail_story)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Gallery indexes already sent to GTM. It is created lazily, so it is null until the first
     * gallery log. logGTMEvent adds 0 on every call, duplicates included, and GTMClearMemory
     * empties it.
     */
    ArrayList<Integer> galleryLoggedIndexes;
    /**
     * Moves the toolbar and masthead as the list scrolls; scrollUp swaps it for a fresh instance.
     */
    private MyOnScrollListenerDetail myOnScrollListenerDetail;
    private ItemsEntity itemsEntity;
    private ModulesRVA adapter;
    private String contentUrl = null;
    /**
     * Set when the fragment becomes visible before the detail has loaded, so that setDetailEntity
     * sends the deferred visibility logs. Only becoming invisible clears it.
     */
    private boolean logDetailWhenAvailabe = false;
    private DetailEntity detailEntity;
    /**
     * Reaction counts from loadUserReactionsIfNeeded. It stays null until that call succeeds, and
     * onUserReactionClick sends no vote while it is null.
     */
    private UserReactionsEntity userReactionsEntity;
    private View myView;
    private MyToolbarIconic toolbar;
    private MyAdView stickyHeaderAdView;
    /**
     * True for NativeItemsEntity arguments, whose detail comes with the item; both loaders then
     * skip the network fetch.
     */
    private Boolean isNativeLink = false;
    /**
     * Set once the detail has gallery images; it keeps AdManagerTools.adModelsForDetail from
     * inserting ads between rows.
     */
    private boolean isGallery = false;
    private int scrollToIndex = -1;
    private boolean smoothScrolling = false;
    /**
     * True when the item carries non-blank detail_mini_content. It adds mini=1 to the detail URL,
     * drops blank HTML fragments, adds the gallery heading to the whole body, and raises the first
     * scroll cap from 3 to 4.
     */
    private boolean hasMiniContent = false;
    /**
     * Latches after the first content-read event so the scroll listener stops scanning holders.
     */
    private boolean hasFinishedReading = false;
    /**
     * Limits tryLogScreenView to one screen view per view lifetime; onDestroyView resets it.
     */
    private boolean hasLoggedScreenViewEvent = false;
    /**
     * Set after each build to the number of body fragments minus the survey fragments.
     */
    int totalNumberOfWebViews = 1;
    /**
     * Counts both web-view rows made and pages finished. Each DetailWebviewModel gets the
     * incremented value as its number, and each onPageFinished increments it again. Nothing here
     * resets it, so a refresh continues from the earlier count.
     */
    int totalLoadedNumberOfWebViews;
    /**
     * Static values sent as the "kaynak" and "item_category" fields of logSponsoredContentEvents;
     * nothing in this class assigns them.
     */
    public static String source;

    public static String item_category_source;


    /**
     * Row list that populateFields appends to; loadData builds its own local list instead.
     * populateFields never clears it, so a second call adds a second set of rows after the first.
     */
    ArrayList<BaseModel> models = new ArrayList<>();


    /**
     * The item travels in the argument Bundle as a Serializable, so onCreate can read it back
     * after the fragment is recreated; ItemsEntity must stay Serializable for this to work.
     */
    public static DetailStoryFragment newInstance(ItemsEntity item) {
        DetailStoryFragment fr = new DetailStoryFragment();
        Bundle args = new Bundle();
        args.putSerializable("itemsEntity", item);
        fr.setArguments(args);
        return fr;
    }

    /**
     * Returns title, summary, mini content or "", and the body as lowercase plain text, in that
     * order. If detailEntity or its detail is null, the summary read throws before anything is
     * added, so an empty list comes back and the exception goes to Crashlytics.
     */
    public ArrayList<String> getContentAsString(Locale locale) {
        ArrayList<String> contentList = new ArrayList<>();
        try {
            String title = itemsEntity.title;
            String summary = detailEntity.detail.summary;
            // Mini content counts only when hasMiniContent was set, so blank mini content yields
            // "".
            String mini_content = hasMiniContent ? itemsEntity.detail_mini_content : "";
            String content = detailEntity.detail.content;
            contentList.add(title);
            contentList.add(summary);
            contentList.add(mini_content);
            // Html.fromHtml removes the markup, so a body of "<p>Ab</p>" yields text holding "ab".
            // The given locale controls case mapping, which matters for letters such as the dotted
            // and dotless i.
            contentList.add(Html.fromHtml(content).toString().toLowerCase(locale));
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return contentList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // itemsEntity stays null when no arguments were set.
        if (getArguments() != null) {
            itemsEntity = (ItemsEntity) getArguments().getSerializable("itemsEntity");
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife fills the @BindView fields from this view. unbinder holds the bindings so
        // they can be released later.
        myView = inflater.inflate(R.layout.fragment_detail_story, container, false);
        unbinder = ButterKnife.bind(this, myView);

        // The toolbar belongs to the host activity's layout, not this one, so it is looked up
        // through getActivity(). MyOnScrollListenerDetail gets it together with the masthead view.
        toolbar = (MyToolbarIconic) getActivity().findViewById(R.id.toolbar_detail_story);
        stickyHeaderAdView = (MyAdView) myView.findViewById(R.id.ad_view_sticky_detail_header);


        LinearLayoutManagerWithSmoothScroller linearLayoutManager = new LinearLayoutManagerWithSmoothScroller(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // Requests extra layout space of one screen height in pixels, so rows beyond the visible
        // area are laid out ahead of time.
        linearLayoutManager.setExtraLayoutSpace(DeviceUtils.getScreenHeight(getActivity()));
        recyclerView.setLayoutManager(linearLayoutManager);

        myOnScrollListenerDetail = new MyOnScrollListenerDetail(toolbar,stickyHeaderAdView);
        recyclerView.addOnScrollListener(myOnScrollListenerDetail);

        // Second listener: sends the Firebase content-read event once, the first time a
        // UserReactionsHolder is among the visible rows. An article without a reactions row never
        // sends it.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (!hasFinishedReading) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                        // Visible positions without a bound holder return null and fail the
                        // instanceof test, so they are skipped.
                        for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
                            if (holder instanceof UserReactionsHolder) {
                                TrackingHelper.getInstance().sendFirebaseContentReadEvent(detailEntity);
                                hasFinishedReading = true;
                                break;
                            }
                        }
                    }
                }
            }
        });


        // improve performance if you know that changes in content
        // do not change the size of the RecyclerView
        recyclerView.setHasFixedSize(true);

        /** Sticky Header Masthead Ad Visibility Controller Start **/


        try {
            // Remote config "detail_sticky_masthead" is read as {"android": {"enabled": bool,
            // "enabled_services": [strings]}}. A missing key or wrong type throws, and the catch
            // leaves the masthead view as the layout made it.
            boolean enabled = new Gson().fromJson(FirebaseRemoteConfig.getInstance().getString("detail_sticky_masthead"), JsonObject.class).get("android").getAsJsonObject().get("enabled").getAsBoolean();

            JsonArray enabledServicesArray = new Gson().fromJson(FirebaseRemoteConfig.getInstance().getString("detail_sticky_masthead"), JsonObject.class).get("android").getAsJsonObject().get("enabled_services").getAsJsonArray();

            // A service matches when the item's json_url contains one of the listed strings
            // anywhere. For example, ["abc"] matches any json_url that includes "abc".
            boolean serviceEnabled = false;
            for (int i = 0; i < enabledServicesArray.size(); i++) {
                if (this.itemsEntity != null && !TextUtils.isEmpty(this.itemsEntity.urls.json_url) && this.itemsEntity.urls.json_url.contains(enabledServicesArray.get(i).getAsString())) {
                    serviceEnabled = true;
                    break;
                }
            }

            // An empty list enables every item, and enabled=false then overrides any match. For
            // example, enabled=true with [] shows the ad everywhere, and enabled=false hides it
            // whatever the list holds.
            if (enabledServicesArray.isEmpty())
                serviceEnabled = true;

            if (!enabled)
                serviceEnabled = false;


            // Sponsored items with ads_enabled skip both hiding checks and force a Google load.
            // Otherwise the ad is hidden when ads are off globally or the service did not match.
            // It is also hidden when the item's meta and the detail's meta each disable ads or are
            // missing.
            boolean loadStickyHeaderAd = true;
            // sponsored content with ads enabled always loads the masthead from Google
            if (itemsEntity != null && itemsEntity.sponsored_tag_info != null && itemsEntity.sponsored_tag_info.ads_enabled) {
                stickyHeaderAdView.setForceLoadFromGoogle(true);
            } else {
                // On a fresh view, detailEntity is still null here, because native details are
                // installed only after this block and fetched ones later. The detail half of the
                // second test therefore holds, and the item's meta alone decides; a missing
                // itemsEntity.meta counts as disabled.
                if (!Consts.isAdActive || !serviceEnabled) {
                    stickyHeaderAdView.setVisibility(View.GONE);
                    loadStickyHeaderAd = false;
                } else if ((itemsEntity == null || itemsEntity.meta == null || itemsEntity.meta.disable_ads)
                        && (detailEntity == null || detailEntity.detail == null || detailEntity.detail.meta == null || detailEntity.detail.meta.disable_ads)) {
                    stickyHeaderAdView.setVisibility(View.GONE);
                    loadStickyHeaderAd = false;
                }
            }

            if (loadStickyHeaderAd) {

                // Keywords come from the slugified content tags and are left unset when the item
                // has none.
                if (this.itemsEntity.content_tags != null) {
                    stickyHeaderAdView.setKeywords(this.itemsEntity.getSlugifiedContentTags().toArray(new String[0]));
                }

                stickyHeaderAdView.setVisibility(View.VISIBLE);
                stickyHeaderAdView.setAdLinesVisibility(View.GONE);
                stickyHeaderAdView.setAdLinesEnabled(View.GONE);
                // The ad unit comes from the per-service unit table. BANNER and LARGE_BANNER are
                // both offered, so the request accepts either size.
                stickyHeaderAdView.setAdUnitId(AdManagerTools.getAdUnitIdsEntityByService(itemsEntity.service).android_detail_masthead);
                ArrayList<AdSize> adSizeList = new ArrayList<>();
                adSizeList.add(AdManagerCategoryNative.adSizeForAdType("BANNER"));
                adSizeList.add(AdManagerCategoryNative.adSizeForAdType("LARGE_BANNER"));
                stickyHeaderAdView.setAdSize(adSizeList.toArray(new AdSize[adSizeList.size()]));
                stickyHeaderAdView.setContentUrl(AdManagerTools.getContentUrl(itemsEntity));
                if (itemsEntity.uuid != null) {
                    // The content id is the uuid's string form with every ".0" removed, so
                    // "12345.0" becomes "12345".
                    stickyHeaderAdView.setContentId(itemsEntity.uuid.toString().replace(".0", ""));
                }
                stickyHeaderAdView.setMyBackgroundColor(AppUIHelper.getDefaultFeedCardBgColor(MynetHaberApp.getMynetApp().getApplicationContext()));


                stickyHeaderAdView.loadAd();
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }


        /** Sticky Header Masthead Ad Visibility Controller End **/

        adapter = new ModulesRVA(getChildFragmentManager());

        // A NativeItemsEntity already carries its detail, so it is installed before any row is
        // built, and loadData later uses it without fetching.
        if (itemsEntity instanceof NativeItemsEntity) {
            setDetailEntity(((NativeItemsEntity) itemsEntity).getDetailEntity());

            isNativeLink = true;
        }

        ArrayList<BaseModel> headerTitleAndSummary = new ArrayList<>();
        // Placeholder rows until the detail arrives. Push items get only a blank title row,
        // because their header and title are built from the fetched detail. Other items show
        // header, title and the mini-content text row at once.
        if (itemsEntity.is_push) {
            headerTitleAndSummary.add(new ModuleTitleModel(" "));
        } else {
            headerTitleAndSummary.add(new DetailHeaderModel(itemsEntity, null));
            headerTitleAndSummary.add(new DetailTitleModel(itemsEntity, null));
            if (itemsEntity != null) {
                headerTitleAndSummary.add(new DetailTextModel(itemsEntity.detail_mini_content, getResources().getDimension(R.dimen.detail_mini_content_text_size), true));
                // hasMiniContent must be set before loadData runs below, because it decides
                // whether the fetch URL carries mini=1.
                if (!TextUtils.isEmpty(itemsEntity.detail_mini_content)) {
                    hasMiniContent = true;
                }
            }
        }
        // These placeholder rows are replaced wholesale when a load finishes and calls
        // adapter.setList.
        adapter.setList(headerTitleAndSummary);
        recyclerView.setAdapter(adapter);

        // Only push items keep the spinner showing, since they have no real rows yet. The loader's
        // completion hides it later.
        if (itemsEntity == null || !itemsEntity.is_push) {
            if (contentLoadingProgressBar != null)
                contentLoadingProgressBar.hide();
        }

        // Pull-to-refresh runs a complete new loadData and refreshes the masthead. The refresh
        // animation stops when the load completes, whether or not it produced rows.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                loadData();
                if (stickyHeaderAdView != null) {
                    stickyHeaderAdView.refresh();
                }
            }
        });

        // The first load runs on a background executor, so onCreateView returns with only the
        // placeholder rows in place.
        loadData();

        // Dark mode is applied here at creation; later switches arrive as DarkModeChangedEvent.
        if(CommonUtilities.isDarkModeEnabled(getContext())){
            int darkModeBackground = AppUIHelper.getCollectionViewDefaultBackgroundColor(getContext());
            recyclerView.setBackgroundColor(darkModeBackground);
            swipeRefreshLayout.setBackgroundColor(darkModeBackground);
            myView.setBackgroundColor(darkModeBackground);
            contentLoadingProgressBar.getIndeterminateDrawable().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
            contentLoadingProgressBar.setBackgroundColor(darkModeBackground);
        }
        return myView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Without an item there is nothing to show, so the host activity is closed.
        if (itemsEntity == null) {
            getActivity().finish();
            return;
        }

        BaseActivity activity = (BaseActivity) mContext;
    }

    /**
     * Visibility drives analytics. When the fragment is shown with the detail loaded, the
     * sponsored event (is_sponsored == 1) and the GTM event go out at once. When it is shown
     * before loading, logDetailWhenAvailabe defers them to setDetailEntity. Either way, an
     * IsDetailVisible event carries the new state on the bus.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        this.isDetailVisibleToUser = isVisibleToUser;

        if (isVisibleToUser) {

            if (isDetailEntityAvailable()) {
                if (detailEntity.detail.meta != null && detailEntity.detail.meta.is_sponsored == 1)
                    logSponsoredContentEvents();

                logGTMEvent();
            } else {
                logDetailWhenAvailabe = true;
            }
            BusProvider.getInstance().post(new IsDetailVisible(true));
        } else {
            logDetailWhenAvailabe = false;
            BusProvider.getInstance().post(new IsDetailVisible(false));
        }
    }

    /**
     * Returns null until a detail is installed; the ThumbnailClick logging reads it.
     */
    public DetailEntity getDetail() {
        return detailEntity;
    }

    /**
     * Every detail is installed through here: from onCreateView for native items and from both
     * loaders. Deferred logs go out when visibility came first, and the screen view is retried.
     * When the flag is set, detailEntity.detail must be non-null, because its meta is read without
     * a check.
     */
    public void setDetailEntity(DetailEntity detailEntity) {
        this.detailEntity = detailEntity;


        // The flag stays set afterwards, so a refresh while the fragment is visible sends these
        // events again.
        if (logDetailWhenAvailabe) {

            if (detailEntity.detail.meta != null && detailEntity.detail.meta.is_sponsored == 1) {
                logSponsoredContentEvents();
            }

            logGTMEvent();
        }
        tryLogScreenView();
    }

    /**
     * Requires detail and meta to be non-null whenever detailEntity is set.
     */
    private boolean isAffiliateContent(){
        return  detailEntity != null && detailEntity.detail.meta.content_affiliate != null;
    }

    /**
     * A detail counts as loaded only when both the entity and its inner detail object exist.
     */
    private boolean isDetailEntityAvailable() {
        return detailEntity != null && detailEntity.detail != null;
    }

    /**
     * Gallery articles log a gallery event for image index 0 and record that index; other articles
     * log one plain GTM event. Nothing is sent before the detail is available.
     */
    private void logGTMEvent() {
        if (isDetailEntityAvailable()) {
            if (detailEntity.detail.gallery_images != null && detailEntity.detail.gallery_images.size() > 0) {
                if (galleryLoggedIndexes == null)
                    galleryLoggedIndexes = new ArrayList<>();

                galleryLoggedIndexes.add(0);
                TrackingHelper.getInstance().logGTMGalleryEvent(detailEntity, 0, false);
            } else {
                TrackingHelper.getInstance().logGTMEvent(detailEntity);
            }
        }
    }

    /**
     * Sends the screen view at most once per view, and only when the fragment is resumed and the
     * detail is loaded. setDetailEntity and onResume both call it, so whichever comes second sends
     * it. A load that finishes before resume is logged by onResume; one that finishes after resume
     * is logged by setDetailEntity.
     */
    private void tryLogScreenView() {
        if (!hasLoggedScreenViewEvent && isResumed() && isDetailEntityAvailable()) {
            TrackingHelper.getInstance().sendFirebaseAllScreenViewEvent("Detay : " + detailEntity.detail.category_name, detailEntity);
            hasLoggedScreenViewEvent = true;
        }

    }

    /**
     * Google Analytics event with category "affiliate_screen_view", the content_affiliate value as
     * action and the web URL as label, plus the two static source fields. Requires detail.meta and
     * detail.urls to be non-null.
     */
    public  void logSponsoredContentEvents(){
        TrackingHelper.getInstance().sendEventToGa(new HitBuilders.EventBuilder()
                .setCategory("affiliate_screen_view")
                .setAction(detailEntity.detail.meta.content_affiliate)
                .setLabel(detailEntity.detail.urls.web_url)
                .set("kaynak", source)
                .set("item_category", item_category_source)
                .build());
    }

    /**
     * Resume and pause act on the same targets: adapter ads and the masthead, video rows, and web
     * views. Resume also retries the screen view.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumeAllAds();
        resumeAllVideos();
        resumeAllWebViews();
        tryLogScreenView();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseAllAds();
        pauseAllVideos();
        pauseAllWebViews();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Articles opened from a push show a preloaded interstitial when stopped. The pending flag
        // is cleared first, so a later stop does not show it again.
        if (itemsEntity != null && itemsEntity.is_push) {
            if (AdManagerInterstitialDFP.getInstance().isPendingPushInterstitialOnExit()) {
                AdManagerInterstitialDFP.getInstance().setPendingPushInterstitialOnExit(false);
                AdManagerInterstitialDFP.getInstance().showPreloadedPushInterstitial(getActivity());
            }
        }
    }

    /**
     * destroyAllModels empties the adapter and sets adapter and recyclerView to null. Of the calls
     * after super, only destroyAllAds still acts, on the masthead view. hasLoggedScreenViewEvent
     * is reset so a recreated view logs its screen view again.
     */
    @Override
    public void onDestroyView() {
        hasLoggedScreenViewEvent = false;
        // Click support is detached while recyclerView is still set; destroyAllModels sets it to
        // null right after.
        ItemClickSupport.removeFrom(recyclerView);
        destroyAllModels();
        super.onDestroyView();

        destroyAllAds();
        pauseAllVideos();
        destroyAllWebViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Same fetch as loadData, but through an enqueued call. Retrofit delivers the response on the
     * main thread, so rows are built directly by populateFields. A failed request stops the
     * spinners and builds no rows.
     */
    public void loadDataWithoutAsyncTask() {
        // The fetch happens only for non-native items with a non-empty json_url; otherwise nothing
        // is requested and the spinners stay as they are.
        if (!isNativeLink && itemsEntity.urls != null && itemsEntity.urls.json_url != null && !itemsEntity.urls.json_url.isEmpty()) {

            if (itemsEntity.urls == null || itemsEntity.urls.json_url == null || itemsEntity.urls.json_url.isEmpty())
                return;

            try {
                String detailServiceUrl = itemsEntity.urls.json_url;
                if (hasMiniContent) {
                    // OkHttp's builder keeps existing parameters, so "a/d?id=5" becomes
                    // "a/d?id=5&mini=1". HttpUrl.parse returns null for a URL it cannot parse, and
                    // the exception that follows is caught below.
                    detailServiceUrl = HttpUrl.parse(detailServiceUrl).newBuilder().addQueryParameter("mini", "1").build().toString();
                }

                RetrofitManager.getInstance().getAPI(DataAPI.class).getDetail(detailServiceUrl).enqueue(new Callback<DetailEntity>() {

                    @Override
                    public void onResponse(Call<DetailEntity> call, Response<DetailEntity> response) {
                        // The callback can outlive the view, so it returns when the view or its
                        // context is gone instead of building rows into a dead layout.
                        if (myView == null) {
                            return;
                        }

                        if (Utils.isContextDestroyed(myView.getContext())) {

                            return;
                        }


                        // An unsuccessful or empty response only stops the spinners; the rows
                        // already shown stay.
                        if (!response.isSuccessful() || response.body() == null) {
                            hideLoadingIndicators();
                            return;
                        }

                        Log.e("detail service", call.request().url().toString());
                        Log.e("detail service", response.body().toString());
                        // setDetailEntity must come first, because populateFields reads
                        // detailEntity throughout.
                        setDetailEntity(response.body());
                        populateFields();
                    }

                    @Override
                    public void onFailure(Call<DetailEntity> call, Throwable t) {
                        // A network failure is logged and stops the spinners; nothing is retried
                        // here.
                        Utils.logExceptionToCrashlytics(new Exception("detail data exception : " + itemsEntity.urls.json_url, t));
                        hideLoadingIndicators();
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                Utils.logExceptionToCrashlytics(new Exception("detail data exception : " + itemsEntity.urls.json_url, e));
            }
        }

    }

    /**
     * isRefreshing is checked first, so only an active pull-to-refresh is stopped.
     */
    private void hideLoadingIndicators() {
        if (contentLoadingProgressBar != null)
            contentLoadingProgressBar.hide();
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Builds rows from detailEntity into the models field on the main thread, gives them to the
     * adapter, and then starts the comment and reaction loads. Requires detailEntity and its
     * detail to be set. The order of the steps below sets the row order: header rows, body
     * fragments, gallery, reactions, affiliate row, Taboola feed or related cards, then ads placed
     * by AdManagerTools.
     */
    public void populateFields() {
        if (itemsEntity.is_push) {
            if (itemsEntity != null) {
                //fill category id
                itemsEntity.category_id = detailEntity.detail.category_id;
                // Push items take their category and URLs from the fetched detail, so later reads
                // of itemsEntity.urls.json_url and category_id see the server's values. The
                // category name is replaced only while it still equals "Push Detay", ignoring
                // case.
                itemsEntity.urls = detailEntity.detail.urls;
                //fill category name
                if ("Push Detay".equalsIgnoreCase(itemsEntity.category_name) && detailEntity.detail.category_name != null) {
                    itemsEntity.category_name = detailEntity.detail.category_name;
                }
            }
            // Push items build header and title from the detail alone (null item) and get an empty
            // mini-content row.
            models.add(new DetailHeaderModel(null, detailEntity));
            models.add(new DetailTitleModel(null, detailEntity));
            models.add(new DetailTextModel("", MynetHaberApp.getMynetApp().getResources().getDimension(R.dimen.detail_mini_content_text_size), true));

        } else {
            models.add(new DetailHeaderModel(itemsEntity, detailEntity));
            models.add(new DetailTitleModel(itemsEntity, detailEntity));

            if (itemsEntity != null) {
                models.add(new DetailTextModel(itemsEntity.detail_mini_content, MynetHaberApp.getMynetApp().getResources().getDimension(R.dimen.detail_mini_content_text_size), true));
                if (!TextUtils.isEmpty(itemsEntity.detail_mini_content)) {
                    hasMiniContent = true;
                }
            }
        }
        // DetailActivity.currentItem, when set, gets the fetched header image so it matches the
        // detail.
        if (DetailActivity.currentItem != null)
            DetailActivity.currentItem.header_image = detailEntity.detail.header_image;

        String contentBody = detailEntity.detail.content;

        // With ads off, every video embed iframe in the body gets blockAds=1 added to its src. For
        // example, src="a/b" becomes "a/b?blockAds=1", and src="a/b?x=1" becomes
        // "a/b?x=1&blockAds=1".
        if (!Consts.isAdActive) {
            if (contentBody != null && !contentBody.isEmpty()) {
                // without ads, embedded video iframes get the blockAds=1 parameter
                // 1. Create a pattern for the video embed iframe tag
                String iframePattern = "((<iframe)(.*?)(id=\"mynetVideoEmbed\")(.*?)(</iframe>))";

                // 2. Create a Pattern and Matcher for the iframe tag
                Pattern patternIframe = Pattern.compile(iframePattern);
                // The pattern is lazy and has no DOTALL flag, so "." stops at line breaks. It
                // matches from an "<iframe" through the embed id to the next "</iframe>" on the
                // same line; a tag split across lines is left unchanged.
                Matcher matcherIframe = patternIframe.matcher(contentBody);

                // 3. Iterate over the iframe tags
                StringBuffer sb = new StringBuffer(contentBody.length());
                while (matcherIframe.find()) {
                    // 4. For each match, get the iframe tag content
                    String iframeTag = matcherIframe.group(1);

                    // 5. Create a pattern for the src attribute with double quotes
                    String srcPattern = "src=\"(.*?)\"";

                    // 6. Create a Pattern and Matcher for the src attribute
                    Pattern patternSrc = Pattern.compile(srcPattern);
                    // Only the first double-quoted src= inside the tag is found; a single-quoted
                    // src does not match.
                    Matcher matcherSrc = patternSrc.matcher(iframeTag);

                    // 7. Find the src attribute in the iframe tag
                    if (matcherSrc.find()) {
                        // 8. Get the src value
                        String srcValue = matcherSrc.group(1);

                        // 9. Check if the src value is not null
                        if (srcValue != null) {
                            // 10. Check if the src already contains a query parameter
                            String newSrcValue;
                            if (srcValue.contains("?")) {
                                // If it does, append the new parameter with "&"
                                newSrcValue = srcValue + "&blockAds=1";
                            } else {
                                // If it doesn't, append the new parameter with "?"
                                newSrcValue = srcValue + "?blockAds=1";
                            }

                            // 11. Replace the src value in the iframe tag using appendReplacement
                            String newIframeTag = iframeTag.replace(srcValue, newSrcValue);
                            // String.replace swaps every occurrence of the src value inside the
                            // tag. quoteReplacement keeps "$" and "\" in URLs literal. A match
                            // without a src is never replaced, so appendReplacement and appendTail
                            // later copy it through unchanged.
                            matcherIframe.appendReplacement(sb, Matcher.quoteReplacement(newIframeTag));
                        }
                    }
                }

                // 12. Append any remaining text after the last match to the contentBody
                matcherIframe.appendTail(sb);

                // 13. Update the contentBody with the new contentBody
                contentBody = sb.toString();


            }
        }

        // Remote config "taboola_config" is read from its "android" object. A missing key or parse
        // error falls back to a default TaboolaConfig, whose flags decide the reel and feed rows
        // below.
        TaboolaConfig taboolaConfig = null;
        try {
            JsonObject jsonObject = new Gson().fromJson(FirebaseRemoteConfig.getInstance().getString("taboola_config"), JsonObject.class);
            taboolaConfig = new Gson().fromJson(jsonObject.get("android").getAsJsonObject(), TaboolaConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (taboolaConfig == null) {
            taboolaConfig = new TaboolaConfig();
        }


        if (contentBody != null && !contentBody.isEmpty()) {

            // With mini content and a carousel gallery, a bold heading paragraph is appended to
            // the whole body before it is split.
            if (hasMiniContent && detailEntity.isDataLayerContentTypeCarouselGallery())
                contentBody += "<p></p><p style=\"margin-top:40px;font-size:22px !important;font-weight:bold\">Haberin Galerisi</p>";

            ArrayList<String> htmlFragments;

            // The body is split at the ad, video, survey and related-ad markers, and also at the
            // reel marker when the reel is enabled for this json_url; the markers themselves are
            // dropped. String.split drops trailing empty pieces, so "A<!--VIDEO-->" gives ["A"],
            // while a body that starts with a marker gives a leading "".
            if (taboolaConfig.isTaboolaVideoReelEnabled(itemsEntity.urls.json_url))
                htmlFragments = new ArrayList<String>(Arrays.asList(contentBody.split("<!--MOBILE_AD_REPLACE-->|<!--DUGOUT-->|<!--VIDEO-->|<!--GUNUN_VIDEOSU--!>|<!--SURVEY-->|<!--MOBILE_RELATED_NATIVE_AD_REPLACE-->|<!--TABOOLA_VIDEO_REEL-->")));
            else
                htmlFragments = new ArrayList<String>(Arrays.asList(contentBody.split("<!--MOBILE_AD_REPLACE-->|<!--DUGOUT-->|<!--VIDEO-->|<!--GUNUN_VIDEOSU--!>|<!--SURVEY-->|<!--MOBILE_RELATED_NATIVE_AD_REPLACE-->")));

            if (!htmlFragments.isEmpty()) {
                int surveyCount = 0;
                // A fragment containing survey_id becomes a survey row; every other fragment
                // becomes a web-view row. For example, "A<!--VIDEO-->B<!--SURVEY-->C" with
                // survey_id in B gives web view A, a survey, web view C, and totalNumberOfWebViews
                // = 3 - 1 = 2.
                for (int i = 0; i < htmlFragments.size(); i++) {
                    String htmlFragment = htmlFragments.get(i);
                    if (htmlFragment.contains("survey_id")) {
                        models.add(new YourOpinionModel(SurveyManager.extractSurveyId(htmlFragment)));
                        surveyCount++;

                    } else {
                        /** gallery link ekleme işlemi **/
                        if (i == htmlFragments.size() - 1 && detailEntity.isDataLayerContentTypeCarouselGallery()) {
                            htmlFragment += "<p></p><p style=\"margin-top:40px;font-size:22px !important;font-weight:bold\">Haberin Galerisi</p>";
                        }
                        // With mini content, whitespace-only fragments get no row; without it,
                        // every non-survey fragment gets a web view, blank ones included.
                        if (hasMiniContent) {
                            if (!TextUtils.isEmpty(htmlFragment.trim())) {
                                totalLoadedNumberOfWebViews += 1;
                                models.add(new DetailWebviewModel(htmlFragment, detailEntity, mContext, totalLoadedNumberOfWebViews));
                            }
                        } else {
                            totalLoadedNumberOfWebViews += 1;
                            models.add(new DetailWebviewModel(htmlFragment, detailEntity, mContext, totalLoadedNumberOfWebViews));
                        }
                    }
                }
                totalNumberOfWebViews = htmlFragments.size() - surveyCount;
            }
        }

        // Gallery items get 1-based positions in list order, and only the "video" and "image"
        // media types make rows. For [image, audio, video], rows are made for positions 1 and 3.
        // With ads on, the list that adModelsForGallery returns is used instead.
        if (detailEntity.detail.gallery_images != null && detailEntity.detail.gallery_images.size() > 0) {
            isGallery = true;
            ArrayList<BaseModel> galleryImages = new ArrayList<>();
            for (int i = 0; i < detailEntity.detail.gallery_images.size(); i++) {
                detailEntity.detail.gallery_images.get(i).position = i + 1;
                if ("video".equalsIgnoreCase(detailEntity.detail.gallery_images.get(i).mediaType)) {
                    galleryImages.add(new DetailVideoModel(detailEntity.detail.gallery_images.get(i)));
                } else if ("image".equalsIgnoreCase(detailEntity.detail.gallery_images.get(i).mediaType)) {
                    galleryImages.add(new DetailGalleryCardItemModel(detailEntity.detail.gallery_images.get(i)));
                }
            }

            if(Consts.isAdActive)
                galleryImages = AdManagerTools.adModelsForGallery(mContext, galleryImages, itemsEntity);
            models.addAll(galleryImages);
        }

        // Marks the last row so far, the end of the body or gallery, as the anchor commentsJob
        // uses to place comments. The header rows are always present by now, so the index is
        // valid.
        models.get(models.size() - 1).tagged = true;

        // The reactions row is added only when the detail reports reactions, and this fragment
        // receives its clicks.
        if (detailEntity.hasUserReactions()) {
            UserReactionsModel userReactionsModel = new UserReactionsModel();
            userReactionsModel.setListener(this);
            models.add(userReactionsModel);
        }
        //AffiliateTrending
        try {
            // Remote config "affiliate_trending_products" gives android.news_detail.enabled and
            // enabled_services. Each entry is compared with the detail's category_id, and each
            // match adds one row, so a repeated entry adds a repeated row. Any parse error skips
            // the row silently.
            boolean affiliateTrendingEnabled = new Gson().fromJson(FirebaseRemoteConfig.getInstance().getString("affiliate_trending_products"), JsonObject.class).get("android").getAsJsonObject().get("news_detail").getAsJsonObject().get("enabled").getAsBoolean();
            JsonArray affiliateTrendingEnabledServicesArray = new Gson().fromJson(FirebaseRemoteConfig.getInstance().getString("affiliate_trending_products"), JsonObject.class).get("android").getAsJsonObject().get("news_detail").getAsJsonObject().get("enabled_services").getAsJsonArray();
            if(affiliateTrendingEnabled){
                for (JsonElement serviceArrayJsonElement : affiliateTrendingEnabledServicesArray) {
                    if(TextUtils.equals(detailEntity.detail.category_id, serviceArrayJsonElement.getAsString()))
                        models.add(new AffiliateTrendingModel(null,false,true));
                }
            }
        } catch (Exception e) {}

        // The reel row is appended only when the body had no reel marker.
        if (Consts.isAdActive) {
            if(!contentBody.contains("<!--TABOOLA_VIDEO_REEL-->") && taboolaConfig.isTaboolaVideoReelEnabled(itemsEntity.urls.json_url)){
                models.add(new TaboolaAdModel(TaboolaAdModel.TaboolaViewType.VIDEO));
            }
        }

        // Adds either one Taboola feed row or the related stories as cards, and details with
        // sponsored_tag_info always get the cards. Related titles and summaries become plain text,
        // with null turned into "". A valid main image chooses the image card; otherwise the
        // no-image card is used.
        if (Consts.isAdActive && taboolaConfig.isTaboolaFeedEnabled(itemsEntity.service) && detailEntity.detail.sponsored_tag_info == null) {
            models.add(new TaboolaAdModel(TaboolaAdModel.TaboolaViewType.FEED));
        } else {
            for (ItemsEntity item :
                    detailEntity.related.items) {
                item.title = Html.fromHtml(item.title != null ? item.title : "").toString();
                item.summary = Html.fromHtml(item.summary != null ? item.summary : "").toString();
                if (item.hasValidMainImage())
                    models.add(new CardStoryModel(item, R.color.appBackground));
                else
                    models.add(new CardStoryNoImageModel(item, R.color.appBackground));
            }
        }

        // Ads are placed between rows only for non-gallery, non-sponsored details whose meta
        // exists and does not disable ads. The fourth argument is 0 when comments are enabled and
        // 1 otherwise.
        if (Consts.isAdActive && !isGallery && detailEntity.detail != null && detailEntity.detail.meta != null && !detailEntity.detail.meta.disable_ads && detailEntity.detail.sponsored_tag_info == null) {
            models = AdManagerTools.adModelsForDetail(mContext, itemsEntity, models, detailEntity.detail.comment_enable ? 0 : 1, hasMiniContent, taboolaConfig.isTaboolaVideoReelEnabled(itemsEntity.urls.json_url));
        }

        // With the feed flag on, a trailing AdModel is removed. This check does not depend on
        // whether the feed row was actually added.
        if(taboolaConfig.isTaboolaFeedEnabled(itemsEntity.service) && models.get(models.size()-1) instanceof  AdModel){
            models.remove(models.size()-1);
        }

        if (contentLoadingProgressBar != null)
            contentLoadingProgressBar.hide();

        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }


        if (models == null || models.isEmpty()) {
            return;
        }

        // For push articles, the host DetailActivity's bottom bar gets the comment count and share
        // URL, unless the activity is finishing or meta is missing.
        if (itemsEntity.is_push) {
            if (mContext instanceof DetailActivity) {
                DetailActivity activity = (DetailActivity) mContext;
                if (!activity.isFinishing()) {
                    if (detailEntity.detail.meta != null) {
                        activity.setCommentCount2BottomBar(detailEntity.detail.meta.comment_count);
                        activity.setBottomBarData(detailEntity.detail.urls.share_url);
                    }
                }
            }
        }

        if (recyclerView != null) {
            // The scroll cap starts at 4 with a mini-content row and 3 without; the page listener
            // and the five-second timer below later set it to -1.
            recyclerView.setMaxScrollPosition(hasMiniContent ? 4 : 3);
            ItemClickSupport.addTo(recyclerView)
                    .setOnItemClickListener(new ItemClickListenerDetail(mContext, detailEntity));

            // The adapter receives this very list instance, so commentsJob later inserts directly
            // into it.
            adapter.setList(models);

            adapter.notifyDataSetChanged();
        }

        // Each finished page increments the counter, clears isLoading on the first DetailTextModel
        // row, rebinds that row and lifts the scroll cap. Every finished page runs these steps
        // again.
        for (BaseModel m : models) {
            if (m instanceof DetailWebviewModel) {
                ((DetailWebviewModel) m).setMyWebviewListener(new MyWebViewProgress.MyWebviewListener() {
                    @Override
                    public void onPageFinished(int width) {

                        totalLoadedNumberOfWebViews += 1;
                        if (totalLoadedNumberOfWebViews > totalLoadedNumberOfWebViews - 1) {
                            try {
                                for (int i = 0; i < models.size(); i++) {
                                    if (models.get(i) instanceof DetailTextModel) {
                                        ((DetailTextModel) models.get(i)).isLoading = false;
                                        adapter.notifyItemChanged(i);
                                        recyclerView.setMaxScrollPosition(-1);
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        }

        // Fallback: if no page has finished within 5000 ms, the same loading flag and scroll cap
        // are cleared anyway. new Handler() binds to the calling thread's looper, here the main
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    for (int i = 0; i < models.size(); i++) {
                        if (models.get(i) instanceof DetailTextModel) {
                            ((DetailTextModel) models.get(i)).isLoading = false;
                            adapter.notifyItemChanged(i);
                            recyclerView.setMaxScrollPosition(-1);
                            break;
                        }
                    }
                    recyclerView.setMaxScrollPosition(-1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 5000);

        // Comments and reactions are fetched only after the adapter has the list, because both
        // locate their rows through adapter.getList().
        commentsJob();
        loadUserReactionsIfNeeded();
        // When the activity's detail URL contains "show_comments", the full comment screen opens
        // right after loading and carries the detail with it.
        if (DetailActivity.detailUrl.contains("show_comments")) {
            Intent intent = new Intent(mContext, AllCommentsActivity.class);
            intent.putExtra("detail_model", detailEntity);
            mContext.startActivity(intent);
        }
    }

    /**
     * Fetches the detail and rebuilds the whole row list. It runs on THREAD_POOL_EXECUTOR, so a
     * refresh can overlap an earlier load. Keep this in step with populateFields, which repeats
     * the same steps without the podcast card, the IdealMedya branch and the Obsalio event.
     */
    public void loadData() {
        // The task returns the new row list, or null to abort; onPostExecute applies the result on
        // the main thread.
        new AsyncTask<Void, Integer, ArrayList<BaseModel>>() {

            @Override
            protected ArrayList<BaseModel> doInBackground(Void... params) {

                ArrayList<BaseModel> models = new ArrayList<>();

                // Native items skip the fetch and use the detail installed in onCreateView.
                if (!isNativeLink) {
                    if (itemsEntity.urls == null || itemsEntity.urls.json_url == null || itemsEntity.urls.json_url.isEmpty())
                        return null;

                    if (itemsEntity.urls == null || itemsEntity.urls.json_url == null || itemsEntity.urls.json_url.isEmpty())
                        return null;


                    Response<DetailEntity> response = null;
                    try {
                        DataAPI dataAPI = RetrofitManager.getInstance().getAPI(DataAPI.class);

                        String detailServiceUrl = itemsEntity.urls.json_url;
                        if (hasMiniContent) {
                            detailServiceUrl = HttpUrl.parse(detailServiceUrl).newBuilder().addQueryParameter("mini", "1").build().toString();
                        }

                        // Synchronous call on a pool thread. An exception leaves detailEntity as
                        // it was. The check after the catch aborts when the response is missing or
                        // unsuccessful, or the detail has no content.
                        response = dataAPI.getDetail(detailServiceUrl).execute();

                        Log.e("detail service", detailServiceUrl.toString());
                        Log.e("detail service", response.body().toString());

                        // setDetailEntity runs on the pool thread here, so its logging calls also
                        // run off the main thread.
                        setDetailEntity(response.body());
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.logExceptionToCrashlytics(new Exception("detail data exception : " + itemsEntity.urls.json_url, e));
                    }
                    if (response == null || !response.isSuccessful() || detailEntity == null || detailEntity.detail == null || detailEntity.detail.content == null)
                        return null;
                }

                // From here the steps match populateFields, so a change to how rows are built must
                // be made in both.
                if (itemsEntity.is_push) {
                    if (itemsEntity != null) {
                        //fill category id
                        itemsEntity.category_id = detailEntity.detail.category_id;
                        itemsEntity.urls = detailEntity.detail.urls;
                        //fill category name
                        if ("Push Detay".equalsIgnoreCase(itemsEntity.category_name) && detailEntity.detail.category_name != null) {
                            itemsEntity.category_name = detailEntity.detail.category_name;
                        }
                    }
                    models.add(new DetailHeaderModel(null, detailEntity));
                    models.add(new DetailTitleModel(null, detailEntity));
                    models.add(new DetailTextModel("", MynetHaberApp.getMynetApp().getResources().getDimension(R.dimen.detail_mini_content_text_size), true));

                } else {
                    models.add(new DetailHeaderModel(itemsEntity, detailEntity));
                    models.add(new DetailTitleModel(itemsEntity, detailEntity));

                    if (itemsEntity != null) {
                        models.add(new DetailTextModel(itemsEntity.detail_mini_content, MynetHaberApp.getMynetApp().getResources().getDimension(R.dimen.detail_mini_content_text_size), true));
                        if (!TextUtils.isEmpty(itemsEntity.detail_mini_content)) {
                            hasMiniContent = true;
                        }
                    }
                }
                if (DetailActivity.currentItem != null)
                    DetailActivity.currentItem.header_image = detailEntity.detail.header_image;

                String contentBody = detailEntity.detail.content;

                if (!Consts.isAdActive) {
                    if (contentBody != null && !contentBody.isEmpty()) {
                        // without ads, embedded video iframes get the blockAds=1 parameter
                        // 1. Create a pattern for the video embed iframe tag
                        String iframePattern = "((<iframe)(.*?)(id=\"mynetVideoEmbed\")(.*?)(</iframe>))";

                        // 2. Create a Pattern and Matcher for the iframe tag
                        Pattern patternIframe = Pattern.compile(iframePattern);
                        Matcher matcherIframe = patternIframe.matcher(contentBody);

                        // 3. Iterate over the iframe tags
                        StringBuffer sb = new StringBuffer(contentBody.length());
                        while (matcherIframe.find()) {
                            // 4. For each match, get the iframe tag content
                            String iframeTag = matcherIframe.group(1);

                            // 5. Create a pattern for the src attribute with double quotes
                            String srcPattern = "src=\"(.*?)\"";

                            // 6. Create a Pattern and Matcher for the src attribute
                            Pattern patternSrc = Pattern.compile(srcPattern);
                            Matcher matcherSrc = patternSrc.matcher(iframeTag);

                            // 7. Find the src attribute in the iframe tag
                            if (matcherSrc.find()) {
                                // 8. Get the src value
                                String srcValue = matcherSrc.group(1);

                                // 9. Check if the src value is not null
                                if (srcValue != null) {
                                    // 10. Check if the src already contains a query parameter
                                    String newSrcValue;
                                    if (srcValue.contains("?")) {
                                        // If it does, append the new parameter with "&"
                                        newSrcValue = srcValue + "&blockAds=1";
                                    } else {
                                        // If it doesn't, append the new parameter with "?"
                                        newSrcValue = srcValue + "?blockAds=1";
                                    }

                                    // 11. Replace the src value in the iframe tag using appendReplacement
                                    String newIframeTag = iframeTag.replace(srcValue, newSrcValue);
                                    matcherIframe.appendReplacement(sb, Matcher.quoteReplacement(newIframeTag));
                                }
                            }
                        }

                        // 12. Append any remaining text after the last match to the contentBody
                        matcherIframe.appendTail(sb);

                        // 13. Update the contentBody with the new contentBody
                        contentBody = sb.toString();


                    }
                }

                TaboolaConfig taboolaConfig = null;
                try {
                    JsonObject jsonObject = new Gson().fromJson(FirebaseRemoteConfig.getInstance().getString("taboola_config"), JsonObject.class);
                    taboolaConfig = new Gson().fromJson(jsonObject.get("android").getAsJsonObject(), TaboolaConfig.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (taboolaConfig == null) {
                    taboolaConfig = new TaboolaConfig();
                }

                if (contentBody != null && !contentBody.isEmpty()) {

                    if (hasMiniContent && detailEntity.isDataLayerContentTypeCarouselGallery())
                        contentBody += "<p></p><p style=\"margin-top:40px;font-size:22px !important;font-weight:bold\">Haberin Galerisi</p>";

                    ArrayList<String> htmlFragments;

                    if (taboolaConfig.isTaboolaVideoReelEnabled(itemsEntity.urls.json_url))
                        htmlFragments = new ArrayList<String>(Arrays.asList(contentBody.split("<!--MOBILE_AD_REPLACE-->|<!--DUGOUT-->|<!--VIDEO-->|<!--GUNUN_VIDEOSU--!>|<!--SURVEY-->|<!--MOBILE_RELATED_NATIVE_AD_REPLACE-->|<!--TABOOLA_VIDEO_REEL-->")));
                    else
                        htmlFragments = new ArrayList<String>(Arrays.asList(contentBody.split("<!--MOBILE_AD_REPLACE-->|<!--DUGOUT-->|<!--VIDEO-->|<!--GUNUN_VIDEOSU--!>|<!--SURVEY-->|<!--MOBILE_RELATED_NATIVE_AD_REPLACE-->")));

                    if (!htmlFragments.isEmpty()) {
                        int surveyCount = 0;
                        for (int i = 0; i < htmlFragments.size(); i++) {
                            String htmlFragment = htmlFragments.get(i);

                            // A fragment containing "podcast-replace" gets a podcast card ahead of
                            // its own row when the detail has voice fields. The fragment then
                            // still goes through the survey or web-view branch below.
                            if (htmlFragment.contains("podcast-replace") && detailEntity.detail.meta.voice_fields != null) {
                                MynetPodcastEntity podcastEntity = new MynetPodcastEntity();
                                podcastEntity.setVoiceUrl(detailEntity.detail.meta.voice_fields.voice_url);
                                int durationInMilliseconds = PodcastUtils.convertToMilliseconds(detailEntity.detail.meta.voice_fields.duration);
                                // When the duration converts to 0 ms, it is fetched in the
                                // background. The result is set on the same entity and posted as
                                // PodcastDurationReceivedEvent. Errors only reach Crashlytics and
                                // leave the time unset.
                                if (durationInMilliseconds == 0) {
                                    // Arka planda süreyi almaya çalış
                                    PodcastUtils.getPodcastDurationAsync(detailEntity.detail.meta.voice_fields.voice_url, new PodcastUtils.DurationCallback() {
                                        @Override
                                        public void onDurationReceived(int durationInMilliseconds) {
                                            podcastEntity.setTotalTime(durationInMilliseconds);
                                            BusProvider.getInstance().post(new PodcastDurationReceivedEvent(podcastEntity));
                                        }

                                        @Override
                                        public void onError(Exception e) {
                                            e.printStackTrace();
                                            FirebaseCrashlytics.getInstance().recordException(e);
                                        }
                                    });
                                } else {
                                    podcastEntity.setTotalTime(durationInMilliseconds);
                                }
                                CardPodcastDetailSummaryModel model = new CardPodcastDetailSummaryModel(podcastEntity);
                                models.add(model);
                            }
                            if (htmlFragment.contains("survey_id")) {
                                // The survey row gets a detail URL built from a fixed prefix and
                                // the extracted id, and it starts expanded. populateFields passes
                                // only the id and leaves the expanded flag as it is.
                                YourOpinionModel model = new YourOpinionModel("https://news.example/haber/json-api/survey/detail/" + SurveyManager.extractSurveyId(htmlFragment));
                                model.isExpanded = true;
                                models.add(model);
                                surveyCount++;

                            } else {
                                /** gallery link ekleme işlemi **/
                                if (i == htmlFragments.size() - 1 && detailEntity.isDataLayerContentTypeCarouselGallery()) {
                                    htmlFragment += "<p></p><p style=\"margin-top:40px;font-size:22px !important;font-weight:bold\">Haberin Galerisi</p>";
                                }
                                if (hasMiniContent) {
                                    if (!TextUtils.isEmpty(htmlFragment.trim())) {
                                        totalLoadedNumberOfWebViews += 1;
                                        models.add(new DetailWebviewModel(htmlFragment, detailEntity, mContext, totalLoadedNumberOfWebViews));
                                    }
                                } else {
                                    totalLoadedNumberOfWebViews += 1;
                                    models.add(new DetailWebviewModel(htmlFragment, detailEntity, mContext, totalLoadedNumberOfWebViews));
                                }
                            }
                        }
                        // Surveys are excluded from the count, as in populateFields.
                        totalNumberOfWebViews = htmlFragments.size() - surveyCount;
                    }
                }

                if (detailEntity.detail.gallery_images != null && detailEntity.detail.gallery_images.size() > 0) {
                    isGallery = true;
                    ArrayList<BaseModel> galleryImages = new ArrayList<>();
                    for (int i = 0; i < detailEntity.detail.gallery_images.size(); i++) {
                        detailEntity.detail.gallery_images.get(i).position = i + 1;
                        if ("video".equalsIgnoreCase(detailEntity.detail.gallery_images.get(i).mediaType)) {
                            galleryImages.add(new DetailVideoModel(detailEntity.detail.gallery_images.get(i)));
                        } else if ("image".equalsIgnoreCase(detailEntity.detail.gallery_images.get(i).mediaType)) {
                            galleryImages.add(new DetailGalleryCardItemModel(detailEntity.detail.gallery_images.get(i)));
                        }
                    }
                    if(Consts.isAdActive)
                        galleryImages = AdManagerTools.adModelsForGallery(mContext, galleryImages, itemsEntity);
                    models.addAll(galleryImages);
                }

                models.get(models.size() - 1).tagged = true;

                if (detailEntity.hasUserReactions()) {
                    UserReactionsModel userReactionsModel = new UserReactionsModel();
                    userReactionsModel.setListener(DetailStoryFragment.this);
                    models.add(userReactionsModel);
                }

                //AffiliateTrending
                try {
                    boolean affiliateTrendingEnabled = new Gson().fromJson(FirebaseRemoteConfig.getInstance().getString("affiliate_trending_products"), JsonObject.class).get("android").getAsJsonObject().get("news_detail").getAsJsonObject().get("enabled").getAsBoolean();
                    JsonArray affiliateTrendingEnabledServicesArray = new Gson().fromJson(FirebaseRemoteConfig.getInstance().getString("affiliate_trending_products"), JsonObject.class).get("android").getAsJsonObject().get("news_detail").getAsJsonObject().get("enabled_services").getAsJsonArray();
                    if(affiliateTrendingEnabled){
                        for (JsonElement serviceArrayJsonElement : affiliateTrendingEnabledServicesArray) {
                            if(TextUtils.equals(detailEntity.detail.category_id, serviceArrayJsonElement.getAsString()))
                                models.add(new AffiliateTrendingModel(null,false,true));
                        }
                    }
                } catch (Exception e) {}

                // Here IdealMedya and Taboola exclude each other. With ads on, IdealMedya enabled
                // for the service and a non-sponsored detail, only the IdealMedyaModel row is
                // added; no reel, feed or related cards follow.
                boolean isIdealMedyaEnable = false;
                boolean isTaboolaEnable = false;

                IdealMediaConfig idealMediaConfig = null;
                try {
                    // A parse failure falls back to a default IdealMediaConfig, the same way as
                    // the Taboola config.
                    JsonObject jsonObject = new Gson().fromJson(FirebaseRemoteConfig.getInstance().getString("ideal_media_config"), JsonObject.class);
                    idealMediaConfig = new Gson().fromJson(jsonObject.get("android").getAsJsonObject(), IdealMediaConfig.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (idealMediaConfig == null) {
                    idealMediaConfig = new IdealMediaConfig();
                }

                isIdealMedyaEnable = idealMediaConfig.isIdealMediaEnabled(itemsEntity.service);
                isTaboolaEnable = taboolaConfig.isTaboolaFeedEnabled(itemsEntity.service);

                boolean isSponsoredContent = (detailEntity != null && detailEntity.detail != null && detailEntity.detail.sponsored_tag_info != null);

                if (Consts.isAdActive && isIdealMedyaEnable && !isSponsoredContent) {
                    try {
                        // The row uses DetailActivity.currentItem's web URL. If building it
                        // throws, no row is added, and since the else branch is also skipped, the
                        // article ends without feed or related cards.
                        IdealMedyaModel model = new IdealMedyaModel(DetailActivity.currentItem.urls.web_url);
                        models.add(model);
                    } catch (Exception e) {
                    }

                } else {

                    // The reel row is appended only when the body had no reel marker, as in
                    // populateFields.
                    if (Consts.isAdActive && !contentBody.contains("<!--TABOOLA_VIDEO_REEL-->") && taboolaConfig.isTaboolaVideoReelEnabled(itemsEntity.urls.json_url)) {
                        models.add(new TaboolaAdModel(TaboolaAdModel.TaboolaViewType.VIDEO));
                    }

                    if (Consts.isAdActive && isTaboolaEnable && !isSponsoredContent) {
                        models.add(new TaboolaAdModel(TaboolaAdModel.TaboolaViewType.FEED));
                    } else {
                        for (ItemsEntity item :
                                detailEntity.related.items) {
                            item.title = Html.fromHtml(item.title != null ? item.title : "").toString();
                            item.summary = Html.fromHtml(item.summary != null ? item.summary : "").toString();
                            if (item.hasValidMainImage())
                                models.add(new CardStoryModel(item, R.color.appBackground));
                            else
                                models.add(new CardStoryNoImageModel(item, R.color.appBackground));
                        }
                    }
                }

                // Ad placement uses the same gating as populateFields, with sponsorship taken from
                // isSponsoredContent.
                if (Consts.isAdActive && !isGallery && detailEntity.detail != null && detailEntity.detail.meta != null && !detailEntity.detail.meta.disable_ads && !isSponsoredContent) {
                    models = AdManagerTools.adModelsForDetail(mContext, itemsEntity, models, detailEntity.detail.comment_enable ? 0 : 1, hasMiniContent, taboolaConfig.isTaboolaVideoReelEnabled(itemsEntity.urls.json_url));
                }

                if(taboolaConfig.isTaboolaFeedEnabled(itemsEntity.service) && models.get(models.size()-1) instanceof  AdModel){
                    models.remove(models.size()-1);
                }

                return models;
            }

            @Override
            protected void onPostExecute(ArrayList<BaseModel> models) {
                // The spinners stop first, so an aborted (null) load still ends the refresh
                // animation. The steps after that match populateFields, plus the Obsalio read
                // event, which only this path sends.
                super.onPostExecute(models);

                if (contentLoadingProgressBar != null)
                    contentLoadingProgressBar.hide();

                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // A null result means the background step aborted because of a missing json_url, a
                // failed fetch or missing content.
                if (models == null || models.isEmpty()) {
                    return;
                }

                if (itemsEntity.is_push) {
                    if (mContext instanceof DetailActivity) {
                        DetailActivity activity = (DetailActivity) mContext;
                        if (!activity.isFinishing()) {
                            if (detailEntity.detail.meta != null) {
                                activity.setCommentCount2BottomBar(detailEntity.detail.meta.comment_count);
                                activity.setBottomBarData(detailEntity.detail.urls.share_url);
                            }
                        }
                    }
                }

                if (recyclerView != null) {
                    // Same scroll cap as in populateFields: 4 with mini content, otherwise 3,
                    // until loading clears.
                    recyclerView.setMaxScrollPosition(hasMiniContent ? 4 : 3);
                    ItemClickSupport.addTo(recyclerView)
                            .setOnItemClickListener(new ItemClickListenerDetail(mContext, detailEntity));

                    adapter.setList(models);

                    adapter.notifyDataSetChanged();
                }

                // Same page-finished handling as in populateFields: the first text row stops
                // loading and the cap is lifted.
                for (BaseModel m : models) {
                    if (m instanceof DetailWebviewModel) {
                        ((DetailWebviewModel) m).setMyWebviewListener(new MyWebViewProgress.MyWebviewListener() {
                            @Override
                            public void onPageFinished(int width) {

                                totalLoadedNumberOfWebViews += 1;
                                if (totalLoadedNumberOfWebViews > totalLoadedNumberOfWebViews - 1) {
                                    try {
                                        for (int i = 0; i < models.size(); i++) {
                                            if (models.get(i) instanceof DetailTextModel) {
                                                ((DetailTextModel) models.get(i)).isLoading = false;
                                                adapter.notifyItemChanged(i);
                                                recyclerView.setMaxScrollPosition(-1);
                                                break;
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                }

                // Same five-second fallback as in populateFields.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            for (int i = 0; i < models.size(); i++) {
                                if (models.get(i) instanceof DetailTextModel) {
                                    ((DetailTextModel) models.get(i)).isLoading = false;
                                    adapter.notifyItemChanged(i);
                                    recyclerView.setMaxScrollPosition(-1);
                                    break;
                                }
                            }
                            recyclerView.setMaxScrollPosition(-1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 5000);

                commentsJob();
                loadUserReactionsIfNeeded();
                if (DetailActivity.detailUrl.contains("show_comments")) {
                    Intent intent = new Intent(mContext, AllCommentsActivity.class);
                    intent.putExtra("detail_model", detailEntity);
                    mContext.startActivity(intent);
                }
                sendObsalioCategoryEvent(detailEntity);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Sends a read event only when the detail has a category name. A missing type, service alias,
     * category service or uuid is sent as "".
     */
    private void sendObsalioCategoryEvent(DetailEntity detailEntity) {
        if (detailEntity != null && detailEntity.detail != null && detailEntity.detail.category_name != null) {
            ObsalioReadNews event = new ObsalioReadNews();
            event.setType(detailEntity.detail.type != null ? detailEntity.detail.type : "");
            event.setService(detailEntity.detail.service_alias != null ? detailEntity.detail.service_alias : "");
            event.setEventDate(new Date(System.currentTimeMillis()));
            event.setCategory(detailEntity.detail.category_service != null ? detailEntity.detail.category_service : "");
            event.setDetailid(detailEntity.detail.uuid != null ? detailEntity.detail.uuid : "");
            Obsalio.sendEvent(event);
        }
    }

    /**
     * keyword is treated as a regular expression by String.split, and trailing empty pieces are
     * dropped.
     */
    private ArrayList<String> splitHtmlWithKeyword(String html, String keyword) {
        ArrayList<String> result;
        // Split the html on the keyword regex
        String[] fragments = html.split(keyword);
        // Create a list to store the split fragments
        result = new ArrayList<String>(Arrays.asList(fragments));
        return result;
    }

    /**
     * Fetches the top comments and inserts one comment row into the adapter's list. The title row
     * learns comments are enabled even when there are no comment infos, but the request also needs
     * non-empty comment_infos. An exception before the request is printed, and nothing is
     * inserted.
     */
    private void commentsJob() {
        if (adapter != null) {
            final List models = adapter.getList();
            try {
                if (detailEntity.detail.show_comments) {
                    // let the title row know that comments are enabled
                    notifyDetailTitleRow();
                }
                if (detailEntity.detail.show_comments && detailEntity.detail.comment_infos != null && !detailEntity.detail.comment_infos.isEmpty()) {
                    // The parameters extend the detail's comment infos with ordering by c.total
                    // descending, the API flags, and t, the current time in whole two-minute
                    // steps. For example, 1,200,000 ms gives floor(1,200,000 / 120,000) = 10.0,
                    // sent as "10.0".
                    Map params = detailEntity.detail.getCommentInfos();
                    params.put("data[orderBy]", "c.total");
                    params.put("data[ordering]", "desc");
                    params.put("orderChanged", "1");
                    params.put("data[apimode]", "1");
                    params.put("data[androidapi]", "1");
                    params.put("t", "" + Math.floor(new Date().getTime() / (60 * 2 * 1000d)));
                    // The position defaults to 5 when no row is tagged. For a tagged row at i it
                    // is i + 1, or i + 2 when row i + 1 is an AdModel followed by a
                    // CardStoryModel; with fewer than two rows after the tag it stays i + 1.
                    // Example: tag at 6 in 10 rows, with row 7 an ad and row 8 a story card, gives
                    // 8.
                    int position = 5;
                    // comments go right after the tagged row, or after an ad that is followed by a story card
                    for (int i = 0; i < models.size(); i++) {
                        if (!((BaseModel) models.get(i)).tagged)
                            continue;
                        if (models.size() > i + 2) {
                            position = i + 1;
                            BaseModel ad = (BaseModel) models.get(position);
                            BaseModel afterAd = (BaseModel) models.get(position + 1);
                            if (ad instanceof AdModel && afterAd instanceof CardStoryModel) {
                                position = i + 2;
                            }
                        } else {
                            position = i + 1;
                        }
                        break;
                    }

                    final int finalPosition = position;
                    DataAPI dataAPI = RetrofitManager.getInstance().getAPI(DataAPI.class);
                    // The list URL comes from the stored app config.
                    String url = ConfigStorage.getInstance().getConfigEntity().config.comment_urls.list_url;

                    dataAPI.getComments(url, params).enqueue(new Callback<CommentEntity>() {
                        @Override
                        public void onResponse(Call<CommentEntity> call, Response<CommentEntity> response) {
                            if (response.isSuccessful()) {
                                CommentEntity commentEntity = response.body();
                                if (commentEntity != null && commentEntity.data != null) {
                                    // The list may have changed before the response arrives. A
                                    // position at or past the end appends the row without
                                    // notifying the adapter; otherwise the row is inserted and the
                                    // adapter told.
                                    if (models.size() <= finalPosition) {
                                        models.add(models.size(), new DetailCommentModel(commentEntity, detailEntity));
                                        Log.d(TAG, "Error");
                                    } else {
                                        models.add(finalPosition, new DetailCommentModel(commentEntity, detailEntity));
                                        if (adapter != null) {
                                            adapter.notifyItemInserted(finalPosition);
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<CommentEntity> call, Throwable t) {
                            Utils.logExceptionToCrashlytics(new Exception("Detail Comment IO Exception : " + itemsEntity.urls.json_url + " ||| " + t.getMessage() + " ||| " + t.getLocalizedMessage() + " ||| " + t.getStackTrace().toString(), t));
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Sets the backgrounds to #303030 in dark mode, or to -1, which is opaque white as an ARGB
     * int. It then rebinds all rows and tints the spinner gray or with the accent color.
     */
    @Subscribe
    public void messageReceived(DarkModeChangedEvent darkModeChangedEvent) {

        int darkModeColorCode = -1;
        if (darkModeChangedEvent.isDarkModeEnabled){
            darkModeColorCode = Color.parseColor("#303030");
        }
        recyclerView.setBackgroundColor(darkModeColorCode);
        swipeRefreshLayout.setBackgroundColor(darkModeColorCode);
        myView.setBackgroundColor(darkModeColorCode);
        contentLoadingProgressBar.setBackgroundColor(darkModeColorCode);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        if(darkModeChangedEvent.isDarkModeEnabled){
            contentLoadingProgressBar.getIndeterminateDrawable().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
        }else {
            contentLoadingProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * Applies a new text size: web views get it as text zoom, and text rows get it as a size and
     * are rebound. If recyclerView was cleared but the root view remains, the ButterKnife bindings
     * are restored first.
     */
    @Subscribe
    public void messageReceived(UpdateWebviews event) {
        if (recyclerView == null && myView != null) {
            unbinder = ButterKnife.bind(this, myView);
        }

        if (recyclerView != null) {
            ModulesRVA rv = (ModulesRVA) recyclerView.getAdapter();

            ArrayList<BaseModel> items = rv.getList();
            for (int index = 0; index < items.size(); index++) {
                BaseModel o = items.get(index);
                if (o != null && o instanceof DetailWebviewModel) {
                    DetailWebviewModel hm = (DetailWebviewModel) o;

                    MyWebViewProgress wv = hm.getWebView();
                    if (wv != null) {
                        wv.setTextZoom(event.textSize);
                    }
                } else if (o != null && o instanceof DetailTextModel) {
                    DetailTextModel dtm = (DetailTextModel) o;
                    dtm.setTextSize(event.textSize);
                    rv.notifyItemChanged(index);
                }
            }
        }
    }

    @Subscribe
    public void messageReceived(ScrollUpAllDetails event) {
        // Every detail fragment subscribed to the bus scrolls back to its top.
        scrollUp();
    }

    /**
     * Passes the back event to the web view of each web-view row that has one, after restoring
     * bindings if recyclerView was cleared.
     */
    @Subscribe
    public void messageReceived(ActivityBack event) {
        if (recyclerView == null && myView != null) {
            unbinder = ButterKnife.bind(this, myView);
        }

        if (recyclerView != null) {
            ModulesRVA rv = (ModulesRVA) recyclerView.getAdapter();

            ArrayList<BaseModel> items = rv.getList();
            for (BaseModel o : items) {
                if (o != null && o instanceof DetailWebviewModel) {
                    DetailWebviewModel hm = (DetailWebviewModel) o;

                    MyWebViewProgress wv = hm.getWebView();
                    if (wv != null) {
                        wv.activityBack();
                    }
                }
            }
        }
    }

    /**
     * updateVideos plays this fragment's videos only when the event names its json_url, and pauses
     * them otherwise.
     */
    @Subscribe
    public void messageReceived(VideoStatusUpdateDetail e) {
        updateVideos(e.detailUrl);
    }

    /**
     * After 250 ms, jumps to the first web-view row (row 0 if there is none). Ten ms later it
     * scrolls by the event's amount in dp, converted with the system density; for example,
     * getScrollTo() of 100 at density 2.75 gives 275 px.
     */
    @Subscribe
    public void messageReceived(ScrollDetailByEvent e) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adapter == null || recyclerView == null) {
                    return;
                }
                int index = 0;
                for (int i = 0; i < adapter.getList().size(); i++) {
                    if (adapter.getList().get(i) instanceof DetailWebviewModel) {
                        index = i;
                        break;
                    }
                }
                recyclerView.scrollToPosition(index);
                new Handler().postDelayed(() -> {
                    if (recyclerView != null)
                        recyclerView.scrollBy(0, (int) (e.getScrollTo() * Resources.getSystem().getDisplayMetrics().density));
                }, 10);
            }
        }, 250);
    }

    /**
     * Ad rows are removed only when Consts.isAdActive is already false at the time of the event.
     */
    @Subscribe
    public void messageReceived(RewardedAdsFreeEvent rewardedAdsFreeEvent){
        if(!Consts.isAdActive && recyclerView.getAdapter() != null && recyclerView.getAdapter() instanceof ModulesRVA)
            ((ModulesRVA) recyclerView.getAdapter()).removeAllAds();
    }

    /**
     * Swaps the toolbar scroll listener for a fresh instance and resets the header view's top to
     * 0. It passes that view to the new listener as the parallax view and jumps to row 0. The work
     * is posted to the calling thread's looper, so it runs after the current message.
     */
    public void scrollUp() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (recyclerView != null && toolbar != null && myOnScrollListenerDetail != null) {
                    recyclerView.removeOnScrollListener(myOnScrollListenerDetail);
                    myOnScrollListenerDetail = new MyOnScrollListenerDetail(toolbar, stickyHeaderAdView);
                    recyclerView.addOnScrollListener(myOnScrollListenerDetail);
                    LinearLayoutManager llayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    View hView = llayoutManager.findViewByPosition(0);
                    if (hView != null) {
                        hView.setTop(0);
                        myOnScrollListenerDetail.setParallaxView(hView);
                    }
                    recyclerView.scrollToPosition(0);
                }
            }
        });

    }

    /**
     * Only the fragment whose json_url equals the event URL, ignoring case, plays its videos; a
     * missing URL on either side pauses them.
     */
    public void updateVideos(String detailUrl) {
        if (detailUrl != null && itemsEntity != null && itemsEntity.urls != null && itemsEntity.urls.json_url != null) {
            if (itemsEntity.urls.json_url.equalsIgnoreCase(detailUrl))
                resumeAllVideos();
            else
                pauseAllVideos();
        } else {
            pauseAllVideos();
        }
    }

    /**
     * Video control goes through the video interfaces of CardVideoModel and DetailHeaderModel
     * rows. Rows without a bound interface are skipped, and any exception is printed and ignored.
     */
    private void playPauseVideos(boolean play) {
        try {
            if (recyclerView != null) {
                for (BaseModel model : ((ModulesRVA) recyclerView.getAdapter()).getList()) {
                    CardVideoInterface i = null;
                    if (model instanceof CardVideoModel)
                        i = ((CardVideoModel) model).getCardVideoInterface();
                    else if (model instanceof DetailHeaderModel)
                        i = ((DetailHeaderModel) model).getCardVideoInterface();

                    if (i != null) {
                        if (play)
                            i.startVideoView();
                        else
                            i.pauseVideoView();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resumeAllVideos() {
        playPauseVideos(true);
    }

    public void pauseAllVideos() {
        playPauseVideos(false);
    }

    /**
     * Covers both the ads inside rows and the separate masthead view.
     */
    public void resumeAllAds() {
        if (adapter != null)
            adapter.resumeAds();

        if (stickyHeaderAdView != null) {
            stickyHeaderAdView.resumeAd();
        }
    }

    public void pauseAllAds() {
        if (adapter != null)
            adapter.pauseAds();

        if (stickyHeaderAdView != null) {
            stickyHeaderAdView.pauseAd();
        }
    }

    private void destroyAllAds() {
        if (adapter != null)
            adapter.destroyAds(false);

        if (stickyHeaderAdView != null) {
            stickyHeaderAdView.destroyAd();
        }
    }

    /**
     * Releases every row through the adapter, then sets adapter and recyclerView to null, so later
     * lifecycle and bus handlers find null and skip their work. A garbage collection is requested
     * afterwards.
     */
    private void destroyAllModels() {
        try {
            if (adapter != null) {
                adapter.destroyAllModels();
                adapter = null;
                recyclerView = null;
            }
            Runtime.getRuntime().gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resumeAllWebViews() {
        if (adapter != null)
            adapter.resumeWebViews();
    }

    private void pauseAllWebViews() {
        if (adapter != null)
            adapter.pauseWebViews();
    }

    private void destroyAllWebViews() {
        if (adapter != null)
            adapter.destroyWebViews();
    }

    /**
     * Emptying the list lets gallery index 0 be logged afresh by the next logGTMEvent.
     */
    @Subscribe
    public void messageReceived(GTMClearMemory event) {
        if (galleryLoggedIndexes != null)
            galleryLoggedIndexes.clear();

    }

    /**
     * Only the fragment marked visible logs the full-screen image event, using its loaded detail.
     */
    @Subscribe
    public void messageReceived(ThumbnailClick event) {
        if(isDetailVisibleToUser)
            TrackingHelper.getInstance().logGTMFullScreenDetailImage(getDetail());
    }

    /**
     * A click first saves the current reaction state to the file named by userReactionFileName. It
     * then toggles: a reaction voted in this session is withdrawn; otherwise a new vote is sent if
     * canVoteNew allows it, or a limit message is shown. No vote is sent while the counts are not
     * loaded.
     */
    @Override
    public void onUserReactionClick(UserReactionsEntity.UserReactionItem item) {
        if (item != null) {

            String fileName = userReactionFileName();
            UserReactionsUtils.writeUserReactionsToFile(getContext(), fileName, userReactionsEntity);

            if (userReactionsEntity != null) {
                if (item.isVotedInSession()) {
                    sendUserReaction(item, false);
                } else {
                    if (userReactionsEntity.canVoteNew()) {
                        sendUserReaction(item, true);
                    } else {
                        Toast.makeText(getContext(), this.getResources().getString(R.string.user_reactions_vote_max_vote_exceeded_message_text), Toast.LENGTH_LONG).show();
                    }
                }
            }

        }
    }

    /**
     * The name joins category_id and uuid with "_", so "12" and "abc" give "12_abc". It is null
     * when the detail is missing.
     */
    private String userReactionFileName() {
        String fileName = null;
        if (detailEntity != null && detailEntity.detail != null) {
            fileName = detailEntity.detail.category_id + "_" + detailEntity.detail.uuid;
        }
        return fileName;
    }

    /**
     * Fetches the reaction counts, stores them and refreshes the reactions row. It then copies the
     * voted-in-session flags from the cached file into the fresh entity, so votes made earlier
     * stay marked. Failures are only printed.
     */
    private void loadUserReactionsIfNeeded() {
        try {
        if (detailEntity.hasUserReactions()) {
            String userReactionsUrl = detailEntity.detail.urls.user_reactions;

                RetrofitManager.getInstance().getAPI(DataAPI.class).getUserReactions(userReactionsUrl).enqueue(new Callback<UserReactionsEntity>() {
                    @Override
                    public void onResponse(Call<UserReactionsEntity> call, Response<UserReactionsEntity> response) {
                        if (response != null && response.body() != null) {
                            userReactionsEntity = response.body();
                            notifyUserReactionsRow(userReactionsEntity);
                            // restore the VotedInSession values from the cached file
                            String fileName = userReactionFileName();
                            UserReactionsEntity cached = UserReactionsUtils.readUserReactions(getContext(), fileName);
                            userReactionsEntity.copyVotedInSessionValuesIn(cached);
                        }
                    }

                    @Override
                    public void onFailure(Call<UserReactionsEntity> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
        }
        } catch (Exception e) {
            e.printStackTrace();
            Utils.logExceptionToCrashlytics(new Exception("detail user_reactions exception : ", e));
        }
    }

    /**
     * value true adds a vote and false withdraws one. The emoji interaction event is sent before
     * the request, and the vote URL comes from the detail.
     */
    private void sendUserReaction(UserReactionsEntity.UserReactionItem item, boolean value) {

        if (detailEntity != null && item != null) {

            TrackingHelper.getInstance().sendFirebaseEmojiInteractionEvent(detailEntity);

            String link = detailEntity.userReactionsVoteUrl(item.getItem_id(), value);
            if (link != null && !link.isEmpty()) {
                DataAPI dataAPI = RetrofitManager.getInstance().getAPI(DataAPI.class);
                dataAPI.sendUserReaction(link).enqueue(new Callback<UserReactionsVoteResponse>() {
                    @Override
                    public void onResponse(Call<UserReactionsVoteResponse> call, Response<UserReactionsVoteResponse> response) {
                        UserReactionsVoteResponse voteResponse = response.body();
                        String message = MynetHaberApp.getMynetApp().getResources().getString(R.string.user_reactions_vote_succeed_message_text);

                        boolean succeed = true;

                        if (voteResponse == null || voteResponse.isSucceed() == false) {
                            message = DetailStoryFragment.this.getResources().getString(R.string.user_reactions_vote_error_message_text);
                            succeed = false;
                        }

                        // Only a successful response changes state: voted-in-session becomes
                        // value, and the count moves by +1 or -1, floored at 0. A count of 3
                        // withdrawn gives 2; a count of 0 withdrawn gives -1, clamped to 0. A
                        // failed vote keeps both.
                        item.setVotedInSession(succeed ? value : item.isVotedInSession());
                        item.setValue(item.getValue() + (succeed ? (value ? 1 : -1) : 0));
                        item.setValue(item.getValue() >= 0 ? item.getValue() : 0);

                        // The toast and row refresh happen only while the fragment is attached.
                        // Passing null rebinds the row without replacing its entity.
                        if (DetailStoryFragment.this.isAdded()) {
                            Toast.makeText(DetailStoryFragment.this.getContext(), message, Toast.LENGTH_LONG).show();
                            notifyUserReactionsRow(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<UserReactionsVoteResponse> call, Throwable t) {
                        if (getContext() != null) {
                            Toast.makeText(DetailStoryFragment.this.getContext(), DetailStoryFragment.this.getResources().getString(R.string.user_reactions_vote_error_message_text), Toast.LENGTH_LONG).show();
                        }
                    }
                });

            }
        }
    }

    /**
     * Updates only the first DetailTitleModel with show_comments and rebinds it.
     */
    private void notifyDetailTitleRow() {
        if (adapter != null) {
            List models = adapter.getList();
            if (models != null) {
                for (int i = 0; i < models.size(); i++) {
                    Object object = models.get(i);
                    if (object instanceof DetailTitleModel) {
                        DetailTitleModel model = ((DetailTitleModel) models.get(i));
                        model.setShowCommentsEnabled(detailEntity.detail.show_comments);
                        adapter.notifyItemChanged(i);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Finds the first UserReactionsModel. A non-null entity replaces its data, while null only
     * rebinds the row.
     */
    private void notifyUserReactionsRow(UserReactionsEntity userReactionsEntity) {
        if (adapter != null) {
            List models = adapter.getList();
            if (models != null) {
                for (int i = 0; i < models.size(); i++) {
                    Object object = models.get(i);
                    if (object instanceof UserReactionsModel) {
                        UserReactionsModel model = ((UserReactionsModel) models.get(i));
                        if (userReactionsEntity != null) {
                            model.setReactionsEntity(userReactionsEntity);
                        }
                        adapter.notifyItemChanged(i);
                        return;
                    }
                }
            }

        }
    }

}
