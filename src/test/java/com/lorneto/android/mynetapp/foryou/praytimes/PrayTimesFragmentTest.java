package com.lorneto.android.mynetapp.foryou.praytimes;

import static com.lorneto.android.mynetapp.DetailActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.gun0912.tedpermission.provider.TedPermissionProvider;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.datastorage.ForYouDataStorage;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.PrayTimesCityEntity;
import com.lorneto.android.mynetapp.onboarding.praytimes.OnboardingPrayTimesView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class PrayTimesFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private static String minutesFromNow(int minutes) {
        return new SimpleDateFormat("HH:mm", Locale.US).format(new Date(System.currentTimeMillis() + minutes * 60_000L));
    }

    @Test
    public void timesComeFromTheConfiguredUrlAndTheComingPrayerIsMarked() throws Exception {
        // The configured times_url gets the country and city as path segments, so with ".../times/turkiye"
        // the stand-in is asked for .../times/turkiye/turkiye/istanbul: times that only this document holds.
        JsonObject config = backend.store().object("config/default").deepCopy();
        config.getAsJsonObject("sections").getAsJsonObject("for_you").getAsJsonObject("prayer_times")
                .addProperty("times_url", "https://www.portal.example/yerel-haberler/api/prayer-times/times/turkiye");
        ConfigStorage.getInstance().saveConfig(new Gson().fromJson(config, ConfigEntity.class));
        JsonObject times = new JsonObject();
        times.addProperty("imsak", minutesFromNow(-3));
        times.addProperty("gunes", minutesFromNow(-2));
        times.addProperty("ogle", minutesFromNow(2));
        times.addProperty("ikindi", minutesFromNow(3));
        times.addProperty("aksam", minutesFromNow(4));
        times.addProperty("yatsi", minutesFromNow(5));
        backend.store().put("praytimes/turkiye/turkiye/istanbul", times);
        ForYouDataStorage.getInstance().savePrayTimesCountryPrefs(new PrayTimesCityEntity("country", "turkiye", "Türkiye"));
        ForYouDataStorage.getInstance().savePrayTimesCityPrefs(new PrayTimesCityEntity("city", "istanbul", "İstanbul"));

        // Robolectric creates no manifest providers here: create TedPermission's from the app's manifest entry.
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildContentProvider(TedPermissionProvider.class)
                .create(app.getPackageManager().getProviderInfo(new ComponentName(app, TedPermissionProvider.class), 0));
        ActivityController<PrayTimesActivity> controller = Robolectric.buildActivity(PrayTimesActivity.class).setup();
        PrayTimesActivity activity = controller.get();
        waitFor(() -> {
            PrayTimesFragment f = (PrayTimesFragment) activity.getSupportFragmentManager().findFragmentByTag("pray_times_widget_full_screen");
            return f != null && f.todaysEntity != null;
        });
        PrayTimesFragment fragment = (PrayTimesFragment) activity.getSupportFragmentManager().findFragmentByTag("pray_times_widget_full_screen");

        assertEquals(times.get("ogle").getAsString(), fragment.todaysEntity.getOgle());
        // Between güneş and öğle, öğle (index 2) comes next.
        assertEquals(2, fragment.todaysEntity.getUpNextPrayTimeIndex());

        // A first visit: the user turns location down, the onboarding comes over the screen 250 ms later, and its skip takes it away.
        Robolectric.buildActivity(TedPermissionActivity.class, shadowOf(app).getNextStartedActivity()).setup().get()
                .onRequestPermissionsResult(10, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        activity.findViewById(R.id.txt_onboarding_skip).performClick();
        assertFalse(OnboardingPrayTimesView.isOnboardingShowing);
        // The times' answer also rebuilds the reminders on the fragment's worker thread, through WorkManager's own
        // queue: both are let finish, so that none of it runs on into the next test (whose set-up has no app yet).
        fragment.executorService.submit(() -> { }).get(10, TimeUnit.SECONDS);
        WorkManager.getInstance(app).getWorkInfosByTag(MynetHaberApp.PRAY_TIMES_ALARM_TAG).get(10, TimeUnit.SECONDS);
        controller.pause().stop().destroy();
    }
}
