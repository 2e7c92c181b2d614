/*
 * Keeps the "for you" screen's settings and cached data on the device. This covers prayer-time
 * locations and reminder flags, cached game data and recently played game ids, pinned items and
 * newspapers, badge and visit flags, TV channel favorites, weather data, and counters and
 * timestamps for campaign sheets and dialogs. Values go to one of two backends: a private
 * SharedPreferences file opened on every call through the application context, or the Hawk
 * key-value store, which is used directly with no local copy. The class is a lazily created
 * singleton with no other state, so every getter reads storage afresh. A list handed out by a
 * getter is only persisted once it is passed back through a save or put call.
 */
package com.lorneto.android.mynetapp.datastorage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.httpconnections.entities.GameEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.PrayTimesCityEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.WeatherCityResponseEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.WeatherDetailEntity;
import com.lorneto.android.mynetapp.libraries.videocache.ProxyCacheUtils;
import com.lorneto.android.mynetapp.models.ForYouItemModel;
import com.lorneto.android.mynetapp.modules.models.ForYouGameCategoryModel;
import com.lorneto.android.mynetapp.modules.models.NewsPaperModel;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.DeviceUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ForYouDataStorage {

    /**
     * Name of the SharedPreferences file used by every SharedPreferences-based method here,
     * including the quote background index stored through CommonUtilities.
     */
    private final static String PREFS_NAME = "ForYouDataStorage";
    private final static String PREFS_NAME_LAST_PLAYED_GAMES = "ForYouDataStorage_LastPlayedGames";

    /**
     * These three keys each hold a PrayTimesCityEntity serialized to JSON with Gson, one for the
     * country, one for the city and one for the state selection.
     */
    private static final String PRAY_TIMES_COUNTRY_PREFS = "pray_times_country_prefs";
    private static final String PRAY_TIMES_CITY_PREFS = "pray_times_city_prefs";
    private static final String PRAY_TIMES_STATE_PREFS = "pray_times_state_prefs";

    /**
     * Read back as a long that defaults to 0 when no time has been saved.
     */
    private static final String PRAY_TIMES_REMINDER_TIME_MILLIS = "pray_times_reminder_time_millis";

    /**
     * One boolean key per reminder type. setPrayTimesReminderEnabled picks the key from a type
     * string, and each is* getter reads its key with a default of false.
     */
    private static final String PRAY_TIMES_IMSAK_REMINDER = "pray_times_imsak_reminder";
    private static final String PRAY_TIMES_GUNES_REMINDER = "pray_times_gunes_reminder";
    private static final String PRAY_TIMES_OGLE_REMINDER = "pray_times_ogle_reminder";
    private static final String PRAY_TIMES_IKINDI_REMINDER = "pray_times_ikindi_reminder";
    private static final String PRAY_TIMES_AKSAM_REMINDER = "pray_times_aksam_reminder";
    private static final String PRAY_TIMES_YATSI_REMINDER = "pray_times_yatsi_reminder";
    private static final String PRAY_TIMES_CUMA_REMINDER = "pray_times_cuma_reminder";

    /**
     * Hawk key for the list of GameEntity objects. It is distinct from FOR_YOU_CACHED_GAMES, which
     * is stored as a JSON string in SharedPreferences.
     */
    private static final String FOR_YOU_GAMES_LIST = "for_you_games_list";
    private static final String FOR_YOU_CACHED_GAMES = "for_you_cached_games";

    /**
     * Pinned newspapers and pinned items both live in Hawk as whole ArrayLists, rewritten in full
     * on every change.
     */
    private static final String FOR_YOU_PINNED_NEWSPAPERS = "for_you_pinned_newspapers";
    private static final String FOR_YOU_PINNED_ITEMS = "for_you_pinned_items";

    /**
     * Hawk key for the ordered list of recently played game ids, with the most recent first.
     */
    private static final String FOR_YOU_LAST_PLAYED_GAME_IDS = "for_you_last_played_game_ids";
    /**
     * The badge flags below are read with a default of true, so a badge counts as visible until it
     * is explicitly set to false.
     */
    private static final String FOR_YOU_GAMES_SHOULD_SHOW_BOTTOM_BADGE = "for_you_games_should_show_bottom_badge";
    private static final String FOR_YOU_VIDEOS_SHOULD_SHOW_BOTTOM_BADGE = "for_you_videos_show_bottom_badge";

    private static final String FOR_YOU_ACTIVE_WIDGETS_LIST = "for_you_active_widgets_list";

    private static final String FOR_YOU_TOOLS_SHOULD_SHOW_BOTTOM_BADGE = "for_you_games_tools_show_bottom_badge";

    private static final String FOR_YOU_ASTROLOGY_VISITED = "for_you_astrology_visited";
    private static final String FOR_YOU_ASTROLOGY_REMINDER = "for_you_astrology_reminder";

    /**
     * Read with a default of 1 when no index has been stored.
     */
    private static final String FOR_YOU_QUOTE_OF_THE_DAY_LAST_BG_INDEX = "for_you_quote_of_the_day_last_bg_index";

    private static final String FOR_YOU_TV_GUIDE_FAVORITES = "for_you_tv_guide_favorites";

    private static final String FOR_YOU_WEATHER_SELECTED_CITY = "for_you_weather_selected_city";
    private static final String FOR_YOU_WEATHER_CONDITIONS = "for_you_weather_conditions";

    /**
     * Holds the raw games user id without the "mynet_" prefix. getForYouGamesUserId adds the
     * prefix on each read.
     */
    private static final String FOR_YOU_GAMES_USER_ID = "for_you_games_user_id";

    private static final String FOR_YOU_AVATOR_PACKAGE_BOUGHT = "for_you_avator_package_bought";

    /**
     * Campaign bookkeeping pairs a show count (int, default 0) with a show timestamp (long,
     * default 0L), all kept in Hawk.
     */
    private static final String FOR_YOU_AVATOR_CAMPAIGN_SHEET_SHOW_COUNT = "for_you_avator_campaign_sheet_shown_count";
    private static final String FOR_YOU_AVATOR_CAMPAIGN_SHEET_SHOW_TIMESTAMP = "for_you_avator_campaign_sheet_shown_timestamp";

    private static final String FOR_YOU_NO_ADS_CAMPAIGN_DIALOG_SHOW_COUNT = "for_you_no_ads_campaign_dialog_shown_count";
    private static final String FOR_YOU_NO_ADS_CAMPAIGN_DIALOG_SHOW_TIMESTAMP = "for_you_no_ads_campaign_dialog_shown_timestamp";

    private static final String FOR_YOU_USER_INTERACTED_WITH_FAVORITE_ITEMS = "for_you_user_interacted_with_favorite_items";

    /**
     * Stored as an int rather than a boolean, read with a default of 0.
     */
    private static final String FOR_YOU_AVATOR_CAMPAIGN_SHEET_ENABLED = "for_you_avator_campaign_sheet_shown_enabled";
    private static final String FOR_YOU_NO_ADS_CAMPAIGN_BOTTOM_SHEET_SHOW_COUNT = "for_you_no_ads_campaign_bottom_sheet_shown_count";
    private static final String FOR_YOU_NO_ADS_CAMPAIGN_BOTTOM_SHEET_TIMESTAMP = "for_you_no_ads_campaign_bottom_sheet_timestamp";

    private static final String FOR_YOU_LIVE_SCORE_CAMPAIGN_SHEET_CLICKED = "for_you_live_score_campaign_sheet_clicked";
    private static final String FOR_YOU_LIVE_SCORE_CAMPAIGN_SHEET_SHOW_TIMESTAMP = "for_you_live_score_campaign_sheet_shown_timestamp";

    private static final String FOR_YOU_AVATOR_INFO_SHEET_ENABLED = "for_you_avator_info_sheet_enabled";

    /**
     * Created on the first getInstance call and reused afterwards; it holds no cached data of its
     * own.
     */
    private static ForYouDataStorage ourInstance;


    public static ForYouDataStorage getInstance() {
        if(ourInstance == null){
            ourInstance = new ForYouDataStorage();
        }
        return ourInstance;
    }

    /**
     * Private so that instances come only from getInstance.
     */
    private ForYouDataStorage() {

    }


    /**
     * Gson serializes the model to JSON, and commit writes it synchronously before returning,
     * unlike the apply calls used for the boolean flags. Passing null stores the JSON text null,
     * which reads back as a null entity.
     */
    public void savePrayTimesCountryPrefs(PrayTimesCityEntity model) {
        SharedPreferences sharedP = MynetHaberApp.getMynetApp().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedP.edit();
        String prefsStr = new Gson().toJson(model);
        editor.putString(PRAY_TIMES_COUNTRY_PREFS, prefsStr);
        editor.commit();
    }


    /**
     * Same storage pattern as the country setter, under the city key.
     */
    public void savePrayTimesCityPrefs(PrayTimesCityEntity model) {
        SharedPreferences sharedP = MynetHaberApp.getMynetApp().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedP.edit();
        String prefsStr = new Gson().toJson(model);
        editor.putString(PRAY_TIMES_CITY_PREFS, prefsStr);
        editor.commit();
    }


    /**
     * Same storage pattern as the country setter, under the state key.
     */
    public void savePrayTimesStatePrefs(PrayTimesCityEntity model) {
        SharedPreferences sharedP = MynetHaberApp.getMynetApp().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedP.edit();
        String prefsStr = new Gson().toJson(model);
        editor.putString(PRAY_TIMES_STATE_PREFS, prefsStr);
        editor.commit();
    }


    /**
     * Stored as a plain long with a synchronous commit. The matching getter returns 0 if nothing
     * was saved.
     */
    public void savePrayTimesReminderTimeMillis(long millis) {
        SharedPreferences sharedP = MynetHaberApp.getMynetApp().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedP.edit();
        editor.putLong(PRAY_TIMES_REMINDER_TIME_MILLIS, millis);
        editor.commit();
    }


    /**
     * Maps a reminder type string to its key through the switch, then writes the flag with apply,
     * which returns at once and writes to disk in the background. The seven public setters below
     * are its only callers and each passes one of the seven literals, so every call reaches a
     * case.
     */
    private void setPrayTimesReminderEnabled(boolean enabled, String reminderTimesType) {
        SharedPreferences sharedP = MynetHaberApp.getMynetApp().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedP.edit();
        String keyName = "";

        switch (reminderTimesType){
            case "imsak":
                keyName = PRAY_TIMES_IMSAK_REMINDER;
                break;
            case "gunes":
                keyName = PRAY_TIMES_GUNES_REMINDER;
                break;
            case "ogle":
                keyName = PRAY_TIMES_OGLE_REMINDER;
                break;
            case "ikindi":
                keyName = PRAY_TIMES_IKINDI_REMINDER;
                break;
            case "aksam":
                keyName = PRAY_TIMES_AKSAM_REMINDER;
                break;
            case "yatsi":
                keyName = PRAY_TIMES_YATSI_REMINDER;
                break;
            case "cuma":
                keyName = PRAY_TIMES_CUMA_REMINDER;
                break;
        }

        editor.putBoolean(keyName, enabled);
        editor.apply();
    }


    /**
     * Each of these setters is a thin wrapper that fixes the type string for one reminder key.
     */
    public void setPrayTimesImsakReminderEnabled(boolean enabled) {
       setPrayTimesReminderEnabled(enabled, "imsak");
    }


    public void setPrayTimesGunesReminderEnabled(boolean enabled) {
        setPrayTimesReminderEnabled(enabled, "gunes");
    }


    public void setPrayTimesOgleReminderEnabled(boolean enabled) {
        setPrayTimesReminderEnabled(enabled, "ogle");
    }


    public void setPrayTimesIkindiReminderEnabled(boolean enabled) {
        setPrayTimesReminderEnabled(enabled, "ikindi");
    }


    public void setPrayTimesAksamReminderEnabled(boolean enabled) {
        setPrayTimesReminderEnabled(enabled, "aksam");
    }


    public void setPrayTimesYatsiReminderEnabled(boolean enabled) {
        setPrayTimesReminderEnabled(enabled, "yatsi");
    }


    public void setPrayTimesCumaReminderEnabled(boolean enabled) {
        setPrayTimesReminderEnabled(enabled, "cuma");
    }


    /**
     * Every reminder getter returns false for a reminder that has never been set.
     */
    public boolean isPrayTimesImsakReminderEnabled() {
        SharedPreferences sharedP = MynetHaberApp.getMynetApp().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sharedP.getBoolean(PRAY_TIMES_IMSAK_REMINDER, false);
    }


    public boolean isPrayTimesGunesReminderEnabled() {
        SharedPreferences sharedP = MynetHaberApp.getMynetApp().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sharedP.getBoolean(PRAY_TIMES_GUNES_REMINDER, false);
    }


    public boolean isPrayTimesOgleReminderEnabled() {
        SharedPreferences sharedP = MynetHaberApp.getMynetApp().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sharedP.getBoolean(PRAY_TIMES_OGLE_REMINDER, false);
    }


    public boolean isPrayTimesIkindiReminderEnabled() {
        SharedPreferences sharedP = MynetHaberApp.getMynetApp().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sharedP.getBoolean(PRAY_TIMES_IKINDI_REMINDER, false);
    }


    public boolean isPrayTimesAksamReminderEnabled() {
        SharedPreferences sharedP = MynetHaberApp.getMynetApp().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sharedP.getBoolean(PRAY_TIMES_AKSAM_REMINDER, false);
    }


    public boolean isPrayTimesYatsiReminderEnabled() {
        SharedPreferences sharedP = MynetHaberApp.getMynetApp().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sharedP.getBoolean(PRAY_TIMES_YATSI_REMINDER, false);
    }


    public boolean isPrayTimesCumaReminderEnabled() {
        SharedPreferences sharedP = MynetHaberApp.getMynetApp().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sharedP.getBoolean(PRAY_TIMES_CUMA_REMINDER, false);
    }


    /**
     * Gson builds a new entity from the stored JSON on every call. When nothing was saved, the
     * empty default string is handed to Gson, which returns null for empty input, so callers must
     * handle null.
     */
    public PrayTimesCityEntity getPrayTimesCountryPrefs() {
        SharedPreferences sharedP = MynetHaberApp.getMynetApp().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String countryStr = sharedP.getString(PRAY_TIMES_COUNTRY_PREFS, "");
        return new Gson().fromJson(countryStr, PrayTimesCityEntity.class);
    }


    /**
     * Same read pattern as the country getter, under the city key, and null when nothing was
     * saved.
     */
    public PrayTimesCityEntity getPrayTimesCityPrefs() {
        SharedPreferences sharedP = MynetHaberApp.getMynetApp().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String cityStr = sharedP.getString(PRAY_TIMES_CITY_PREFS, "");
        return new Gson().fromJson(cityStr, PrayTimesCityEntity.class);
    }


    /**
     * Same read pattern as the country getter, under the state key, and null when nothing was
     * saved.
     */
    public PrayTimesCityEntity getPrayTimesStatePrefs() {
        SharedPreferences sharedP = MynetHaberApp.getMynetApp().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String stateStr = sharedP.getString(PRAY_TIMES_STATE_PREFS, "");
        return new Gson().fromJson(stateStr, PrayTimesCityEntity.class);
    }


    public long getPrayTimesReminderTimeMillis() {
        SharedPreferences sharedP = MynetHaberApp.getMynetApp().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sharedP.getLong(PRAY_TIMES_REMINDER_TIME_MILLIS, 0);
    }


    /**
     * Replaces the whole stored list. The order given here is the order getForYouLastPlayedGameIds
     * returns.
     */
    public void saveForYouLastPlayedGameIds(ArrayList<String> lastPlayedGameIds) {
        Hawk.put(FOR_YOU_LAST_PLAYED_GAME_IDS, lastPlayedGameIds);
    }

    /**
     * The explicit emptiness check returns null when nothing is cached. Otherwise a fresh model is
     * deserialized from the stored JSON on each call.
     */
    public ForYouGameCategoryModel getCachedGamesResponse() {
        SharedPreferences sharedP = MynetHaberApp.getMynetApp().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String prefsStr = sharedP.getString(FOR_YOU_CACHED_GAMES, "");

        if (TextUtils.isEmpty(prefsStr)) {
            return null;
        } else {
            return new Gson().fromJson(prefsStr, ForYouGameCategoryModel.class);
        }
    }

    /**
     * Overwrites the previous cached response as a whole, serialized with Gson and written
     * synchronously with commit.
     */
    public void saveGamesResponse(ForYouGameCategoryModel gameModel) {
        SharedPreferences sharedP = MynetHaberApp.getMynetApp().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedP.edit();
        String prefsStr = new Gson().toJson(gameModel);
        editor.putString(FOR_YOU_CACHED_GAMES, prefsStr);
        editor.commit();
    }

    /**
     * Moves or inserts gameId at the head of the recent list. The stored ids are copied into a new
     * list, the first equal entry is removed, and the id is inserted at index 0. For example, [b,
     * a, c] with a becomes [a, b, c], and with d becomes [d, b, a, c]. The list has no size limit,
     * so it grows by one for every new id.
     */
    public void addForYouLastPlayedGameIdToFront(String gameId) {
        ArrayList<String> lastPlayedGameIds = ForYouDataStorage.getInstance().getForYouLastPlayedGameIds();

        ArrayList<String> newOrder = new ArrayList<>();
        newOrder.addAll(lastPlayedGameIds);
        newOrder.remove(gameId);
        newOrder.add(0, gameId);
        ForYouDataStorage.getInstance().saveForYouLastPlayedGameIds(newOrder);

        Log.d("set", "set");
    }

    /**
     * Produces the same order as addForYouLastPlayedGameIdToFront. The only difference is that the
     * removal is done on the list returned by the getter before it is copied.
     */
    public void takeLastPlayedGameToFront(String gameId) {
        ArrayList<String> lastPlayedGameIds = ForYouDataStorage.getInstance().getForYouLastPlayedGameIds();
        ArrayList<String> newGameIds = new ArrayList<String>();

        lastPlayedGameIds.remove(gameId);
        newGameIds.addAll(lastPlayedGameIds);
        newGameIds.add(0, gameId);

        ForYouDataStorage.getInstance().saveForYouLastPlayedGameIds(newGameIds);
    }

    /**
     * Never returns null; a missing Hawk entry becomes a new empty list. Changes to the returned
     * list are stored only after saveForYouLastPlayedGameIds.
     */
    public ArrayList<String> getForYouLastPlayedGameIds() {
        ArrayList<String> lastPlayedGameIds = Hawk.get(FOR_YOU_LAST_PLAYED_GAME_IDS);
        if (lastPlayedGameIds == null) {
            lastPlayedGameIds = new ArrayList<>();
        }
        return lastPlayedGameIds;
    }

    /**
     * Written with apply, so the change is visible to readers at once while the disk write happens
     * later.
     */
    public void setForYouGamesShouldShowBottomBadge(boolean show) {
        SharedPreferences sharedP = MynetHaberApp.getMynetApp().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedP.edit();
        editor.putBoolean(FOR_YOU_GAMES_SHOULD_SHOW_BOTTOM_BADGE, show);
        editor.apply();
    }

    public void setForYouVideosShouldShowBottomBadge(boolean show) {
        SharedPreferences sharedP = MynetHaberApp.getMynetApp().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedP.edit();
        editor.putBoolean(FOR_YOU_VIDEOS_SHOULD_SHOW_BOTTOM_BADGE, show);
        editor.apply();
    }

    /**
     * Defaults to true, so the games badge shows until something stores false.
     */
    public boolean getForYouGamesShouldShowBottomBadge() {
        SharedPreferences sharedP = MynetHaberApp.getMynetApp().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sharedP.getBoolean(FOR_YOU_GAMES_SHOULD_SHOW_BOTTOM_BADGE, true);
    }

    public boolean getForYouVideosShouldShowBottomBadge() {
        SharedPreferences sharedP = MynetHaberApp.getMynetApp().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sharedP.getBoolean(FOR_YOU_VIDEOS_SHOULD_SHOW_BOTTOM_BADGE, true);
    }

    /**
     * Returns an empty list instead of null when nothing has been pinned.
     */
    public ArrayList<NewsPaperModel> getPinnedNewsPapers() {
        ArrayList<NewsPaperModel> pinnedNewsPapers = Hawk.get(FOR_YOU_PINNED_NEWSPAPERS);

        if (pinnedNewsPapers == null) {
            pinnedNewsPapers = new ArrayList<>();
        }

        return pinnedNewsPapers;
    }

    /**
     * Returns an empty list instead of null when nothing has been pinned.
     */
    public ArrayList<ForYouItemModel> getPinnedForYouItems() {
        ArrayList<ForYouItemModel> pinnedForYouItems = Hawk.get(FOR_YOU_PINNED_ITEMS);

        if (pinnedForYouItems == null) {
            pinnedForYouItems = new ArrayList<>();
        }

        return pinnedForYouItems;
    }

    /**
     * Appends the item at the end, since adding at index size is the same as add, and writes the
     * whole list back. Duplicates are not checked, so pinning the same id twice stores two
     * entries.
     */
    public void addPinnedForYouItem(ForYouItemModel forYouItem) {
        ArrayList<ForYouItemModel> pinnedForYouItems = ForYouDataStorage.getInstance().getPinnedForYouItems();
        pinnedForYouItems.add(pinnedForYouItems.size(), forYouItem);
        Hawk.put(FOR_YOU_PINNED_ITEMS, pinnedForYouItems);
    }

    /**
     * Removes only the first item whose id matches case-insensitively, because of the break, and
     * writes the list back even when nothing matched. Both ids must be non-null, since
     * equalsIgnoreCase is called on the stored id. Every call, matched or not, also sets the flag
     * that the user has interacted with favorite items.
     */
    public void removePinnedForYouItem(ForYouItemModel forYouItem) {
        ArrayList<ForYouItemModel> pinnedForYouItems = Hawk.get(FOR_YOU_PINNED_ITEMS);

        if (pinnedForYouItems == null) {
            pinnedForYouItems = new ArrayList<>();
        }

        for (Iterator<ForYouItemModel> iterator = pinnedForYouItems.iterator(); iterator.hasNext(); ) {
            ForYouItemModel existingForYouItem = iterator.next();
            if (existingForYouItem.getId().equalsIgnoreCase(forYouItem.getId())) {
                iterator.remove();
                break;
            }
        }
        Hawk.put(FOR_YOU_PINNED_ITEMS, pinnedForYouItems);
        ForYouDataStorage.getInstance().setUerInteractedWithFavoriteItems();
    }

    /**
     * Returns a boxed Boolean. It is true as soon as any pinned item's id matches itemId ignoring
     * case, for example "Weather" against "weather".
     */
    public Boolean isPinnedForYouItemModel(String itemId) {
        List<ForYouItemModel> pinnedForYouItemModels = ForYouDataStorage.getInstance().getPinnedForYouItems();

        for (ForYouItemModel itemModel: pinnedForYouItemModels) {
            if (itemModel.getId().equalsIgnoreCase(itemId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike pinned items, newspapers are inserted at index 0, so the most recently pinned one
     * comes first. Duplicates are not checked.
     */
    public void addPinnedNewsPaper(NewsPaperModel newsPaperModel) {
        ArrayList<NewsPaperModel> pinnedNewsPapers = Hawk.get(FOR_YOU_PINNED_NEWSPAPERS);

        if (pinnedNewsPapers == null) {
            pinnedNewsPapers = new ArrayList<>();
        }

        pinnedNewsPapers.add(0, newsPaperModel);
        Hawk.put(FOR_YOU_PINNED_NEWSPAPERS, pinnedNewsPapers);
    }

    /**
     * Newspapers are matched by name, ignoring case, rather than by id. Only the first match is
     * removed, and the list is written back even when none matched.
     */
    public void removePinnedNewsPaper(NewsPaperModel newsPaperModel) {
        ArrayList<NewsPaperModel> pinnedNewsPapers = Hawk.get(FOR_YOU_PINNED_NEWSPAPERS);

        if (pinnedNewsPapers == null) {
            pinnedNewsPapers = new ArrayList<>();
        }

        for (Iterator<NewsPaperModel> iterator = pinnedNewsPapers.iterator(); iterator.hasNext(); ) {
            NewsPaperModel paperModel = iterator.next();
            if (paperModel.getName().equalsIgnoreCase(newsPaperModel.getName())) {
                iterator.remove();
                break;
            }
        }

        Hawk.put(FOR_YOU_PINNED_NEWSPAPERS, pinnedNewsPapers);
    }

    /**
     * Stores the list as given and replaces any earlier one.
     */
    public void setForYouActiveWidgets(ArrayList<String> activeWidgets) {
        Hawk.put(FOR_YOU_ACTIVE_WIDGETS_LIST, activeWidgets);
    }

    /**
     * Uses Hawk.get without a default, so this returns null when no widgets were ever saved. The
     * other list getters here return an empty list in that case.
     */
    public ArrayList<String> getForYouActiveWidgets() {
        return Hawk.get(FOR_YOU_ACTIVE_WIDGETS_LIST);
    }

    /**
     * Goes through CommonUtilities into the same PREFS_NAME file that the SharedPreferences
     * methods use.
     */
    public void setForYouQuoteOfTheDayLastBgIndex(int bgIndex) {
        CommonUtilities.saveIntegerToSharedPrefs(MynetHaberApp.getMynetApp(), PREFS_NAME, FOR_YOU_QUOTE_OF_THE_DAY_LAST_BG_INDEX, bgIndex);
    }

    /**
     * Defaults to 1 when no index has been saved.
     */
    public int getForYouQuoteOfTheDayLastBgIndex() {
        return CommonUtilities.getIntFromSharedPrefs(MynetHaberApp.getMynetApp(), PREFS_NAME, FOR_YOU_QUOTE_OF_THE_DAY_LAST_BG_INDEX, 1);
    }

    public void setForYouToolsShouldShowBottomBadge(boolean show) {
        SharedPreferences sharedP = MynetHaberApp.getMynetApp().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedP.edit();
        editor.putBoolean(FOR_YOU_TOOLS_SHOULD_SHOW_BOTTOM_BADGE, show);
        editor.apply();
    }

    /**
     * Defaults to true, so the tools badge shows until it is set to false.
     */
    public boolean getForYouToolsShouldShowBottomBadge() {
        SharedPreferences sharedP = MynetHaberApp.getMynetApp().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sharedP.getBoolean(FOR_YOU_TOOLS_SHOULD_SHOW_BOTTOM_BADGE, true);
    }

    public void setForYouAstrologyIsVisited(boolean isVisited) {
        SharedPreferences sharedP = MynetHaberApp.getMynetApp().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedP.edit();
        editor.putBoolean(FOR_YOU_ASTROLOGY_VISITED, isVisited);
        editor.apply();
    }

    /**
     * Defaults to false until a visit is recorded.
     */
    public boolean getForYouAstrologyIsVisited() {
        SharedPreferences sharedP = MynetHaberApp.getMynetApp().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sharedP.getBoolean(FOR_YOU_ASTROLOGY_VISITED, false);
    }

    public void setAstrologyReminderEnabled(boolean enabled) {
        SharedPreferences sharedP = MynetHaberApp.getMynetApp().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedP.edit();
        editor.putBoolean(FOR_YOU_ASTROLOGY_REMINDER, enabled);
        editor.apply();
    }

    /**
     * Defaults to false, so the astrology reminder is off until it is enabled.
     */
    public boolean isAstrologyReminderEnabled() {
        SharedPreferences sharedP = MynetHaberApp.getMynetApp().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sharedP.getBoolean(FOR_YOU_ASTROLOGY_REMINDER, false);
    }

    public void saveFavoritedChannelIds(ArrayList<String> favoritedChannels) {
        Hawk.put(FOR_YOU_TV_GUIDE_FAVORITES, favoritedChannels);
    }

    /**
     * Appends without a duplicate check. Adding x to [x] gives [x, x], and a later
     * removeFavoritedChannel(x) leaves [x].
     */
    public void addFavoritedChannelId(String channelId) {
        ArrayList<String> favoritedChannels = getFavoritedChannelIds();
        favoritedChannels.add(channelId);
        saveFavoritedChannelIds(favoritedChannels);
    }

    /**
     * List.remove(Object) drops only the first equal id, and the shortened list is saved back.
     */
    public void removeFavoritedChannel(String channelId) {
        ArrayList<String> favoritedChannels = getFavoritedChannelIds();
        favoritedChannels.remove(channelId);
        saveFavoritedChannelIds(favoritedChannels);
    }

    /**
     * Hawk's default argument yields an empty list when no favorites were saved, so callers can
     * add to the result directly.
     */
    public ArrayList<String> getFavoritedChannelIds() {
        return Hawk.get(FOR_YOU_TV_GUIDE_FAVORITES, new ArrayList<>());
    }

    public void saveForYouGamesConfig(ArrayList<GameEntity> forYouGamesForegroundConfig) {
        Hawk.put(FOR_YOU_GAMES_LIST, forYouGamesForegroundConfig);
    }

    /**
     * Returns an empty list when no games config has been saved.
     */
    public ArrayList<GameEntity> getForYouGamesConfig() {
        return Hawk.get(FOR_YOU_GAMES_LIST, new ArrayList<>());
    }

    public void saveForYouWeatherSelectedCity(WeatherCityResponseEntity.WeatherCityEntity weatherSelectedCity) {
        Hawk.put(FOR_YOU_WEATHER_SELECTED_CITY, weatherSelectedCity);
    }

    /**
     * Returns null until a city has been saved.
     */
    public WeatherCityResponseEntity.WeatherCityEntity getForYouWeatherSelectedCity() {
        return Hawk.get(FOR_YOU_WEATHER_SELECTED_CITY, null);
    }

    public void saveForYouWeatherConditions(WeatherDetailEntity weatherConditions) {
        Hawk.put(FOR_YOU_WEATHER_CONDITIONS, weatherConditions);
    }

    /**
     * Returns null until weather conditions have been saved.
     */
    public WeatherDetailEntity getForYouWeatherConditions() {
        return Hawk.get(FOR_YOU_WEATHER_CONDITIONS, null);
    }

    public void setForYouAvatorPackageBought(boolean isBought) {
        Hawk.put(FOR_YOU_AVATOR_PACKAGE_BOUGHT, isBought);
    }

    /**
     * Defaults to false when no purchase has been recorded.
     */
    public boolean isForYouAvatorPackageBought() {
        return Hawk.get(FOR_YOU_AVATOR_PACKAGE_BOUGHT, false);
    }

    public void setForYouAvatorCampaignSheetShowCount(int count) {
        Hawk.put(FOR_YOU_AVATOR_CAMPAIGN_SHEET_SHOW_COUNT, count);
    }

    /**
     * Campaign counts default to 0 and timestamps to 0L. The long literal makes the default match
     * the long return type.
     */
    public int getForYouAvatorCampaignSheetShowCount() {
        return Hawk.get(FOR_YOU_AVATOR_CAMPAIGN_SHEET_SHOW_COUNT, 0);
    }

    public void setForYouAvatorCampaignSheetShowTimestamp(long timestamp) {
        Hawk.put(FOR_YOU_AVATOR_CAMPAIGN_SHEET_SHOW_TIMESTAMP, timestamp);
    }

    public long getForYouAvatorCampaignSheetShowTimestamp() {
        return Hawk.get(FOR_YOU_AVATOR_CAMPAIGN_SHEET_SHOW_TIMESTAMP, 0L);
    }

    public void setForYouNoAdsCampaignDialogShowCount(int count) {
        Hawk.put(FOR_YOU_NO_ADS_CAMPAIGN_DIALOG_SHOW_COUNT, count);
    }

    public int getForYouNoAdsCampaignDialogShowCount() {
        return Hawk.get(FOR_YOU_NO_ADS_CAMPAIGN_DIALOG_SHOW_COUNT, 0);
    }

    public void setForYouNoAdsCampaignDialogShowTimestamp(long timestamp) {
        Hawk.put(FOR_YOU_NO_ADS_CAMPAIGN_DIALOG_SHOW_TIMESTAMP, timestamp);
    }

    public long getForYouNoAdsCampaignDialogShowTimestamp() {
        return Hawk.get(FOR_YOU_NO_ADS_CAMPAIGN_DIALOG_SHOW_TIMESTAMP, 0L);
    }

    public void setForYouNoAdsCampaignSheetShowCount(int count) {
        Hawk.put(FOR_YOU_NO_ADS_CAMPAIGN_BOTTOM_SHEET_SHOW_COUNT, count);
    }

    public int getForYouNoAdsCampaignSheetShowCount() {
        return Hawk.get(FOR_YOU_NO_ADS_CAMPAIGN_BOTTOM_SHEET_SHOW_COUNT, 0);
    }

    public void setForYouNoAdsCampaignSheetShowTimestamp(long timestamp) {
        Hawk.put(FOR_YOU_NO_ADS_CAMPAIGN_BOTTOM_SHEET_TIMESTAMP, timestamp);
    }

    public long getForYouNoAdsCampaignSheetShowTimestamp() {
        return Hawk.get(FOR_YOU_NO_ADS_CAMPAIGN_BOTTOM_SHEET_TIMESTAMP, 0L);
    }

    public void setForYouLiveScoreCampaignSheetClicked(boolean clicked) {
        Hawk.put(FOR_YOU_LIVE_SCORE_CAMPAIGN_SHEET_CLICKED, clicked);
    }

    public boolean isForYouLiveScoreCampaignSheetClicked() {
        return Hawk.get(FOR_YOU_LIVE_SCORE_CAMPAIGN_SHEET_CLICKED, false);
    }

    public void setForYouLiveScoreCampaignSheetShowTimestamp(long timestamp) {
        Hawk.put(FOR_YOU_LIVE_SCORE_CAMPAIGN_SHEET_SHOW_TIMESTAMP, timestamp);
    }

    public long getForYouLiveScoreCampaignSheetShowTimestamp() {
        return Hawk.get(FOR_YOU_LIVE_SCORE_CAMPAIGN_SHEET_SHOW_TIMESTAMP, 0L);
    }

    /**
     * The enabled state is an int value, 0 when unset, not a boolean.
     */
    public void setForYouAvatorCampaignSheetEnabled(int enabled) {
        Hawk.put(FOR_YOU_AVATOR_CAMPAIGN_SHEET_ENABLED, enabled);
    }

    public int getForYouAvatorCampaignSheetEnabled() {
        return Hawk.get(FOR_YOU_AVATOR_CAMPAIGN_SHEET_ENABLED, 0);
    }

    public void setForYouAvatorInfoSheetEnabled(int enabled) {
        Hawk.put(FOR_YOU_AVATOR_INFO_SHEET_ENABLED, enabled);
    }

    public int getForYouAvatorInfoSheetEnabled() {
        return Hawk.get(FOR_YOU_AVATOR_INFO_SHEET_ENABLED, 0);
    }

    /**
     * Returns "mynet_" plus a stable id. A stored non-empty id is reused; for example, a stored
     * "abc" gives "mynet_abc". Otherwise the id is computed once, from ProxyCacheUtils.computeMD5
     * of the login username when logged in or from the device id when not, and stored without the
     * prefix so the prefix is never doubled. Once stored, the id stays the same even if the login
     * state changes later.
     */
    public String getForYouGamesUserId() {
        String gameUserId = Hawk.get(FOR_YOU_GAMES_USER_ID, "");
        if (!TextUtils.isEmpty(gameUserId)) {
            return "mynet_" + gameUserId;
        }

        String userId;
        if (LoginDataStorage.isLoggedIn()) {
            userId = ProxyCacheUtils.computeMD5(LoginDataStorage.getInstance().getLoginResponseUsername());
        } else {
            userId = DeviceUtils.getDeviceId(MynetHaberApp.getMynetApp());
        }
        Hawk.put(FOR_YOU_GAMES_USER_ID, userId);

        return "mynet_" + userId;
    }

    /**
     * Only sets the flag to true. Among the shown methods, removePinnedForYouItem is the one that
     * calls it, and nothing here resets it to false.
     */
    public void setUerInteractedWithFavoriteItems() {
        Hawk.put(FOR_YOU_USER_INTERACTED_WITH_FAVORITE_ITEMS, true);
    }

    /**
     * Defaults to false until the flag has been set.
     */
    public boolean hasUerInteractedWithFavoriteItems() {
        return Hawk.get(FOR_YOU_USER_INTERACTED_WITH_FAVORITE_ITEMS, false);
    }
}
