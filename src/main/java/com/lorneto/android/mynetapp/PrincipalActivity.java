/*
 * Runs the app's main screen: a toolbar, a left drawer menu, a bottom navigation bar and a
 * ViewPager2 of content pages whose page changes are posted on the Otto bus. onCreate binds the
 * views and applies dark or light styling. It also runs the ad-consent flow, which ends in a
 * one-time ad SDK start. Persisted app-open counters decide which one-off prompts and server
 * reports go out, and background requests write their results into shared storage singletons.
 * Bottom-bar taps, bus events and back presses all drive the same pager, left menu and fragment
 * back stack, while bottomNavigationSelectedItemId remembers which tab owns the visible page.
 * onResume refreshes weather, config and the left menu, and consumes the static pressedItemModel
 * handed in from other screens.
 */
package com.lorneto.android.mynetapp;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.bumptech.glide.Glide;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorneto.android.mynetapp.adapters.MainViewPagerAdapter;
import com.lorneto.android.mynetapp.admanagers.AdManagerInterstitial;
import com.lorneto.android.mynetapp.admanagers.AdManagerInterstitialDFP;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.datastorage.CssStorage;
import com.lorneto.android.mynetapp.datastorage.ForYouDataStorage;
import com.lorneto.android.mynetapp.datastorage.LoginDataStorage;
import com.lorneto.android.mynetapp.datastorage.SettingsDataStorage;
import com.lorneto.android.mynetapp.datastorage.WeatherDataStorage;
import com.lorneto.android.mynetapp.foryou.avator.AvatorMainActivity;
import com.lorneto.android.mynetapp.foryou.livescore.LiveScoreActivity;
import com.lorneto.android.mynetapp.foryou.mynetpodcast.FloatingPodcastViewManager;
import com.lorneto.android.mynetapp.foryou.mynetpodcast.MynetPodcastActivity;
import com.lorneto.android.mynetapp.fragments.DarkModeTutorialFragment;
import com.lorneto.android.mynetapp.fragments.SummaryOfTheDayFragment;
import com.lorneto.android.mynetapp.fragments.TabAnasayfaFragment;
import com.lorneto.android.mynetapp.helpers.DeviceInfoManager;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.DeviceIdCheckEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.FinanceEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.LiveScoreLeaguesEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.PrayTimesEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.SubsUser;
import com.lorneto.android.mynetapp.httpconnections.entities.UserLoginEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.WeatherCityResponseEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.WeatherDetailEntity;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuBaseModel;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuView;
import com.lorneto.android.mynetapp.models.ForYouItemModel;
import com.lorneto.android.mynetapp.noads.AdsFreeRevenueCatManager;
import com.lorneto.android.mynetapp.onboarding.OnboardingAnasayfaView;
import com.lorneto.android.mynetapp.onboarding.OnboardingDataStorage;
import com.lorneto.android.mynetapp.otto.AppStatus;
import com.lorneto.android.mynetapp.otto.BottomMenuSelectedEvent;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.CloseAllPages;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.otto.FavoritesUpdatedEvent;
import com.lorneto.android.mynetapp.otto.OnMainContentViewPagerPagerChanged;
import com.lorneto.android.mynetapp.otto.OpenCategory;
import com.lorneto.android.mynetapp.otto.OpenNewsLetterEvent;
import com.lorneto.android.mynetapp.otto.RewardedAdsFreeEvent;
import com.lorneto.android.mynetapp.otto.ScrollUpAllCategories;
import com.lorneto.android.mynetapp.otto.ScrollUpCategory;
import com.lorneto.android.mynetapp.otto.SubsUserUpdatedEvent;
import com.lorneto.android.mynetapp.otto.UserLoginStatusUpdatedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.push.MyObsalioUser;
import com.lorneto.android.mynetapp.push.PushHelper;
import com.lorneto.android.mynetapp.subscriptions.SubsManager;
import com.lorneto.android.mynetapp.subscriptions.SubsUserResponseListener;
import com.lorneto.android.mynetapp.timeline.TimelineActivity;
import com.lorneto.android.mynetapp.tools.Consts;
import com.lorneto.android.mynetapp.tools.DeviceUtils;
import com.lorneto.android.mynetapp.tools.LogUtil;
import com.lorneto.android.mynetapp.tools.SpecialAppIcon;
import com.lorneto.android.mynetapp.tools.UserReactionsUtils;
import com.lorneto.android.mynetapp.tools.Utils;
import com.lorneto.android.mynetapp.widget.news.NewsAppWidgetBig;
import com.lorneto.android.mynetapp.widget.news.NewsAppWidgetSmall;
import com.obsalio.NMUser;
import com.obsalio.Obsalio;
import com.orhanobut.hawk.Hawk;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;
import com.squareup.otto.Subscribe;
import com.vungle.ads.VunglePrivacySettings;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrincipalActivity extends PushExtendedGPSActivity implements DarkModeTutorialFragment.DarkModeTutorialFragmentListener {

    /**
     * Set from other classes and consumed once in onResume, which opens that left-menu page and
     * then resets the field to null so the same page is not reopened on the next resume.
     */
    public static LeftMenuBaseModel pressedItemModel = null;
    /**
     * Counts back presses that reach the final exit step of onBackPressed. A value of 2 closes the
     * activity, and a task posted two seconds after each non-exiting press resets the count to 0.
     */
    private int exitCounter = 0;
    /**
     * Starts as the same literal that isMainPage compares against, so a fresh activity counts as
     * the main page for screen tracking until setCurrentPageName stores another name.
     */
    private String currentPageName = "Ana Sayfa";
    /**
     * Category name that sendScreenTracking logs while isMainPage is true; setCurrentCategoryName
     * replaces it.
     */
    private String currentCategoryName = "Gündem";
    private boolean isMainPage = true;
    private boolean isInAppReviewRequested = false;
    private boolean didCheckActiveSubscriptions = false;
    private ConsentInformation consentInformation;
    /**
     * Guards initializeMobileAdsSdk. Several consent callbacks and the direct check in onCreate
     * may all call it, and getAndSet lets only the first call in this activity instance get past
     * the check.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    private ConsentForm form;
    private OnboardingAnasayfaView onboardingAnasayfaView;
    /**
     * Request code that onActivityResult matches, together with a result code of 1, before it
     * refreshes the left menu and reloads the subscription user.
     */
    private static final int LOGIN_REQUEST_CODE = 991;
    /**
     * Static flag that onResume clears only once notifications are enabled both in the app's own
     * settings and at system level. Otherwise it stays set across resumes.
     */
    public static boolean isInAppMessagingActionClicked = false;
    /**
     * Menu id of the tab whose page the pager is showing. The live-score case does not update it,
     * so its delayed task can move the highlight back to this tab after launching a separate
     * activity.
     */
    public static int bottomNavigationSelectedItemId;
    /**
     * Kept in a field because the accept and decline listeners are created before the sheet itself
     * and must reach it later to dismiss it.
     */
    private BottomSheetDialog groupMApiPermissionDialog;

    List<Fragment> fragments;
    PorterDuff.Mode mode;
    View notificationBadgeForYou;
    View notificationBadgeGames;

    @BindView(R.id.drawer_layout)
    DrawerLayout rlContent;
    @BindView(R.id.main_container)
    FrameLayout mainContainer;
    @BindView(R.id.iv_anasayfa_mail)
    ImageView ivAnasayfaMail;
    @BindView(R.id.iv_collection_back)
    ImageView ivCollectionBack;
    @BindView(R.id.iv_anasayfa_menu)
    ImageView ivAnasayfaMenu;
    @BindView(R.id.iv_anasayfa_logo)
    ImageView iv_anasayfa_logo;
    @BindView(R.id.toolbar_fragment_anasayfa)
    Toolbar toolbar;
    @BindView(R.id.content_frame)
    FrameLayout contentFrame;
    @BindView(R.id.content_view_pager)
    ViewPager2 contentViewPager;
    @BindView(R.id.fragment_anasayfa_bottom_navigation)
    BottomNavigationView bottomNavigation;
    @BindView(R.id.fragment_anasayfa_bottom_navigation_container)
    FrameLayout bottomNavigationContainer;
    @BindString(R.string.tab_anasayfa)
    String tabAnasayfa;
    @BindString(R.string.tab_kategoriler)
    String tabKategoriler;
    @BindString(R.string.tab_son_dakika)
    String tabSonDakika;
    @BindString(R.string.tab_gunun_ozeti)
    String tabGununOzeti;
    @BindString(R.string.tab_ayarlar)
    String tabAyarlar;
    @BindColor(R.color.tabTextColor)
    int tabTextColor;
    @BindColor(R.color.tabTextPressedColor)
    int tabTextPressedColor;
    @BindString(R.string.cikis_uyari)
    String cikis_uyari;
    @BindView(R.id.left_menu)
    public LeftMenuView leftMenu;
    @BindView(R.id.timeline_fab)
    FloatingActionButton timelineFab;

    public static boolean isGameSelected = false;
    /**
     * Set true at the end of onCreate's pager setup, so the first onStart after creation skips
     * screen tracking and clears it. Every later onStart sends tracking.
     */
    private boolean cameFromOncreate;
    private String currentPageUrl;
    public static int detailHitCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Start of the onCreate timing. The elapsed nanoseconds are converted to milliseconds and
        // reported as the main screen creation time further down.
        long start = System.nanoTime();
        setContentView(R.layout.activity_main);
        // Binds the annotated views, strings and colors. Every field marked with BindView stays
        // null until this call, so all view setup below must come after it.
        unbinder = ButterKnife.bind(this);

        AdManagerInterstitialDFP.getInstance().resetCounter();

        // Requests purchase offerings at startup. Both callbacks discard the outcome.
        loadAvailableProducts();
        setSupportActionBar(toolbar);
        // Installs the fragment back-stack listener before any transaction runs. Later pushes and
        // pops can then toggle the back arrow, menu icon, bottom bar and content margin.
        handleSurveysInSanaOzel();

        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the toolbar posts a bus event asking category lists to scroll
                // back to their top.
                BusProvider.getInstance().post(new ScrollUpAllCategories(true));
            }
        });

        Utils.isSystemDarkModeEnabled();

        // The navigation view's first child is its menu view, whose children are the item views in
        // menu order. Index 1 is the item that gets an extra icon tint in dark mode below.
        BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) bottomNavigation.getChildAt(0);
        BottomNavigationItemView itemView = (BottomNavigationItemView) bottomNavigationMenuView.getChildAt(1);
        // Item 2 is disabled and made unclickable, so the bar ignores taps there. The timeline
        // button configured next handles its own clicks and opens TimelineActivity.
        bottomNavigationMenuView.getChildAt(2).setEnabled(false);
        bottomNavigationMenuView.getChildAt(2).setClickable(false);

        timelineFab.setOnClickListener(v -> {

            TrackingHelper.getInstance().sendFirebaseCustomEvent("tab_actions",
                    "Bottom Bar",
                    "express",
                    "Ana Sayfa - Alt Menü - Express Butonu");
            startActivity(new Intent(PrincipalActivity.this, TimelineActivity.class));
        });
        // Dark or light styling is applied once here. The DarkModeChangedEvent handler repeats the
        // same styling when the mode changes while this activity is alive.
        if (CommonUtilities.isDarkModeEnabled(this)) {
            toolbar.setBackgroundColor(Color.BLACK);
            ivAnasayfaMenu.setImageResource(R.drawable.menu_white);
            ivAnasayfaMail.setImageResource(R.drawable.mail_white);
            ivCollectionBack.setImageResource(R.drawable.back_icon_white);
            bottomNavigation.setBackgroundColor(Color.BLACK);
            bottomNavigation.setItemIconTintList(getResources().getColorStateList(R.color.bg_bottom_navigation_menu_item_dark_mode));
            bottomNavigation.setItemTextAppearanceActive(R.style.ActiveTextDarkMode);
            // Child 0 of item view 1 is cast to AppCompatImageView. If the view structure differs,
            // the cast throws and only this extra tint is skipped; the rest of the styling still
            // applies.
            try {
                AppCompatImageView imageView = (AppCompatImageView) itemView.getChildAt(0);
                imageView.setImageTintList(getResources().getColorStateList(R.color.bg_bottom_navigation_menu_item_dark_mode));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The remote logo URL is used only when every level of the config chain exists and the
            // dark URL is non-empty. Otherwise the bundled white logo is shown, and the light
            // branch below follows the same rule with its own URL.
            if (ConfigStorage.getInstance().getConfigEntity() != null
                    && ConfigStorage.getInstance().getConfigEntity().config != null
                    && ConfigStorage.getInstance().getConfigEntity().config.logo_config != null
                    && !TextUtils.isEmpty(ConfigStorage.getInstance().getConfigEntity().config.logo_config.dark_url)) {
                Glide.with(this).load(ConfigStorage.getInstance().getConfigEntity().config.logo_config.dark_url).into(iv_anasayfa_logo);
            } else {
                iv_anasayfa_logo.setImageResource(R.drawable.mynet_logo_bar_white);
            }
        } else {
            if (ConfigStorage.getInstance().getConfigEntity() != null
                    && ConfigStorage.getInstance().getConfigEntity().config != null
                    && ConfigStorage.getInstance().getConfigEntity().config.logo_config != null
                    && !TextUtils.isEmpty(ConfigStorage.getInstance().getConfigEntity().config.logo_config.url)) {
                Glide.with(this).load(ConfigStorage.getInstance().getConfigEntity().config.logo_config.url).into(iv_anasayfa_logo);
            } else {
                iv_anasayfa_logo.setImageResource(R.drawable.mynet_logo_original_kucuk);
            }
        }

        // Consent info is refreshed asynchronously. On success a consent form is loaded, and
        // either ads start at once or they start after the user dismisses the form. On load
        // success, ads start immediately if canRequestAds is true or the status is NOT_REQUIRED;
        // in the other paths only canRequestAds decides.
        try {
            ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
            consentInformation = UserMessagingPlatform.getConsentInformation(this);
            consentInformation.requestConsentInfoUpdate(
                    this,
                    params,
                    () -> {
                        UserMessagingPlatform.loadConsentForm(this,
                                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                                    @Override
                                    public void onConsentFormLoadSuccess(@NonNull ConsentForm consentForm) {
                                        // Show the form only when consent is still needed
                                        if (consentInformation.canRequestAds() || consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
                                            initializeMobileAdsSdk();
                                        } else {
                                            // After the form is dismissed, ads start only if the
                                            // user's choice now allows requests. A form error or a
                                            // refusal leaves the SDK unstarted in this path.
                                            consentForm.show(PrincipalActivity.this, new ConsentForm.OnConsentFormDismissedListener() {
                                                @Override
                                                public void onConsentFormDismissed(@Nullable FormError formError) {
                                                    if (consentInformation.canRequestAds()) {
                                                        initializeMobileAdsSdk();
                                                    }
                                                }
                                            });
                                        }
                                    }
                                },
                                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                                    @Override
                                    public void onConsentFormLoadFailure(@NonNull FormError formError) {
                                        // Handles exception when generating Consent Form
                                        if (consentInformation.canRequestAds()) {
                                            initializeMobileAdsSdk();
                                        }
                                    }
                                }
                        );
                    },
                    formError -> {
                        // Handles errors that occur when requesting consent info
                        Log.w("Consent", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
                    });
            // Runs right after the asynchronous refresh is queued, so it reads the consent status
            // stored from an earlier session. A returning user who already consented gets ads
            // started immediately, and the atomic guard turns the later callback's call into a
            // no-op.
            if (consentInformation != null) {
                if (consentInformation.canRequestAds()) {
                    initializeMobileAdsSdk();
                }
            }
        } catch (Exception e) {
            // Any exception in the consent setup is reported to Crashlytics and the rest of
            // onCreate continues without ads being started here.
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

        UserReactionsUtils.init(this);

        // Clears the cached weather and finance entities so this activity starts without data left
        // by an earlier instance. onDestroy clears them again.
        clearDataStorage();

        // Both helpers increment persisted counters and return the new value. On the very first
        // launch appOpenCount is 1, and the second counter also reaches 1 on the first launch it
        // counts.
        int appOpenCount = CommonUtilities.incrementLocalAppStaticsAppOpenCount(this);
        int appOpenCountNewUserVersion = CommonUtilities.incrementLocalAppStaticsAppOpenCountForLastVersion(this);

        String token = CommonUtilities.getStringFromSharedPrefs(this, "MynetHaberAndroidDefaultPrefFileName", "push_token");
        // Logs only whether a push token is stored, never its value.
        Log.d("push_token", TextUtils.isEmpty(token) ? "empty" : "present");

        // Runs only on the first launch ever: default favorites are seeded and the device id check
        // is sent. Because of the else-if chain, device info is not sent on this launch even when
        // the second counter also reads 1.
        if (appOpenCount == 1) {
            setUpDefaultForYouFavorites();
            if (TextUtils.isEmpty(token)) {
                // The check request always carries a token value; a placeholder replaces an empty
                // or missing one.
                token = "no-fcm-token";
            }
            RetrofitManager.getInstance()
                    .getAPI(DataAPI.class)
                    .checkDeviceId("https://plugins.newsportal.example/api/device-id-check",
                            DeviceUtils.getDeviceId(this),
                            "android",
                            token,
                            "4.188",
                            "", "", "").enqueue(new retrofit2.Callback<DeviceIdCheckEntity>() {
                @Override
                public void onResponse(retrofit2.Call<DeviceIdCheckEntity> call, Response<DeviceIdCheckEntity> response) {
                    try {
                        // A null body makes entity.disable_ads throw. The catch block reports it
                        // and leaves the stored ad timestamps as they were.
                        DeviceIdCheckEntity entity = response.body();
                        if (entity.disable_ads) {
                            // enable_ads_at must match this pattern, and a parse failure also
                            // lands in the catch. Both timestamps receive the same time. For
                            // example, a time one day ahead makes both comparisons below fail:
                            // interstitials are turned off, isAdActive becomes false and a
                            // RewardedAdsFreeEvent is posted.
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date = dateFormat.parse(entity.enable_ads_at);
                            CommonUtilities.setAdAvailableToShowTimetamp(date.getTime());
                            CommonUtilities.setInterstitialAdAvailableToShowTimetamp(date.getTime());
                            if (new Date().getTime() > CommonUtilities.getInterstitialAdAvailableToShowTimestamp()
                                    && new Date().getTime() > CommonUtilities.getAdAvailableToShowTimestamp()) {
                                AdManagerInterstitialDFP.getInstance().setInterstitialAdsAvailable(true);
                            } else {
                                AdManagerInterstitialDFP.getInstance().setInterstitialAdsAvailable(false);
                            }
                            if (new Date().getTime() < CommonUtilities.getAdAvailableToShowTimestamp()) {
                                Consts.isAdActive = false;
                                BusProvider.getInstance().post(new RewardedAdsFreeEvent(true));
                            } else {
                                // Once the stored time has passed, ad visibility falls back to
                                // whatever the subscription manager reports.
                                Consts.isAdActive = SubsManager.getInstance().isAdsEnabled();
                            }
                        }
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<DeviceIdCheckEntity> call, Throwable t) {

                }
            });
        } else if (appOpenCountNewUserVersion == 1) {
            // Device info is sent on the first and tenth launch counted by the second counter,
            // except on the launch where the first-launch branch above already ran.
            sendDeviceInfoToServer();
        } else if (appOpenCountNewUserVersion == 10) {
            sendDeviceInfoToServer();
        }

        // The weather prompt appears on the 10th and 100th launch while weather notifications are
        // still off. Allowing turns on app notifications, subscribes to the general and weather
        // topics and then opens the settings page in the left menu.
        if ((appOpenCount == 10 || appOpenCount == 100) && !CommonUtilities.isWeatherNotificationShouldShow()) {
            new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert)
                    .setTitle("Hava durumu bildirimlerine izin verin!")
                    .setCancelable(true)
                    .setMessage("Sabahları konumunuza özel hava durumunu paylaşalım, siz sadece güne hazırlanın!")
                    .setPositiveButton("İzin Ver", (dialog, which) -> {
                        SettingsDataStorage.getInstance().setNotificationEnabled(true);
                        CommonUtilities.setWeatherNotificationShouldShow(true);
                        PushHelper.subscribeToFirebaseTopics();
                        PushHelper.subscribeToWeatherTopic(true);
                        dialog.dismiss();
                        if (leftMenu != null) {
                            leftMenu.openSettings();
                        }
                        TrackingHelper.getInstance().sendFirebaseCustomEvent("pop_up_click",
                                "Notifications",
                                "weather_notif_permission",
                                "Bildirimler - Hava Durumu İzin Popup'ı - İzin Ver");
                    })
                    .setNegativeButton("İptal", (dialog, which) -> {
                        dialog.dismiss();
                        TrackingHelper.getInstance().sendFirebaseCustomEvent("pop_up_closed",
                                "Notifications",
                                "weather_notif_permission",
                                "Bildirimler - Hava Durumu İzin Popup'ı - İptal");
                    })
                    .create()
                    .show();
            // The view event is sent as soon as show() returns, before the user picks either
            // button.
            TrackingHelper.getInstance().sendFirebaseCustomEvent("pop_up_view",
                    "Notifications",
                    "weather_notif_permission",
                    "Bildirimler - Hava Durumu İzin Popup'ı - Görüntüleme");
        }

        // On every 50th launch (50, 100, 150 and so on) at most one notification prompt appears.
        // The in-app prompt shows if notifications are off in the app's settings; otherwise the
        // system-settings prompt shows if the system blocks them. On launch 100 this can follow
        // the weather prompt above.
        if (appOpenCount % 50 == 0) {
            // Bildirimlerin uygulama tarafında kapatıldığı durum
            if (!SettingsDataStorage.getInstance().isNotificationEnabled()) {
                new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert)
                        .setTitle("Newsportal")
                        .setCancelable(true)
                        .setMessage("Bildirimleri Açın, Gündemden Kopmayın!")
                        .setPositiveButton("Bildirimleri Aç", (dialog, which) -> {
                            SettingsDataStorage.getInstance().setNotificationEnabled(true);
                            PushHelper.subscribeToFirebaseTopics();
                            dialog.dismiss();
                            TrackingHelper.getInstance().sendFirebaseCustomEvent("pop_up_click",
                                    "Notifications",
                                    "notifications_regular_check",
                                    "Bildirimler - Genel İzin Popup'ı - Bildirimleri Aç");
                        })
                        .setNegativeButton("Daha Sonra", (dialog, which) -> {
                            dialog.dismiss();
                            TrackingHelper.getInstance().sendFirebaseCustomEvent("pop_up_closed",
                                    "Notifications",
                                    "notifications_regular_check",
                                    "Bildirimler - Genel İzin Popup'ı - Daha Sonra");
                        })
                        .create()
                        .show();
                TrackingHelper.getInstance().sendFirebaseCustomEvent("pop_up_view",
                        "Notifications",
                        "notifications_regular_check",
                        "Bildirimler - Genel İzin Popup'ı - Görüntüleme");
            }
            // Bildirimlerin android ayarlarından kapatıldığı durum, app içinden ayarlara gitme butonu olacak
            else if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert)
                        .setTitle("Newsportal")
                        .setCancelable(true)
                        .setMessage("Bildirimleri Açın, Gündemden Kopmayın!")
                        .setPositiveButton("Ayarlara Git", (dialog, which) -> {
                            DeviceUtils.goToNotificationSettings(this);
                            dialog.dismiss();
                            TrackingHelper.getInstance().sendFirebaseCustomEvent("pop_up_click",
                                    "Notifications",
                                    "notifications_regular_check",
                                    "Bildirimler - Ayarlar Popup'ı - Ayarlara Git");
                        })
                        .setNegativeButton("Daha Sonra", (dialog, which) -> {
                            dialog.dismiss();
                            TrackingHelper.getInstance().sendFirebaseCustomEvent("pop_up_closed",
                                    "Notifications",
                                    "notifications_regular_check",
                                    "Bildirimler - Ayarlar Popup'ı - Daha Sonra");
                        })
                        .create()
                        .show();
                TrackingHelper.getInstance().sendFirebaseCustomEvent("pop_up_view",
                        "Notifications",
                        "notifications_regular_check",
                        "Bildirimler - Ayarlar Popup'ı - Görüntüleme");

            }
        }
        // Ad availability is recomputed from the stored timestamps on every creation, independent
        // of the device id check that may answer later. For example, an interstitial time in the
        // past with an ad time in the future gives no interstitials and isAdActive false.
        if (new Date().getTime() > CommonUtilities.getInterstitialAdAvailableToShowTimestamp()
                && new Date().getTime() > CommonUtilities.getAdAvailableToShowTimestamp()) {
            AdManagerInterstitialDFP.getInstance().setInterstitialAdsAvailable(true);
        } else {
            AdManagerInterstitialDFP.getInstance().setInterstitialAdsAvailable(false);
        }
        if (new Date().getTime() < CommonUtilities.getAdAvailableToShowTimestamp()) {
            Consts.isAdActive = false;
        } else {
            Consts.isAdActive = SubsManager.getInstance().isAdsEnabled();
        }

        // Badges whose stored flags are still set are added to items 1, 3 and 4. The matching tab
        // handlers hide them and clear the flags when those tabs are tapped.
        if (ForYouDataStorage.getInstance().getForYouToolsShouldShowBottomBadge()) {
            addBadgeViewToBottomNavigationMenuItem(1);
        }
        if (ForYouDataStorage.getInstance().getForYouVideosShouldShowBottomBadge()) {
            addBadgeViewToBottomNavigationMenuItem(3);
        }
        if (ForYouDataStorage.getInstance().getForYouGamesShouldShowBottomBadge()) {
            addBadgeViewToBottomNavigationMenuItem(4);
        }

        cameFromOncreate = true;
        // Swiping is turned off, so the page changes only through setCurrentItem calls from tab
        // taps, bus events and back handling. State saving is also off, so the pager does not
        // restore its own previous page.
        contentViewPager.setAdapter(new MainViewPagerAdapter(getSupportFragmentManager(), getLifecycle()));
        contentViewPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        contentViewPager.setUserInputEnabled(false);
        contentViewPager.setSaveEnabled(false);
        contentViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Each page change is broadcast on the bus with the new position before the
                // superclass callback runs.
                BusProvider.getInstance().post(new OnMainContentViewPagerPagerChanged(position));
                super.onPageSelected(position);
            }
        });


        // Connectivity is checked once at creation; later connection changes do not show this
        // snackbar.
        if (!DeviceUtils.isConnectingToInternet(this)) {
            Snackbar snackbar = Snackbar.make(rlContent, "İnternet bağlantısı bulunamadı!\nÇevrimdışı mod aktif.", Snackbar.LENGTH_LONG);
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(getResources().getColor(R.color.titleRedTextColor));
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setTextSize(16);
            snackbar.show();
        }

        startGPS();

        registerMyPush();

        // Read once at creation. The same value is captured by the app-icon listener at the end of
        // onCreate, so icon dialogs stay suppressed for the whole life of an activity that showed
        // onboarding.
        boolean lanunchedAtAnasayfa = OnboardingDataStorage.getAnasayfa(this);

        // When onboarding has never been shown, the overlay appears and the permission sheet and
        // permissionRequst are deferred until removeOnboardingAnasayfaView. Otherwise both run
        // now.
        if (!lanunchedAtAnasayfa) {
            showOnboardingAnasayfaView();
        } else {
            checkAndShowGroupMApiPermissionDialog();
            permissionRequst();
        }

        // Check CSS update
        CssStorage.getInstance().checkCSS();

        long oncreate_time = System.nanoTime() - start;

        // The measured creation time is reported in milliseconds, covering everything from
        // setContentView up to this point.
        TrackingHelper.getInstance().sendAppSpeedToGAUserTimingEvent(TrackingHelper.TimingEvents.MAIN_SCREEN_CREATION, TimeUnit.NANOSECONDS.toMillis(oncreate_time));

        ConfigStorage storage = ConfigStorage.getInstance();
        if (storage != null && storage.getConfigEntity() != null) {
            if (storage.getConfigEntity().config != null) {
                ConfigEntity.ConfigSettingsEntity mynetConfig = storage.getConfigEntity().config;
            }
        }

        try {
            storage.getConfigEntity();
        } catch (Exception e) {
            e.printStackTrace();
            Utils.logExceptionToCrashlytics(e);
        }

        // Resets the stored count of subscription promotion banner showings on each creation of
        // this activity.
        CommonUtilities.resetShowSubscriptionPromoteBannerCount();
        didCheckActiveSubscriptions = false;

        // Runs only when launched after a purchase login. The flag extra is cleared on this
        // activity's own intent, so the dialog does not repeat if the same intent is read again. A
        // missing success extra counts as success.
        if (getIntent().getBooleanExtra("from_purchase_login", false)) {
            boolean succeedToRegister = getIntent().getBooleanExtra("from_purchase_login_succeed", true);
            getIntent().putExtra("from_purchase_login", false);

            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle(getString(succeedToRegister ? R.string.subs_subscription_completed_alert_title : R.string.app_name));
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            alertDialog.setMessage(getString(succeedToRegister ? R.string.subs_subscription_completed_alert_message : R.string.subs_subscription_failed_alert_message));
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "TAMAM",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                        }
                    });
            alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
            // Back key releases are consumed. Together with the disabled cancel settings above,
            // this means the dialog closes only through its button.
            alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent key) {
                    if (key.getKeyCode() == KeyEvent.KEYCODE_BACK && key.getAction() == KeyEvent.ACTION_UP) {
                        return true;
                    }
                    return false;
                }
            });

            // The dialog is shown half a second after onCreate instead of during it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    alertDialog.show();
                }
            }, 500);
        }

        if (leftMenu != null) {
            leftMenu.setupDrawerListener(rlContent);
        }

        CommonUtilities.saveBooleanToSharedPrefs(this, CommonUtilities.SharedPrefName_LocalAppStatics, "did_send_detail_pro_icon_imp", false);

        // auto login if possible
        if (LoginDataStorage.getInstance().isAutoLoginRequired()) {
            String username = LoginDataStorage.getInstance().getUsername();
            String password = LoginDataStorage.getInstance().getPassword();
            RetrofitManager.getInstance().login(username, password, new RetrofitManager.DataLoadInterface() {
                @Override
                public void onSuccess(Object object) {
                    if (object != null && object instanceof UserLoginEntity) {
                        UserLoginEntity entity = (UserLoginEntity) object;
                        if (entity.isValid()) {
                            LoginDataStorage.getInstance().updateAndSave(entity, MynetHaberApp.getMynetApp().getApplicationContext());
                        }
                    }
                }

                @Override
                public void onFailure() {

                }
            });
        }

        // Prayer times for a fixed city are fetched on every creation and cached as JSON in shared
        // preferences. A failed request keeps whatever cache was saved before.
        RetrofitManager.getInstance().getAPI(DataAPI.class).getPrayTimesOfCity("https://www.newsportal.example/yerel-haberler/api/prayer-times/times/turkiye/istanbul")
                .enqueue(new Callback<List<PrayTimesEntity>>() {
                    @Override
                    public void onResponse(Call<List<PrayTimesEntity>> call, retrofit2.Response<List<PrayTimesEntity>> response) {
                        try {
                            // Gson serializes a null body as the string "null", so only a
                            // non-null body replaces the cached value.
                            if (response.body() != null) {
                                CommonUtilities.saveStringToSharedPrefs(MynetHaberApp.getMynetApp(), "pray_times_cache", "pray_times_key",
                                        new Gson().toJson(response.body()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<PrayTimesEntity>> call, Throwable t) {

                    }
                });

        // The affiliate tab title comes from a stored value instead of the menu resource.
        bottomNavigation.getMenu().findItem(R.id.affiliate).setTitle(CommonUtilities.getAffiliateTabbarTitle(this));
        // Home owns the pager page when the activity starts.
        bottomNavigationSelectedItemId = R.id.anasayfa;

        // Every tap returns true, so the bar always highlights the tapped tab. The live-score case
        // moves the highlight back afterwards.
        bottomNavigation.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.anasayfa:
                        TrackingHelper.getInstance().sendFirebaseCustomEvent("tab_actions",
                                "Bottom Bar",
                                "home",
                                "Ana Sayfa - Alt Menü - Ana Sayfa Sekmesi");
                        // The back arrow is visible while a left-menu page is open, so tapping
                        // home first resets the menu to its home page.
                        if (ivCollectionBack.getVisibility() == View.VISIBLE) {
                            leftMenu.setAnaSayfa();
                        }
                        bottomNavigationSelectedItemId = R.id.anasayfa;
                        // Tapping home while already on page 0 reopens category 0 and scrolls it
                        // up instead of switching pages.
                        if (contentViewPager.getCurrentItem() == 0) {
                            BusProvider.getInstance().post(new OpenCategory(0));
                            BusProvider.getInstance().post(new ScrollUpCategory(ScrollUpCategory.CategoryId.CATEGORY_MAIN));
                        } else {
                            contentViewPager.setCurrentItem(0);
                        }
                        break;
                    case R.id.for_you:
                        TrackingHelper.getInstance().sendFirebaseCustomEvent("tab_actions",
                                "Bottom Bar",
                                "for_you",
                                "Ana Sayfa - Alt Menü - Sana Özel Sekmesi");
                        bottomNavigationSelectedItemId = R.id.for_you;
                        int currentItem = contentViewPager.getCurrentItem();
                        // Tapping this tab again while its page 1 is showing posts a scroll-up
                        // event, which carries the games category id.
                        if (currentItem == 1) {
                            BusProvider.getInstance().post(new ScrollUpCategory(ScrollUpCategory.CategoryId.CATEGORY_GAMES));
                        }
                        leftMenu.popToRootFragment();
                        ivCollectionBack.setVisibility(View.GONE);
                        ivCollectionBack.setVisibility(View.GONE);
                        contentViewPager.setCurrentItem(1);
                        // Child 2 of the item view is the badge added by
                        // addBadgeViewToBottomNavigationMenuItem. Hiding it and clearing the
                        // stored flag keeps the next onCreate from adding it again.
                        if (((BottomNavigationItemView) ((BottomNavigationMenuView) bottomNavigation.getChildAt(0)).getChildAt(1)).getChildAt(2) != null) {
                            ((BottomNavigationItemView) ((BottomNavigationMenuView) bottomNavigation.getChildAt(0)).getChildAt(1)).getChildAt(2).setVisibility(View.GONE);
                            ForYouDataStorage.getInstance().setForYouToolsShouldShowBottomBadge(false);
                        }
                        break;
                    case R.id.live_score:
                        TrackingHelper.getInstance().sendFirebaseCustomEvent("tab_actions",
                                "Bottom Bar",
                                "live_score",
                                "Ana Sayfa - Alt Menü - Canlı Skor Sekmesi");
                        // Live score opens as a separate activity and leaves
                        // bottomNavigationSelectedItemId unchanged, so the pager keeps showing its
                        // current page.
                        Intent intent = new Intent(PrincipalActivity.this, LiveScoreActivity.class);

                        startActivity(intent);
                        leftMenu.popToRootFragment();
                        ivCollectionBack.setVisibility(View.GONE);
                        if (((BottomNavigationItemView) ((BottomNavigationMenuView) bottomNavigation.getChildAt(0)).getChildAt(3)).getChildAt(2) != null) {
                            ((BottomNavigationItemView) ((BottomNavigationMenuView) bottomNavigation.getChildAt(0)).getChildAt(3)).getChildAt(2).setVisibility(View.GONE);
                            ForYouDataStorage.getInstance().setForYouVideosShouldShowBottomBadge(false);
                        }
                        // After 500 ms the tab that owns the pager page is checked again, taking
                        // the highlight off live score. A failed lookup is only printed.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    bottomNavigation.getMenu().findItem(bottomNavigationSelectedItemId).setChecked(true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 500);

                        break;
                    case R.id.affiliate:
                        TrackingHelper.getInstance().sendFirebaseCustomEvent("tab_actions",
                                "Bottom Bar",
                                "affiliate",
                                "Ana Sayfa - Alt Menü - Vitrin Sekmesi");
                        // Affiliate shows pager page 3 and clears the badge on item 4.
                        bottomNavigationSelectedItemId = R.id.affiliate;
                        leftMenu.popToRootFragment();
                        contentViewPager.setCurrentItem(3);
                        if (((BottomNavigationItemView) ((BottomNavigationMenuView) bottomNavigation.getChildAt(0)).getChildAt(4)).getChildAt(2) != null) {
                            ((BottomNavigationItemView) ((BottomNavigationMenuView) bottomNavigation.getChildAt(0)).getChildAt(4)).getChildAt(2).setVisibility(View.GONE);
                            ForYouDataStorage.getInstance().setForYouGamesShouldShowBottomBadge(false);
                        }
                        break;
                }
                return true;
            }
        });


        // After 1.5 s the launch intent's route extra opens either the in-app settings page or the
        // system notification settings. onNewIntent handles the same route values at once for
        // intents that arrive later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (leftMenu != null && "app_settings".equalsIgnoreCase(getIntent().getStringExtra("route"))) {
                    leftMenu.openSettings();
                } else if ("device_notification_settings".equalsIgnoreCase(getIntent().getStringExtra("route"))) {
                    DeviceUtils.goToNotificationSettings(PrincipalActivity.this);
                }
            }
        }, 1500);

        logObsalioUserProperties();
        // When the application reports an icon change, nothing is shown if this activity displayed
        // onboarding at launch. removeOnboardingAnasayfaView runs the dialog check itself once
        // onboarding ends.
        MynetHaberApp.getMynetApp().setAppIconDialogListener(appIconName -> {
            if (!lanunchedAtAnasayfa) {
                return;
            }
            showAppIconChangedAlertDialogIfNeeds(appIconName);
        });
    }

    /**
     * Asks the purchases manager for offerings; both callbacks are empty, so the result is not
     * used here.
     */
    private static void loadAvailableProducts() {
        AdsFreeRevenueCatManager.getInstance().getAvailableProducts(new ReceiveOfferingsCallback() {
            @Override
            public void onReceived(@NonNull Offerings offerings) {
            }

            @Override
            public void onError(@NonNull PurchasesError purchasesError) {
            }
        });
    }

    /**
     * Seeds pinned favorites from remote config only when the user has never interacted with
     * favorites and nothing is pinned. If the config array is not available yet, one retry runs
     * one second later, and a second miss leaves favorites empty.
     */
    private static void setUpDefaultForYouFavorites() {
        if (!ForYouDataStorage.getInstance().hasUerInteractedWithFavoriteItems()
            && ForYouDataStorage.getInstance().getPinnedForYouItems().isEmpty()) {
            // Held in an AtomicReference so the delayed lambda can replace the value while the
            // local variable stays effectively final.
            AtomicReference<JsonArray> defaultFavorites = new AtomicReference<>(getForYouDefaultFavorites());
            if (defaultFavorites.get() != null && !defaultFavorites.get().isEmpty()) {
                for (int i = 0; i < defaultFavorites.get().size(); i++) {
                    // Each array element is turned back into JSON text, parsed into a
                    // ForYouItemModel, marked pinned and then stored.
                    ForYouItemModel forYouItemModel = new Gson().fromJson(defaultFavorites.get().get(i).toString(), ForYouItemModel.class);
                    forYouItemModel.setPinned(true);
                    ForYouDataStorage.getInstance().addPinnedForYouItem(forYouItemModel);
                    // This path posts one FavoritesUpdatedEvent per stored item, while the retry
                    // path posts a single event after all items are stored.
                    BusProvider.getInstance().post(new FavoritesUpdatedEvent());
                }
            } else {
                new Handler().postDelayed(() -> {
                    defaultFavorites.set(getForYouDefaultFavorites());
                    if (defaultFavorites.get() != null && !defaultFavorites.get().isEmpty()) {
                        for (int i = 0; i < defaultFavorites.get().size(); i++) {
                            ForYouItemModel forYouItemModel = new Gson().fromJson(defaultFavorites.get().get(i).toString(), ForYouItemModel.class);
                            forYouItemModel.setPinned(true);
                            ForYouDataStorage.getInstance().addPinnedForYouItem(forYouItemModel);
                        }
                        BusProvider.getInstance().post(new FavoritesUpdatedEvent());
                    }
                }, 1000);
            }
        }
    }

    /**
     * Walks the android, widget and default_favorites members of the for-you config in turn. It
     * returns null when any level is absent, and a member of the wrong JSON type makes the getAs
     * call throw.
     */
    private static JsonArray getForYouDefaultFavorites() {
        JsonObject forYouConfig = CommonUtilities.getForYouConfig();
        JsonObject androidObject = null;
        JsonObject widgetObject = null;
        if (forYouConfig != null && forYouConfig.has("android")) {
            androidObject = forYouConfig.getAsJsonObject("android");
        }
        if (androidObject != null && androidObject.has("widget")) {
            widgetObject = androidObject.getAsJsonObject("widget");
        }
        JsonArray defaultFavorites = null;
        if (widgetObject != null && widgetObject.has("default_favorites")) {
            defaultFavorites = widgetObject.getAsJsonArray("default_favorites");
        }
        return defaultFavorites;
    }

    /**
     * Returns at once if the activity is closing. Inside the delayed task, the dialog needs a
     * non-empty name that SpecialAppIcon accepts and the stored should-show flag. The flag is
     * cleared before the dialog is shown, so one change yields at most one dialog until something
     * sets the flag again.
     */
    private void showAppIconChangedAlertDialogIfNeeds(String newIconName) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        new Handler().postDelayed(() -> {
            if (!TextUtils.isEmpty(newIconName)
                && SpecialAppIcon.isSpecialIcon(newIconName)
                && CommonUtilities.getAppIconDialogShouldShow()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                CommonUtilities.setAppIconDialogShouldShow(false);
                CommonUtilities.setAppIconDialogLastDismissedName(newIconName);
                builder.setMessage("Newsportal Uygulamasının simgesi değişti");
                builder.setPositiveButton(
                        "TAMAM",
                        (dialogInterface, i) -> dialogInterface.dismiss());
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        }, 1000);
    }

    /**
     * Installs a back-stack listener that keeps the chrome in step with pushed fragments. The back
     * arrow follows whether any entry exists. While the fragment tagged ANKET is visible, the menu
     * icon and bottom bar are hidden and the content loses its bottom margin.
     */
    private void handleSurveysInSanaOzel() {
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            FragmentManager fragmentManager = getSupportFragmentManager();
            boolean hasBackStack = fragmentManager.getBackStackEntryCount() > 0;

            ivCollectionBack.setVisibility(hasBackStack ? View.VISIBLE : View.GONE);

            Fragment anketFragment = fragmentManager.findFragmentByTag("ANKET");
            boolean isAnketFragmentVisible = anketFragment != null && anketFragment.isVisible();

            ivAnasayfaMenu.setVisibility(isAnketFragmentVisible ? View.GONE : View.VISIBLE);

            bottomNavigationContainer.setVisibility(isAnketFragmentVisible ? View.GONE : View.VISIBLE);

            // The 56 dp bottom margin leaves room for the bottom bar and drops to 0 while the
            // survey fragment hides the bar. For example, popping the survey restores 56 dp
            // converted to pixels.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentFrame.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin,
                    isAnketFragmentVisible ? 0 : (int) DeviceUtils.dpToPx(56));
            contentFrame.setLayoutParams(layoutParams);

            // Re-set on each back-stack change, which replaces the click listener bound for
            // onClickLogo. From the first change onward, a logo tap runs onClickBack instead.
            iv_anasayfa_logo.setOnClickListener(iv -> onClickBack());
        });
    }

    /**
     * The Obsalio user id is the device id. Push setting, favorite team names and location
     * permission are sent in one profile update.
     */
    private void logObsalioUserProperties() {
        // Identity, push setting, team names and location permission go out in the first profile
        // update. City and district follow in a separate update from the geocoder thread.
        NMUser nmUser = new NMUser();
        nmUser.setUserId(DeviceUtils.getDeviceId(this));
        Obsalio.identifyUser(nmUser);
        MyObsalioUser myObsalioUser = new MyObsalioUser();
        myObsalioUser.mynetPushSettings.set(SettingsDataStorage.getInstance().isNotificationEnabled());
        // Favorite teams are read from Hawk under this key, and an absent key yields an empty
        // list. In that case an empty name list is sent.
        ArrayList<LiveScoreLeaguesEntity.Team> teamArrayList = Hawk.get("live_score_favorite_teams", new ArrayList<>());
        ArrayList<String> teamNames = new ArrayList<>();
        for (int i = 0; i < teamArrayList.size(); i++) {
            teamNames.add(teamArrayList.get(i).name);
        }
        myObsalioUser.FavoriteTeams.set(teamNames);
        boolean hasLocationPermission = ContextCompat.checkSelfPermission(this,
            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        myObsalioUser.locationPermission.set(hasLocationPermission);
        Obsalio.updateUserProfile(myObsalioUser);

        // Without a last known location, the city and district update is skipped entirely.
        Location currentLocation = Utils.getLastKnownLocation(this);

        if (currentLocation != null) {
            // Geocoder lookups block, so they run on a new thread. Any Throwable, including I/O
            // failures from the lookup, is swallowed and the profile keeps only the first update.
            new Thread(() -> {
                try {
                    Geocoder gcd = new Geocoder(this, Locale.getDefault());

                    List<Address> addresses = gcd.getFromLocation(currentLocation.getLatitude(), currentLocation.getLongitude(), 1);

                    if (addresses != null && !addresses.isEmpty()) {
                        String cityName = null;
                        String districtName = null;

                        Address locality = addresses.get(0);
                        String lang = locality.getCountryCode();
                        // Only addresses with country code TR are used. The admin area becomes the
                        // city and the sub-admin area the district, and an update is sent only
                        // when at least one of them is non-empty.
                        if (lang != null && lang.equalsIgnoreCase("TR")) {
                            cityName = locality.getAdminArea();
                            districtName = locality.getSubAdminArea();
                            if (!TextUtils.isEmpty(cityName)
                                    || !TextUtils.isEmpty(districtName)) {
                                MyObsalioUser user = new MyObsalioUser();
                                if (!TextUtils.isEmpty(cityName)) {
                                    user.getCity().set(cityName);
                                }
                                if (!TextUtils.isEmpty(districtName)) {
                                    user.getDistrict().set(districtName);
                                }
                                Obsalio.updateUserProfile(user);
                            }
                        }
                    }
                } catch (Throwable t) {

                }
            }).start();
        }
    }

    /**
     * Gates a campaign bottom sheet on stored values. It is skipped when the sheet setting is 0,
     * when the package was bought, or after three showings, and the required gap since the last
     * showing depends on how many times it has been shown. Count and timestamp are updated inside
     * the delayed task, only after show() is called.
     */
    private void showMarketingSheetIfNeeded() {
        try {
            if (ForYouDataStorage.getInstance().getForYouAvatorCampaignSheetEnabled() == 0
                    || ForYouDataStorage.getInstance().isForYouAvatorPackageBought()
                    || ForYouDataStorage.getInstance().getForYouAvatorCampaignSheetShowCount() >= 3) {
                return;
            }
            long timeDiff = (System.currentTimeMillis() - ForYouDataStorage.getInstance().getForYouAvatorCampaignSheetShowTimestamp());
            if (ForYouDataStorage.getInstance().getForYouAvatorCampaignSheetShowCount() == 2) {
                if (timeDiff <= 3 * 24 * 3600L) {
                    return;
                }
            } else if (ForYouDataStorage.getInstance().getForYouAvatorCampaignSheetShowCount() == 1) {
                if (timeDiff <= 7 * 24 * 3600L) {
                    return;
                }
            }
            // The sheet is built and shown two seconds later; any failure inside the task is only
            // printed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        BottomSheetDialog dialog = new BottomSheetDialog(PrincipalActivity.this, R.style.SheetDialog);
                        dialog.setContentView(R.layout.layout_avator_campaign_bottom_sheet);

                        dialog.setDismissWithAnimation(true);
                        dialog.setCancelable(true);
                        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

                        Button btnSeeInstructions = dialog.findViewById(R.id.btn_avator_photo_instructions);
                        ImageView imgBtnClose = dialog.findViewById(R.id.img_btn_close);

                        imgBtnClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        btnSeeInstructions.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The avatar screen opens only while the sheet is still showing,
                                // and the click event is logged in either case.
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(PrincipalActivity.this, AvatorMainActivity.class);
                                    startActivity(intent);
                                }

                                TrackingHelper.getInstance().logFirebaseEvent("avator_bottom_sheet_click", null);
                            }
                        });
                        dialog.show();
                        ForYouDataStorage.getInstance().setForYouAvatorCampaignSheetShowCount(
                                ForYouDataStorage.getInstance().getForYouAvatorCampaignSheetShowCount() + 1);
                        ForYouDataStorage.getInstance().setForYouAvatorCampaignSheetShowTimestamp(System.currentTimeMillis());

                        TrackingHelper.getInstance().logFirebaseEvent("avator_bottom_sheet_view", null);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 2000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns early if the sheet was ever clicked or onboarding is on screen. The canliskor_config
     * JSON is read twice from remote config. Any missing member or invalid JSON throws into the
     * outer catch, so nothing is shown.
     */
    private void showCanliSkorSheetIfNeeded() {
        try {
            if (ForYouDataStorage.getInstance().isForYouLiveScoreCampaignSheetClicked()
                    || onboardingAnasayfaView != null) {
                return;
            }
            boolean visibility = new Gson().fromJson(FirebaseRemoteConfig.getInstance().getString("canliskor_config"), JsonObject.class)
                    .get("android").getAsJsonObject().get("information_popup").getAsJsonObject().get("enabled").getAsBoolean();

            int hourLimit = new Gson().fromJson(FirebaseRemoteConfig.getInstance().getString("canliskor_config"), JsonObject.class)
                    .get("android").getAsJsonObject().get("information_popup").getAsJsonObject().get("hour_limit").getAsInt();

            // A disabled popup or an hour limit of 0 means the sheet never shows.
            if (!visibility || hourLimit == 0) {
                return;
            }

            // Elapsed time since the last showing, converted to seconds. For example, hour_limit
            // 24 needs 86400 s; a last showing 10 hours ago gives 36000 s, so the method returns.
            Date oldDate = new Date(ForYouDataStorage.getInstance().getForYouLiveScoreCampaignSheetShowTimestamp());
            Date currentDate = new Date();
            long diff = currentDate.getTime() - oldDate.getTime();
            float seconds = diff / 1000.0F;

            if (seconds < hourLimit * 3600) {
                return;
            }

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        BottomSheetDialog dialog = new BottomSheetDialog(PrincipalActivity.this, R.style.SheetDialog);
                        dialog.setContentView(R.layout.layout_canli_skor_bottom_sheet);

                        dialog.setDismissWithAnimation(true);
                        dialog.setCancelable(true);
                        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

                        ImageView imgBtnClose = dialog.findViewById(R.id.img_btn_close);

                        imgBtnClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        dialog.findViewById(R.id.container_root).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                    TrackingHelper.getInstance().sendFirebaseCustomEvent(
                                            "cs_bs_click",
                                            "Canli Skor : Promo",
                                            "live_score_promo",
                                            "Sana Özel - Canlı Skor Promo Bottom Sheet - Tıklama");
                                    // A tap records the sheet as clicked, which the first check
                                    // uses to stop it from ever appearing again.
                                    ForYouDataStorage.getInstance().setForYouLiveScoreCampaignSheetClicked(true);
                                    Intent intent = new Intent(PrincipalActivity.this, LiveScoreActivity.class);
                                    startActivity(intent);
                                }
                            }
                        });

                        // The timestamp is stored when the sheet is built, so the next eligible
                        // time counts from this showing whether or not the user taps it.
                        ForYouDataStorage.getInstance().setForYouLiveScoreCampaignSheetShowTimestamp(System.currentTimeMillis());
                        TrackingHelper.getInstance().sendFirebaseCustomEvent("cs_bs_shown",
                                "Canli Skor : Promo",
                                "live_score_promo",
                                "Sana Özel - Canlı Skor Promo Bottom Sheet - Görüntüleme");
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 1250);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the ads SDK and the mediation privacy settings on a new thread. Several consent paths
     * call it, but the atomic guard lets it proceed only once per activity instance.
     */
    private void initializeMobileAdsSdk() {
        try {
            // Initialize the Google Mobile Ads SDK only once.
            if (isMobileAdsInitializeCalled.getAndSet(true)) {
                return;
            }

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            // A non-string value stored under consent_string makes getString throw
            // ClassCastException. It is then replaced with an empty string so later string reads
            // of this key succeed.
            try {
                prefs.getString("consent_string", "");
            } catch (ClassCastException castException) {
                prefs.edit().putString("consent_string", "").apply();
            }

            new Thread(() -> {
                // Initialize the Google Mobile Ads SDK
                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        // Ads are muted once initialization completes.
                        MobileAds.setAppMuted(true);
                    }
                });
                // Mediation privacy flags are set right after initialize is called, on the same
                // thread, without waiting for the completion callback.
                initializeMediation();
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initializeMediation() {
        // isAllowed is true when ads may be requested or consent is not required. For example,
        // status NOT_REQUIRED with canRequestAds false still yields true.
        boolean isAllowed = consentInformation.canRequestAds() || consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.NOT_REQUIRED;
        Log.d("AdsMediation", "initializeMediations: " + isAllowed);
        // The Vungle GDPR flag, AppLovin consent and Inneractive consent use the computed
        // isAllowed value. Inneractive also receives the stored TCF consent string.
        VunglePrivacySettings.setGDPRStatus(isAllowed, "v1.0.0");
        // The CCPA flag is always set to true, regardless of isAllowed.
        VunglePrivacySettings.setCCPAStatus(true);
        AppLovinPrivacySettings.setHasUserConsent(isAllowed);
        InneractiveAdManager.setGdprConsent(isAllowed);
        InneractiveAdManager.setMuteVideo(true);
        InneractiveAdManager.setGdprConsentString(PreferenceManager.getDefaultSharedPreferences(this).getString("IABTCF_TCString", ""));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is not called, so later getIntent reads, such as the for-you-welcome check in
        // onResume, still see the original launch intent.
        if (leftMenu != null && "app_settings".equalsIgnoreCase(intent.getStringExtra("route"))) {
            leftMenu.openSettings();
        } else if ("device_notification_settings".equalsIgnoreCase(intent.getStringExtra("route"))) {
            DeviceUtils.goToNotificationSettings(this);
        }
    }

    /**
     * Adds a badge view as the third child of the item at the given index. It returns early when
     * that child already exists, so repeated calls do not stack badges. Index 3 uses the
     * live-score badge layout and any other index uses the common layout.
     */
    private void addBadgeViewToBottomNavigationMenuItem(int index) {
        if (((BottomNavigationItemView) ((BottomNavigationMenuView) bottomNavigation.getChildAt(0)).getChildAt(index)).getChildAt(2) != null) {
            return;
        }
        try {
            BottomNavigationMenuView bottomNavigationMenuView = ((BottomNavigationMenuView) bottomNavigation.getChildAt(0));
            ((BottomNavigationItemView) bottomNavigationMenuView.getChildAt(index)).addView(index == 3 ?
                    LayoutInflater.from(this).inflate(R.layout.view_notification_badge_live_score, bottomNavigationMenuView, false)
                    : LayoutInflater.from(this).inflate(R.layout.view_notification_badge, bottomNavigationMenuView, false));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Glide's memory cache is cleared whenever the activity stops being visible.
        Glide.get(this).clearMemory();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The first start after onCreate only clears the flag; every later start sends screen
        // tracking for the current page.
        if (cameFromOncreate) {
            cameFromOncreate = false;
        } else {
            checkAndSendScreenTracking();
        }
        // isAppFromBackground is set outside this class. When it is set, an AppStatus event is
        // posted once and the flag is cleared.
        if (isAppFromBackground) {
            BusProvider.getInstance().post(new AppStatus(true));
            isAppFromBackground = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared only when notifications are enabled in both the app settings and the
        // system. Otherwise it remains set for later resumes.
        if (isInAppMessagingActionClicked) {
            if (SettingsDataStorage.getInstance().isNotificationEnabled()
                    && NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                isInAppMessagingActionClicked = false;
            }
        }
        // Weather uses fixed default slugs until a city has been chosen. The response body is
        // saved as received on every resume, and a failed request saves nothing.
        String city_slug = "istanbul";
        String admin_slug = "istanbul";
        WeatherCityResponseEntity.WeatherCityEntity city = ForYouDataStorage.getInstance().getForYouWeatherSelectedCity();
        if (city != null) {
            city_slug = city.city_slug;
            admin_slug = city.admin_slug;
        }

        RetrofitManager.getInstance().getAPI(DataAPI.class)
                .getWeatherDetail("https://www.newsportal.example/hava-durumu/api/weather", city_slug, admin_slug, "all")
                .enqueue(new Callback<WeatherDetailEntity>() {
                    @Override
                    public void onResponse(Call<WeatherDetailEntity> call, retrofit2.Response<WeatherDetailEntity> response) {
                        ForYouDataStorage.getInstance().saveForYouWeatherConditions(response.body());
                    }

                    @Override
                    public void onFailure(Call<WeatherDetailEntity> call, Throwable t) {
                    }
                });

        // The left menu list, the app config and remote config are refreshed on every resume.
        leftMenu.refreshList();

        ConfigStorage.getInstance().loadData();
        MynetHaberApp.getMynetApp().fetchAndActivateRemoteConfig();

        // A page requested through the static pressedItemModel opens once and the request is
        // cleared.
        if (pressedItemModel != null) {
            leftMenu.setPage(pressedItemModel);
            pressedItemModel = null;
        }
        // Runs on every resume while the launch intent carries this extra, selecting the for-you
        // tab each time.
        if (getIntent().getBooleanExtra("for-you-welcome", false)) {
            BusProvider.getInstance().post(new BottomMenuSelectedEvent(1));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cached weather and finance data, timing statistics and the interstitial manager are
        // reset whenever this instance is destroyed.
        clearDataStorage();
        TrackingHelper.getInstance().resetAllTimingStatics();
        AdManagerInterstitial.getInstance().clearAdManager();
        // The podcast player is stopped only when the activity is actually finishing and the
        // podcast screen is not running. A configuration-change recreation leaves playback
        // running.
        if (isFinishing()) {
            if (MynetHaberApp.getMynetApp().getPodcastPlayerService() != null) {
                if (!MynetPodcastActivity.isActivityRunning) {
                    MynetHaberApp.getMynetApp().getPodcastPlayerService().stopPodcast();
                    MynetHaberApp.getMynetApp().getPodcastPlayerService().stopSelf();
                    FloatingPodcastViewManager.getInstance().setIsCanceled(true);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is matched against the literal 1, so a standard RESULT_OK (-1) does not
        // trigger the refresh.
        if (requestCode == LOGIN_REQUEST_CODE && resultCode == 1) {
            leftMenu.refreshList();
            // subs user'ı yenile
            fetchSubsUser(true);
        }
    }

    /**
     * Overlays the onboarding view on the drawer layout and stores at once that it was shown, so
     * later launches skip it. The bottom bar and timeline button are raised by 45 dp and 42 dp,
     * and app-icon dialogs stay disabled until removeOnboardingAnasayfaView.
     */
    public void showOnboardingAnasayfaView() {
        onboardingAnasayfaView = new OnboardingAnasayfaView(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        rlContent.addView(onboardingAnasayfaView, params);

        OnboardingDataStorage.setAnasayfa(this, true);
        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) bottomNavigation.getLayoutParams();
        params2.setMargins(0, 0, 0, (int) DeviceUtils.dpToPx(45));
        FrameLayout.LayoutParams params3 = (FrameLayout.LayoutParams) timelineFab.getLayoutParams();
        params3.setMargins(0, 0, 0, (int) DeviceUtils.dpToPx(42));
        CommonUtilities.setAppIconDialogShouldShow(false);
    }

    /**
     * Undoes showOnboardingAnasayfaView: the bar margin returns to 0, the button margin to 6 dp,
     * and the overlay is removed and dropped. Then the deferred permission request and live-score
     * sheet run, and the icon dialog is re-enabled and checked against the remote-config icon
     * name. onboardingAnasayfaView must be non-null here, which onBackPressed checks before
     * calling.
     */
    public void removeOnboardingAnasayfaView() {
        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) bottomNavigation.getLayoutParams();
        params2.setMargins(0, 0, 0, 0);
        FrameLayout.LayoutParams params3 = (FrameLayout.LayoutParams) timelineFab.getLayoutParams();
        params3.setMargins(0, 0, 0, (int) DeviceUtils.dpToPx(6));
        bottomNavigation.requestLayout();
        onboardingAnasayfaView.setVisibility(View.GONE);
        rlContent.removeView(onboardingAnasayfaView);
        onboardingAnasayfaView = null;
        permissionRequst();
        showCanliSkorSheetIfNeeded();
        CommonUtilities.setAppIconDialogShouldShow(true);
        showAppIconChangedAlertDialogIfNeeds(CommonUtilities.getRemoteConfigAppIconName(this));
    }

    /**
     * Returns true when the tutorial is shown; the permission sheet then waits until onDismiss.
     * Otherwise the sheet check runs immediately.
     */
    private boolean checkAndShowDarkModeTutorial() {
        if (!OnboardingDataStorage.getDarkModeTutorial(this)) {
            DarkModeTutorialFragment.show(this, this);
            return true;
        }
        checkAndShowGroupMApiPermissionDialog();
        return false;
    }

    @Override
    public void onDismiss() {
        // Called when the dark-mode tutorial closes, so the permission sheet follows the tutorial
        // instead of overlapping it.
        checkAndShowGroupMApiPermissionDialog();
    }

    /**
     * Shown from the second launch counted by the version counter, while cookie permission is off
     * and the stored shown flag is false. A reset helper runs before that flag is read. The sheet
     * cannot be cancelled, so the user must choose: either button stores the flag, and accepting
     * also enables the permission and starts third-party SDKs. Any exception skips the sheet
     * silently.
     */
    private void checkAndShowGroupMApiPermissionDialog() {
        try {
            if (CommonUtilities.getLocalAppStaticsAppOpenCountForLastVersion(this) >= 2
                    && !CommonUtilities.getCookiePermissionEnabled(this)) {
                OnboardingDataStorage.checkAndResetGroupMApiPermissionDialogShowing(this);
                if (!OnboardingDataStorage.getGroupMApiPermissionDialog(this)) {
                    View dialogView = getLayoutInflater().inflate(R.layout.dialog_groupm_permission_content, null);
                    dialogView.findViewById(R.id.btn_decline).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                OnboardingDataStorage.setGroupMApiPermissionDialog(PrincipalActivity.this, true);
                                CommonUtilities.setGroupMApiPermissionEnabled(PrincipalActivity.this, false);
                                groupMApiPermissionDialog.dismiss();
                            } catch (Exception ignored) {
                            }
                        }
                    });

                    dialogView.findViewById(R.id.btn_accept).setOnClickListener(v -> {
                        try {
                            OnboardingDataStorage.setGroupMApiPermissionDialog(PrincipalActivity.this, true);
                            CommonUtilities.setGroupMApiPermissionEnabled(PrincipalActivity.this, true);
                            MynetHaberApp.getMynetApp().initThirdPartySdks();
                            groupMApiPermissionDialog.dismiss();
                        } catch (Exception ignored) {
                        }
                    });

                    // The policy link opens the privacy policy in NewsActivity and leaves the
                    // sheet open behind it.
                    dialogView.findViewById(R.id.tv_policy_link).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle extras = new Bundle();
                            Intent intent = new Intent(getApplicationContext(), NewsActivity.class);
                            extras.putString("newsUrl", Consts.MYNET_PRIVACY_POLICY_URL);
                            intent.putExtras(extras);
                            startActivity(intent);
                        }
                    });
                    groupMApiPermissionDialog = new BottomSheetDialog(this);
                    groupMApiPermissionDialog.setContentView(dialogView);
                    groupMApiPermissionDialog.setCancelable(false);
                    groupMApiPermissionDialog.show();
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Subscribe
    public void messageReceived(OpenCategory openCategory) {
        // Sets the static tab index that TabAnasayfaFragment reads, hides the back arrow and moves
        // the pager to page 0 before selecting the tab.
        TabAnasayfaFragment.selectedTab = openCategory.index;
        ivCollectionBack.setVisibility(View.GONE);
        contentViewPager.setCurrentItem(0);
        // With the pager already on page 0, selecting home runs the home case of the bar listener,
        // which posts OpenCategory(0) again. That second pass finds home selected and stops here.
        if (bottomNavigation.getSelectedItemId() != R.id.anasayfa) {
            bottomNavigation.setSelectedItemId(R.id.anasayfa);
        }
        leftMenu.setDefaultPage();
        leftMenu.closeLeftMenu();
    }

    @Subscribe
    public void messageReceived(OpenNewsLetterEvent event) {
        // The newsletter fragment is registered under the newsletter key before it is added, so
        // setCurrentPage can find it by that key.
        SummaryOfTheDayFragment fragment = SummaryOfTheDayFragment.newInstance(event.url);
        leftMenu.mFragments.put("newsletter", fragment);
        leftMenu.addFragment(fragment, LeftMenuView.KATEGORILER);
        leftMenu.setCurrentPage("newsletter");
    }

    @Subscribe
    public void messageReceived(DarkModeChangedEvent event) {
        if (event.isDarkModeEnabled) {
            toolbar.setBackgroundColor(Color.BLACK);
            ivAnasayfaMenu.setImageResource(R.drawable.menu_white);
            ivAnasayfaMail.setImageResource(R.drawable.mail_white);
            ivCollectionBack.setImageResource(R.drawable.back_icon_white);
            bottomNavigation.setBackgroundColor(Color.BLACK);
            bottomNavigation.setItemIconTintList(getResources().getColorStateList(R.color.bg_bottom_navigation_menu_item_dark_mode));
            bottomNavigation.setItemTextAppearanceActive(R.style.ActiveTextDarkMode);
            if (ConfigStorage.getInstance().getConfigEntity() != null
                    && ConfigStorage.getInstance().getConfigEntity().config != null
                    && ConfigStorage.getInstance().getConfigEntity().config.logo_config != null
                    && !TextUtils.isEmpty(ConfigStorage.getInstance().getConfigEntity().config.logo_config.dark_url)) {
                Glide.with(this).load(ConfigStorage.getInstance().getConfigEntity().config.logo_config.dark_url).into(iv_anasayfa_logo);
            } else {
                iv_anasayfa_logo.setImageResource(R.drawable.mynet_logo_bar_white);
            }
        } else {
            toolbar.setBackgroundColor(Color.WHITE);
            ivAnasayfaMenu.setImageResource(R.drawable.menu_blue);
            ivAnasayfaMail.setImageResource(R.drawable.mail_blue);
            ivCollectionBack.setImageResource(R.drawable.back_icon_blue);
            bottomNavigation.setBackgroundColor(Color.WHITE);
            bottomNavigation.setItemIconTintList(getResources().getColorStateList(R.color.bg_bottom_navigation_menu_item));
            bottomNavigation.setItemTextAppearanceActive(R.style.ActiveText);
            if (ConfigStorage.getInstance().getConfigEntity() != null
                    && ConfigStorage.getInstance().getConfigEntity().config != null
                    && ConfigStorage.getInstance().getConfigEntity().config.logo_config != null
                    && !TextUtils.isEmpty(ConfigStorage.getInstance().getConfigEntity().config.logo_config.url)) {
                Glide.with(this).load(ConfigStorage.getInstance().getConfigEntity().config.logo_config.url).into(iv_anasayfa_logo);
            } else {
                iv_anasayfa_logo.setImageResource(R.drawable.mynet_logo_original_kucuk);
            }
        }

        // Each news widget provider receives an update broadcast carrying all of its widget ids,
        // so existing widgets can redraw in the new mode.
        Intent smallWidgetIntent = new Intent(this, NewsAppWidgetBig.class);
        Intent bigWidgetIntent = new Intent(this, NewsAppWidgetSmall.class);
        smallWidgetIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        bigWidgetIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

        int[] smallWidgetIDs = AppWidgetManager.getInstance(MynetHaberApp.getMynetApp()).getAppWidgetIds(new ComponentName(MynetHaberApp.getMynetApp(), NewsAppWidgetBig.class));
        int[] bigWidgetIDs = AppWidgetManager.getInstance(MynetHaberApp.getMynetApp()).getAppWidgetIds(new ComponentName(MynetHaberApp.getMynetApp(), NewsAppWidgetSmall.class));
        smallWidgetIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, smallWidgetIDs);
        bigWidgetIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, bigWidgetIDs);
        sendBroadcast(smallWidgetIntent);
        sendBroadcast(bigWidgetIntent);
    }

    @Subscribe
    public void messageReceived(CloseAllPages closeAllPages) {
        // Selecting home runs the home case of the bar listener; since the pager is already on
        // page 0, that case also reopens category 0.
        contentViewPager.setCurrentItem(0);
        bottomNavigation.setSelectedItemId(R.id.anasayfa);
    }

    @Subscribe
    public void messageReceived(UserLoginStatusUpdatedEvent event) {
        leftMenu.refreshList();
        // The subscription user is fetched only for a fresh login, not when the event reports an
        // already logged-in user, and never with the relaunch behavior.
        if (!event.isAlreadyLoggedIn() && LoginDataStorage.isLoggedInForSubs()) {
            fetchSubsUser(false);
        }
    }

    @Subscribe
    public void messageReceived(LeftMenuBaseModel leftMenuBaseModel) {
        leftMenu.setPage(leftMenuBaseModel);
    }

    @Subscribe
    public void messageReceived(SubsUserUpdatedEvent event) {
        leftMenu.refreshList();
    }

    @Override
    public void onBackPressed() {
        // Back handling runs in this order: pop a fragment, close the drawer, remove onboarding,
        // return the pager to page 0, let the left menu pop to its root, and only then count
        // toward exit.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return;
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
            return;
        }
        if (onboardingAnasayfaView != null) {
            removeOnboardingAnasayfaView();

            return;
        }
        if (contentViewPager.getCurrentItem() != 0) {
            contentViewPager.setCurrentItem(0);
            bottomNavigation.setSelectedItemId(R.id.anasayfa);
            return;
        }
        if (leftMenu.popToRootFragmentIfNeeds()) return;
        // The first press shows a toast and schedules a reset two seconds later. A second press in
        // that window makes the counter 2 and exits. For example, presses at 0 s and 1.5 s exit,
        // while presses at 0 s and 2.5 s only show the toast twice.
        exitCounter++;
        if (exitCounter == 2) {
            TrackingHelper.getInstance().resetAllTimingStatics();
            AdManagerInterstitial.getInstance().clearAdManager();
            super.onBackPressed();
            overridePendingTransition(R.anim.mainfadein, R.anim.splashfadeout);
        } else {
            Toast.makeText(PrincipalActivity.this, cikis_uyari, Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitCounter = 0;
                }
            }, 2000);
        }
    }


    @OnClick(R.id.iv_collection_back)
    public void onClickBack() {
        // Pops the top fragment when the back stack has entries. Otherwise the left menu returns
        // to its home page and the arrow is hidden.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            leftMenu.setAnaSayfa();
            ivCollectionBack.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_anasayfa_logo)
    public void onClickLogo() {
        // Marks the home tab as selected and reuses the OpenCategory handler with index 0, which
        // resets the pager, tab and left menu.
        TabAnasayfaFragment.isSelected = true;
        messageReceived(new OpenCategory(0));
    }

    @OnClick(R.id.iv_anasayfa_mail)
    public void onClickMail() {
        // Opens the login screen while login is required and the mail screen otherwise; both
        // receive the extra sender set to mail.
        Intent intent = new Intent(PrincipalActivity.this, LoginDataStorage.isLoginRequired() ? LoginRegisterActivity.class : UserMailActivity.class);
        intent.putExtra("sender", "mail");
        startActivity(intent);
    }

    @OnClick(R.id.iv_anasayfa_menu)
    public void onClick() {
        // Toggles the start drawer: closes it if open, opens it otherwise.
        if (rlContent == null) return;
        if (rlContent.isDrawerOpen(GravityCompat.START)) {
            rlContent.closeDrawer(GravityCompat.START);
        } else {
            rlContent.openDrawer(GravityCompat.START);
        }
    }

    private void clearDataStorage() {
        WeatherDataStorage.getInstance().setWeatherConditions(null);
        FinanceEntity.setSharedEntity(null);
    }

    public boolean isMainPage() {
        // True only while the stored page name equals the default main page literal; a null name
        // counts as not main.
        return currentPageName != null && currentPageName.equals("Ana Sayfa");
    }

    public void setCurrentPageNameAsMainPage() {
        setCurrentPageName("Ana Sayfa");
    }

    public void setCurrentPageName(String currentPageName) {
        this.currentPageName = currentPageName;
    }

    public void setCurrentCategoryName(String currentCategoryName) {
        this.currentCategoryName = currentCategoryName;
    }

    public boolean isCurrentPageNameEquals(String currentPageName) {
        return this.currentPageName != null && this.currentPageName.equals(currentPageName);
    }

    private void checkAndSendScreenTracking() {
        sendScreenTracking(null);
    }

    @Override
    public void sendScreenTracking(String url) {
        // The url argument is not used. The main page logs the current category, and any other
        // page sends its stored page name through the superclass.
        try {
            if (isMainPage()) {
                getTrackingHelper().logCategoryPage(currentCategoryName, true, this);
            } else {
                super.sendScreenTracking(currentPageName);
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    public int getCurrentCategoryIndex() {
        try {
            // Any failure reaching the main page fragment is logged and yields index 0.
            return leftMenu.getMainPageFragment().getCurrentPageIndex();
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
        return 0;
    }

    public void checkAndShowRatingPopupIfNeed() {

    }

    public void setCurrentPageUrl(String currentPageUrl) {
        this.currentPageUrl = currentPageUrl;
    }

    /**
     * Refreshes the purchase status, then loads the subscription user when a subscription username
     * is stored. With showRepresentIfHasUser set and an ad-free subscription found, the activity
     * relaunches in a cleared task so ad state is rebuilt from scratch.
     */
    private void fetchSubsUser(boolean showRepresentIfHasUser) {
        SubsManager.getInstance().fetchSubscriptionStatusRevenueCat(null);
        String username = LoginDataStorage.getInstance().getUsernameForSubs();
        if (username != null && !username.isEmpty()) {

            SubsManager.getInstance().fetchSubsUser(username, new SubsUserResponseListener() {
                @Override
                public void onSubsUserSucceed(SubsUser subsUser) {
                    if (showRepresentIfHasUser && subsUser != null && subsUser.hasAnyAdsFreeSubscription()) {
                        Intent i = new Intent(PrincipalActivity.this, PrincipalActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                    }
                }

                @Override
                public void onSubsUserFailed() {
                }
            });
        }
    }

    /**
     * Starts a fresh instance in a cleared task and finishes the caller when it is an Activity. A
     * null context does nothing.
     */
    public static void restartActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, PrincipalActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
    }

    @Subscribe
    public void messageReceived(BottomMenuSelectedEvent event) {
        // Negative indexes only close the left menu without touching the tabs.
        if (event.index > -1) {
            setBottomBarSelectedItem(event.index);
        }
        leftMenu.closeLeftMenu();
    }

    /**
     * Maps a pager index to a tab: 1 to for-you, 3 to live score, 4 to affiliate and anything else
     * to home. Selecting the tab runs the bar listener, and the pager is then set to the index
     * without animation. For example, index 1 selects for-you, whose handler moves to page 1, and
     * the final call keeps page 1.
     */
    public void setBottomBarSelectedItem(int index) {
        if (bottomNavigation != null && contentViewPager != null) {
            switch (index) {
                case 3:
                    bottomNavigation.setSelectedItemId(R.id.live_score);
                    break;
                case 1:
                    bottomNavigation.setSelectedItemId(R.id.for_you);
                    break;
                case 4:
                    bottomNavigation.setSelectedItemId(R.id.affiliate);
                    break;
                default:
                    bottomNavigation.setSelectedItemId(R.id.anasayfa);
                    break;
            }
            contentViewPager.setCurrentItem(index, false);
        }
    }

    /**
     * Delegates to DeviceInfoManager with this activity as context; onCreate calls it on the first
     * and tenth counted launch.
     */
    public void sendDeviceInfoToServer() {
        DeviceInfoManager.sendDeviceInfoToServer(this);
    }
}
