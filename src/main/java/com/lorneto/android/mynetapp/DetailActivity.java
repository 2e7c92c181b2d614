/*
 * Shows a swipeable pager of detail items passed in through the launching intent, and keeps the
 * selected item in the static currentItem that the toolbar, share bar, tracking, sharing and ads
 * all read. onCreate reads the "details" list and "currentIndex" extras, may interleave ad
 * entries, installs the adapter, then adds a PageListener whose constructor and onPageSelected
 * both route through setPage, which updates currentItem, the static detailUrl/detailShareUrl and
 * the bars. Otto bus subscriptions react to dark mode, share, left menu, subscriber and ad-free
 * events; the ad-free handler strips AD entries and re-selects the nearest readable page. onStart
 * decides on each start whether to load a sponsored interstitial, a push interstitial, or only
 * count a screen transition. Text to speech starts from a bus event, waits for a TTS data check
 * result in onActivityResult, and speaks the current story fragment once the engine calls onInit.
 */
package com.lorneto.android.mynetapp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.analytics.HitBuilders;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lorneto.android.mynetapp.adapters.DetailsVPA;
import com.lorneto.android.mynetapp.admanagers.AdManagerInterstitial;
import com.lorneto.android.mynetapp.admanagers.AdManagerInterstitialDFP;
import com.lorneto.android.mynetapp.admanagers.AdManagerTools;
import com.lorneto.android.mynetapp.customviews.MyShareBottomBar;
import com.lorneto.android.mynetapp.customviews.MyToolbarIconic;
import com.lorneto.android.mynetapp.customviews.MyViewPagerDetail;
import com.lorneto.android.mynetapp.customviews.MyWebViewProgress;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.fragments.DetailStoryFragment;
import com.lorneto.android.mynetapp.fragments.TabAnasayfaFragment;
import com.lorneto.android.mynetapp.helpers.ExoPlayerViewManager;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.DetailEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.InterstitialAdsCategoryEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuBaseModel;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuView2;
import com.lorneto.android.mynetapp.listeners.ReplyClickDelegate;
import com.lorneto.android.mynetapp.listeners.ReplyListener;
import com.lorneto.android.mynetapp.modules.ModuleType;
import com.lorneto.android.mynetapp.modules.holders.DetailTitleHolder;
import com.lorneto.android.mynetapp.onboarding.OnboardingDataStorage;
import com.lorneto.android.mynetapp.onboarding.OnboardingDetailView;
import com.lorneto.android.mynetapp.otto.ActivityBack;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.CloseAllPages;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.otto.DetailShareEvent;
import com.lorneto.android.mynetapp.otto.OpenCategory;
import com.lorneto.android.mynetapp.otto.RewardedAdsFreeEvent;
import com.lorneto.android.mynetapp.otto.ScrollUpAllDetails;
import com.lorneto.android.mynetapp.otto.SubsUserUpdatedEvent;
import com.lorneto.android.mynetapp.otto.VideoStatusUpdateDetail;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.Consts;
import com.lorneto.android.mynetapp.tools.DetailType;
import com.lorneto.android.mynetapp.tools.Foreground;
import com.lorneto.android.mynetapp.tools.ShareContent;
import com.lorneto.android.mynetapp.tools.Utils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;

public class DetailActivity extends BaseActivity implements ReplyClickDelegate, TextToSpeech.OnInitListener {
    /**
     * Request code for the TTS data check launched from messageReceived(MyTextToSpeechEvent) and
     * matched in onActivityResult; results with any other code go straight to super.
     */
    private static final int MY_DATA_CHECK_CODE = 444;
    /**
     * Static so other classes can read the JSON URL of the page last chosen by setPage; it becomes
     * "no_detail" when that item has no json_url, and in that case detailShareUrl keeps its
     * previous value.
     */
    public static String detailUrl;
    public static String detailShareUrl;
    /**
     * Intent extra flag; when true and this activity is the task root, back starts MainActivity
     * instead of only finishing, and onStart treats the launch like a push open when checking
     * interstitial eligibility.
     */
    public final static String KEY_IS_FROM_DEEPLINK = "detail_is_from_deeplink";

    public boolean isVideoFullscreen = false;

    /**
     * Static, shared item for the visible page; written by onCreate, setPage and the ad-free
     * handler, and read by sharing, the bottom bar and the onStart ad checks.
     */
    public static ItemsEntity currentItem;

    @BindView(R.id.toolbar_detail_story)
    MyToolbarIconic toolbar;
    @BindView(R.id.my_share_bottombar)
    MyShareBottomBar myShareBottombar;
    @BindView(R.id.vp_detail_story)
    MyViewPagerDetail viewPager;
    @BindView(R.id.left_menu_detail)
    LeftMenuView2 leftMenu;
    @BindView(R.id.drawer_layout_detail)
    DrawerLayout drawerLayout;

