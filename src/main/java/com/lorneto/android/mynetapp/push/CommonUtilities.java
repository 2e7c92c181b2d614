/*
 * Collects static helpers: read and write wrappers for named preference files, typed accessors
 * built on them, a tint helper for a TextView's compound drawables, and Firebase Remote Config
 * getters. Preferences live in two files, the default file for settings, consent, ad-free windows
 * and liked videos, and the local statistics file for open and ad counters. Accessors that take no
 * Context reach the default file through the MynetHaberApp singleton, so that application object
 * must exist first. Daily and per-version counters build their key by appending today's date or
 * the version code to a base key, so a new day or version starts from 0 and old keys stay in the
 * file.
 */
package com.lorneto.android.mynetapp.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.models.VideoPlayerConfigModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Preferences, remote config values and widget constants shared by the whole app. The old
 * com.lorneto.android.mynetapp.CommonUtilities extends this class, so both names reach the same
 * members.
 */
public class CommonUtilities {

    /**
     * Default file; appPrefs opens the same name, so context-based and context-free accessors for
     * one key share one value.
     */
    public static final String DEFAULT_PREF_FILE_NAME = "MynetHaberAndroidDefaultPrefFileName";
    /**
     * Statistics file holding the open, ad and push counters.
     */
    public static final String SharedPrefName_LocalAppStatics = "MynetHaberAndroidLocalAppStatics";

    public static final int WIDGET_ITEM_IMAGE_SIZE_HEIGHT = 180;
    public static final int WIDGET_ITEM_IMAGE_SIZE_WIDTH = 320;
    public static final int WIDGET_MAX_ITEM_COUNT = 20;
    /**
     * Action and extra names; sender and receiver must use the same string.
     */
    public static String WIDGET_FROM_KEY = "com.lorneto.android.mynetapp.widget.WIDGET_FROM_KEY";
    public static String WIDGET_REFRESH_ACTION = "com.lorneto.android.mynetapp.widget.WIDGET_REFRESH_ACTION";
    public static String WIDGET_LOGO_CLICK_ACTION = "com.lorneto.android.mynetapp.widget.WIDGET_LOGO_CLICK_ACTION";
    public static String WIDGET_NEWS_ITEM_CLICK_ACTION = "com.lorneto.android.mynetapp.widget.WIDGET_NEWS_ITEM_CLICK_ACTION";
    public static String WIDGET_NEWS_ITEM_CLICK_SMALL_ACTION = "com.lorneto.android.mynetapp.widget.WIDGET_NEWS_ITEM_CLICK_SMALL_ACTION";
    public static String WIDGET_NEWS_ITEM_ID = "com.lorneto.android.mynetapp.widget.WIDGET_NEWS_ITEM_ID";
    public static String WIDGET_NEWS_ITEM_URL = "com.lorneto.android.mynetapp.widget.WIDGET_NEWS_ITEM_URL";
    public static String WIDGET_NEWS_ITEM_TITLE = "com.lorneto.android.mynetapp.widget.WIDGET_NEWS_ITEM_TITLE";

    private static final String KEY_DARK_MODE = "dark_mode_enabled";
    // The GroupM sheet asks for the cookie consent: one answer, read under both names.
    private static final String KEY_GROUPM_PERMISSION = "groupm_api_permission_enabled";
    private static final String KEY_APP_OPEN_COUNT = "app_open_count";
    /**
     * Base key; the version code is appended, so version code 120 uses app_open_count_version_120.
     */
    private static final String KEY_APP_OPEN_COUNT_VERSION = "app_open_count_version_";
    /**
     * Base key; today's yyyyMMdd stamp is appended, giving one counter per day.
     */
    private static final String KEY_APP_OPEN_AD_COUNT = "app_open_ad_show_count_";
    private static final String KEY_PUSH_INTERSTITIAL_COUNT = "push_interstitial_show_count_";
    private static final String KEY_PUSH_SKIP_COUNTER = "push_skip_counter";
    private static final String KEY_LAST_PUSH_INTERSTITIAL = "last_push_interstitial_shown";
    private static final String KEY_AD_AVAILABLE = "ad_available_to_show_timestamp";
    private static final String KEY_INTERSTITIAL_AVAILABLE = "interstitial_ad_available_to_show_timestamp";
    private static final String KEY_WEATHER_NOTIFICATION = "weather_notification_should_show";
    private static final String KEY_APP_ICON_DIALOG = "app_icon_dialog_should_show";
    private static final String KEY_APP_ICON_DISMISSED = "app_icon_dialog_last_dismissed_name";
    /**
     * String set of video ids, each stored as its decimal text.
     */
    private static final String KEY_LIKED_VIDEOS = "liked_videos";
    private static final String KEY_SUBS_BANNER_CLOSED = "subscription_promote_banner_closed";

