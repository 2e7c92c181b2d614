/*
 * Runs the launch screen, which starts the config fetch and the subscription check in parallel and
 * moves on to the next screen only once both have finished and any app-open ad is done. onCreate
 * starts both checks. Each callback sets its own flag and calls openMainActivity, which does
 * nothing until checkingConfigFinished, checkingSubscriptionsFinished and
 * checkingAppOpenAdFinished are all true and the activity is still alive. handleConfigResult also
 * decides on the app-open ad, so the ad flag is only set after config has arrived. The static
 * helpers at the end count interactions for the app-rate prompt and register a newly received push
 * token.
 */
package com.lorneto.android.mynetapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindBool;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lorneto.android.mynetapp.admanagers.AdManagerInterstitial;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.datastorage.LoginDataStorage;
import com.lorneto.android.mynetapp.datastorage.OperatorNameStorage;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.SubsUser;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.push.ServerUtilities;
import com.lorneto.android.mynetapp.subscriptions.SubsManager;
import com.lorneto.android.mynetapp.subscriptions.SubsUserResponseListener;
import com.lorneto.android.mynetapp.tools.DeviceUtils;
import com.lorneto.android.mynetapp.tools.Utils;

import java.util.concurrent.TimeUnit;

public class MainActivity extends BaseActivity {

    /**
     * Set to true only when the launch intent has a non-empty "title" extra. Being static, it
     * outlives this instance, and it blocks both the app-open ad and the remote splash screen.
     */
    public static boolean isAppLaunchedFromExternalSource;

    @BindView(R.id.progress_detail)
    ContentLoadingProgressBar progressDetail;
    @BindString(R.string.baglanti_hatasi)
    String baglanti_hatasi;
    @BindString(R.string.internet_baglantisi_bulunamadi)
    String internetBaglantisiBulunamadi;
    @BindBool(R.bool.isTablet)
    boolean isTablet;
    @BindView(R.id.tv_get_news)
    MyTextView tvGetNews;

    /**
     * Checked by openMainActivity so that late callbacks do not start a new screen after this one
     * is gone.
     */
    boolean isDestroyed = false;
    /**
     * First holds the start time in nanoseconds, then is overwritten with the elapsed time in
     * openMainActivity.
     */
    private long splashDuration = 0;
    /**
     * Set just before finish() after navigating, so onDestroy can tell a normal hand-off from the
     * user leaving the splash.
     */
    private boolean isOpenedMainActivity = false;
    private boolean checkingConfigFinished = false;
    private boolean checkingSubscriptionsFinished = false;
    private boolean checkingAppOpenAdFinished = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        splashDuration = System.nanoTime();

        isDestroyed = false;
        isOpenedMainActivity = false;

        setContentView(R.layout.activity_splash);

        unbinder = ButterKnife.bind(this);

        DeviceUtils.installGooglePlayServicesProvider(this);

        //Önbellekten kullanıcı bilgileri yükleniyor...
        try {
            // Cached login data must load before checkUserSubscriptionStatus reads the
            // subscription username from it. A failure is only logged, and startup goes on as a
            // logged-out user.
            LoginDataStorage.getInstance().load(this);
        } catch (Exception e) {
            Utils.logExceptionToCrashlytics(e);
        }

        // Success and error both end in handleConfigResult, so the config flag gets set either
        // way.
        ConfigStorage.getInstance().checkConfig(new ConfigStorage.ConfigListener() {
            @Override
            public void onSuccess() {
                handleConfigResult(true);
            }

            @Override
            public void onError() {
                handleConfigResult(false);
            }
        });
        // Not awaited. Whichever of this and the config check finishes second is the one that
        // calls openMainActivity.
        checkUserSubscriptionStatus();

