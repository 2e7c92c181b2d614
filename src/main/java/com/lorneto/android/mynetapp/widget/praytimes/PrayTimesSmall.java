/*
 * Drives a home-screen widget that counts down to the next of six daily prayer times.
 * updateAppWidget first draws from a JSON list cached in shared preferences, then fetches a fresh
 * list for the stored country and city, caches it and draws again. updateFields takes today's
 * entry from the static list prayTimesEntities15Days and works out the upcoming prayer and the one
 * after it. It then starts a single class-wide CountDownTimer that rewrites the countdown text
 * each second and calls updateFields again when it ends. onUpdate and a custom auto-update
 * broadcast both send widget ids through updateAppWidget.
 */
package com.lorneto.android.mynetapp.widget.praytimes;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import com.google.common.reflect.TypeToken;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.datastorage.ForYouDataStorage;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.PrayTimesCityEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.PrayTimesEntity;
import com.lorneto.android.mynetapp.push.CommonUtilities;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementation of App Widget functionality.
 */
public class PrayTimesSmall extends BasePrayTimesAppWidget {
    /**
     * Every widget id of this class shares this one timer. updateFields cancels whatever timer is
     * stored here before starting a new one, so only the most recently started countdown keeps
     * ticking.
     */
    public static CountDownTimer countDownTimer;

