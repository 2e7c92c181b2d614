/*
 * Reads and writes user settings (notifications on or off, their sound and vibration, video
 * autoplay and a notification category string) in one private SharedPreferences file named
 * "SettingsDataStorage". Nothing is cached in memory: every getter reads the file, so the next
 * read sees a change at once. Some methods use the application context and others take the
 * caller's Context, and both reach the same file. Each boolean setting reads as true until it is
 * first written.
 */
package com.lorneto.android.mynetapp.datastorage;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorneto.android.mynetapp.MynetHaberApp;

public class SettingsDataStorage {

    private static final String PREFS_NAME = "SettingsDataStorage";

    /**
     * Despite the name, this is a key inside the PREFS_NAME file, not a separate file.
     */
    private static final String NOTIFICATION_CATEGORY_PREFS = "notification_category_prefs";

    private static final String NOTIFICATION = "notification";
    private static final String NOTIFICATION_SOUND = "notification_sound";
    private static final String NOTIFICATION_VIBRATION = "notification_vibration";
    private static final String VIDEO_AUTO_PLAY = "video_auto_play";

    private static SettingsDataStorage ourInstance;

    /**
     * Created on first call; the instance holds no state and only groups the methods.
     */
    public static SettingsDataStorage getInstance() {
        if (ourInstance == null)
            ourInstance = new SettingsDataStorage();
        return ourInstance;
    }


    private SettingsDataStorage() {

    }

    /**
     * Bildirimler açık mı?
     *
     * @return boolean
     */
    public boolean isNotificationEnabled() {
        SharedPreferences prefs = MynetHaberApp.getMynetApp().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Defaults to true, so notifications count as on for a user who never changed the setting.
        return prefs.getBoolean(NOTIFICATION, true);
    }


    /**
     * Bildirim ayarını set et
     *
     * @param value bilgi
     */
    public void setNotificationEnabled(boolean value) {
        SharedPreferences.Editor editor = MynetHaberApp.getMynetApp().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(NOTIFICATION, value);
        // commit writes synchronously and returns a success flag that is dropped here; the other
        // setters use apply, which writes to disk in the background.
        editor.commit();
    }

    /**
     * Bildirim sesi açık mı?
     *
     * @return boolean
     */
    public boolean isNotificationSoundEnabled(Context context) {
        // Any Context works, since the file is opened by name and the mode is private to the app.
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getBoolean(NOTIFICATION_SOUND, true);
    }


    /**
     * Bildirim sesi ayarını set et
     *
     * @param value bilgi
     */
    public void setNotificationSoundEnabled(Context context, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(NOTIFICATION_SOUND, value);
        editor.apply();
    }

    /**
     * Bildirimde titreşim açık mı?
     *
     * @return boolean
     */
    public boolean isNotificationVibrationEnabled(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getBoolean(NOTIFICATION_VIBRATION, true);
    }


    /**
     * Bildirimde titreşim ayarını set et
     *
     * @param value bilgi
     */
    public void setNotificationVibrationEnabled(Context context, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(NOTIFICATION_VIBRATION, value);
        editor.apply();
    }

    /**
     * Videonun otomatik oynayıp oynamaması ayarı
     * @param context context
     * @return boolean
     */
    public boolean isVideoAutoPlayEnabled(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getBoolean(VIDEO_AUTO_PLAY, true);
    }


    /**
     * Videonun otomatik oynayıp oynamaması ayarı set et
     * @param context context
     * @param value videonun otomatik oynayıp oynamaması
     */
    public void setVideoAutoPlayEnabled(Context context, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(VIDEO_AUTO_PLAY, value);
        editor.apply();
    }


    /**
     * Bildirim kategori tercihlerini kaydet
     * @param categories bilgi
     */
    public void setNotificationCategoryPrefs(String categories) {
        SharedPreferences.Editor editor = MynetHaberApp.getMynetApp().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(NOTIFICATION_CATEGORY_PREFS, categories);
        editor.apply();
    }

    /**
     * Bildirim kategori tercihlerini döndür
     *
     * @return kategori bilgisi
     */
    public String getNotificationCategoryPrefs() {
        SharedPreferences prefs = MynetHaberApp.getMynetApp().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The stored string comes back unchanged, or "1111" when nothing was saved; its format is
        // not checked when written.
        return prefs.getString(NOTIFICATION_CATEGORY_PREFS, "1111");
    }

}