    /**
     * Pager adapter; its getCurrentFragment is how tracking, sharing and text to speech reach the
     * visible DetailStoryFragment. Set to null in onDestroy.
     */
    public DetailsVPA vpAdapter;
    /**
     * The pager's list; after onCreate it may hold AD entries inserted by AdManagerTools, and the
     * ad-free handler removes them from this same list in place.
     */
    private ArrayList<ItemsEntity> itemsEntity;
    /**
     * Non-null only while the onboarding overlay is attached; onBackPressed relies on that to
     * dismiss the overlay before anything else.
     */
    private OnboardingDetailView onboardingDetayView;
    /**
     * Name passed to screen tracking; setPage replaces it with the item's category name for
     * content pages, or with fixed labels for AD and LINK pages.
     */
    private String pageName = "Detay";
    /**
     * True only between onCreate and the first onResume, so that first resume sends no screen
     * tracking while later resumes do.
     */
    private boolean cameFromOncreate;

    /**
     * Created lazily after a passed TTS data check; stopped in onStop, on dark mode change and on
     * page change, and shut down in onDestroy.
     */
    private TextToSpeech mTts;

    /**
     * Milliseconds of the last interstitial shown, loaded in onStart from CommonUtilities and
     * compared against the delay windows there; 0 means none recorded, which always passes those
     * checks.
     */
    long lastInterstitialShowTimeStamp = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // ButterKnife fills the @BindView fields here; every later use of toolbar, pager, menu or
        // drawer depends on this having run first.
        this.unbinder = ButterKnife.bind(this);
        cameFromOncreate = true;

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Extras come from createDetailIntent: "details" is the list and "currentIndex" an index
        // already clamped to it.
        Bundle b = getIntent().getExtras();
        int currentIndex = 0;
        if (b != null) {
            itemsEntity = (ArrayList<ItemsEntity>) b.getSerializable("details");
            // The cast unboxes to int, so any extras bundle must carry "currentIndex";
            // createDetailIntent always puts it.
            currentIndex = (int) b.getSerializable("currentIndex");
        }

        if (itemsEntity != null) {
            // An out-of-range index leaves currentItem untouched; the fallback below takes the
            // first item only when currentItem is still null.
            if (currentIndex < itemsEntity.size())
                currentItem = itemsEntity.get(currentIndex);

            if (currentItem == null && itemsEntity.size() > 0) {
                currentItem = itemsEntity.get(0);
            }
        }

        toolbar.setDrawerLayout(drawerLayout);
        toolbar.setShareVisibility(View.VISIBLE);
        toolbar.setDarkModeSwitchVisibility(View.VISIBLE);
        toolbar.setMenuVisibility(View.GONE);

        viewPager.setOffscreenPageLimit(1);

        vpAdapter = new DetailsVPA(getSupportFragmentManager());

        // Reads pager_interstitials.enabled through a null-checked chain; a missing level at any
        // depth counts as disabled.
        boolean adsEnabled = ConfigStorage.getInstance().getAdsConfigEntity() != null && ConfigStorage.getInstance().getAdsConfigEntity().other_ads != null &&
                ConfigStorage.getInstance().getAdsConfigEntity().other_ads.android != null && ConfigStorage.getInstance().getAdsConfigEntity().other_ads.android.pager_interstitials != null ?
                ConfigStorage.getInstance().getAdsConfigEntity().other_ads.android.pager_interstitials.enabled : false;

        // AD entries are inserted only when ads are active, an item is selected, and pager
        // interstitials are not enabled; otherwise the list stays as passed.
        if (Consts.isAdActive && currentItem != null && !adsEnabled) {
            itemsEntity = AdManagerTools.adModelsForDetailPager(currentItem.category_id, itemsEntity);
        }
        vpAdapter.setList(itemsEntity);
        viewPager.setAdapter(vpAdapter);

        // The position is looked up again in the list that may have just been replaced, rather
        // than reusing currentIndex; an item not found there falls back to 0.
        int pos = 0;
        if (itemsEntity != null && currentItem != null) {
            pos = itemsEntity.indexOf(currentItem);
            if (pos < 0) {
                pos = 0;
            }
        }
        // Position 0 is already the pager's starting page, so setCurrentItem is only called for
        // later positions.
        if (pos > 0) {
            viewPager.setCurrentItem(pos);
        }
        // The listener is attached after setCurrentItem, so it never sees the initial selection;
        // its constructor calls setPage(pos) to cover that page.
        viewPager.addOnPageChangeListener(new PageListener(pos));
        // Swiping past the first page closes the activity with a slide-to-the-right transition;
        // swiping past the last page does nothing.
        viewPager.setOnSwipeOutListener(new MyViewPagerDetail.OnSwipeOutListener() {
            @Override
            public void onSwipeOutAtStart() {
                if (!isFinishing()) {
                    finish();
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }
            }

            @Override
            public void onSwipeOutAtEnd() {

            }
        });