    /**
     * Draws one widget id in two passes: at once from the cache, and again when the network list
     * arrives. The RemoteViews object is final because the Retrofit callback and the timer
     * callbacks reuse it, so later text changes build up on the same views object.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {

        // Construct the RemoteViews object
        final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.pray_times_small);

        String prayTimesJSON = CommonUtilities.getStringFromSharedPrefs(MynetHaberApp.getMynetApp(), "pray_times_cache", "pray_times_key");
        // A missing or empty cache skips the first draw, so the layout keeps its default text
        // until the response is handled.
        if (!TextUtils.isEmpty(prayTimesJSON)) {
            // TypeToken carries the generic List<PrayTimesEntity> type so Gson builds entity
            // objects, and the parsed list replaces the shared static list that updateFields
            // reads.
            prayTimesEntities15Days = new Gson().fromJson(prayTimesJSON,
                    new TypeToken<List<PrayTimesEntity>>() {
                    }.getType());

            updateFields(views, appWidgetManager, appWidgetId);
        }

        PrayTimesCityEntity pickedCountryPrefs = ForYouDataStorage.getInstance().getPrayTimesCountryPrefs();
        PrayTimesCityEntity pickedCityPrefs = ForYouDataStorage.getInstance().getPrayTimesCityPrefs();

        // A missing preference is replaced by a fixed default and saved, so later reads, including
        // the city label set in updateFields, find a value.
        if (pickedCountryPrefs == null) {
            pickedCountryPrefs = new PrayTimesCityEntity("country", "turkiye", "Türkiye");
            ForYouDataStorage.getInstance().savePrayTimesCountryPrefs(pickedCountryPrefs);
        }

        if (pickedCityPrefs == null) {
            pickedCityPrefs = new PrayTimesCityEntity("city", "istanbul", "İstanbul");
            ForYouDataStorage.getInstance().savePrayTimesCityPrefs(pickedCityPrefs);
        }

        // The two slugs become the last two path segments; with the defaults these are turkiye and
        // then istanbul.
        String url = String.format("https://www.prayer-news.example/yerel-haberler/api/prayer-times/times/%s/%s", pickedCountryPrefs.getSlug(), pickedCityPrefs.getSlug());
        ConfigEntity configEntity = ConfigStorage.getInstance().getConfigEntity();
        // A non-empty configured times_url overrides the built-in address, and HttpUrl appends
        // each slug as an encoded path segment instead of formatting it into the string.
        if (configEntity != null && !TextUtils.isEmpty(configEntity.sections.for_you.prayer_times.times_url)) {
            url = HttpUrl.parse(configEntity.sections.for_you.prayer_times.times_url).newBuilder().addPathSegment(pickedCountryPrefs.getSlug()).addPathSegment(pickedCityPrefs.getSlug()).toString();
        }

        // enqueue returns at once, so the updateAppWidget call at the end of this method pushes
        // the cached draw before the response is handled.
        RetrofitManager.getInstance().getAPI(DataAPI.class)
                .getPrayTimesOfCity(url)
                .enqueue(new Callback<List<PrayTimesEntity>>() {
                    @Override
                    public void onResponse(Call<List<PrayTimesEntity>> call, Response<List<PrayTimesEntity>> response) {
                        try {
                            // A non-null body is cached before it is drawn, so the next update starts
                            // from this response.
                            if (response.body() != null) {
                                CommonUtilities.saveStringToSharedPrefs(MynetHaberApp.getMynetApp(), "pray_times_cache", "pray_times_key", new Gson().toJson(response.body()));
                                prayTimesEntities15Days = response.body();
                            }
                            // Runs even when the body is null, drawing again from whatever list
                            // was already loaded.
                            updateFields(views, appWidgetManager, appWidgetId);
                        } catch (Exception e) {
                            e.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<PrayTimesEntity>> call, Throwable t) {
                        // Nothing is drawn on failure, so the widget keeps the cached data and any
                        // countdown that is already running.
                        t.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(t);
                    }
                });

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * Finds the entry whose date equals today's date as yyyy-MM-dd, fills four labels with the
     * upcoming prayer and the one after it, and starts the countdown. A null list or one with no
     * entry for today changes nothing. The break at the end of the loop body means only the first
     * matching entry is used.
     */
    private static void updateFields(final RemoteViews views, AppWidgetManager appWidgetManager, int appWidgetId) {

        if (prayTimesEntities15Days != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", new Locale("tr", "TR"));
            String currentDate = sdf.format(new Date());
            for (int i = 0; i < prayTimesEntities15Days.size(); i++) {
                if (currentDate.equalsIgnoreCase(prayTimesEntities15Days.get(i).getDate())) {
                    PrayTimesEntity todaysPrayTimes = prayTimesEntities15Days.get(i);
                    PrayTimesEntity tomorrowsPrayTimes = null;
                    // The entry after today's is taken as tomorrow; for the last entry it stays
                    // null.
                    if (i != prayTimesEntities15Days.size() - 1) {
                        tomorrowsPrayTimes = prayTimesEntities15Days.get(i + 1);
                    }

                    try {
                        // The current time and every prayer time go through this HH:mm:ss format,
                        // so each Date falls on the same epoch day and comparisons see only the
                        // time of day. Prayer times arrive as HH:mm, hence the appended ":00".
                        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", new Locale("tr", "TR"));
                        Date currentTime = format.parse(format.format(new Date()));
                        Date imsak = format.parse(todaysPrayTimes.getImsak() + ":00");
                        Date gunes = format.parse(todaysPrayTimes.getGunes() + ":00");
                        Date ogle = format.parse(todaysPrayTimes.getOgle() + ":00");
                        Date ikindi = format.parse(todaysPrayTimes.getIkindi() + ":00");
                        Date aksam = format.parse(todaysPrayTimes.getAksam() + ":00");
                        Date yatsi = format.parse(todaysPrayTimes.getYatsi() + ":00");
                        String nextUpcomingPrayTimeName = "";
                        String upcomingPrayTimeName = "";
                        String nextPrayTimeHour = "";
                        String upcomingPrayTimeHour = "";
                        long diffMillis = 0;

                        // A time exactly equal to a prayer time counts down to the following one.
                        // Indexes 1 to 5 mark which time is next, and 0 marks imsak.
                        if (currentTime.compareTo(imsak) >= 0 && currentTime.compareTo(gunes) < 0) {
                            upcomingPrayTimeName = "Güneş";
                            upcomingPrayTimeHour = todaysPrayTimes.getGunes();
                            nextUpcomingPrayTimeName = "Öğle";
                            nextPrayTimeHour = todaysPrayTimes.getOgle();
                            diffMillis = gunes.getTime() - currentTime.getTime();
                            todaysPrayTimes.setUpNextPrayTimeIndex(1);
                        } else if (currentTime.compareTo(gunes) >= 0 && currentTime.compareTo(ogle) < 0) {
                            upcomingPrayTimeName = "Öğle";
                            upcomingPrayTimeHour = todaysPrayTimes.getOgle();
                            nextUpcomingPrayTimeName = "İkindi";
                            nextPrayTimeHour = todaysPrayTimes.getIkindi();
                            diffMillis = ogle.getTime() - currentTime.getTime();
                            todaysPrayTimes.setUpNextPrayTimeIndex(2);
                        } else if (currentTime.compareTo(ogle) >= 0 && currentTime.compareTo(ikindi) < 0) {
                            upcomingPrayTimeName = "İkindi";
                            upcomingPrayTimeHour = todaysPrayTimes.getIkindi();
                            nextUpcomingPrayTimeName = "Akşam";
                            nextPrayTimeHour = todaysPrayTimes.getAksam();
                            // At 13:05:00 with ikindi at 15:45, diffMillis is 2 h 40 min,
                            // 9,600,000 ms.
                            diffMillis = ikindi.getTime() - currentTime.getTime();
                            todaysPrayTimes.setUpNextPrayTimeIndex(3);
                        } else if (currentTime.compareTo(ikindi) >= 0 && currentTime.compareTo(aksam) < 0) {
                            upcomingPrayTimeName = "Akşam";
                            upcomingPrayTimeHour = todaysPrayTimes.getAksam();
                            nextUpcomingPrayTimeName = "Yatsı";
                            nextPrayTimeHour = todaysPrayTimes.getYatsi();
                            diffMillis = aksam.getTime() - currentTime.getTime();
                            todaysPrayTimes.setUpNextPrayTimeIndex(4);
                        } else if (currentTime.compareTo(aksam) >= 0 && currentTime.compareTo(yatsi) < 0) {
                            upcomingPrayTimeName = "Yatsı";
                            upcomingPrayTimeHour = todaysPrayTimes.getYatsi();
                            nextUpcomingPrayTimeName = "İmsak";
                            nextPrayTimeHour = todaysPrayTimes.getImsak();
                            diffMillis = yatsi.getTime() - currentTime.getTime();
                            todaysPrayTimes.setUpNextPrayTimeIndex(5);
                        } else {
                            // Any time after midnight and before imsak counts down to today's
                            // imsak; after yatsı the last entry, which has no following day, does too.
                            if (currentTime.compareTo(imsak) < 0 || tomorrowsPrayTimes == null) {
                                tomorrowsPrayTimes = todaysPrayTimes;
                            }

                            if (tomorrowsPrayTimes != null) {
                                upcomingPrayTimeName = "İmsak";
                                upcomingPrayTimeHour = tomorrowsPrayTimes.getImsak();
                                nextUpcomingPrayTimeName = "Güneş";
                                nextPrayTimeHour = tomorrowsPrayTimes.getGunes();

                                // Tomorrow's imsak is moved one day forward so that subtracting
                                // the current time gives a gap that crosses midnight.
                                Date tomorrowsImsak = format.parse(tomorrowsPrayTimes.getImsak() + ":00");
                                tomorrowsImsak.setTime(tomorrowsImsak.getTime() + TimeUnit.HOURS.toMillis(24));

                                // The modulo folds the before-imsak case into a single day. At
                                // 22:00 with tomorrow's imsak at 05:30, 29:30 minus 22:00 is 7 h
                                // 30 min. At 03:00, today's imsak at 05:30 is used instead: 29:30
                                // minus 03:00 is 26 h 30 min, and the modulo leaves 2 h 30 min.
                                diffMillis = ((tomorrowsImsak).getTime() - currentTime.getTime()) % TimeUnit.HOURS.toMillis(24);
                                if (diffMillis < 0) {
                                    diffMillis *= -1;
                                }
                                todaysPrayTimes.setUpNextPrayTimeIndex(0);
                            }
                        }

                        views.setTextViewText(R.id.txt_app_widget_pray_upcoming_time_title, upcomingPrayTimeName);
                        views.setTextViewText(R.id.txt_app_widget_pray_upcoming_time_hour, upcomingPrayTimeHour);
                        views.setTextViewText(R.id.txt_app_widget_pray_next_upcoming_time_title, nextUpcomingPrayTimeName);
                        views.setTextViewText(R.id.txt_app_widget_pray_next_upcoming_time_hour, nextPrayTimeHour);

                        // The shown date uses the device's default locale, unlike the Turkish
                        // locale used to match today's entry.
                        views.setTextViewText(R.id.txt_pray_app_widget_date, new SimpleDateFormat("dd.MM.yyyy").format(new Date()));
                        // The city label reads the stored preference, which updateAppWidget has
                        // already filled with a default if it was missing.
                        views.setTextViewText(R.id.txt_pray_app_widget_city, ForYouDataStorage.getInstance().getPrayTimesCityPrefs().getName());


                        // Countdowns of 2 s or less are not timed. The widget shows 00:00:00
                        // instead and recomputes after 3 s.
                        if (diffMillis > 2000) {
                            // Cancelling first stops two timers from writing the countdown label
                            // at the same time.
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            // The timer ticks every 1000 ms until diffMillis has passed, then
                            // calls onFinish.
                            countDownTimer = new CountDownTimer(diffMillis, 1000) {
                                public void onTick(long millisUntilFinished) {
                                    // Splits the remaining time by taking off whole larger units.
                                    // For 9,600,000 ms this gives 2 h, 160 - 120 = 40 min and
                                    // 9,600 - 9,600 = 0 s, shown as 02:40:00.
                                    String time = String.format(Locale.getDefault(), "%02d:%02d:%02d",
                                            TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                                    );

                                    views.setTextViewText(R.id.appwidget_text, time);

                                    // Each tick pushes the whole RemoteViews, including the labels
                                    // set in updateFields.
                                    appWidgetManager.updateAppWidget(appWidgetId, views);
                                }

                                // Waits 2 s so the current time is past the prayer time before
                                // recomputing.
                                public void onFinish() {
                                    // The no-argument Handler posts to the looper of the thread
                                    // that runs onFinish.
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The current time is now past the prayer time that
                                            // just ended, so this call picks the next branch and a
                                            // new gap.
                                            updateFields(views, appWidgetManager, appWidgetId);
                                        }
                                    }, 2000);
                                }
                            }.start();

                        } else {
                            // After 3 s the prayer time has passed, so the next call picks the
                            // following prayer and a longer gap that the timer branch can count
                            // down.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    updateFields(views, appWidgetManager, appWidgetId);
                                }
                            }, 3000);
                            // No timer runs in this branch, so the labels and 00:00:00 are pushed
                            // here at once.
                            views.setTextViewText(R.id.appwidget_text, "00:00:00");
                            appWidgetManager.updateAppWidget(appWidgetId, views);
                        }
                    } catch (Exception e) {
                        // A time string that fails to parse stops the drawing for today's entry,
                        // and the labels and timer stay as they were.
                        FirebaseCrashlytics.getInstance().recordException(e);
                        e.printStackTrace();
                    }

                    break;
                }
            }
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            // Each id gets its own network request and its own draw.
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // This custom action refreshes every placed instance of this widget, including a new
        // network fetch for each one.
        if ("com.lorneto.android.mynetapp.PRAY_TIMES_WIDGET_AUTO_UPDATE".equals(intent.getAction())) {
            Log.d("PrayTimesSmallWidget", "Broadcast received, auto_update");
            ComponentName thisAppWidget = new ComponentName(context, PrayTimesSmall.class);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            int[] ids = appWidgetManager.getAppWidgetIds(thisAppWidget);
            onUpdate(context, appWidgetManager, ids);
        }
    }
}
