/*
 * Tests the Application subclass in two ways. First, Robolectric's application object must be the
 * one getMynetApp returns. Second, updatePrayTimesAlarms must turn the cached prayer times and the
 * reminder settings in ForYouDataStorage into WorkManager jobs tagged PRAY_TIMES_ALARM_TAG. The
 * reminder test writes a two-day cache, enables two prayers with a 15-minute lead and counts the
 * enqueued work. It then sets the lead to 0 and checks that nothing stays enqueued.
 */
package com.lorneto.android.mynetapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.lorneto.android.mynetapp.datastorage.ForYouDataStorage;
import com.lorneto.android.mynetapp.foryou.praytimes.PrayTimesFragment;
import com.lorneto.android.mynetapp.push.CommonUtilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MynetHaberAppTest {

    @Test
    public void theApplicationStartsAsTheAppsSingleton() {
        MynetHaberApp app = (MynetHaberApp) RuntimeEnvironment.getApplication();
        assertSame(app, MynetHaberApp.getMynetApp());
        // A fresh application has no podcast service bound.
        assertFalse(app.isPodcastServiceBound());
    }

    @Test
    public void prayTimeRemindersAreScheduledForTheChosenFuturePrayersOnly() throws Exception {
        MynetHaberApp app = MynetHaberApp.getMynetApp();
        // Using tomorrow keeps every cached time in the future, whatever hour the test runs.
        // Locale.US keeps the digits ASCII in yyyy-MM-dd.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)));
        // Two cached days: tomorrow, whose times all lie ahead, and 2001-01-01, whose times all
        // lie in the past.
        CommonUtilities.saveStringToSharedPrefs(app, PrayTimesFragment.PRAY_TIMES_CACHE_PREF_NAME, PrayTimesFragment.PRAY_TIMES_CACHE_PREF_KEY,
                "[{\"date\":\"" + tomorrow + "\",\"imsak\":\"05:30\",\"gunes\":\"07:00\",\"ogle\":\"12:30\",\"ikindi\":\"15:30\",\"aksam\":\"18:00\",\"yatsi\":\"19:30\"},"
                        + "{\"date\":\"2001-01-01\",\"imsak\":\"05:30\",\"gunes\":\"07:00\",\"ogle\":\"12:30\",\"ikindi\":\"15:30\",\"aksam\":\"18:00\",\"yatsi\":\"19:30\"}]");
        ForYouDataStorage storage = ForYouDataStorage.getInstance();
        // A 15-minute lead before each prayer. The flags below enable only imsak and aksam, so
        // tomorrow gives 2 jobs and the old day gives 0.
        storage.savePrayTimesReminderTimeMillis(TimeUnit.MINUTES.toMillis(15));
        storage.setPrayTimesImsakReminderEnabled(true);
        storage.setPrayTimesGunesReminderEnabled(false);
        storage.setPrayTimesOgleReminderEnabled(false);
        storage.setPrayTimesIkindiReminderEnabled(false);
        storage.setPrayTimesAksamReminderEnabled(true);
        storage.setPrayTimesYatsiReminderEnabled(false);
        storage.setPrayTimesCumaReminderEnabled(false);

        app.updatePrayTimesAlarms();
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosByTag(MynetHaberApp.PRAY_TIMES_ALARM_TAG).get(10, TimeUnit.SECONDS);
        // Only ENQUEUED work is counted, because cancelled or finished work can still be listed
        // under the tag.
        long enqueued = work.stream().filter(w -> w.getState() == WorkInfo.State.ENQUEUED).count();
        assertEquals("imsak and aksam of tomorrow; the past day gives none", 2, enqueued);

        // no interval: no reminders, and the old ones are gone
        storage.savePrayTimesReminderTimeMillis(0);
        app.updatePrayTimesAlarms();
        work = WorkManager.getInstance(app).getWorkInfosByTag(MynetHaberApp.PRAY_TIMES_ALARM_TAG).get(10, TimeUnit.SECONDS);
        // noneMatch rather than isEmpty, since the removed jobs may still be listed with state
        // CANCELLED.
        assertTrue(work.stream().noneMatch(w -> w.getState() == WorkInfo.State.ENQUEUED));
    }
}