        //Detay Onboarding
        if (!OnboardingDataStorage.getDetay(this)) {
            // Shown one second after creation and only while the stored onboarding flag is unset;
            // the top test ad view is hidden while the overlay is up and removeOnboardingDetay
            // shows it again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    View v = findViewById(R.id.detail_top_test_adview);
                    if (v != null) {
                        v.setVisibility(View.GONE);
                    }
                    showOnboardingDetayView();
                }
            }, 1000);
        }

        toolbar.setMyPager(viewPager);

        // When the device resolves neither the TTS data check nor the install action, a hide event
        // goes out on the bus to the speech control listeners.
        if (!(isIntentSupported(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA)) ||
                !(isIntentSupported(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA))) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BusProvider.getInstance().post(new DetailTitleHolder.MyTextToSpeechEvent("text_to_speech_callback_hide"));
                }
            });
        }

        if (leftMenu != null) {
            leftMenu.setupDrawerListener(drawerLayout);
        }

        // Applies dark styling at startup; later toggles arrive through
        // messageReceived(DarkModeChangedEvent), which also switches back to white.
        if (CommonUtilities.isDarkModeEnabled(this)) {
            toolbar.setBackgroundColor(Color.BLACK);
            viewPager.setBackgroundColor(Color.BLACK);
        }
    }

    /**
     * Adds a full-screen overlay to the drawer layout, aligned to all four parent edges, and sets
     * the stored flag right away so onCreate won't schedule it again on later visits.
     */
    public void showOnboardingDetayView() {
        onboardingDetayView = new OnboardingDetailView(DetailActivity.this);
        onboardingDetayView.setFitsSystemWindows(true);

        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

        if (drawerLayout != null) {
            drawerLayout.addView(onboardingDetayView, relativeParams);
        }
        OnboardingDataStorage.setDetay(this, true);
    }

    /**
     * Reverses showOnboardingDetayView; it dereferences the overlay, so it must only run while one
     * is attached, which onBackPressed checks.
     */
    public void removeOnboardingDetay() {
        onboardingDetayView.setVisibility(View.GONE);
        drawerLayout.removeView(onboardingDetayView);
        onboardingDetayView = null;
        View v = findViewById(R.id.detail_top_test_adview);
        if (v != null) {
            v.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void messageReceived(CloseAllPages closeAllPagesMessage) {
        // Marks the home tab selected and posts OpenCategory(0) before finishing, so the screen
        // below can land on the first category.
        TabAnasayfaFragment.isSelected = true;
        BusProvider.getInstance().post(new OpenCategory(0));
        finish();
    }

    @Subscribe
    public void messageReceived(SubsUserUpdatedEvent subsUserUpdatedEvent) {
        leftMenu.refreshList();
    }

    @Subscribe
    public void messageReceived(DarkModeChangedEvent event) {
        if (event.isDarkModeEnabled) {
            toolbar.setBackgroundColor(Color.BLACK);
            viewPager.setBackgroundColor(Color.BLACK);
        } else {
            toolbar.setBackgroundColor(Color.WHITE);
            viewPager.setBackgroundColor(Color.WHITE);
        }

        // Speech is stopped on a theme switch as well as on page change.
        if (mTts != null) {
            mTts.stop();
        }
    }

    @Subscribe
    public void messageReceived(LeftMenuBaseModel parameter) {
        leftMenu.setPage(parameter);
    }

    @Subscribe
    public void messageReceived(DetailShareEvent detailShareEvent) {
        // Shares currentItem's title and share_url; a null item or urls throws inside the try and
        // is only recorded, so the share then does nothing visible.
        try {
            ShareContent.share(DetailActivity.this, currentItem.title, currentItem.urls.share_url);
            TrackingHelper.getInstance().sendFirebaseShareInteractionEvent(getCurrentPageDetail());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    @Subscribe
    public void messageReceived(RewardedAdsFreeEvent rewardedAdsFreeEvent) {
        // Runs only once ads have been turned off. It collects every AD entry, finds a replacement
        // page when the current one is an ad, removes the ads, then re-selects. For [S0, AD1, S2]
        // with AD1 current, the forward search finds S2, the list becomes [S0, S2] and the pager
        // moves to index 1.
        if (!Consts.isAdActive) {
            try {
                ArrayList<ItemsEntity> itemsToRemove = new ArrayList<ItemsEntity>();
                ItemsEntity nextItem = null;
                int currentIndex = 0;
                for (int i = 0; i < itemsEntity.size(); i++) {
                    ItemsEntity entity = itemsEntity.get(i);
                    if (DetailType.isTypeEqualTo(entity.type, DetailType.AD)) {
                        itemsToRemove.add(entity);
                    }
                }

                // The neighbour search uses indexes into the list while it still contains the ads,
                // which is why removal waits until afterwards.
                if (currentItem != null && DetailType.isTypeEqualTo(currentItem.type, DetailType.AD)) {
                    currentIndex = itemsEntity.indexOf(currentItem);
                    //ileri
                    for (int i = currentIndex + 1; i < itemsEntity.size(); i++) {
                        ItemsEntity entity = itemsEntity.get(i);
                        if (!DetailType.isTypeEqualTo(entity.type, DetailType.AD)) {
                            nextItem = entity;
                            break;
                        }
                    }
                    //geri
                    if (nextItem == null) {
                        for (int i = currentIndex - 1; i >= 0; i--) {
                            ItemsEntity entity = itemsEntity.get(i);
                            if (!DetailType.isTypeEqualTo(entity.type, DetailType.AD)) {
                                nextItem = entity;
                                break;
                            }
                        }
                    }
                }

                // When every entry was an ad, nothing is found, the list empties here and
                // currentItem becomes null below.
                itemsEntity.removeAll(itemsToRemove);

                // A non-ad current item keeps its identity but its index shifts by the ads removed
                // before it, e.g. index 4 with two ads ahead becomes 2.
                if (currentItem != null && !DetailType.isTypeEqualTo(currentItem.type, DetailType.AD)) {
                    currentIndex = itemsEntity.indexOf(currentItem);
                } else if (nextItem != null) {
                    currentIndex = itemsEntity.indexOf(nextItem);
                }

                currentItem = itemsEntity.isEmpty() ? null : itemsEntity.get(currentIndex);

                // notifyDataSetChanged makes the pager drop the removed pages; setPage is called
                // directly so the bars and tracking refresh even when the position number is
                // unchanged and the pager reports no new selection.
                vpAdapter.setList(itemsEntity);
                vpAdapter.notifyDataSetChanged();
                viewPager.setCurrentItem(currentIndex);
                setPage(currentIndex);

            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Order matters: a fullscreen video is exited first, then the onboarding overlay, then the
        // deeplink root case; only otherwise does back simply finish.
        if (MyWebViewProgress.isVideoFullscreen) {
            BusProvider.getInstance().post(new ActivityBack(true));
        } else if (onboardingDetayView != null) {
            removeOnboardingDetay();
        } else if (getIntent().getBooleanExtra(KEY_IS_FROM_DEEPLINK, false) && isTaskRoot()) {
            //Clicked from deeplink notification
            Intent mainIntent = new Intent(this, MainActivity.class);
            // Opened from a deeplink with nothing beneath it in the task, so MainActivity is
            // started rather than leaving the app.
            startActivity(mainIntent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the left menu on every resume so it reflects any change made while this screen
        // was hidden.
        leftMenu.refreshList();
        if (cameFromOncreate) {
            cameFromOncreate = false;
        } else {
            sendScreenTracking(pageName);
        }
        try {
            DetailEntity detailEntity = getCurrentPageDetail();

            if (detailEntity != null && detailEntity.detail != null) {
                String catId = detailEntity.detail.category_id;
            } else {
                if (currentItem == null) {
                    if (itemsEntity != null && itemsEntity.size() > 0) {
                        String catId = itemsEntity.get(0).category_id;
                    }
                } else {
                    String catId = currentItem.category_id;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        // Runs on every start, so returning to the screen re-evaluates interstitial eligibility
        // with the stored counters.
        super.onStart();

        InterstitialAdsCategoryEntity push_interstitial_ads_info = ConfigStorage.getInstance().getConfigEntity().config.ads_config.interstitialAdsInfoForCategoryId("app_push");
        InterstitialAdsCategoryEntity sponsored_interstitial_ads_info = ConfigStorage.getInstance().getConfigEntity().config.ads_config.interstitialAdsInfoForCategoryId("sponsored_push");

        // Defaults used when the push config has no Android options: 240 minutes between ads, 2
        // per day, skip count 2 and trigger mode 1.
        int interval = 240;
        int rate = 2;
        int pushThreshold = 2;
        int pushInterval = 1;

        // Loaded from shared storage so the delay check below spans launches, not just this
        // instance.
        lastInterstitialShowTimeStamp = CommonUtilities.getLastPushInterstitialShownTimetamp();

        if (push_interstitial_ads_info != null && push_interstitial_ads_info.options != null && push_interstitial_ads_info.options.android != null) {
            interval = push_interstitial_ads_info.options.android.delay_between_ads;
            rate = push_interstitial_ads_info.options.android.daily_frequency;
            pushThreshold = push_interstitial_ads_info.options.android.skip_next_push_count;
            pushInterval = push_interstitial_ads_info.options.android.trigger_mode;
        }
        // The pager transition counter restarts at every start, whichever branch runs below.
        AdManagerInterstitialDFP.getInstance().resetPagerTransitionCounter();

        //check if sponsored content
        if (Consts.isAdActive && sponsored_interstitial_ads_info != null && currentItem != null && currentItem.urls != null && currentItem.urls.getUrl().contains("skip_interstitial")) {
            // A URL containing "skip_interstitial" resets the interstitial counter and skips both
            // load paths.
            AdManagerInterstitialDFP.getInstance().resetCounter();
        } else if (Consts.isAdActive && sponsored_interstitial_ads_info != null && currentItem != null && currentItem.urls != null && currentItem.urls.json_url != null && currentItem.urls.json_url.contains("sponsored_push") && (lastInterstitialShowTimeStamp == 0 || (new Date().getTime() - lastInterstitialShowTimeStamp) > TimeUnit.SECONDS.toMillis(60))) {

            // Sponsored path: needs a json_url containing "sponsored_push" and more than 60
            // seconds since the last interstitial; if the last one was 45 seconds ago this branch
            // is skipped and the push branch is tried instead.
            HttpUrl url = HttpUrl.parse(currentItem.urls.json_url);
            // The last path segment of the JSON URL goes to the ad request as a keyword. For
            // ".../detail/12345" that is "12345". A malformed URL gives "".
            String lastPathSegment = url != null ? url.pathSegments().get(url.pathSize() - 1) : "";
            Log.d("Ads", "Interstitial ad request is being sent: " + sponsored_interstitial_ads_info.ad_id_android + " - " + lastPathSegment);

            // Keywords are the first configured keyword plus the last path segment. On load the ad
            // is shown and only the in-memory timestamp is updated; the stored one and the daily
            // count are left unchanged.
            AdManagerInterstitialDFP.getInstance().loadSponsoredInterstitialAd(this, sponsored_interstitial_ads_info.ad_id_android,
                    new String[]{sponsored_interstitial_ads_info.keywords.get(0), lastPathSegment}, new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            Log.d("Ads", "Sponsored Interstitial ad loaded");
                            AdManagerInterstitialDFP.getInstance().checkAndShowPushInterstitial();
                            lastInterstitialShowTimeStamp = new Date().getTime();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            Log.e("Ads", "Sponsored Interstitial ad failed to load");
                            Log.e("Ads", loadAdError.toString());
                        }
                    });
        }
        else if (Consts.isAdActive && push_interstitial_ads_info != null &&
                (getIntent().getBooleanExtra(KEY_IS_FROM_DEEPLINK, false) || currentItem.is_push) &&
                !currentItem.skip_push_interstitial && (CommonUtilities.getDayDailyPushInterstitialCount(this) < rate) &&
                (lastInterstitialShowTimeStamp == 0 || (new Date().getTime() - lastInterstitialShowTimeStamp) > TimeUnit.MINUTES.toMillis(interval))) {
            // Reached when the launch is from a deeplink or a push, the item allows it, today's
            // count is below rate and interval minutes have passed. With threshold 2, after a
            // shown ad the next two qualifying opens only decrement the skip counter (2 to 1, 1 to
            // 0) and the third loads an ad.
            if (CommonUtilities.getPushSkipCounter(this) > 0) {
                CommonUtilities.decrementPushSkipCounter(this);
            } else {
                HttpUrl url = currentItem.urls != null && currentItem.urls.json_url != null ? HttpUrl.parse(currentItem.urls.json_url) : null;
                String lastPathSegment = url != null ? url.pathSegments().get(url.pathSize() - 1) : "";

                if (push_interstitial_ads_info.options != null && push_interstitial_ads_info.options.android != null) {
                    pushInterval = push_interstitial_ads_info.options.android.trigger_mode;
                }
                // Trigger mode 1 passes true here and onAdLoaded below then leaves showing to the
                // manager's pending flag; any other mode shows the ad as soon as it loads.
                AdManagerInterstitialDFP.getInstance().setPendingPushInterstitialOnExit(pushInterval == 1 ? true : false, pushThreshold);

                // Copies that the anonymous listener can capture, since pushInterval was
                // reassigned above.
                int finalPushInterval = pushInterval;
                int finalPushThreshold = pushThreshold;
                AdManagerInterstitialDFP.getInstance().loadInterstitialAd(this, push_interstitial_ads_info.ad_id_android, push_interstitial_ads_info.keywords.toArray(new String[0]), lastPathSegment, new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        Log.d("Ads", "Interstitial ad loaded");
                        // When shown right away, the manager and stored timestamps, the daily
                        // count and the skip counter (reset to the threshold) are all updated
                        // together so the next onStart sees the new limits.
                        if (finalPushInterval != 1) {
                            AdManagerInterstitialDFP.getInstance().checkAndShowPushInterstitial();
                            AdManagerInterstitialDFP.getInstance().setLastInterstitialShownTimestamp(new Date().getTime());
                            CommonUtilities.incrementDailyPushInterstitialShowCount(DetailActivity.this);
                            lastInterstitialShowTimeStamp = new Date().getTime();
                            CommonUtilities.setLastPushInterstitialShownTimetamp(lastInterstitialShowTimeStamp);
                            CommonUtilities.setPushSkipCounter(DetailActivity.this, finalPushThreshold);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        Log.e("Ads", "Interstitial ad failed to load");
                        Log.e("Ads", loadAdError.toString());
                        // A failed load clears the pending flag, so no ad is left waiting for this
                        // launch.
                        AdManagerInterstitialDFP.getInstance().setPendingPushInterstitialOnExit(false);
                    }
                });
            }
        } else {
            if (currentItem != null) {
                // A push-opened item that fails the ad conditions still uses up one skip.
                if (currentItem.is_push) CommonUtilities.decrementPushSkipCounter(this);
            }
            try {
                // Foreground tracking is initialised before use; only while the app is in the
                // foreground is a plain screen transition counted, and an IllegalStateException
                // from it is logged and swallowed.
                Foreground.init(getApplication());
                if (Foreground.get().isForeground()) {
                    AdManagerInterstitial.getInstance().handleUserScreenTransition(this, "");
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    @Override
    public void sendScreenTracking(String name) {
        try {
            Fragment frag = vpAdapter.getCurrentFragment();
            if (frag != null && frag instanceof DetailStoryFragment) {
                DetailStoryFragment detailStoryFragment = (DetailStoryFragment) frag;
                if (detailStoryFragment.getDetail() != null) {
                    DetailEntity detail = detailStoryFragment.getDetail();
                    TrackingHelper.getInstance().logGTMEvent(((DetailStoryFragment) frag).getDetail());

                    //Sponsored icerik
                    if (detail.detail.meta.is_sponsored == 1) {
                        detailStoryFragment.logSponsoredContentEvents();
                    }
                    return;
                }
            }
        } catch (Exception e) {

        }
        getTrackingHelper().logDetailPage(name, "", this);
    }

    /**
     * Returns null for pages that are not story fragments, such as ads and links, and while the
     * adapter has no current fragment.
     */
    public DetailEntity getCurrentPageDetail() {
        Fragment frag = vpAdapter.getCurrentFragment();
        if (frag != null && frag instanceof DetailStoryFragment) {
            return ((DetailStoryFragment) frag).getDetail();
        }
        return null;
    }

    public void setCommentCount2BottomBar(int i) {
        if (myShareBottombar != null) {
            myShareBottombar.setCommentCount(i);
        }
    }

    /**
     * Does nothing until a current item exists; the title and summary always come from
     * currentItem, while the URL is supplied by the caller.
     */
    public void setBottomBarData(String shareUrl) {
        if (myShareBottombar != null) {
            if (currentItem != null) {
                myShareBottombar.setData(currentItem.title, currentItem.summary, shareUrl);
            }
        }
    }

    /**
     * Central selection handler used by the listener, the ad-free handler and startup. An
     * out-of-range pos is ignored and the previous currentItem kept; otherwise the item updates
     * the bars, toolbar, page name, published URLs and the video status event.
     */
    public void setPage(int pos) {
        if (itemsEntity != null && itemsEntity.size() > pos) {
            currentItem = itemsEntity.get(pos);
            if (currentItem != null) {

                // Counted for each selection, including the initial one from PageListener's
                // constructor.
                PrincipalActivity.detailHitCount++;

                if (currentItem.meta != null) {
                    setCommentCount2BottomBar(currentItem.meta.comment_count);
                }

                // When the item has no share URL the bottom bar keeps the previous page's data.
                String shareUrl = currentItem.shareUrl();

                if (shareUrl != null) {
                    myShareBottombar.setData(currentItem.title, currentItem.summary, shareUrl);
                }

                final String type = currentItem.type;
                // Content types show both bars and set up the toolbar with the share URL; they do
                // not call sendScreenTracking here, only AD, LINK and other types reach that call
                // below.
                if (DetailType.isTypeEqualTo(type, DetailType.STORY) || DetailType.isTypeEqualTo(type, DetailType.ADVERTORIAL)
                        || DetailType.isTypeEqualTo(type, DetailType.GALLERY) || DetailType.isTypeEqualTo(type, DetailType.VIDEO)) {
                    if (currentItem.category_name != null && !currentItem.category_name.isEmpty()) {
                        pageName = currentItem.category_name;
                    }

                    if (myShareBottombar.getVisibility() == View.GONE) {
                        myShareBottombar.setVisibility(View.VISIBLE);
                    }

                    if (toolbar.getVisibility() == View.GONE) {
                        toolbar.setVisibility(View.VISIBLE);
                    }

                    toolbar.setup(this, currentItem.title, shareUrl);
                } else {
                    // AD pages hide both bars, LINK pages show them with the web URL in the
                    // toolbar, and any other type leaves the bars as they were.
                    if (currentItem.type.equals(DetailType.AD.toString())) {
                        pageName = "Reklam";

                        if (myShareBottombar.getVisibility() == View.VISIBLE) {
                            myShareBottombar.setVisibility(View.GONE);
                        }

                        if (toolbar.getVisibility() == View.VISIBLE) {
                            toolbar.setVisibility(View.GONE);
                        }
                    } else if (currentItem.type.equals(DetailType.LINK.toString())) {
                        pageName = "Link";

                        if (myShareBottombar.getVisibility() == View.GONE) {
                            myShareBottombar.setVisibility(View.VISIBLE);
                        }

                        if (toolbar.getVisibility() == View.GONE) {
                            toolbar.setVisibility(View.VISIBLE);
                        }
                        toolbar.setup(this, currentItem.title, currentItem.urls.web_url);
                    }
                    sendScreenTracking(pageName);
                }

                // Posted on the bus on every selection, including the "no_detail" marker for items
                // without a JSON URL.
                if (currentItem != null && currentItem.urls != null && currentItem.urls.json_url != null) {
                    detailUrl = currentItem.urls.json_url;
                    detailShareUrl = currentItem.urls.share_url;
                } else {
                    detailUrl = "no_detail";
                }
                BusProvider.getInstance().post(new VideoStatusUpdateDetail(detailUrl));
            }
        }
    }

    @Override
    protected void onStop() {
        // Stops speech so it does not keep reading after the screen is hidden; the engine itself
        // stays alive until onDestroy.
        if (mTts != null) {
            mTts.stop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (mTts != null) {
            // shutdown frees the engine; releaseAllPlayers is static and releases every player the
            // manager holds, not only this screen's.
            mTts.shutdown();
        }
        ExoPlayerViewManager.releaseAllPlayers();
        itemsEntity = null;
        vpAdapter = null;
        super.onDestroy();
    }

    /**
     * Finds the item's index by indexOf; an item not in the list, or a null list or item, gives
     * index 0.
     */
    public static Intent createDetailIntent(Context activity, ArrayList<ItemsEntity> itemsEntity, ItemsEntity itemCurrent) {
        int currentIndex = 0;
        if (itemsEntity != null && itemCurrent != null) {
            currentIndex = itemsEntity.indexOf(itemCurrent);
            if (currentIndex < 0) {
                currentIndex = 0;
            }
        }
        return createDetailIntent(activity, itemsEntity, currentIndex);
    }

    public static Intent createDetailIntent(Context activity, ArrayList<ItemsEntity> itemsEntity, int currentIndex) {
        // Clamps a negative or out-of-range index to 0, e.g. index 5 for a 3-item list becomes 0;
        // a null list also gives 0 and the extras then carry a null "details".
        if (currentIndex < 0 || itemsEntity == null || (itemsEntity != null && itemsEntity.size() <= currentIndex)) {
            currentIndex = 0;
        }

        Intent i = new Intent(activity, DetailActivity.class);
        i.putExtra("details", itemsEntity);
        i.putExtra("currentIndex", currentIndex);
        return i;
    }

    @Override
    public void onReplyClick(ReplyListener replyListener) {
        //Consuming in detailStoryFragment
        DetailStoryFragment detailStoryFragment = null;
        // The loop does not break, so if several story fragments report visible, the last one in
        // the fragment manager's list wins.
        for (Fragment frag : getSupportFragmentManager().getFragments()) {
            if (frag != null && frag instanceof DetailStoryFragment) {
                DetailStoryFragment dStory = ((DetailStoryFragment) frag);
                if (dStory.isDetailVisibleToUser) {
                    detailStoryFragment = dStory;
                }
            }
        }
        if (detailStoryFragment != null) {
            LinearSmoothScroller smoothScroller = new LinearSmoothScroller(this) {
                // Milliseconds per inch divided by the screen's dpi gives the time per pixel; at
                // 480 dpi that is 6.25 / 480, about 0.013 ms per pixel, a very fast scroll.
                private static final float MILLISECONDS_PER_INCH = 6.25f;

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
                }

                @Override
                protected int getVerticalSnapPreference() {
                    // SNAP_TO_END lines the comment row's bottom up with the bottom of the list.
                    return LinearSmoothScroller.SNAP_TO_END;
                }

                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    // No direction vector is given; the scroll is only started when the target row
                    // already has a view holder, so the scroller finds that view directly when it
                    // starts.
                    return null;
                }
            };

            RecyclerView.Adapter adapter = detailStoryFragment.recyclerView.getAdapter();

            int replyPosition = -1;
            // Picks the first adapter position whose view type is the detail comment module; if
            // none exists, or its row isn't laid out, nothing scrolls.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItemViewType(i) == ModuleType.DETAIL_COMMENT.getTypeCode()) {
                    replyPosition = i;
                    break;
                }
            }

            if (replyPosition != -1) {
                RecyclerView.ViewHolder viewHolder = detailStoryFragment.recyclerView.findViewHolderForAdapterPosition(replyPosition);
                if (viewHolder != null) {
                    smoothScroller.setTargetPosition(viewHolder.getLayoutPosition());
                    detailStoryFragment.recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
                }
            }

        }
    }

    /**
     * True when at least one activity resolves the bare action under the default category match.
     */
    public boolean isIntentSupported(String action) {
        PackageManager packageManager = this.getPackageManager();
        Intent intent = new Intent();
        intent.setAction(action);
        return packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null;
    }

    @Subscribe
    public void messageReceived(DetailTitleHolder.MyTextToSpeechEvent e) {
        try {
            // "start" launches the TTS data check, whose result arrives in onActivityResult;
            // "stop" stops the engine only when it is speaking. Other event names are ignored.
            if ("text_to_speech_start".equals(e.name)) {
                Intent checkTTSIntent = new Intent();
                checkTTSIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
                startActivityForResult(checkTTSIntent, MY_DATA_CHECK_CODE);
            } else if ("text_to_speech_stop".equals(e.name)) {
                if (mTts != null && mTts.isSpeaking()) {
                    mTts.stop();
                }
            }
        } catch (Exception ex) {
            Utils.logExceptionToCrashlytics(ex);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == MY_DATA_CHECK_CODE) {
            try {
                // On a passed check the first call creates the engine with the Google TTS package
                // and speech starts later in onInit; later calls reuse it, stop any speech and
                // speak again at once. A failed check opens the install screen instead.
                if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                    // success, create the TTS instance
                    if (mTts == null) {
                        mTts = new TextToSpeech(this, this, "com.google.android.tts");
                    } else {
                        mTts.stop();
                        speakCurrentContent();
                    }
                } else {
                    // missing data, install it
                    Intent installIntent = new Intent();
                    installIntent.setAction(
                            TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                    startActivity(installIntent);
                }
            } catch (Exception ex) {
                Utils.logExceptionToCrashlytics(ex);
            }
        }
        // super runs for every request code, including the TTS one handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void speakCurrentContent() {
        // Speech is always in Turkish; only story fragments are read, other pages are skipped
        // silently.
        Locale locLang = new Locale("tr", "TR");

        Fragment frag = vpAdapter.getCurrentFragment();
        if (frag != null && frag instanceof DetailStoryFragment) {
            // When neither the language nor the country variant is available, a toast is shown and
            // the install screen is opened only if some activity can handle it.
            if (mTts.isLanguageAvailable(locLang) != TextToSpeech.LANG_AVAILABLE
                    && mTts.isLanguageAvailable(locLang) != TextToSpeech.LANG_COUNTRY_AVAILABLE) {
                try {
                    Toast.makeText(DetailActivity.this, "Eksik dil paketini yükleyiniz.", Toast.LENGTH_SHORT).show();
                    Intent installIntent = new Intent();
                    installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                    if (installIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(installIntent);
                    }
                } catch (Exception ex) {
                    FirebaseCrashlytics.getInstance().recordException(ex);
                    ex.printStackTrace();
                }

            } else {
                mTts.setLanguage(locLang);
                // The utterance id lets the progress listener set in onInit receive callbacks; all
                // lines share it, so onDone fires, and the stopped event is posted, after each
                // line.
                HashMap<String, String> map = new HashMap<String, String>();
                map.put(TextToSpeech.Engine.KEY_PARAM_VOLUME, "0.7f");
                map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "stringId");
                mTts.setSpeechRate(1.2f);
                ArrayList<String> contentList = ((DetailStoryFragment) frag).getContentAsString(locLang);
                // stop clears anything queued before, then each content line is appended with
                // QUEUE_ADD so lines play in order; three lines give three queued utterances.
                mTts.stop();
                for (String contentLine : contentList) {
                    mTts.speak(contentLine, TextToSpeech.QUEUE_ADD, map);
                }
            }
        }
    }

    /**
     * isFirst records that a selection happened, so the next idle scroll state posts
     * ScrollUpAllDetails exactly once.
     */
    private class PageListener implements ViewPager.OnPageChangeListener {
        boolean isFirst = false;

        public PageListener(int pos) {
            setPage(pos);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            isFirst = true;
            setPage(position);

            if (mTts != null && mTts.isSpeaking()) {
                mTts.stop();
            }
            if (viewPager != null) {
                // Swiping is blocked for 400 ms after each selection, then re-enabled by the
                // delayed runnable.
                viewPager.setSwipeEnabled(false);
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (viewPager != null) {
                        viewPager.setSwipeEnabled(true);
                    }
                }
            }, 400);

            // Each page change is counted by the interstitial manager, which may then show an ad.
            AdManagerInterstitial.getInstance().handleDetailPageTransition(DetailActivity.this);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // State 0 is the pager's idle state, reached once the swipe animation has settled.
            if (state == 0) {
                if (isFirst) {
                    BusProvider.getInstance().post(new ScrollUpAllDetails(true));
                    isFirst = false;
                }
            }
        }
    }

    @Override
    public void onInit(int status) {

        // Listener callbacks may arrive off the main thread, so each one hops through
        // runOnUiThread before posting on the bus or sending analytics.
        mTts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (toolbar != null) {
                            BusProvider.getInstance().post(new DetailTitleHolder.MyTextToSpeechEvent("text_to_speech_callback_started"));
                        }

                        TrackingHelper.getInstance().sendEventToGa(new HitBuilders.EventBuilder()
                                .setAction("start")
                                .setCategory("news_speech")
                                .build());
                    }
                });
            }

            @Override
            public void onStop(String utteranceId, boolean interrupted) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (toolbar != null) {
                            BusProvider.getInstance().post(new DetailTitleHolder.MyTextToSpeechEvent("text_to_speech_callback_stopped"));
                        }
                    }
                });

                // Interruptions caused by stop, such as page changes or theme switches, post the
                // same stopped event as a finished utterance, but send no finish analytics.
                super.onStop(utteranceId, interrupted);
            }

            @Override
            public void onDone(String utteranceId) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (toolbar != null) {
                            BusProvider.getInstance().post(new DetailTitleHolder.MyTextToSpeechEvent("text_to_speech_callback_stopped"));
                        }

                        TrackingHelper.getInstance().sendEventToGa(new HitBuilders.EventBuilder()
                                .setAction("finish")
                                .setCategory("news_speech")
                                .build());
                    }
                });
            }

            @Override
            public void onError(String utteranceId) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (toolbar != null) {
                            BusProvider.getInstance().post(new DetailTitleHolder.MyTextToSpeechEvent("text_to_speech_callback_stopped"));
                        }
                    }
                });
            }
        });

        // The first read starts here, after the listener is installed, so its start callback is
        // not missed.
        speakCurrentContent();
    }
}
