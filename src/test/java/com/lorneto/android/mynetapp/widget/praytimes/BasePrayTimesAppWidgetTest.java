/*
 * Checks the prayer-time widgets through their repeating alarm. A large and a small widget are
 * bound, the enable broadcast to PrayTimesBig schedules the alarm, and sending the alarm's pending
 * intent redraws both widgets. The drawn times are then compared with the stored Istanbul entry.
 */
package com.lorneto.android.mynetapp.widget.praytimes;

import static com.lorneto.android.mynetapp.widget.news.NewsAppWidgetBigTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorneto.android.mynetapp.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class BasePrayTimesAppWidgetTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Reads the text of the TextView with the given id inside a widget view.
     */
    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    @Test
    public void theMinuteAlarmRedrawsBothWidgetsWithTodaysTimes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        ComponentName big = new ComponentName(app, PrayTimesBig.class);
        // Ids 11 and 12 belong to two different provider classes, yet the single alarm is expected
        // to redraw both.
        shadowOf(widgets).bindAppWidgetId(11, big);
        shadowOf(widgets).bindAppWidgetId(12, new ComponentName(app, PrayTimesSmall.class));
        // the first widget placed: the provider starts the minute alarm
        new PrayTimesBig().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setComponent(big));
        // The enable broadcast must leave a repeating alarm with an interval of 60,000 ms, one
        // minute.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
        assertEquals(60_000, alarm.getIntervalMs());
        // an alarm broadcast reaches a manifest receiver only when it names the app
        assertEquals(app.getPackageName(), shadowOf(alarm.operation).getSavedIntent().getPackage());

        // Sending the PendingIntent does here what the minute tick would do on a device.
        alarm.operation.send();
        // Each wait requires a non-empty time label, since the view may exist before the times
        // arrive.
        View bigView = waitFor(() -> {
            View v = shadowOf(widgets).getViewFor(11);
            return v != null && text(v, R.id.txt_app_widget_pray_time_hour_imsak).length() > 0 ? v : null;
        });
        View smallView = waitFor(() -> {
            View v = shadowOf(widgets).getViewFor(12);
            return v != null && text(v, R.id.txt_app_widget_pray_upcoming_time_hour).length() > 0 ? v : null;
        });
        JsonObject istanbul = backend.store().object("praytimes/turkiye/istanbul");
        assertEquals(istanbul.get("imsak").getAsString(), text(bigView, R.id.txt_app_widget_pray_time_hour_imsak));
        assertEquals(istanbul.get("yatsi").getAsString(), text(bigView, R.id.txt_app_widget_pray_time_hour_yatsi));
        // The small widget shows the city name fixed in this assertion.
        assertEquals("İstanbul", text(smallView, R.id.txt_pray_app_widget_city));
        String[] times = {"imsak", "gunes", "ogle", "ikindi", "aksam", "yatsi"};
        // Which time counts as upcoming depends on the clock when the test runs, so the label need
        // only equal one of the six stored times.
        assertTrue(Arrays.stream(times).anyMatch(t -> istanbul.get(t).getAsString().equals(text(smallView, R.id.txt_app_widget_pray_upcoming_time_hour))));
    }
}