        if(getIntent()!=null && getIntent().getExtras()!=null && !TextUtils.isEmpty(getIntent().getExtras().getString("title"))){
            isAppLaunchedFromExternalSource = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestroyed = true;

        // Leaving the splash without navigating clears the timing statistics collected so far.
        if (!isOpenedMainActivity) {
            TrackingHelper.getInstance().resetAllTimingStatics();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void handleConfigResult(boolean isSuccess) {
        boolean isSuccessful = true;

        try {
            OperatorNameStorage.getInstance().checkAndStoreNetworkOperatorName();

            // A failed fetch still counts as success when a valid cached config exists and the
            // device is online. If either is missing, the error text is shown and this path does
            // not navigate.
            if (!isSuccess) {
                boolean isConfigExist = ConfigStorage.getInstance().hasValidConfig();
                boolean hasInternetConnection = DeviceUtils.isConnectingToInternet(this);

                if (!isConfigExist || !hasInternetConnection) {
                    tvGetNews.setText(baglanti_hatasi);
                    progressDetail.hide();

                    isSuccessful = false;
                }
            }

            // Wrapped in the try block so that an exception here still lets the ad step and the
            // flag below run.
            AdManagerInterstitial.getInstance().setup(this);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        //app open ad load and show
        loadAndShowAppOpenAds();

        checkingConfigFinished = true;

        // The category list is re-sorted from the loaded config before the next screen reads it.
        if (isSuccessful && checkingSubscriptionsFinished) {
            ConfigStorage.getInstance().reSortingCategoryList(ConfigStorage.getInstance().getConfigEntity());
            openMainActivity();
        }
    }

    private void loadAndShowAppOpenAds() {

        //reklam gösterdiğimiz adet saklanıyor
        int appOpenAdShowCount = CommonUtilities.getDailyAppOpenAdShowCount(this);
        //uygulamanın kaçıncı açılışı örnek : 3.uygulama açılışında reklam açılacak gibi ayar için
        int appOpenCount = CommonUtilities.getLocalAppStaticsAppOpenCount(this);

        // These defaults stand if any part of the ads config is missing: the lookup throws,
        // isEnabled stays false and no ad is shown.
        boolean isEnabled = false;
        String adId = "";
        int frequency = 0;
        int threshold = 0;
        try {
            isEnabled = ConfigStorage.getInstance().getConfigEntity().config.ads_config.app_open_ads
                    .enabled_android;
            adId = ConfigStorage.getInstance().getConfigEntity().config.ads_config.app_open_ads
                    .ad_id_android;
            frequency = ConfigStorage.getInstance().getConfigEntity().config.ads_config.app_open_ads
                    .daily_frequency_android;
            threshold = ConfigStorage.getInstance().getConfigEntity().config.ads_config.app_open_ads
                    .app_open_count_threshold_android;

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

        // Example: threshold 2 and a stored open count of 2 give 3 > 2, and frequency 1 with 0
        // shows so far passes too. The ad is shown if an ad id exists, ads are enabled for this
        // user and the launch was not external.
        boolean shouldShowAppOpenAd = (isEnabled && (appOpenCount + 1) > threshold && appOpenAdShowCount < frequency &&
                !TextUtils.isEmpty(adId) && SubsManager.getInstance().isAdsEnabled()&&!isAppLaunchedFromExternalSource);

        if (shouldShowAppOpenAd) {
            MynetHaberApp.getMynetApp().appOpenAdManager.loadAdAndShow(
                    this, adId, ConfigStorage.getInstance().getConfigEntity().config.ads_config.app_open_ads.keywords, new MynetHaberApp.OnShowAdCompleteListener() {
                        @Override
                        public void onShowAdComplete() {
                            // The show count only grows after an ad is actually shown. A failed
                            // load leaves it as it was.
                            CommonUtilities.incrementAppOpenAdsShowCount(MainActivity.this);
                            checkingAppOpenAdFinished = true;
                            openMainActivity();
                        }

                        @Override
                        public void onAdFailedToLoad() {
                            checkingAppOpenAdFinished = true;
                            openMainActivity();
                        }

                    });
        } else {
            // Without an ad, openMainActivity is not called here. The check in handleConfigResult
            // and the subscription callbacks do that instead.
            checkingAppOpenAdFinished = true;
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.d("OBSALIO","MainActivity, onNewIntent()");
        super.onNewIntent(intent);
    }

    private void openMainActivity() {
        Log.d("OBSALIO","MainActivity, openMainActivity()");

        // Every async path calls this method, and only the last one to finish gets past this gate.
        if (checkingConfigFinished && checkingSubscriptionsFinished&&checkingAppOpenAdFinished && !isDestroyed) {
            // Example: start 1,000,000,000 ns and now 3,500,000,000 ns give 2,500,000,000 ns,
            // which is sent as 2500 ms.
            splashDuration = System.nanoTime() - splashDuration;
            TrackingHelper.getInstance().sendAppSpeedToGAUserTimingEvent(
                    TrackingHelper.TimingEvents.SPLASH_SCREEN_COMPLETION, TimeUnit.NANOSECONDS.toMillis(splashDuration));

            Class goToClass = PrincipalActivity.class;
            ConfigEntity.ConfigSettingsEntity.SplashScreen splashScreen = ConfigStorage.getInstance().getSplashScreen();
            // The remote splash is used only when the config enables it, the device is not a
            // tablet and the launch was not external. Otherwise PrincipalActivity is opened.
            if (splashScreen != null && splashScreen.isEnabled && !isTablet && !isAppLaunchedFromExternalSource) {
                goToClass = RemoteSplashActivity.class;
            }

            try {
                Intent i = new Intent(this, goToClass);

                if (getIntent() != null && getIntent().getExtras() != null) {
                    // Launch extras, such as a "title" from an external launch, are passed on to
                    // the next screen.
                    i.putExtras(getIntent().getExtras());
                }

                if (goToClass == RemoteSplashActivity.class) {
                    i.putExtra("splashScreen", splashScreen);
                }
                Log.d("OBSALIO","MainActivity, openMainActivity() SUCCESS");
                startActivity(i);

                // close this activity
                isOpenedMainActivity = true;
                // The flag above is set before finish(), so onDestroy keeps the timing statistics.
                finish();
            } catch (Exception e) {
                e.printStackTrace();
                Utils.logExceptionToCrashlytics(e);
            }
        }
    }

    private void checkUserSubscriptionStatus() {

        // Started with no listener and not awaited. The subscription flag does not depend on it.
        SubsManager.getInstance().fetchSubscriptionStatusRevenueCat(null);

        try {
            // Only a stored subscription username makes startup wait for fetchSubsUser. Success
            // and failure both set the flag, so a failed lookup does not stall the splash.
            if (LoginDataStorage.hasUsernameForSubs()) {
                String subs_username = LoginDataStorage.getInstance().getUsernameForSubs();

                SubsManager.getInstance().fetchSubsUser(subs_username, new SubsUserResponseListener() {
                    @Override
                    public void onSubsUserSucceed(SubsUser subsUser) {
                        checkingSubscriptionsFinished = true;
                        if (checkingConfigFinished) {
                            openMainActivity();
                        }
                    }

                    @Override
                    public void onSubsUserFailed() {
                        checkingSubscriptionsFinished = true;
                        if (checkingConfigFinished) {
                            openMainActivity();
                        }
                    }
                });
            } else {
                // With no username the check finishes at once, inside onCreate, and navigation
                // waits for config.
                checkingSubscriptionsFinished = true;
                if (checkingConfigFinished) {
                    openMainActivity();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Utils.logExceptionToCrashlytics(e);
        }
    }

    /** App rate: the interaction count at which the store page is offered, once. */
    private static final int APP_RATE_INTERACTION_COUNT = 20;
    /**
     * Name of the private preferences file that holds the "interactions" counter.
     */
    private static final String APP_RATE_PREFS = "MynetHaberAppRate";

    /**
     * App rate: opening a category screen counts as one interaction.
     */
    public static void willOpenAndroidCategory(String categoryName) {
        Log.d("AppRate", "category " + categoryName);
        incrementUserInteractioAndShowIfNeeds();
    }

    /**
     * App rate: counts the user's interactions and, when the count reaches
     * APP_RATE_INTERACTION_COUNT, opens the app's store page to rate it (once).
     */
    public static void incrementUserInteractioAndShowIfNeeds() {
        Context context = MynetHaberApp.getMynetApp();
        if (context == null) return;
        SharedPreferences prefs = context.getSharedPreferences(APP_RATE_PREFS, Context.MODE_PRIVATE);
        // The counter is read, incremented and written back with apply(), which writes to disk
        // asynchronously.
        int count = prefs.getInt("interactions", 0) + 1;
        prefs.edit().putInt("interactions", count).apply();
        // Equality means only the 20th interaction opens the store page. Counts of 21 and above
        // never match, so it is offered once.
        if (count == APP_RATE_INTERACTION_COUNT) {
            try {
                Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
                // Starting an activity from the application context, not an activity, needs a new
                // task.
                rate.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(rate);
            } catch (Exception e) {
                // Covers, for example, a device where no app can handle the store link.
                Utils.logExceptionToCrashlytics(e);
            }
        }
    }

    /**
     * Registers the push token last received by GCMMynetBroadcastReceiver with the push server,
     * when it is not the one registered already, and caches it as the registered one.
     */
    public static void checkAndRegisterLastReceivedDeviceToken() {
        final Context context = MynetHaberApp.getMynetApp();
        if (context == null) return;
        // The last token received is read from push preferences and compared with the one stored
        // as registered.
        final String lastReceived = CommonUtilities.getStringFromSharedPrefs(context,
                com.lorneto.android.mynetapp.CommonUtilities.GCM_PROPERTY_REG_ID,
                com.lorneto.android.mynetapp.CommonUtilities.GCM_LAST_RECEIVED_REG_ID);
        // Nothing is done if no token has been received or it is already registered.
        if (TextUtils.isEmpty(lastReceived)
                || lastReceived.equals(com.lorneto.android.mynetapp.CommonUtilities.getRegistrationIdFromSharedPrefs(context))) {
            return;
        }
        // Registration runs on a background thread. The token is saved as registered only if
        // register returns true, so a failed attempt is retried on the next call.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ServerUtilities.register(context, lastReceived)) {
                    com.lorneto.android.mynetapp.CommonUtilities.saveRegistrationIdToSharedPrefs(context, lastReceived);
                }
            }
        }).start();
    }

}
