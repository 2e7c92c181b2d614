/*
 * Stores one boolean per onboarding screen or first-launch prompt in a private preferences file,
 * each public getter and setter pair mapped to a fixed key and routed through get and set. The
 * consent-sheet flag also records the app's version code when it is saved, and
 * checkAndResetGroupMApiPermissionDialogShowing compares that with the installed version to clear
 * the flag after an update. That check must run before getGroupMApiPermissionDialog is read for
 * the reset to count on the same launch.
 */
package com.lorneto.android.mynetapp.onboarding;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

/**
 * Remembers which onboarding overlays and first-launch prompts the user has already seen. Every
 * flag is false until its screen stores true.
 */
public class OnboardingDataStorage {

    private static final String PREFS_NAME = "onboarding_prefs";

    /**
     * Renaming a key makes every stored true unreachable, so users who already saw that screen
     * would get it again.
     */
    private static final String KEY_ANASAYFA = "onboarding_anasayfa";
    private static final String KEY_DETAY = "onboarding_detay";
    private static final String KEY_ASTROLOGY = "onboarding_astrology";
    private static final String KEY_PRAY_TIMES = "onboarding_pray_times";
    private static final String KEY_NEWSPAPER = "onboarding_newspaper";
    private static final String KEY_NEWSPAPER_DETAIL = "onboarding_newspaper_detail";
    private static final String KEY_QUOTE_OF_THE_DAY = "onboarding_quote_of_the_day";
    private static final String KEY_TV_GUIDE = "onboarding_tv_guide";
    private static final String KEY_WEATHER = "onboarding_weather";
    private static final String KEY_DARK_MODE_TUTORIAL = "dark_mode_tutorial";
    private static final String KEY_GROUPM_API_PERMISSION_DIALOG = "groupm_api_permission_dialog";
    /**
     * Long version code in force when the consent answer was last saved.
     */
    private static final String KEY_GROUPM_API_PERMISSION_DIALOG_VERSION = "groupm_api_permission_dialog_version";

    private static SharedPreferences getPrefs(Context context) {
        // The application context lets any passed context, activity or view, reach the same file.
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static boolean get(Context context, String key) {
        return getPrefs(context).getBoolean(key, false);
    }

    private static void set(Context context, String key, boolean value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a get
        // right after sees the new value.
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getAnasayfa(Context context) {
        return get(context, KEY_ANASAYFA);
    }

    public static void setAnasayfa(Context context, boolean value) {
        set(context, KEY_ANASAYFA, value);
    }

    public static boolean getDetay(Context context) {
        return get(context, KEY_DETAY);
    }

    public static void setDetay(Context context, boolean value) {
        set(context, KEY_DETAY, value);
    }

    public static boolean getAstrology(Context context) {
        return get(context, KEY_ASTROLOGY);
    }

    public static void setAstrology(Context context, boolean value) {
        set(context, KEY_ASTROLOGY, value);
    }

    public static boolean getPrayTimes(Context context) {
        return get(context, KEY_PRAY_TIMES);
    }

    public static void setPrayTimes(Context context, boolean value) {
        set(context, KEY_PRAY_TIMES, value);
    }

    public static boolean getNewspaper(Context context) {
        return get(context, KEY_NEWSPAPER);
    }

    public static void setNewspaper(Context context, boolean value) {
        set(context, KEY_NEWSPAPER, value);
    }

    public static void setNewspaperDetail(Context context, boolean value) {
        set(context, KEY_NEWSPAPER_DETAIL, value);
    }

    public static boolean getQuoteOfTheDay(Context context) {
        return get(context, KEY_QUOTE_OF_THE_DAY);
    }

    public static void setQuoteOfTheDay(Context context, boolean value) {
        set(context, KEY_QUOTE_OF_THE_DAY, value);
    }

    public static boolean getTvGuide(Context context) {
        return get(context, KEY_TV_GUIDE);
    }

    public static void setTvGuide(Context context, boolean value) {
        set(context, KEY_TV_GUIDE, value);
    }

    public static boolean getWeather(Context context) {
        return get(context, KEY_WEATHER);
    }

    public static void setWeather(Context context, boolean value) {
        set(context, KEY_WEATHER, value);
    }

    public static boolean getDarkModeTutorial(Context context) {
        return get(context, KEY_DARK_MODE_TUTORIAL);
    }

    public static void setDarkModeTutorial(Context context, boolean value) {
        set(context, KEY_DARK_MODE_TUTORIAL, value);
    }

    public static boolean getGroupMApiPermissionDialog(Context context) {
        return get(context, KEY_GROUPM_API_PERMISSION_DIALOG);
    }

    /**
     * Stores the answer together with the app version it was given in.
     */
    public static void setGroupMApiPermissionDialog(Context context, boolean value) {
        // One editor and one apply, so the flag and its version are written together.
        getPrefs(context).edit()
                .putBoolean(KEY_GROUPM_API_PERMISSION_DIALOG, value)
                .putLong(KEY_GROUPM_API_PERMISSION_DIALOG_VERSION, getAppVersionCode(context))
                .apply();
    }

    /**
     * The consent sheet is answered once per app version: after an update, a stored answer from an
     * older version is cleared, so the sheet is offered again while the permission is still off.
     */
    public static void checkAndResetGroupMApiPermissionDialogShowing(Context context) {
        // Example: answered true under version code 120, then updated to 121: the flag is true and
        // 120 differs from 121, so it turns false. A stored false never triggers, and a flag with
        // no saved version reads -1, which differs from any version code that was found.
        if (getGroupMApiPermissionDialog(context)
                && getPrefs(context).getLong(KEY_GROUPM_API_PERMISSION_DIALOG_VERSION, -1) != getAppVersionCode(context)) {
            set(context, KEY_GROUPM_API_PERMISSION_DIALOG, false);
        }
    }

    /**
     * Returns -1 when the own package cannot be found, which then matches a missing saved version.
     */
    private static long getAppVersionCode(Context context) {
        try {
            // Flags 0 asks for no extra package details.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
