/*
 * Sets up and keeps the process-wide state. This covers the static instance returned by
 * getMynetApp, a foreground flag driven by process lifecycle events, and a bound podcast player
 * service whose readiness is posted on the bus. It also covers remote config with an app-icon
 * callback, pray-time reminder jobs in WorkManager, and the app-open ad loader. onCreate stores
 * the instance first, then starts storage, tracking, lifecycle observers, the service binding and
 * remote config; the other members are called later by screens.
 */
package com.lorneto.android.mynetapp;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.obsalio.NMActivityLifecycleCallbacks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorneto.android.mynetapp.datastorage.ForYouDataStorage;
import com.lorneto.android.mynetapp.foryou.mynetpodcast.PodcastPlayerService;
import com.lorneto.android.mynetapp.foryou.praytimes.PrayTimesFragment;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.PrayTimesEntity;
import com.lorneto.android.mynetapp.listeners.MyFirebaseInAppMessagingClickListener;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.PodcastServiceReadyEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.Foreground;
import com.lorneto.android.mynetapp.tools.NotificationWorker;
import com.orhanobut.hawk.Hawk;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The application: the singleton context of the app, the foreground state, the bound podcast
 * player, the app-open ad, remote config and the pray-time reminders.
 */
public class MynetHaberApp extends Application implements LifecycleObserver, Configuration.Provider {

    /**
     * Every reminder job carries this tag, so updatePrayTimesAlarms can cancel the whole set
     * before queuing a new one.
     */
    public static final String PRAY_TIMES_ALARM_TAG = "pray_times_alarm";

    /**
     * Set in onCreate; null before that.
     */
    private static MynetHaberApp mynetApp;

    public static String firebaseUserPseudoId = "";

    /**
     * True from the process ON_START until its ON_STOP, which the lifecycle library sends a short
     * while after the last activity stops, not on a configuration change.
     */
    public boolean isForeground = false;

    public final AppOpenAdManager appOpenAdManager = new AppOpenAdManager();

    private PodcastPlayerService podcastPlayerService;
    private boolean podcastServiceBound = false;
    private AppIconDialogListener appIconDialogListener;

    /**
     * Tells the splash how the app-open ad ended. onShowAdComplete comes after the ad closed,
     * failed to show or was skipped; onAdFailedToLoad comes when no ad loaded.
     */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();

