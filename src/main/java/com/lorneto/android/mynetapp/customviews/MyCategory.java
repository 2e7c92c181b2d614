/*
 * Shows one news category as a pull-to-refresh list of cards: it downloads the category's JSON
 * feed, turns its items into card models in a fixed order, and hands them to a RecyclerView
 * adapter. Loads start from checkAndRefresh, onForegroundRefresh or loadDataIfNeeded and all go
 * through loadData, which fetches and cleans the data on a background AsyncTask and builds the
 * card list in onPostExecute on the main thread. The isLoadingData flag is the shared guard that
 * drops a new load while one is running. setAppCategory (or setCategoryId after appCategory is
 * set) must run before any load, because the load path reads both categoryId and appCategory. Once
 * the list is shown, further requests refresh the weather, finance, astrology and game cards,
 * touching only holders on screen, and bus events pause countdowns and recolor the view.
 */
package com.lorneto.android.mynetapp.customviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdSize;
import com.google.common.reflect.TypeToken;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.stream.MalformedJsonException;
import com.lorneto.android.mynetapp.PrincipalActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.ModulesRVA;
import com.lorneto.android.mynetapp.adapters.SlideShowAdapter;
import com.lorneto.android.mynetapp.admanagers.AdManagerCategory;
import com.lorneto.android.mynetapp.admanagers.AdManagerCategoryNative;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.datastorage.ForYouDataStorage;
import com.lorneto.android.mynetapp.foryou.mynetpodcast.MynetPodcastEntity;
import com.lorneto.android.mynetapp.foryou.mynetpodcast.PodcastUtils;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.AstrologySignItem;
import com.lorneto.android.mynetapp.httpconnections.entities.CategoryEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.FinanceEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ForYouHeaderItem;
import com.lorneto.android.mynetapp.httpconnections.entities.GameEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.LiveScoreMatchesEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.MainImageEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.UrlsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.VideoInfoEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.VideoTabResponseEntity;
import com.lorneto.android.mynetapp.models.CardForYouFinanceWidgetModel;
import com.lorneto.android.mynetapp.models.CardForYouPrayTimesWidgetModel;
import com.lorneto.android.mynetapp.models.CardForYouQuoteOfTheDayWidgetModel;
import com.lorneto.android.mynetapp.models.HomeScreenWidgetConfigModel;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.holders.CardAstrologyCarouselHolder;
import com.lorneto.android.mynetapp.modules.holders.CardFinanceHolder;
import com.lorneto.android.mynetapp.modules.holders.CardForYouHeaderCarouselHolder;
import com.lorneto.android.mynetapp.modules.holders.CardWeatherAstrologyHolder;
import com.lorneto.android.mynetapp.modules.holders.CardWeatherCountDownHolder;
import com.lorneto.android.mynetapp.modules.holders.CardWeatherHolder;
import com.lorneto.android.mynetapp.modules.interfaces.CardVideoInterface;
import com.lorneto.android.mynetapp.modules.models.AdModel;
import com.lorneto.android.mynetapp.modules.models.AffiliateHeaderTitleModel;
import com.lorneto.android.mynetapp.modules.models.AffiliateNewsItemModel;
import com.lorneto.android.mynetapp.modules.models.AffiliateTrendingModel;
import com.lorneto.android.mynetapp.modules.models.CardAstrologyCarouselModel;
import com.lorneto.android.mynetapp.modules.models.CardFinanceModel;
import com.lorneto.android.mynetapp.modules.models.CardForYouFavoritesWidgetModel;
import com.lorneto.android.mynetapp.modules.models.CardForYouHeaderModel;
import com.lorneto.android.mynetapp.modules.models.CardNotificationModel;
import com.lorneto.android.mynetapp.modules.models.CardPodcastModel;
import com.lorneto.android.mynetapp.modules.models.CardPromotionalSliderModel;
import com.lorneto.android.mynetapp.modules.models.CardRamazanModel;
import com.lorneto.android.mynetapp.modules.models.CardSlideShowModel;
import com.lorneto.android.mynetapp.modules.models.CardSportTableFixtureModel;
import com.lorneto.android.mynetapp.modules.models.CardStoryModel;
import com.lorneto.android.mynetapp.modules.models.CardStoryNoImageModel;
import com.lorneto.android.mynetapp.modules.models.CardVideoModel;
import com.lorneto.android.mynetapp.modules.models.CardWeatherModel;
import com.lorneto.android.mynetapp.modules.models.ForYouGameCategoryModel;
import com.lorneto.android.mynetapp.modules.models.LiveScoreHomePageWidgetModel;
import com.lorneto.android.mynetapp.modules.models.TopFeaturedModel;
import com.lorneto.android.mynetapp.modules.models.TopNewsModel;
import com.lorneto.android.mynetapp.modules.models.VerticalNewsModel;
import com.lorneto.android.mynetapp.modules.models.VideosHomePageWidgetModel;
import com.lorneto.android.mynetapp.modules.models.WebViewModel;
import com.lorneto.android.mynetapp.modules.models.YourOpinionModel;
import com.lorneto.android.mynetapp.otto.ApplicationStateEvent;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.otto.FinanceDataUpdatedEvent;
import com.lorneto.android.mynetapp.otto.PodcastDurationReceivedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.Consts;
import com.lorneto.android.mynetapp.tools.DetailType;
import com.lorneto.android.mynetapp.tools.DeviceUtils;
import com.lorneto.android.mynetapp.tools.ItemClickListenerCategory;
import com.lorneto.android.mynetapp.tools.ItemClickSupport;
import com.lorneto.android.mynetapp.tools.LogUtil;
import com.lorneto.android.mynetapp.tools.Utils;
import com.lorneto.android.mynetapp.widget.MySwipeRefreshLayout;
import com.orhanobut.hawk.Hawk;
import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements SwipeRefreshLayout's refresh listener itself, so a pull gesture lands in onRefresh
 * and follows the same load path as a retry tap.
 */