    // ---- shared preferences ----

    public static void saveStringToSharedPrefs(Context context, String prefFileName, String key, String val) {
        final SharedPreferences prefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, val);
        // commit writes to disk before returning, unlike the apply used by the context-free
        // accessors.
        editor.commit();
    }

    public static String getStringFromSharedPrefs(Context context, String prefFileName, String key) {
        final SharedPreferences prefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        // A missing key and a stored empty string both come back as "".
        return prefs.getString(key, "");
    }

    public static void saveIntegerToSharedPrefs(Context context, String prefFileName, String key, int val) {
        final SharedPreferences prefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, val);
        editor.commit();
    }

    public static int getIntFromSharedPrefs(Context context, String prefFileName, String key, int defVal) {
        final SharedPreferences prefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        // defVal comes back for a missing key; a key stored with another type makes getInt throw
        // ClassCastException.
        return prefs.getInt(key, defVal);
    }

    public static void saveBooleanToSharedPrefs(Context context, String prefFileName, String key, boolean val) {
        context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE).edit().putBoolean(key, val).commit();
    }

    public static boolean getBooleanFromSharedPrefs(Context context, String prefFileName, String key, boolean defVal) {
        return context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE).getBoolean(key, defVal);
    }

    private static SharedPreferences appPrefs() {
        // Uses the application singleton, not a caller's context.
        return MynetHaberApp.getMynetApp().getSharedPreferences(DEFAULT_PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    private static String today() {
        // Locale.US keeps the digits ASCII on any device locale; the default time zone makes the
        // day change at local midnight.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    // ---- dark mode and consent ----

    public static boolean isDarkModeEnabled(Context context) {
        return getBooleanFromSharedPrefs(context, DEFAULT_PREF_FILE_NAME, KEY_DARK_MODE, false);
    }

    public static void setDarkModeEnabled(Context context, boolean enabled) {
        saveBooleanToSharedPrefs(context, DEFAULT_PREF_FILE_NAME, KEY_DARK_MODE, enabled);
    }

    public static void setGroupMApiPermissionEnabled(Context context, boolean enabled) {
        saveBooleanToSharedPrefs(context, DEFAULT_PREF_FILE_NAME, KEY_GROUPM_PERMISSION, enabled);
    }

    public static boolean getCookiePermissionEnabled(Context context) {
        // Reads the key that setGroupMApiPermissionEnabled writes; false until an answer is saved.
        return getBooleanFromSharedPrefs(context, DEFAULT_PREF_FILE_NAME, KEY_GROUPM_PERMISSION, false);
    }

    // ---- local statistics ----

    public static Integer getLocalAppStaticsAppOpenCount(Context context) {
        // Autoboxed from the int read, so never null; a first launch reads 0.
        return getIntFromSharedPrefs(context, SharedPrefName_LocalAppStatics, KEY_APP_OPEN_COUNT, 0);
    }

    public static int incrementLocalAppStaticsAppOpenCount(Context context) {
        // With nothing stored the first call saves and returns 1.
        int count = getLocalAppStaticsAppOpenCount(context) + 1;
        saveIntegerToSharedPrefs(context, SharedPrefName_LocalAppStatics, KEY_APP_OPEN_COUNT, count);
        return count;
    }

    /**
     * Opens counted since the installed version came in: each version code has its own counter.
     */
    public static int getLocalAppStaticsAppOpenCountForLastVersion(Context context) {
        // Example: at version code 120 this reads app_open_count_version_120; after an update to
        // 121 it reads a fresh key and returns 0.
        return getIntFromSharedPrefs(context, SharedPrefName_LocalAppStatics,
                KEY_APP_OPEN_COUNT_VERSION + appVersionCode(context), 0);
    }

    public static int incrementLocalAppStaticsAppOpenCountForLastVersion(Context context) {
        int count = getLocalAppStaticsAppOpenCountForLastVersion(context) + 1;
        saveIntegerToSharedPrefs(context, SharedPrefName_LocalAppStatics,
                KEY_APP_OPEN_COUNT_VERSION + appVersionCode(context), count);
        return count;
    }

    /**
     * Any failure gives 0, so the counters then use a key ending in 0.
     */
    private static long appVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * App-open ads shown today; the count starts again each day.
     */
    public static int getDailyAppOpenAdShowCount(Context context) {
        // On the next day this builds a different key, which reads 0.
        return getIntFromSharedPrefs(context, SharedPrefName_LocalAppStatics, KEY_APP_OPEN_AD_COUNT + today(), 0);
    }

    public static void incrementAppOpenAdsShowCount(Context context) {
        saveIntegerToSharedPrefs(context, SharedPrefName_LocalAppStatics, KEY_APP_OPEN_AD_COUNT + today(),
                getDailyAppOpenAdShowCount(context) + 1);
    }

    public static int getDayDailyPushInterstitialCount(Context context) {
        return getIntFromSharedPrefs(context, SharedPrefName_LocalAppStatics, KEY_PUSH_INTERSTITIAL_COUNT + today(), 0);
    }

    public static void incrementDailyPushInterstitialShowCount(Context context) {
        saveIntegerToSharedPrefs(context, SharedPrefName_LocalAppStatics, KEY_PUSH_INTERSTITIAL_COUNT + today(),
                getDayDailyPushInterstitialCount(context) + 1);
    }

    public static int getPushSkipCounter(Context context) {
        return getIntFromSharedPrefs(context, SharedPrefName_LocalAppStatics, KEY_PUSH_SKIP_COUNTER, 0);
    }

    /**
     * Stored as given; decrementPushSkipCounter is the path that clamps at 0.
     */
    public static void setPushSkipCounter(Context context, int counter) {
        saveIntegerToSharedPrefs(context, SharedPrefName_LocalAppStatics, KEY_PUSH_SKIP_COUNTER, counter);
    }

    public static void decrementPushSkipCounter(Context context) {
        // Clamped at 0: a stored 3 becomes 2, a stored 0 stays 0.
        setPushSkipCounter(context, Math.max(0, getPushSkipCounter(context) - 1));
    }

    public static long getLastPushInterstitialShownTimetamp() {
        // 0 when nothing was stored.
        return appPrefs().getLong(KEY_LAST_PUSH_INTERSTITIAL, 0);
    }

    public static void setLastPushInterstitialShownTimetamp(long timestamp) {
        appPrefs().edit().putLong(KEY_LAST_PUSH_INTERSTITIAL, timestamp).apply();
    }

    /**
     * Until this time (ms) no ad shows: the ad-free window the server or a rewarded ad gave.
     */
    public static long getAdAvailableToShowTimestamp() {
        // 0 when never set; the interstitial window below is kept under its own key.
        return appPrefs().getLong(KEY_AD_AVAILABLE, 0);
    }

    public static void setAdAvailableToShowTimetamp(long timestamp) {
        appPrefs().edit().putLong(KEY_AD_AVAILABLE, timestamp).apply();
    }

    public static long getInterstitialAdAvailableToShowTimestamp() {
        return appPrefs().getLong(KEY_INTERSTITIAL_AVAILABLE, 0);
    }

    public static void setInterstitialAdAvailableToShowTimetamp(long timestamp) {
        appPrefs().edit().putLong(KEY_INTERSTITIAL_AVAILABLE, timestamp).apply();
    }

    public static boolean isWeatherNotificationShouldShow() {
        // Defaults to false: no weather notification until something stores true.
        return appPrefs().getBoolean(KEY_WEATHER_NOTIFICATION, false);
    }

    public static void setWeatherNotificationShouldShow(boolean show) {
        appPrefs().edit().putBoolean(KEY_WEATHER_NOTIFICATION, show).apply();
    }

    public static boolean getAppIconDialogShouldShow() {
        // Defaults to true, so the dialog is offered until something stores false.
        return appPrefs().getBoolean(KEY_APP_ICON_DIALOG, true);
    }

    public static void setAppIconDialogShouldShow(boolean show) {
        appPrefs().edit().putBoolean(KEY_APP_ICON_DIALOG, show).apply();
    }

    public static String getAppIconDialogLastDismissedName() {
        // Empty string when no icon name was saved.
        return appPrefs().getString(KEY_APP_ICON_DISMISSED, "");
    }

    public static void setAppIconDialogLastDismissedName(String name) {
        appPrefs().edit().putString(KEY_APP_ICON_DISMISSED, name).apply();
    }

    public static boolean isVideoLiked(int videoId) {
        // Compares as text: id 42 matches the stored "42".
        return appPrefs().getStringSet(KEY_LIKED_VIDEOS, new HashSet<>()).contains(String.valueOf(videoId));
    }

    public static void saveLikedVideo(int videoId) {
        // Copied first: the set from getStringSet must not be changed in place, and edits to it
        // may not be saved.
        Set<String> liked = new HashSet<>(appPrefs().getStringSet(KEY_LIKED_VIDEOS, new HashSet<>()));
        liked.add(String.valueOf(videoId));
        appPrefs().edit().putStringSet(KEY_LIKED_VIDEOS, liked).apply();
    }

    /**
     * Takes any object and matches its String.valueOf text, so Integer 42 and "42" both remove
     * "42".
     */
    public static void removeLikedVideo(Object videoId) {
        Set<String> liked = new HashSet<>(appPrefs().getStringSet(KEY_LIKED_VIDEOS, new HashSet<>()));
        liked.remove(String.valueOf(videoId));
        appPrefs().edit().putStringSet(KEY_LIKED_VIDEOS, liked).apply();
    }

    public static void saveUserClosedShowSubscriptionPromoteBanner(Context context) {
        // Writes through the caller's context into the default file, the same key the context-free
        // reset below sets back to false.
        saveBooleanToSharedPrefs(context, DEFAULT_PREF_FILE_NAME, KEY_SUBS_BANNER_CLOSED, true);
    }

    public static void resetShowSubscriptionPromoteBannerCount() {
        appPrefs().edit().putBoolean(KEY_SUBS_BANNER_CLOSED, false).apply();
    }

    // ---- views ----

    public static void setTextViewDrawableColor(TextView textView, int color) {
        // Four entries, left, top, right and bottom, with null where no drawable is set.
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                // mutate keeps the filter off other views that share this drawable's state; SRC_IN
                // replaces the drawable's colours with color while keeping its alpha.
                drawable.mutate().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
        }
    }

    // ---- remote config ----

    private static String remoteString(String key) {
        try {
            // Any exception, such as Firebase not being set up, turns into an empty string; an
            // unknown key also reads as empty.
            return FirebaseRemoteConfig.getInstance().getString(key);
        } catch (Exception e) {
            return "";
        }
    }

    private static boolean remoteBoolean(String key) {
        // Only "true" in any case passes after trimming; "1", "yes" or an empty value give false.
        return Boolean.parseBoolean(remoteString(key).trim());
    }

    private static long remoteLong(String key) {
        try {
            // " 42 " gives 42; an empty, decimal or non-numeric value gives 0.
            return Long.parseLong(remoteString(key).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static JsonObject getForYouConfig() {
        // An empty value makes Gson return null; malformed JSON throws JsonSyntaxException, which
        // is not caught here.
        return new Gson().fromJson(remoteString("for_you_config"), JsonObject.class);
    }

    public static String getHomeScreenWidgetConfig(Context context) {
        return remoteString("home_screen_widget_config");
    }

    public static int getForYouWidgetUiConfig(Context context) {
        // The cast keeps the low 32 bits of the long; 0 when the value is missing or not a number.
        return (int) remoteLong("for_you_widget_ui_config");
    }

    public static int getGalleryAdsConfig(Context context) {
        return (int) remoteLong("gallery_ads_config");
    }

    public static String getGamesApiUrl(Context context) {
        return remoteString("games_api_url");
    }

    public static String getAffiliateTabbarTitle(Context context) {
        return remoteString("affiliate_tabbar_title");
    }

    public static String getRewardedAdsRemoteConfig(Context context) {
        return remoteString("rewarded_ads_config");
    }

    public static String getRemoteConfigAppIconName(Context context) {
        return remoteString("app_icon_name");
    }

    public static ArrayList<VideoPlayerConfigModel> getRemoteConfigVideoPlayersConfig(Context context) {
        String json = remoteString("video_players_config");
        // Returns null, not an empty list, when the value is missing.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the element type, so the list holds
        // VideoPlayerConfigModel objects rather than maps.
        return new Gson().fromJson(json, new TypeToken<ArrayList<VideoPlayerConfigModel>>() {
        }.getType());
    }

    public static boolean isAiNewsSummaryEnabled() {
        // False unless the remote value reads true.
        return remoteBoolean("ai_news_summary_enabled");
    }

    public static boolean isCommentCellActive(Context context) {
        return remoteBoolean("comment_cell_active");
    }

    public static boolean isPrayTimesNotificationsActive(Context context) {
        return remoteBoolean("pray_times_notifications_active");
    }

    public static boolean isRamazanCardEnabled(Context context) {
        return remoteBoolean("ramazan_card_enabled");
    }
}