        void onAdFailedToLoad();
    }

    public interface AppIconDialogListener {
        void onAppIconChanged(String appIconName);
    }

    /**
     * Holds the podcast service only while it is connected; getPodcastPlayerService returns null
     * until then and again after a disconnect.
     */
    private final ServiceConnection podcastServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // A binder of any other type is ignored, so the service stays unset and
            // podcastServiceBound stays false.
            if (!(service instanceof PodcastPlayerService.LocalBinder)) {
                return;
            }
            podcastPlayerService = ((PodcastPlayerService.LocalBinder) service).getService();
            podcastServiceBound = true;
            // Posted after both fields are set, so a subscriber that reads them back through the
            // app sees the service.
            BusProvider.getInstance().post(new PodcastServiceReadyEvent(podcastPlayerService));
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            podcastServiceBound = false;
            podcastPlayerService = null;
        }
    };

    public static MynetHaberApp getMynetApp() {
        return mynetApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mynetApp = this;

        Hawk.init(this).build();
        // The tree names no Google Analytics property, so the tracker has an empty one; TrackingHelper's event
        // senders need a tracker.
        TrackingHelper.initWith(GoogleAnalytics.getInstance(this).newTracker(""), this);
        Foreground.init(this);
        registerActivityLifecycleCallbacks(new NMActivityLifecycleCallbacks(this));

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleObserver());

        // BIND_AUTO_CREATE creates the service for this binding; the result arrives later in
        // podcastServiceConnection.
        bindService(new Intent(this, PodcastPlayerService.class), podcastServiceConnection, Context.BIND_AUTO_CREATE);
        FirebaseInAppMessaging.getInstance().addClickListener(new MyFirebaseInAppMessagingClickListener());

        // Without stored consent, this step is skipped at start.
        if (CommonUtilities.getCookiePermissionEnabled(this)) {
            initThirdPartySdks();
        }
        // Defaults are given before the fetch so config reads have values even when the fetch
        // fails or has not finished.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults);
        fetchAndActivateRemoteConfig();
    }

    /**
     * WorkManager starts on first use with this configuration.
     */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        isForeground = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        isForeground = false;
        BaseActivity.isAppFromBackground = true;
    }

    public PodcastPlayerService getPodcastPlayerService() {
        return podcastPlayerService;
    }

    public boolean isPodcastServiceBound() {
        return podcastServiceBound;
    }

    public void setAppIconDialogListener(AppIconDialogListener listener) {
        this.appIconDialogListener = listener;
    }

    /**
     * Runs once the user gave the GroupM/cookie consent: the analytics user properties follow it.
     */
    public void initThirdPartySdks() {
        TrackingHelper.getInstance().setFirebaseUserProperties();
    }

    /**
     * Fetches remote config; a new app icon name that the user has not dismissed yet goes to the
     * listener.
     */
    public void fetchAndActivateRemoteConfig() {
        // The callback runs on success and on failure alike, so the icon check is made either way.
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(task -> {
            String appIconName = CommonUtilities.getRemoteConfigAppIconName(this);
            // An empty name, a missing listener, or the name the user last dismissed gives no
            // callback, so a dismissed icon is not offered again.
            if (appIconDialogListener != null && !TextUtils.isEmpty(appIconName)
                    && !appIconName.equals(CommonUtilities.getAppIconDialogLastDismissedName())) {
                appIconDialogListener.onAppIconChanged(appIconName);
            }
        });
    }

    /**
     * Rebuilds the pray-time reminders from the cached times: one notification a chosen prayer,
     * the reminder interval before it. Interval 0 means no reminders.
     */
    public void updatePrayTimesAlarms() {
        WorkManager workManager = WorkManager.getInstance(this);
        // Old jobs are cancelled first, even when the method then returns early, so turning
        // reminders off clears the queue.
        workManager.cancelAllWorkByTag(PRAY_TIMES_ALARM_TAG);

        ForYouDataStorage storage = ForYouDataStorage.getInstance();
        long reminderMillis = storage.getPrayTimesReminderTimeMillis();
        if (reminderMillis <= 0) {
            return;
        }
        String json = CommonUtilities.getStringFromSharedPrefs(this, PrayTimesFragment.PRAY_TIMES_CACHE_PREF_NAME,
                PrayTimesFragment.PRAY_TIMES_CACHE_PREF_KEY);
        // A missing cache gives a null JSON string, for which Gson returns null, and the method
        // stops below.
        List<PrayTimesEntity> days = new Gson().fromJson(json, new TypeToken<List<PrayTimesEntity>>() {
        }.getType());
        if (days == null) {
            return;
        }
        // Index order ties each name to its enabled flag and to the day's list of times; index 2
        // is the noon prayer, which becomes Cuma on Fridays.
        String[] names = {"İmsak", "Güneş", "Öğle", "İkindi", "Akşam", "Yatsı"};
        boolean[] enabled = {storage.isPrayTimesImsakReminderEnabled(), storage.isPrayTimesGunesReminderEnabled(),
                storage.isPrayTimesOgleReminderEnabled(), storage.isPrayTimesIkindiReminderEnabled(),
                storage.isPrayTimesAksamReminderEnabled(), storage.isPrayTimesYatsiReminderEnabled()};
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", new Locale("tr", "TR"));
        long now = System.currentTimeMillis();
        for (PrayTimesEntity day : days) {
            List<String> times = day.getPrayTimesAsList();
            // Both bounds apply: times beyond the six names are skipped, and a shorter list just
            // yields fewer reminders.
            for (int i = 0; i < times.size() && i < names.length; i++) {
                // A time that does not parse, or any other failure, skips only that entry, and the
                // loop goes on.
                try {
                    Date date = format.parse(day.getDate() + " " + times.get(i));
                    // A Friday noon time passes either with its own Öğle flag or with the Cuma
                    // flag.
                    boolean isFridayNoon = i == 2 && isFriday(date);
                    if (!(enabled[i] || (isFridayNoon && storage.isPrayTimesCumaReminderEnabled()))) {
                        continue;
                    }
                    // Take a time of 12:30 today, a 15-minute reminder (900000 ms) and now at
                    // 12:00: delay is 30 min minus 15 min, so 15 min. With now at 12:20 the delay
                    // is minus 5 min, and the time is skipped.
                    long delay = date.getTime() - reminderMillis - now;
                    if (delay <= 0) {
                        continue;
                    }
                    // With reminderMillis 900000 and a time of 12:30, the message reads "...
                    // vaktine 15 dakika kaldı (12:30)".
                    String title = isFridayNoon ? "Cuma" : names[i];
                    Data data = new Data.Builder()
                            .putString(NotificationWorker.KEY_TITLE, title + " vakti")
                            .putString(NotificationWorker.KEY_MESSAGE, title + " vaktine " + TimeUnit.MILLISECONDS.toMinutes(reminderMillis) + " dakika kaldı (" + times.get(i) + ")")
                            .build();
                    workManager.enqueue(new OneTimeWorkRequest.Builder(NotificationWorker.class)
                            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                            .setInputData(data)
                            .addTag(PRAY_TIMES_ALARM_TAG)
                            .build());
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Uses the default calendar, in the device's time zone, as the parse above does.
     */
    private static boolean isFriday(Date date) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTime(date);
        return c.get(java.util.Calendar.DAY_OF_WEEK) == java.util.Calendar.FRIDAY;
    }

    /**
     * Loads the app-open ad of the splash and shows it; the listener hears when it is done or
     * when no ad came.
     */
    public class AppOpenAdManager {

        /**
         * Stops a second ad from showing while one is on screen; it is reset when the shown ad
         * closes or fails to show.
         */
        private boolean isShowingAd = false;

        public void loadAdAndShow(Activity activity, String adUnitId, List<String> keywords,
                                  OnShowAdCompleteListener listener) {
            AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
            // Null keywords mean a request without keywords.
            if (keywords != null) {
                for (String keyword : keywords) {
                    builder.addKeyword(keyword);
                }
            }
            AppOpenAd.load(activity, adUnitId, builder.build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            // An ad that arrives while another is showing, or after the activity
                            // began finishing, is dropped. The listener is still told the ad is
                            // complete, so the caller goes on as if no ad were needed.
                            if (isShowingAd || activity.isFinishing()) {
                                listener.onShowAdComplete();
                                return;
                            }
                            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    isShowingAd = false;
                                    listener.onShowAdComplete();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    isShowingAd = false;
                                    listener.onShowAdComplete();
                                }
                            });
                            // Set right before show, so a load that completes in the meantime is
                            // dropped.
                            isShowingAd = true;
                            ad.show(activity);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Load failure uses its own callback, so the caller can tell no ad
                            // apart from a shown one.
                            listener.onAdFailedToLoad();
                        }
                    });
        }
    }
}