public class MyCategory extends MySwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Callback for whoever hosts the view; it fires only when a load that finishes with data, or
     * the empty-URL placeholder path, had the swipe spinner showing. The flag is true when that
     * load began from onForegroundRefresh and false for a swipe.
     */
    public interface OnRefreshListener {
        void categoryDidRefresh(boolean foregroundRefresh);
    }

    private Context context;
    /**
     * When true and no appCategory is set, checkAndRefresh loads from serverUrl instead of doing
     * nothing.
     */
    private boolean isCollection = false;
    /**
     * Guard for loadData and both loadDataIfNeeded methods: while true, any new load request
     * returns at once. Set through setIsLoadingData, which also drives the empty view and progress
     * bar.
     */
    private boolean isLoadingData = false;
    /**
     * Set by onForegroundRefresh and cleared by onRefresh; onPostExecute copies it and resets it
     * so the listener gets the value for the load that just ended.
     */
    private boolean isForegroundRefresh = false;
    /**
     * Last successfully loaded feed; null until the first load succeeds, which is what
     * loadDataIfNeeded tests. Ad slots, top news, vertical cards and the promotional slider are
     * read from it while the list is built.
     */
    private CategoryEntity categoryDataEntity;
    public OnRefreshListener refreshListener;
    private ItemClickListenerCategory itemClickListenerCategory = null;
    private RecyclerView recyclerView;
    private String categoryId;
    private ConfigEntity.CategoriesEntity appCategory;
    private ViewFlipper vfEmptyView;
    private ModulesRVA adapter;
    /**
     * Card list for the current feed; replaced with a new list on each successful load, grown in
     * place by addHomeScreenWidgets and populateGameList, and passed to the adapter with setList.
     */
    ArrayList<BaseModel> models;
    private ContentLoadingProgressBar loadingProgressBar;
    /**
     * Astrology sign list from the last response; null until it arrives. getSelectedSignName
     * indexes into it with a saved preference.
     */
    private ArrayList<AstrologySignItem> signItems;
    /**
     * Reset to false at the start of each build and set when a weather card is added; together
     * with isHaveFinance it decides which delayed refresh runs after the list is shown.
     */
    private boolean isHaveWeather;
    private boolean isHaveFinance;
    private String selectedCityCode;
    /**
     * Read once in init. It rotates ad slot entries: with 7 opens and 3 candidate slot items, 7 %
     * 3 = 1 picks the second one.
     */
    int appOpenCount;

    /**
     * Slide show click handler taken from itemClickListenerCategory in setCategoryId and given to
     * every CardSlideShowModel.
     */
    private SlideShowAdapter.ViewPagerClickListener clickListener;
    /**
     * System.nanoTime at the start of loadData; onPostExecute subtracts it to report the load time
     * in milliseconds.
     */
    private long loadDataStartTime = 0;
    /**
     * Still null when init builds the adapter; setFragmentManager later stores it and forwards it
     * to the adapter.
     */
    private FragmentManager fragmentManager;
    /**
     * Feed URL used for the "tab_yurthaber" id and for collections without an appCategory; also
     * set as the content URL of the sponsored category's banner ad.
     */
    private String serverUrl;

    /**
     * Sets isDestroyed so a pending astrology response is ignored, detaches the item click
     * support, unregisters from EventBus only if registered there (the Otto bus is handled in
     * onDetachedFromWindow), frees the adapter's models and drops the click listeners.
     */
    public void onDestroy(){
        isDestroyed = true;
        ItemClickSupport.removeFrom(recyclerView);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (adapter != null) {
            adapter.destroyAllModels();
        }
        clickListener = null;
        itemClickListenerCategory.destroy();
    }

    public void onResume(){
        // Refetches finance only when a shared finance entity exists, its timestamp is non-zero
        // and it is over one minute old: 90 s old triggers updateFinance, 30 s old does nothing,
        // and a zero timestamp counts as never loaded.
        if (FinanceEntity.getSharedEntity() != null && FinanceEntity.getSharedEntity().dataTimestamp != 0 && System.currentTimeMillis() - FinanceEntity.getSharedEntity().dataTimestamp > TimeUnit.MINUTES.toMillis(1)){
            updateFinance();
        }
    }

    public String getCategoryId() {
        return categoryId;
    }

    public ConfigEntity.CategoriesEntity getAppCategory(){
        return appCategory;
    }

    /**
     * Both constructors go through init, so the layout, adapter and refresh settings are ready
     * before any setter is called.
     */
    public MyCategory(Context context) {
        super(context);
        init(context, null);
    }

    public MyCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void setCategoryDataEntity(CategoryEntity categoryDataEntity) {
        this.categoryDataEntity = categoryDataEntity;
    }

    public void setRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    /**
     * Passed to both ad managers when ads are inserted into the list.
     */
    public void setSelectedCityCode(String _str) {
        this.selectedCityCode = _str;
    }

    /**
     * Builds the view tree: inflates the category layout, finds the list, empty-view flipper,
     * progress bar and error labels, and configures the list and the swipe behaviour.
     */
    private void init(final Context context, AttributeSet attrs) {
        this.context = context;
        // Inflated without a parent and then added with explicit MATCH_PARENT params, because a
        // view inflated with a null root comes back without layout params from its parent.
        View view=inflate(context,R.layout.view_mycategory,null);
        ViewGroup.LayoutParams params=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        addView(view,params);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_modules_content);

        // region boş ui
        vfEmptyView = (ViewFlipper) view.findViewById(R.id.vf_empty_view);
        loadingProgressBar = view.findViewById(R.id.categoryLoadingProgressBar);
        TextView textViewLoadingError = (TextView) view.findViewById(R.id.textViewLoadingError);
        TextView textViewNetworkError = (TextView) view.findViewById(R.id.textViewNetworkError);
        // Tapping either error text retries through checkAndRefresh, the same path a swipe uses.
        View.OnClickListener clickerForLoadError = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAndRefresh();
            }
        };
        if(textViewLoadingError != null)
            textViewLoadingError.setOnClickListener(clickerForLoadError);
        if(textViewNetworkError != null)
            textViewNetworkError.setOnClickListener(clickerForLoadError);
        // The flipper starts visible on child 0, the loading state, so the user sees progress
        // until the first data arrives; onPostExecute hides it once cards exist.
        vfEmptyView.setVisibility(VISIBLE);
        vfEmptyView.setDisplayedChild(0);
        // endregion

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // SwipeRefreshLayout settings
        int actionBarHeight = DeviceUtils.getActionBarHeight(context);
        // The spinner travels from 1.5 action-bar heights above the top to one action-bar height
        // below it; with a 56 px bar it starts at -84 and rests at 56.
        setProgressViewOffset(false,(int)(-actionBarHeight * 1.5),actionBarHeight);
        setOnRefreshListener(this);
        // The user must drag 100 dp, converted to pixels for this screen, before a refresh fires.
        setDistanceToTriggerSync((int) DeviceUtils.dpToPx(100));

        adapter = new ModulesRVA(fragmentManager);
        recyclerView.setAdapter(adapter);
        // Initialization
        recyclerView.setLayoutFrozen(true);

        // In dark mode the list takes the default collection background and the spinner is tinted
        // gray; the DarkModeChangedEvent handler redoes the background and sets the spinner to the
        // accent color.
        if (CommonUtilities.isDarkModeEnabled(getContext())) {
            int bgColor = AppUIHelper.getCollectionViewDefaultBackgroundColor(getContext());
            recyclerView.setBackgroundColor(bgColor);

            loadingProgressBar.getIndeterminateDrawable().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
        }

        // For ads, get app open count
        appOpenCount = CommonUtilities.getLocalAppStaticsAppOpenCount(context);
    }

    /**
     * Besides storing the flag, switches the flipper to its loading child when a load starts. The
     * progress bar shows only while loading and the swipe spinner is not already visible, so the
     * two never appear together; otherwise it is hidden.
     */
    private void setIsLoadingData(boolean _isLoading){
        isLoadingData = _isLoading;
        if (vfEmptyView != null && _isLoading)
            vfEmptyView.setDisplayedChild(0); // yükleniyor...

        if (loadingProgressBar != null) {
            if (_isLoading && !isRefreshing())
                loadingProgressBar.show();
            else
                loadingProgressBar.hide();
        }
    }

    /**
     * appCategory must be stored before setCategoryId runs, because setCategoryId reads
     * appCategory.display_name.
     */
    public void setAppCategory(ConfigEntity.CategoriesEntity category) {
        this.appCategory = category;
        setCategoryId(category.id);
    }

    /**
     * Builds a new ItemClickListenerCategory for this id on each call, then takes the slide show
     * listener from it, so calling this twice replaces both.
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        itemClickListenerCategory = new ItemClickListenerCategory(context, categoryId, appCategory.display_name);

        // Click listeners
        clickListener = itemClickListenerCategory.getListener(recyclerView);

        // The showcase's ("Vitrin") cards open their own post or link, so its rows keep their own click listeners.
        if (!TextUtils.equals(categoryId, "vitrin"))
            ItemClickSupport.addTo(recyclerView).setOnItemClickListener(itemClickListenerCategory);
    }

    /**
     * Toggles whether checkAndRefresh may fall back to serverUrl when no appCategory is set.
     */
    public void isCollection(boolean _isCollection) {
        isCollection = _isCollection;
    }

    /**
     * Triggered by the swipe gesture; marks the refresh as not a foreground one so the listener
     * later receives false.
     */
    @Override
    public void onRefresh() {
        isForegroundRefresh = false;
        checkAndRefresh();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        BusProvider.getInstance().unregister(this);
        super.onDetachedFromWindow();
    }

    // Handle Message
    @Subscribe
    public void messageReceived(ApplicationStateEvent applicationStateEvent){
        ArrayList<RecyclerView.ViewHolder> holders = getVisibleHoldersByClassType(CardWeatherCountDownHolder.class);
        if (holders != null){
            for (RecyclerView.ViewHolder holder: holders){
                if (applicationStateEvent.foreground)
                    ((CardWeatherCountDownHolder)holder).resumeCountDown();
                else
                    ((CardWeatherCountDownHolder)holder).cancelCountDown();
            }
        }
    }

    @Subscribe
    public void messageReceived(DarkModeChangedEvent darkModeChangedEvent){
        int bgColor = AppUIHelper.getCollectionViewDefaultBackgroundColor(getContext());
        recyclerView.setBackgroundColor(bgColor);

        loadingProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Marks the load as a foreground refresh; onPostExecute passes true to categoryDidRefresh if
     * the swipe spinner was showing when it ends.
     */
    public void onForegroundRefresh(){
        isForegroundRefresh = true;
        checkAndRefresh();
    }


    /**
     * Posted to the current thread's Handler so the jump runs after the pending layout work; the
     * null check runs inside the posted task, when it actually executes.
     */
    public void scrollUp() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if(recyclerView == null)
                    return;
                recyclerView.scrollToPosition(0);
            }
        });
    }
    /**
     * Same deferral as scrollUp, but animates the scroll to the first item.
     */
    public void smoothScrollUp() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if(recyclerView == null)
                    return;
                recyclerView.smoothScrollToPosition(0);
            }
        });
    }

    /**
     * @return the same return params with {@link RecyclerView#canScrollVertically(int)}
     */
    public boolean canScrollUp() {
        // Direction -1 asks about scrolling toward the top, so this is true whenever the list is
        // not already at its first row.
        return recyclerView.canScrollVertically(-1);
    }


    /**
     * Picks the feed URL: "tab_yurthaber" always uses serverUrl, otherwise the category's
     * server_url, otherwise serverUrl for collections; with none of these it returns without
     * loading or showing the progress bar.
     */
    private void checkAndRefresh(){
        if(categoryId.equalsIgnoreCase("tab_yurthaber")) {
            loadData(getServerUrl());
        } else {
            if (appCategory != null){
                loadData(appCategory.server_url);
            } else {
                if (isCollection)
                    loadData(getServerUrl());
                else
                    return;
            }
        }

        // Shown after any load request made here, including a retry tap from the error page.
        loadingProgressBar.show();
    }

    /**
     * Loads only once: after the first success categoryDataEntity is set and later calls do
     * nothing, while a swipe or checkAndRefresh always reloads.
     */
    public void loadDataIfNeeded(){
        if (isLoadingData)
            return;
        if (appCategory != null && categoryDataEntity == null) {
            loadData(appCategory.server_url);
        }
    }

    /**
     * Same once-only rule for a child category whose URL is given by the caller; a null URL is
     * ignored.
     */
    public void loadDataIfNeeded(String childCategoryUrl){
        if (isLoadingData)
            return;
        if (childCategoryUrl != null && categoryDataEntity == null)
            loadData(childCategoryUrl);
    }

    /**
     * Starts a load: fetches and cleans the feed on a background thread, then builds the card list
     * on the main thread. A null or empty URL never reaches the network.
     */
    private void loadData(String categoryUrl) {
        // do nothing while data is already loading
        if (isLoadingData || categoryUrl == null)
            return;

        // The flag is raised before any request is sent, so a second call made while this one runs
        // returns at the guard above.
        setIsLoadingData(true);
        loadDataStartTime = System.nanoTime();

        // Notification feeds get a platform filter and a since date in yyyy-MM-dd from
        // Utils.getCalculatedDate with an offset of -3; the query is added with "?", so the stored
        // URL must not already have one.
        if (categoryUrl.contains("notification")) {
            categoryUrl += "?platform=both&since=" + Utils.getCalculatedDate("yyyy-MM-dd", -3);
        }

        // For the videos tab an extra asynchronous request also fetches the video list; its
        // callback clears the loading and refreshing flags and rebuilds models with one
        // CardVideoModel per video, while the AsyncTask below fetches the list again.
        if (categoryId.equalsIgnoreCase("tab_videos")) {
            RetrofitManager.getInstance().getAPI(DataAPI.class).getVideoTabVideos("https://www.news.example/api/video-list?perPage=100").enqueue(new Callback<VideoTabResponseEntity>() {
                @Override
                public void onResponse(Call<VideoTabResponseEntity> call, Response<VideoTabResponseEntity> response) {

                    setIsLoadingData(false);
                    setRefreshing(false);
                    models = new ArrayList<>();

                    if (response.body() != null) {
                        for (VideoInfoEntity videoInfoEntity : response.body().data) {
                            ItemsEntity itemsEntity = new ItemsEntity();
                            itemsEntity.id = videoInfoEntity.id;
                            itemsEntity.title = videoInfoEntity.title;
                            itemsEntity.url = videoInfoEntity.url;

                            UrlsEntity urlsEntity = new UrlsEntity();
                            urlsEntity.share_url = videoInfoEntity.url;
                            itemsEntity.urls = urlsEntity;

                            itemsEntity.video_info = videoInfoEntity;

                            CardVideoModel cardVideoModel = new CardVideoModel(itemsEntity);
                            models.add(cardVideoModel);
                        }
                    }
                }

                @Override
                public void onFailure(Call<VideoTabResponseEntity> call, Throwable t) {

                }
            });
        }

        // Any exception while creating or starting the task is logged and the timing statistics
        // are reset.
        try {
            AsyncTask<String, Integer, CategoryEntity> asyncTask = new AsyncTask<String, Integer, CategoryEntity>() {
                @Override
                protected CategoryEntity doInBackground(String... params) {
                    CategoryEntity cde = null;
                    Response response = null;
                    try {
                        DataAPI dataAPI = RetrofitManager.getInstance().getAPI(DataAPI.class);

                        // Adds mini=1 to the feed URL; HttpUrl.parse returns null for an invalid
                        // URL, and the resulting exception is caught below, so the task returns
                        // null.
                        String url = HttpUrl.parse(params[0]).newBuilder()
                                .addQueryParameter("mini", "1")
                                .build().toString();

                        Call<CategoryEntity> call = null;
                        // The videos tab has no category feed, so a CategoryEntity is built by
                        // hand with each video as an item of type "video".
                        if ("tab_videos".equalsIgnoreCase(categoryId)) {
                            Call<VideoTabResponseEntity> call2 = dataAPI.getVideoTabVideos("https://www.news.example/api/video-list?per_page=100");
                            response = call2.execute();
                            VideoTabResponseEntity videoTabResponseEntity = null;
                            videoTabResponseEntity = (VideoTabResponseEntity) response.body();
                            ArrayList<ItemsEntity> itemList = new ArrayList<>();

                            for (VideoInfoEntity videoInfoEntity : videoTabResponseEntity.data) {
                                ItemsEntity itemsEntity = new ItemsEntity();
                                itemsEntity.id = videoInfoEntity.id;
                                itemsEntity.title = videoInfoEntity.title;
                                itemsEntity.url = videoInfoEntity.url;
                                itemsEntity.type = "video";
                                itemsEntity.image = videoInfoEntity.player_thumb;
                                UrlsEntity urlsEntity = new UrlsEntity();
                                urlsEntity.share_url = videoInfoEntity.url;
                                itemsEntity.urls = urlsEntity;
                                itemsEntity.video_info = videoInfoEntity;
                                MainImageEntity mainImageEntity = new MainImageEntity();
                                mainImageEntity.url = videoInfoEntity.video_thumb;
                                // Every video gets a fixed 640 by 360, 16:9 main image so it
                                // passes the same image checks as story items.
                                mainImageEntity.width = 640;
                                mainImageEntity.height = 360;
                                itemsEntity.main_image = mainImageEntity;
                                itemList.add(itemsEntity);
                            }
                            cde = new CategoryEntity();
                            cde.items = itemList;

                        } else {
                            // Other categories use the generic data call; a MalformedJsonException
                            // is wrapped with the URL so the crash report shows which feed failed
                            // to parse.
                            call = dataAPI.getData(url);

                            try {
                                response = call.execute();
                                cde = (CategoryEntity) response.body();
                            } catch (MalformedJsonException e) {
                                throw new Exception("category execute error message: " + url, e);
                            }
                        }

                        // Cleaning runs only for a successful HTTP status with a body; otherwise
                        // the raw response description is logged and cde is returned as is.
                        if (response.isSuccessful() && cde != null) {
                            // html işaretleri kaybolmuş, tekrar eski haline getiriyoruz.
                            if (cde.featured != null && !cde.featured.isEmpty())
                                for (ItemsEntity itemsEntity : cde.featured) {
                                    // Html.fromHtml turns markup and entities back into plain
                                    // text, so "A &amp; B" becomes "A & B"; a null title or
                                    // summary becomes an empty string.
                                    itemsEntity.title =
                                            Html.fromHtml(itemsEntity.title != null ? itemsEntity.title : "").toString();
                                    itemsEntity.summary = Html.fromHtml(itemsEntity.summary != null ? itemsEntity.summary : "").toString();
                                }
                            if (cde.items != null && !cde.items.isEmpty())
                                for (ItemsEntity itemsEntity : cde.items) {
                                    itemsEntity.title =
                                            Html.fromHtml(itemsEntity.title != null ? itemsEntity.title : "").toString();
                                    itemsEntity.summary =
                                            Html.fromHtml(itemsEntity.summary != null ? itemsEntity.summary : "").toString();
                                }
                        } else {
                            try {
                                String responseStr = "";
                                if (response.raw() != null)
                                    responseStr = response.raw().toString();
                                // Thrown and caught at once only so the failure reaches
                                // Crashlytics with the raw response text attached.
                                throw new Exception("category response error message: " + responseStr, new Throwable());
                            } catch (Exception e) {
                                Utils.logExceptionToCrashlytics(e);
                            }
                        }
                    } catch (Exception e) {
                        Utils.logExceptionToCrashlytics(e);
                    }
                    return cde;
                }

                @Override
                protected void onPostExecute(CategoryEntity data) {
                    try {
                        super.onPostExecute(data);

                        setIsLoadingData(false);
                        boolean fgRefresh = isForegroundRefresh; // to use inside post delayed
                        isForegroundRefresh = false;

                        // A failed load stops the swipe spinner and shows the no-internet or
                        // general error page depending on connectivity. If the adapter still holds
                        // cards from an earlier load, the error page is hidden again and a Toast
                        // is shown instead, so old content stays on screen.
                        if (data == null) {
                            if(isRefreshing())
                                setRefreshing(false);

                            // kategori verilerini çekerken hata oluştu.
                            // hiç öge yoksa hata sayfasını göster.
                            if (!DeviceUtils.isConnectingToInternet(context)) {
                                vfEmptyView.setVisibility(VISIBLE);
                                vfEmptyView.setDisplayedChild(1); // internete bağlı değilsiniz.   // no internet
                            } else {
                                vfEmptyView.setVisibility(VISIBLE);
                                vfEmptyView.setDisplayedChild(2); // yüklenemedi... // general error
                            }
                            if(adapter.getList() != null && adapter.getList().size() > 0){
                                vfEmptyView.setVisibility(GONE);
                                if (context != null) {
                                    Toast.makeText(context, "Yükleme hatası!", Toast.LENGTH_LONG).show();
                                }
                            }

                            TrackingHelper.getInstance().resetAllTimingStatics();

                            return;
                        }
                        // Stored before the list is built, because the ad slot lookups and later
                        // helpers read categoryDataEntity rather than data.
                        categoryDataEntity = data;

                        isHaveWeather = false;
                        isHaveFinance = false;

                        models = new ArrayList<>();

                        // will be showed to first slider
                        if (data.featured != null) {
                            // The slider is added whenever featured is non-null, even for an empty
                            // list; slider ads are attached only while ads are active.
                            CardSlideShowModel cardSlideShowModel = new CardSlideShowModel(data.featured, clickListener);

                            // set carousel slider ads
                            if (Consts.isAdActive)
                                cardSlideShowModel.setSliderAds(ConfigStorage.getInstance().getConfigEntity().config.ads_config.slider_ads.getAdsForCategory(categoryId));
                            models.add(cardSlideShowModel);

                            // The Ramadan card sits right after the slider, only on "anasayfa",
                            // when the feature is enabled and the feed has a featured list.
                            if(CommonUtilities.isRamazanCardEnabled(context) && categoryId.equalsIgnoreCase("anasayfa")){
                                CardRamazanModel cardRamazanModel = new CardRamazanModel();
                                models.add(cardRamazanModel);
                            }
                        }

                        if (categoryId != null && categoryId.equalsIgnoreCase("spor")) {// sport data
                            CardSportTableFixtureModel cardSportTableFixtureModel = new CardSportTableFixtureModel();

                            models.add(cardSportTableFixtureModel);
                        }

                        // The showcase ("Vitrin") page: its header and products row, then the feed's posts as affiliate cards.
                        boolean isShowcase = TextUtils.equals(categoryId, "vitrin");
                        if (isShowcase) {
                            models.add(new AffiliateHeaderTitleModel(context.getString(R.string.affiliate_header_title)));
                            models.add(new AffiliateTrendingModel(null, false, true));
                        }

                        // Position in models of the first story card, -1 until one is added; the
                        // opinion card is inserted there, and it moves by one when the weather
                        // card is placed at the top.
                        int firstStoryIndex = -1;

                        if (data.items != null && !data.items.isEmpty()) {
                            for (ItemsEntity itemsEntity : data.items) {
                                // Items with no type cannot be routed to a card and are skipped.
                                if (itemsEntity == null || itemsEntity.type == null)
                                    continue;

                                // On the showcase every item becomes an affiliate card, with no
                                // story, video or weather routing.
                                if (isShowcase) {
                                    models.add(new AffiliateNewsItemModel(itemsEntity));
                                    continue;
                                }

                                if (DetailType.isTypeEqualTo(itemsEntity.type, DetailType.LINK) || DetailType.isTypeEqualTo(itemsEntity.type, DetailType.OUT_LINK) ||
                                        DetailType.isTypeEqualTo(itemsEntity.type, DetailType.STORY) || DetailType.isTypeEqualTo(itemsEntity.type, DetailType.GALLERY) ||
                                        DetailType.isTypeEqualTo(itemsEntity.type, DetailType.ADVERTORIAL) ||
                                        DetailType.isTypeEqualTo(itemsEntity.type, DetailType.NATIVE_COMPONENT)) {

                                    // Items with a valid main image become story cards, possibly
                                    // swapped for an ad slot entry; the rest become text-only
                                    // story cards.
                                    if (itemsEntity.hasValidMainImage()) {

                                        List<ItemsEntity> adsList = new ArrayList<>();

                                        // An item with an ad slot type is replaced by one entry
                                        // from the matching slot list in the feed's ad_slots,
                                        // picked by app open count.
                                        if(!TextUtils.isEmpty(itemsEntity.ad_slot_type) && categoryDataEntity.ad_slots != null){

                                            int adSlotPosition = -1;
                                            // Maps the four known slot names to list numbers; any
                                            // other name keeps -1, no list is added and the item
                                            // itself is used.
                                            switch (itemsEntity.ad_slot_type) {
                                                case "ara-manset":
                                                    adSlotPosition = 0;
                                                    break;
                                                case "ara-manset-2":
                                                    adSlotPosition = 1;
                                                    break;
                                                case "alt-manset":
                                                    adSlotPosition = 2;
                                                    break;
                                                case "anasayfa-orta":
                                                    adSlotPosition = 3;
                                                    break;
                                            }

                                            switch (adSlotPosition) {
                                                case 0:
                                                    // ara manşet
                                                    if(categoryDataEntity.ad_slots.ara_manset != null && !categoryDataEntity.ad_slots.ara_manset.isEmpty())
                                                        adsList.addAll(categoryDataEntity.ad_slots.ara_manset);
                                                    break;
                                                case 1:
                                                    // ara manşet-2
                                                    if(categoryDataEntity.ad_slots.ara_manset_2 != null)
                                                        adsList.addAll(categoryDataEntity.ad_slots.ara_manset_2);
                                                    break;
                                                case 2:
                                                    // alt manşet
                                                    if(categoryDataEntity.ad_slots.alt_manset != null)
                                                        adsList.addAll(categoryDataEntity.ad_slots.alt_manset);
                                                    break;
                                                case 3:
                                                    // anasayfa orta
                                                    if(categoryDataEntity.ad_slots.anasayfa_orta != null)
                                                        adsList.addAll(categoryDataEntity.ad_slots.anasayfa_orta);
                                                    break;
                                            }


                                            // With no slot entries the original item is the only
                                            // candidate, so the modulo below always picks it.
                                            if(adsList.isEmpty()) {
                                                adsList.add(itemsEntity);
                                            }

                                            // Rotates through the candidates per app start: with
                                            // appOpenCount 5 and two entries, 5 % 2 = 1 selects
                                            // the second entry.
                                            itemsEntity = adsList.get(appOpenCount % adsList.size());
                                            models.add(new CardStoryModel(itemsEntity));

                                            adsList.clear();
                                        } else {
                                            models.add(new CardStoryModel(itemsEntity));
                                        }

                                    } else {
                                        models.add(new CardStoryNoImageModel(itemsEntity));
                                    }
                                    // Records the first story card of either kind, image or
                                    // text-only; later stories leave the index unchanged.
                                    if (firstStoryIndex == -1) {
                                        firstStoryIndex = models.size() - 1;
                                    }
                                } else if (DetailType.isTypeEqualTo(itemsEntity.type, DetailType.CUSTOM_FINANCE)) {
                                    models.add(new CardFinanceModel());
                                    isHaveFinance = true;
                                } else if (DetailType.isTypeEqualTo(itemsEntity.type, DetailType.VIDEO)) {
                                    // A video card is added only when a mobile video URI is
                                    // present; the page id and collection flag travel with the
                                    // item for the player.
                                    if (itemsEntity.video_info != null && itemsEntity.video_info.mobile_video_uri != null && !itemsEntity.video_info.mobile_video_uri.isEmpty()) {
                                        itemsEntity.pageId = categoryId;
                                        itemsEntity.pageTypeIsCollection = isCollection;

                                        CardVideoModel cardVideoModel = new CardVideoModel(itemsEntity);
                                        cardVideoModel.setAutoPlayEnabled(itemsEntity.video_info.auto_play_video);
                                        models.add(cardVideoModel);
                                    }
                                } else if (DetailType.isTypeEqualTo(itemsEntity.type, DetailType.CUSTOM_WEATHER)) {
                                    models.add(new CardWeatherModel(itemsEntity));
                                    isHaveWeather = true;
                                }
                            }
                        }

                        // The data list carries notification entries; each is reshaped into a
                        // story-like item before becoming a notification card.
                        if (data.data != null && !data.data.isEmpty()) {

                            for (ItemsEntity itemsEntity : data.data) {
                                // notifications
                                UrlsEntity urls = new UrlsEntity();
                                urls.json_url = itemsEntity.json_url;
                                urls.web_url = itemsEntity.url;
                                urls.mobile_url = itemsEntity.url;
                                itemsEntity.urls = urls;
                                MainImageEntity mainImageEntity = new MainImageEntity();
                                mainImageEntity.url = itemsEntity.image;
                                itemsEntity.main_image = mainImageEntity;
                                itemsEntity.uuid = itemsEntity.id;
                                itemsEntity.summary = itemsEntity.body;
                                // With neither a JSON URL nor a web URL the item is marked
                                // OUT_LINK, otherwise STORY, which sets how a tap opens it.
                                if (urls.json_url == null && urls.web_url == null) {
                                    itemsEntity.type = DetailType.OUT_LINK.toString();
                                } else {
                                    itemsEntity.type = DetailType.STORY.toString();
                                }
                                models.add(new CardNotificationModel(itemsEntity));
                            }

                        }

                        ConfigEntity.CategoriesEntity categoryConfig = ConfigStorage.getInstance().getCategoryConfig(categoryId);

                        // add weather model
                        if(categoryConfig != null && categoryConfig.weather_ontop) {
                            models.add(0, new CardWeatherModel(null));
                            if (firstStoryIndex != -1)
                                firstStoryIndex++;
                            isHaveWeather = true;
                        }

                        // On "anasayfa" the opinion card is placed just before the first story.
                        // Any exception here, such as missing survey config, is recorded and the
                        // rest of the list still builds.
                        try {
                            if (categoryId.equalsIgnoreCase("anasayfa"))
                                models.add(firstStoryIndex, new YourOpinionModel(ConfigStorage.getInstance().getConfigEntity().config.surveys.appMainPageUrl));
                        } catch (Exception e) {
                            e.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }

                        // add custom categories for you header
                        if (data.custom_categories != null && !data.custom_categories.isEmpty()) {
                            ArrayList<ForYouHeaderItem> customCategories = new ArrayList<>();

                            for(CategoryEntity.CustomCategory customCategory : data.custom_categories) {
                                customCategory.parentId = appCategory.id;
                                customCategories.add(new ForYouHeaderItem(customCategory));
                            }

                            if(Consts.isAdActive){
                                models.add(2, new CardForYouHeaderModel(customCategories));
                            } else {
                                models.add(1, new CardForYouHeaderModel(customCategories));
                            }
                        }

                        // The sponsored category gets one banner ad at the very top, only when the
                        // feed enables ads; every other category goes through the native and
                        // custom ad managers instead.
                        if("sponsored_category".equalsIgnoreCase(appCategory.id)){
                            // insert ad model at top
                            // Block for sponsored category
                            if (categoryDataEntity.ads_enabled) {
                                AdModel adm = new AdModel();
                                adm.setAdSize(AdSize.LARGE_BANNER, AdSize.BANNER);
                                adm.setAdUnitId(ConfigStorage.getInstance().getConfigEntity().config.ads_config.other_ads.android.sponsored_tag.code);
                                adm.setAdLinesEnabled(View.GONE);
                                adm.setBackgroundColor(getResources().getColor(R.color.transparent));
                                adm.setKeywords(categoryDataEntity.slug, "ozel_kategori");
                                adm.setContentUrl(serverUrl);
                                models.add(0, adm);
                            }
                        } else {
                            // insert native ads
                            if (Consts.isAdActive && categoryId != null && !categoryId.isEmpty()) {
                                // Both managers return a list that replaces models, so any later
                                // insertion works on the list that already contains the ads.
                                models = AdManagerCategoryNative.insertNativeAdsIfAvailable(
                                        context, categoryId, models, selectedCityCode, recyclerView.getWidth());

                                // insert custom items to models
                                models = AdManagerCategory.insertAdsIfAvailable(context, categoryId, models, selectedCityCode, 10, 5);
                            }
                        }

                        try {
                            if(categoryDataEntity.top_news != null && !categoryDataEntity.top_news.isEmpty())
                            for (int i = categoryDataEntity.top_news.size() - 1; i >= 0; i--) {
                                models.add(0, new TopNewsModel(categoryDataEntity.top_news.get(i)));
                            }

                            // Runs after top news so the widget positions from remote config count
                            // the top news cards.
                            addHomeScreenWidgets();

                            if(categoryConfig != null && categoryConfig.special_cards != null && !categoryConfig.special_cards.isEmpty())
                            for (ConfigEntity.CategoriesEntity.SpecialCardEntity specialCardEntity :
                                    categoryConfig.special_cards) {
                                // Only "webview" special cards are handled; each goes at the index
                                // given in the category config.
                                if(specialCardEntity.type.equalsIgnoreCase("webview")){
                                    models.add(specialCardEntity.index,
                                            new WebViewModel(specialCardEntity.params.url, specialCardEntity.params.height));
                                }
                            }

                            if (TextUtils.equals(categoryId, "anasayfa") || TextUtils.equals(categoryId, "spor")) {
                                // On "anasayfa" and "spor" the live score card is driven by remote
                                // config; favorite matches and teams come from Hawk storage.
                                JsonObject canliSkorData = new Gson().fromJson(FirebaseRemoteConfig.getInstance().getString("canliskor_config"), JsonObject.class);
                                JsonObject canliSkorAndroidObject = canliSkorData.get("android").getAsJsonObject();
                                if (canliSkorAndroidObject.get("home_card_enabled").getAsBoolean()) {
                                    ArrayList<LiveScoreMatchesEntity.Match> favoriteList = Hawk.get("live_score_favorite_matches", new ArrayList());

                                    if (favoriteList.size() > 0) {
                                        // It removes old matches from favorites
                                        String currentDayMatchDate = new SimpleDateFormat("yyyy-MM-dd", new Locale("tr", "TR")).format(new Date());
                                        // Drops favorite matches whose date is not today, compared
                                        // as yyyy-MM-dd; only this in-memory list is pruned.
                                        for (int i = favoriteList.size() - 1; i >= 0; i--) {
                                            if (!favoriteList.get(i).getFormattedDate().equalsIgnoreCase(currentDayMatchDate)) {
                                                favoriteList.remove(i);
                                            }
                                        }
                                    }

                                    ArrayList<String> favoriteTeams = Hawk.get("live_score_favorite_teams", new ArrayList<>());

                                    if (favoriteList.size() > 0 || !favoriteTeams.isEmpty()) {
                                        int index = 0;
                                        // The card goes right after the last finance card, or at
                                        // position 1 when there is none (index stays 0): finance
                                        // at 4 puts it at 5.
                                        for (int i = 0; i < models.size(); i++) {
                                            if (models.get(i) instanceof CardFinanceModel) {
                                                index = i;
                                            }
                                        }
                                        models.add(index + 1, new LiveScoreHomePageWidgetModel(favoriteList));
                                    }
                                }
                            }

                            if (data.custom_featured != null) {
                                models.add(data.custom_featured.show_index, new TopFeaturedModel(data.custom_featured));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }

                        try {
                            MynetPodcastEntity podcast = data.podcast;
                            // A podcast card needs both a voice URL and a title. Its duration is
                            // fetched asynchronously and published on the bus, so the card can
                            // update after it is drawn.
                            if (podcast != null && !TextUtils.isEmpty(podcast.getVoiceUrl()) && !TextUtils.isEmpty(podcast.getTitle())) {
                                PodcastUtils.getPodcastDurationAsync(podcast.getVoiceUrl(), new PodcastUtils.DurationCallback() {
                                    @Override
                                    public void onDurationReceived(int totalDurationInSeconds) {
                                        podcast.setTotalTime(totalDurationInSeconds);
                                        BusProvider.getInstance().post(new PodcastDurationReceivedEvent(podcast));
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        e.printStackTrace();
                                        FirebaseCrashlytics.getInstance().recordException(e);
                                    }
                                });

                                CardPodcastModel model = new CardPodcastModel(podcast);

                                // When the feed has top news, a top news card at position 0 is
                                // replaced by the podcast card; otherwise the podcast card is just
                                // placed on top.
                                if (data.top_news != null) {
                                    if (!models.isEmpty() && models.get(0) instanceof TopNewsModel) {
                                        models.remove(0);
                                    }
                                }

                                models.add(0, model);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }

                        // The click listener gets the raw feed so taps can be resolved against it,
                        // and the slider ratio is taken from the same feed before the list is
                        // shown.
                        itemClickListenerCategory.setData(data);
                        adapter.featuredSliderRatio = data.sliderImageRatio();
                        adapter.setList(models);
                        adapter.notifyDataSetChanged();

                        // The "oyun" category adds its game rows on top of the feed through
                        // refreshGameList.
                        if (TextUtils.equals(appCategory.id, "oyun")) {
                            refreshGameList();
                        }

                        // no need to show empty view anymore
                        if (vfEmptyView.getVisibility() == VISIBLE)
                            vfEmptyView.setVisibility(GONE);

                        // Unfreezes the list frozen in init so it can scroll and lay out the new
                        // cards.
                        recyclerView.setLayoutFrozen(false);

                        // The listener is told only about refreshes that had the swipe spinner
                        // showing; a first load from loadDataIfNeeded does not call it.
                        if(isRefreshing()) {
                            if (refreshListener != null)
                                refreshListener.categoryDidRefresh(fgRefresh);
                            setRefreshing(false);
                        }

                        // update weather if has weather card
                        // this operation should be done when data is received after pulled to refresh
                        // to prevent this, we are delaying operation
                        if (isHaveWeather || isHaveFinance) {
                            // After 200 ms a weather card triggers the weather update and the
                            // astrology request, and a finance card triggers the finance update,
                            // each independently.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (isHaveWeather) {
                                        updateWeather();

                                        // load astrology signs
                                        loadAstrologySignsIfNeeded();
                                    } else {
                                        if(false /* anasayfa hariç diğer sayfalarda takvim verilerini yüklemek istersen bunu aç */ ) {
                                            // load astrology signs
                                            loadAstrologySignsIfNeeded();
                                        }
                                    }

                                    if (isHaveFinance)
                                        updateFinance();
                                }
                            }, 200);
                        }

                        // rating desteği göster
                        if (appCategory != null) {
                            // For main categories the rating popup check runs 200 ms later, only
                            // when the host is PrincipalActivity and it is not finishing.
                            if(appCategory.isMainCategory()) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(context instanceof PrincipalActivity) {
                                            PrincipalActivity principalActivity = ((PrincipalActivity) context);
                                            if(!principalActivity.isFinishing())
                                                principalActivity.checkAndShowRatingPopupIfNeed();
                                        }
                                    }
                                }, 200);
                            }
                        }

                        // On the videos tab the adapter gets the video list flag and the loaded
                        // feed.
                        if (categoryId != null && categoryId.equalsIgnoreCase("tab_videos")) {

                            adapter.isPlayingVideoListEnabled = true;
                            adapter.categoryEntity = categoryDataEntity;
                        }

                        TrackingHelper.getInstance().endAppFullLoad();

                        if (appCategory != null) {
                            // Reported in milliseconds: a start of 1,000,000,000 ns and an end of
                            // 1,450,000,000 ns sends 450.
                            long tookTimeNanos = System.nanoTime() - loadDataStartTime;
                            TrackingHelper.getInstance().sendCategoryDataLoadTime(appCategory.id, TimeUnit.NANOSECONDS.toMillis(tookTimeNanos));
                        }

                    } catch (Exception e) {
                        TrackingHelper.getInstance().resetAllTimingStatics();
                        LogUtil.printStackTrace(e);
                    }
                }
            };
            Log.d("MyCategory 0", "AppCategoryId: " + appCategory.id + " Url: " + categoryUrl);
            if (!TextUtils.isEmpty(categoryUrl)) {
                // The thread pool executor lets tasks from several categories run at once, instead
                // of queuing on AsyncTask's default serial executor.
                asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, categoryUrl);
                Log.d("MyCategory 1", "AppCategoryId: " + appCategory.id + " Url: " + categoryUrl);
            } else {
                    // An empty URL is expected only for ids containing "size_ozel". The loading
                    // flag stays raised and swipe is disabled, so later loads return early; after
                    // 2000 ms the spinner is stopped and the listener is told with false.
                    if (appCategory.id.contains("size_ozel")) {
                        Log.d("MyCategory 2", "AppCategoryId: " + appCategory.id + " Url: " + categoryUrl);
                        setIsLoadingData(true);
                        isForegroundRefresh = true;
                        setEnabled(false);

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setIsLoadingData(true);
                                isForegroundRefresh = true;
                                if (isRefreshing()) {
                                    setRefreshing(false);
                                    if (refreshListener != null)
                                        refreshListener.categoryDidRefresh(false);
                                }

                            }
                        }, 2000);

                        // kategori verilerini çekerken hata oluştu.
                        // hiç öge yoksa hata sayfasını göster.
                        if (!DeviceUtils.isConnectingToInternet(context)) {
                            vfEmptyView.setVisibility(VISIBLE);
                            vfEmptyView.setDisplayedChild(1); // internete bağlı değilsiniz.   // no internet
                        } else {
                            vfEmptyView.setVisibility(VISIBLE);
                            vfEmptyView.setDisplayedChild(2); // yüklenemedi... // general error
                        }
                        // For the exact id "size_ozel" a fixed list of four local cards replaces
                        // the feed, and the error page is hidden again.
                        ArrayList<BaseModel> list = new ArrayList<>();
                        if (TextUtils.equals(appCategory.id, "size_ozel")) {
                            list.add(new CardForYouHeaderModel());
                            list.add(new CardForYouPrayTimesWidgetModel());
                            list.add(new CardForYouFinanceWidgetModel());
                            list.add(new CardForYouQuoteOfTheDayWidgetModel());
                            adapter.setList(list);
                            adapter.notifyDataSetChanged();

                            if (vfEmptyView.getVisibility() == VISIBLE)
                                vfEmptyView.setVisibility(GONE);
                            recyclerView.setLayoutFrozen(false);
                            updateForYouHeader();
                        }
                    }
                }
        } catch (Exception e) {
            TrackingHelper.getInstance().resetAllTimingStatics();
            LogUtil.printStackTrace(e);
            return;
        }
    }

    /**
     * Shows cached games at once, then fetches fresh ones and saves them. Fresh data is drawn only
     * when no cache was shown, so otherwise it appears on the next call; the loading flag is
     * cleared on an empty body, on failure, or by populateGameList.
     */
    public void refreshGameList() {
        setIsLoadingData(true);
        if (vfEmptyView.getVisibility() == VISIBLE) {
            vfEmptyView.setVisibility(GONE);
        }
        final ForYouGameCategoryModel cachedGameCategoryModel = ForYouDataStorage.getInstance().getCachedGamesResponse();
        if (cachedGameCategoryModel != null)
            populateGameList(cachedGameCategoryModel);

        RetrofitManager.getInstance().getAPI(DataAPI.class).getForYouGames(CommonUtilities.getGamesApiUrl(context)).enqueue(new Callback<ForYouGameCategoryModel>() {
            @Override
            public void onResponse(Call<ForYouGameCategoryModel> call, Response<ForYouGameCategoryModel> response) {
                try {
                    ForYouGameCategoryModel gameCategoryModel = response.body();
                    if (gameCategoryModel == null) {
                        setIsLoadingData(false);
                        return;
                    }

                    ForYouDataStorage.getInstance().saveGamesResponse(gameCategoryModel);
                    if (cachedGameCategoryModel == null)
                        populateGameList(gameCategoryModel);

                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            }

            @Override
            public void onFailure(Call<ForYouGameCategoryModel> call, Throwable t) {
                setIsLoadingData(false);
            }
        });
    }

    /**
     * Puts two rows in front of the feed in models: a "continue_game" row, then a
     * "news_title_model" title row. The first row lists last played games and then the games of
     * every category.
     */
    public void populateGameList(ForYouGameCategoryModel _gameCategoryModel) {
        // add continue_game and haberler to first if needed
        try {

            List<ForYouGameCategoryModel.GameCategory> gameCategoryList = _gameCategoryModel.getCategories();

            // add last played item
            ArrayList<String> lastPlayedGameIdArray = ForYouDataStorage.getInstance().getForYouLastPlayedGameIds();
            ArrayList<GameEntity> continueGameList = new ArrayList<>();
            ForYouGameCategoryModel continueGameCategory = new ForYouGameCategoryModel(
                    new ForYouGameCategoryModel.GameCategory("continue_game", "Oyun Oyna"));

            // Keeps the stored order of last played ids and matches them to games without regard
            // to case; with ids [g2, g9] and no g9 among the games, only g2 is added.
            if(!lastPlayedGameIdArray.isEmpty()) {
                for (String lastPlayedGameId : lastPlayedGameIdArray) {
                    for (GameEntity gameEntity : _gameCategoryModel.getGames()) {
                        if (gameEntity.id.equalsIgnoreCase(lastPlayedGameId)) {
                            continueGameList.add(gameEntity);
                            break;
                        }
                    }
                }
            }

            // Each category's games are appended after the last played ones, so a game can appear
            // twice in the row.
            for (ForYouGameCategoryModel.GameCategory gameCategoryModel: gameCategoryList) {
                List<GameEntity> gameEntityList = _gameCategoryModel.getGamesOfCategory(gameCategoryModel.getId(), true);
                continueGameList.addAll(gameEntityList);
            }

            continueGameCategory.setGames(continueGameList);

            models.add(0, continueGameCategory);
            models.add(1, new ForYouGameCategoryModel(
                    new ForYouGameCategoryModel.GameCategory("news_title_model", "Haberler")));

            // Notifies the adapter of the inserted rows, clears the loading flag and unfreezes the
            // list; an exception clears the flag too.
            adapter.notifyDataSetChanged();
            setIsLoadingData(false);
            recyclerView.setLayoutFrozen(false);
        }
        catch (Exception e) {
            setIsLoadingData(false);
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Gives every For You header model an empty item list, redraws the visible header carousels
     * with it, passes the current sign items to the adapter and notifies it.
     */
    private void updateForYouHeader() {
        ArrayList<ForYouHeaderItem> customCategories = new ArrayList<>();
        // update carousel
        ArrayList<RecyclerView.ViewHolder> holderCarousel = getVisibleHoldersByClassType(CardForYouHeaderCarouselHolder.class);
        if (holderCarousel != null) {
            for (RecyclerView.ViewHolder holder : holderCarousel) {
                CardForYouHeaderCarouselHolder headerCarouselHolder = (CardForYouHeaderCarouselHolder) holder;
                for(BaseModel baseModel : adapter.getList()) {
                    if(baseModel instanceof CardForYouHeaderModel) {
                        ((CardForYouHeaderModel) baseModel).setHeaderItems(customCategories);
                        headerCarouselHolder.updateWithModel((CardForYouHeaderModel) baseModel);
                    }
                }
            }
        }

        if(adapter != null) {
            adapter.setSignItems(signItems);
            for(BaseModel baseModel : adapter.getList()) {
                if(baseModel instanceof CardForYouHeaderModel) {
                    ((CardForYouHeaderModel) baseModel).setHeaderItems(customCategories);
                }
            }

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Asks every visible weather, countdown-weather and astrology-weather holder to redraw with no
     * new model; off-screen holders redraw when they are bound again.
     */
    public void updateWeather() {
        ArrayList<RecyclerView.ViewHolder> weatherViewHolders = getVisibleHoldersByClassType(CardWeatherHolder.class);
        if(weatherViewHolders != null) {
            for (RecyclerView.ViewHolder holder : weatherViewHolders) {
                ((CardWeatherHolder) holder).updateViewHolder(null);
            }
        }

        ArrayList<RecyclerView.ViewHolder> weatherCdViewHolders = getVisibleHoldersByClassType(CardWeatherCountDownHolder.class);
        if(weatherCdViewHolders != null) {
            for (RecyclerView.ViewHolder holder : weatherCdViewHolders) {
                ((CardWeatherCountDownHolder) holder).updateViewHolder(null);
            }
        }

        ArrayList<RecyclerView.ViewHolder> astrologyViewHolders = getVisibleHoldersByClassType(CardWeatherAstrologyHolder.class);
        if(astrologyViewHolders != null) {
            for (RecyclerView.ViewHolder holder : astrologyViewHolders) {
                ((CardWeatherAstrologyHolder) holder).updateViewHolder(null);
            }
        }
    }

    /**
     * Fetches finance data, then posts FinanceDataUpdatedEvent on the bus and redraws visible
     * finance holders; each holder's update has its own try so one failure does not stop the rest,
     * and a failed fetch is ignored.
     */
    public void updateFinance() {
        RetrofitManager.getInstance().loadFinanceData(false, new RetrofitManager.DataLoadInterface() {
            @Override
            public void onSuccess(Object responseObject) {
                BusProvider.getInstance().post(new FinanceDataUpdatedEvent());
                ArrayList<RecyclerView.ViewHolder> financeViewHolders = getVisibleHoldersByClassType(CardFinanceHolder.class);
                if(financeViewHolders != null)
                for (RecyclerView.ViewHolder holder : financeViewHolders) {
                    try {
                        ((CardFinanceHolder) holder).updateViewHolder();
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Set in onDestroy; the astrology response checks it so nothing is updated after teardown.
     */
    boolean isDestroyed = false;

    /**
     * Needs a loaded feed. The URL comes from the feed's astrology item JSON URL, then from
     * ConfigStorage, then from a built-in default; the response replaces signItems, and an empty
     * body stores null.
     */
    public void loadAstrologySignsIfNeeded() {
        if(categoryDataEntity != null) {
            String astrologyUrl = null;
            ItemsEntity customWeatherAstrologyItem = categoryDataEntity.customWeatherAstrologyItemIfAvailable();
            if(customWeatherAstrologyItem != null && customWeatherAstrologyItem.urls != null && customWeatherAstrologyItem.urls.json_url != null)
                astrologyUrl = customWeatherAstrologyItem.urls.json_url;
            if(astrologyUrl == null || astrologyUrl.isEmpty()){
                String astrologyUrlForRemoteConfig = ConfigStorage.getInstance().getAstrologySignsUrl();
                if(astrologyUrlForRemoteConfig != null && !astrologyUrlForRemoteConfig.isEmpty())
                    astrologyUrl = astrologyUrlForRemoteConfig;
                else
                    astrologyUrl = "http://static.news.example/mobile/astrology/burclar.json";
            }

            // burçları yükle
            RetrofitManager.getInstance().getAPI(DataAPI.class).loadAstrologySigns(astrologyUrl).enqueue(new Callback<ArrayList<AstrologySignItem>>() {
                @Override
                public void onResponse(Call<ArrayList<AstrologySignItem>> call, Response<ArrayList<AstrologySignItem>> response) {

                    if(isDestroyed)
                        return;

                    signItems = response.body();

                    updateSelectedSignName();

                    updateAstrologyCarousel();
                }

                @Override
                public void onFailure(Call<ArrayList<AstrologySignItem>> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Pushes signItems into every weather model and the adapter, and sets the saved sign's name on
     * visible astrology-weather holders.
     */
    private void updateSelectedSignName() {
        String selectedAstroName = getSelectedSignName();

        ArrayList<RecyclerView.ViewHolder> weatherViewHolders = getVisibleHoldersByClassType(CardWeatherAstrologyHolder.class);
        if(weatherViewHolders != null) {
            for (RecyclerView.ViewHolder holder : weatherViewHolders) {
                CardWeatherAstrologyHolder weatherHolder = (CardWeatherAstrologyHolder) holder;
                for(BaseModel baseModel : adapter.getList()) {
                    if(baseModel instanceof CardWeatherModel) {
                        ((CardWeatherModel) baseModel).setSignItems(signItems);
                    }
                }
                weatherHolder.updateSignName(selectedAstroName);
            }
        }

        if(adapter != null) {
            adapter.setSignItems(signItems);
            for(BaseModel baseModel : adapter.getList()) {
                if(baseModel instanceof CardWeatherModel) {
                    ((CardWeatherModel) baseModel).setSignItems(signItems);
                }
            }
        }
    }

    /**
     * Pushes signItems into every astrology carousel model, redraws the visible carousel holders
     * with them, and passes the list to the adapter.
     */
    private void updateAstrologyCarousel() {
        ArrayList<RecyclerView.ViewHolder> weatherViewHolders = getVisibleHoldersByClassType(CardAstrologyCarouselHolder.class);
        if(weatherViewHolders != null) {
            for (RecyclerView.ViewHolder holder : weatherViewHolders) {
                CardAstrologyCarouselHolder weatherHolder = (CardAstrologyCarouselHolder) holder;
                for(BaseModel baseModel : adapter.getList()) {
                    if(baseModel instanceof CardAstrologyCarouselModel) {
                        ((CardAstrologyCarouselModel) baseModel).setSignItems(signItems);
                        weatherHolder.updateWithModel((CardAstrologyCarouselModel) baseModel);
                    }
                }
            }
        }

        if(adapter != null) {
            adapter.setSignItems(signItems);
            for(BaseModel baseModel : adapter.getList()) {
                if(baseModel instanceof CardAstrologyCarouselModel) {
                    ((CardAstrologyCarouselModel) baseModel).setSignItems(signItems);
                }
            }
        }
    }

    /**
     * Only "anasayfa" gets these widgets; they are inserted into models at positions from remote
     * config. When ads are active the normal order is used, otherwise the ads-free order.
     */
    private void addHomeScreenWidgets() {
        if (!TextUtils.equals(categoryId, "anasayfa"))
            return;

        String remoteConfigString = CommonUtilities.getHomeScreenWidgetConfig(context);

        if (remoteConfigString != null && !remoteConfigString.isEmpty()) {
            JsonObject wholeRootObject = new Gson().fromJson(remoteConfigString, JsonObject.class);
            if (wholeRootObject != null && wholeRootObject.has("android")) {
                JsonElement rootObject = wholeRootObject.get("android");
                        HomeScreenWidgetConfigModel homeScreenWidgetConfigModel = new Gson().fromJson(rootObject,
                                new TypeToken<HomeScreenWidgetConfigModel>() {
                                }.getType());

                        if (homeScreenWidgetConfigModel != null)
                            if (homeScreenWidgetConfigModel.getVerticalCardsWidget() != null) {

                                if (homeScreenWidgetConfigModel.getVerticalCardsWidget().isEnabled()) {
                                    if(Consts.isAdActive){
                                        models.add(homeScreenWidgetConfigModel.getVerticalCardsWidget().getOrder(), new VerticalNewsModel(categoryDataEntity.vertical_cards));
                                    } else {
                                        models.add(homeScreenWidgetConfigModel.getVerticalCardsWidget().getAds_free_order(), new VerticalNewsModel(categoryDataEntity.vertical_cards));
                                    }
                                }
                            }


                // add affiliate trending Model
                JsonObject fcObject = new Gson().fromJson(FirebaseRemoteConfig.getInstance().getString("affiliate_trending_products"), JsonObject.class);
                fcObject = fcObject.get("android").getAsJsonObject();
                boolean enabled = fcObject.get("categories").getAsJsonObject().get("enabled").getAsBoolean();
                JsonArray enabledCategoriesArray = fcObject.get("categories").getAsJsonObject().get("enabled_services").getAsJsonArray();
                if (enabled){
                   for(JsonElement categories : enabledCategoriesArray){
                       String enabledCategoryId = categories.getAsJsonObject().get("category_id").getAsString();
                       if(TextUtils.equals(categoryId, enabledCategoryId)) {
                           int index = categories.getAsJsonObject().get("index").getAsInt();
                           models.add(index, new AffiliateTrendingModel(null, false, true));
                       }
                   }
                }

                if (homeScreenWidgetConfigModel != null){
                    if(homeScreenWidgetConfigModel.getVideoWidget() != null && homeScreenWidgetConfigModel.getVideoWidget().isEnabled()) {
                        if (Consts.isAdActive){
                            models.add(homeScreenWidgetConfigModel.getVideoWidget().getOrder(), new VideosHomePageWidgetModel(homeScreenWidgetConfigModel.getVideoWidget()));
                        } else {
                            models.add(homeScreenWidgetConfigModel.getVideoWidget().getAds_free_order(), new VideosHomePageWidgetModel(homeScreenWidgetConfigModel.getVideoWidget()));
                        }
                    }
                }

            }
        }

        JsonObject forYouConfigObject = CommonUtilities.getForYouConfig();
        JsonObject forYouAndroidObject = null;
        JsonObject forYouWidget = null;

        if (forYouConfigObject != null && forYouConfigObject.has("android"))
            forYouAndroidObject = forYouConfigObject.getAsJsonObject("android");

        if (forYouAndroidObject != null && forYouAndroidObject.has("widget"))
            forYouWidget = forYouAndroidObject.getAsJsonObject("widget");


        // The For You widget goes in front of the first story card, and the promotional slider
        // only when enabled in config and the feed has one.
        if(forYouWidget != null && forYouWidget.has("enabled")) {
            boolean forYouWidgetEnabled = forYouWidget.get("enabled").getAsBoolean();

            if (forYouWidgetEnabled) {
                int index = -1;

                // get first story card index
                for (int i = 0; i < models.size(); i++) {
                    BaseModel baseModel = models.get(i);
                    if (baseModel instanceof CardStoryModel || baseModel instanceof CardStoryNoImageModel) {
                        index = i; // get index of this card

                        break;
                    }
                }

                // Both are inserted at the same index, so the widget ends up first: with the first
                // story at 4 the slider goes to 4, then the widget takes 4, leaving widget 4,
                // slider 5, story 6.
                if (index != -1) {
                    JsonObject rootObject = new Gson().fromJson(remoteConfigString, JsonObject.class);
                    JsonObject promotionalSliderObject = null;
                    if (rootObject != null && rootObject.has("android") && rootObject.getAsJsonObject("android").has("promotional_slider"))
                        promotionalSliderObject = rootObject.getAsJsonObject("android").getAsJsonObject("promotional_slider");

                    // promotionalSlider karti degerlerini dogru girdik mi?
                    if (promotionalSliderObject != null &&
                            promotionalSliderObject.has("enabled") &&
                            promotionalSliderObject.get("enabled").getAsBoolean() &&
                            categoryDataEntity.promotional_slider != null &&
                            !categoryDataEntity.promotional_slider.isEmpty()) {
                        // add promotional slider card
                        models.add(index, new CardPromotionalSliderModel(categoryDataEntity.promotional_slider));
                    }

                    // add widget to models
                    models.add(index, new CardForYouFavoritesWidgetModel());
                }

            }

        }
    }

    /**
     * Reads the saved sign index, default 0, and returns an empty string when signs are not loaded
     * or the index is out of range: with 12 signs, index 12 gives "".
     */
    private String getSelectedSignName() {
        String selectedAstroName = "";
        int id = CommonUtilities.getIntFromSharedPrefs(getContext(), "MynetHaberAndroidDefaultPrefFileName", "last_selected_astrology_sign_index", 0);
        if(signItems != null && signItems.size() > id)
            selectedAstroName = signItems.get(id).name;
        return selectedAstroName;
    }

    // pauseVideos Videos

    public void updateVideos(String currentTabId) {
        try {
            if (currentTabId != null && categoryId.equalsIgnoreCase(currentTabId)) {
                resumeVideos();
            } else {
                pauseVideos();
            }

        } catch (Exception ex) {
            LogUtil.printStackTrace(ex);
        }
    }

    /**
     * Goes over every model in the adapter, not only visible ones, and skips video cards with no
     * player interface attached; exceptions are swallowed.
     */
    private void playPauseVideos(boolean isResumed) {
        try {
            ArrayList<BaseModel> bmArray = ((ModulesRVA) recyclerView.getAdapter()).getList();
            for (BaseModel bm : bmArray) {
                if (bm instanceof CardVideoModel) {
                    CardVideoInterface cvi = ((CardVideoModel) bm).getCardVideoInterface();
                    if (cvi != null) {
                        if (isResumed)
                            cvi.startVideoView();
                        else
                            cvi.pauseVideoView();
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    public void resumeVideos() {
        playPauseVideos(true);
    }

    public void pauseVideos() {
        playPauseVideos(false);
    }

    // pauseVideos Videos - END


    // Ads start ---------------------------------------------------------------------------

    public void resumeAds() {
        // Each ad call is forwarded to the adapter and skipped when there is no adapter.
        if(adapter != null)
            adapter.resumeAds();
    }
    public void pauseAds() {
        if(adapter != null)
            adapter.pauseAds();
    }
    public void destroyAds() {
        if(adapter != null)
            adapter.destroyAds(false);
    }
    public void refreshAds() {
        if(adapter != null)
            adapter.refreshAds();
    }

    public void removeAllAds(){
        if (adapter != null)
            adapter.removeAllAds();
    }

    // Ads END ------------------------------------------------------------------------


    // Getting views --------------------------------------------
    public ArrayList<RecyclerView.ViewHolder> getAllVisibleHolders(){
        // Collects holders between the first and last visible positions; with an empty list the
        // layout manager reports -1 and the result is empty, and positions without a bound holder
        // are skipped.
        ArrayList<RecyclerView.ViewHolder> viewHolders = new ArrayList<>();
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

            if (lastVisiblePosition >= 0 && firstVisiblePosition >= 0) {
                for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
                    RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
                    if (viewHolder != null)
                        viewHolders.add(viewHolder);
                }
            }
        } catch (Exception e){

        }
        return viewHolders;
    }

    /**
     * Matches the exact class, so subclasses are left out; a null class, no visible holders or any
     * exception gives an empty list, never null.
     */
    public ArrayList<RecyclerView.ViewHolder> getVisibleHoldersByClassType(Class className){
        ArrayList<RecyclerView.ViewHolder> holders = new ArrayList<>();
        try {
            ArrayList<RecyclerView.ViewHolder> viewHolders = getAllVisibleHolders();
            if (viewHolders != null && viewHolders.size() != 0) {
                if (className != null) {
                    for (int i = 0; i < viewHolders.size(); i++) {
                        RecyclerView.ViewHolder holder = viewHolders.get(i);
                        if (holder.getClass().equals(className))
                            holders.add(holder);
                    }
                }
            }
        } catch (Exception ex){

        }
        return holders;
    }
    // Getting Views end ----------------------------------------

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        if(adapter != null)
            adapter.setFragmentManager(fragmentManager);
    }
}
