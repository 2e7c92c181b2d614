package com.lorneto.android.mynetapp.foryou.praytimes;

import static com.lorneto.android.mynetapp.DetailActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.gun0912.tedpermission.provider.TedPermissionProvider;
import com.lorneto.android.mynetapp.DeepLinkParserActivity;
import com.lorneto.android.mynetapp.DetailActivityTest;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.datastorage.ForYouDataStorage;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.PrayTimesCityEntity;
import com.lorneto.android.mynetapp.onboarding.OnboardingDataStorage;
import com.lorneto.android.mynetapp.onboarding.praytimes.OnboardingPrayTimesView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import java.util.concurrent.TimeUnit;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PrayTimesFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void tearDown() throws Exception {
        // The qibla finder asks for location through TedPermission, which keeps each asker's listener on a stack that
        // lives as long as the JVM: none is left for the next test's page to be answered in its place.
        Field askers = TedPermissionActivity.class.getDeclaredField("permissionListenerStack");
        askers.setAccessible(true);
        if (askers.get(null) != null) ((Collection<?>) askers.get(null)).clear();
    }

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
        DetailActivityTest.tap(activity.findViewById(R.id.txt_onboarding_skip));
        assertFalse(OnboardingPrayTimesView.isOnboardingShowing);
        // The times' answer also rebuilds the reminders on the fragment's worker thread, through WorkManager's own
        // queue: both are let finish, so that none of it runs on into the next test (whose set-up has no app yet).
        fragment.executorService.submit(() -> { }).get(10, TimeUnit.SECONDS);
        WorkManager.getInstance(app).getWorkInfosByTag(MynetHaberApp.PRAY_TIMES_ALARM_TAG).get(10, TimeUnit.SECONDS);
        controller.pause().stop().destroy();
        // The next test finds the stand-in's own config again.
        ConfigStorage.getInstance().saveConfig(new Gson().fromJson(backend.store().object("config/default"), ConfigEntity.class));
    }

    private ActivityController<PrayTimesActivity> controller;

    /**
     * Opens the pray link as a user who allows location, on a first visit or as a returning reader (the page's guide
     * seen), once the page's list holds the day's six times.
     */
    private PrayTimesActivity openThePrayLink(boolean returning) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        ConfigStorage.getInstance().saveConfig(new Gson().fromJson(backend.store().object("config/default"), ConfigEntity.class));
        OnboardingDataStorage.setPrayTimes(app, returning);
        Robolectric.buildContentProvider(TedPermissionProvider.class)
                .create(app.getPackageManager().getProviderInfo(new ComponentName(app, TedPermissionProvider.class), 0));
        DeepLinkParserActivity link = Robolectric.buildActivity(DeepLinkParserActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("mynetapp://for-you?page=pray"))).setup().get();
        controller = Robolectric.buildActivity(PrayTimesActivity.class, shadowOf(link).getNextStartedActivity()).setup();
        PrayTimesActivity activity = controller.get();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildActivity(TedPermissionActivity.class, shadowOf(app).getNextStartedActivity()).setup().get()
                .onRequestPermissionsResult(10, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(() -> times(activity).size() == 6);
        return activity;
    }

    /** Lets the reminders' rebuild that each times answer starts end, then ends the page. */
    private void close() throws Exception {
        PrayTimesFragment fragment = (PrayTimesFragment) controller.get().getSupportFragmentManager().findFragmentByTag("pray_times_widget_full_screen");
        fragment.executorService.submit(() -> { }).get(10, TimeUnit.SECONDS);
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag(MynetHaberApp.PRAY_TIMES_ALARM_TAG).get(10, TimeUnit.SECONDS);
        controller.pause().stop().destroy();
    }

    /** The times that the page's list shows, row by row, as the user scrolls through it. */
    private static List<String> times(PrayTimesActivity activity) {
        RecyclerView rows = activity.findViewById(R.id.rcy_pray_times);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
            shown.add(row == null ? null : ((TextView) row.itemView.findViewById(R.id.txt_pray_time_item_hour)).getText().toString());
        }
        rows.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        return shown;
    }

    private static List<String> timesOf(JsonObject day) {
        List<String> times = new ArrayList<>();
        for (String name : new String[]{"imsak", "gunes", "ogle", "ikindi", "aksam", "yatsi"}) {
            times.add(day.get(name).getAsString());
        }
        return times;
    }

    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePageShowsTheDaysTimesApartAndItsButtonsOpenPagesThatCoverIt() throws Exception {
        PrayTimesActivity activity = openThePrayLink(true);
        assertEquals(timesOf(backend.store().object("praytimes/turkiye/istanbul")), times(activity));
        TextView date = activity.findViewById(R.id.txt_pray_time_date);
        TextView city = activity.findViewById(R.id.txt_pray_times_city_indicator);
        TextView countdown = activity.findViewById(R.id.txt_pray_time_countdown);
        assertFalse(date.getText().toString().isEmpty());
        assertEquals("İstanbul", city.getText().toString());
        assertTrue(countdown.getText().toString(), countdown.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));

        // Down the page, each below the one before: the date, the city, the countdown, the list's rows of a time and
        // its name, then the row of the three buttons, side by side within the page.
        List<View> column = new ArrayList<>(Arrays.asList(date, city, countdown));
        RecyclerView rows = activity.findViewById(R.id.rcy_pray_times);
        for (int i = 0; i < rows.getChildCount(); i++) {
            column.add(rows.getChildAt(i).findViewById(R.id.txt_pray_time_item_hour));
            column.add(rows.getChildAt(i).findViewById(R.id.txt_pray_time_item_title));
        }
        int[] buttons = {R.id.img_pray_religious_days, R.id.img_pray_qıbla_finder, R.id.img_pray_time_settings};
        column.add(activity.findViewById(buttons[0]));
        for (int i = 1; i < column.size(); i++) {
            assertTrue(i + " under " + (i - 1), onScreen(column.get(i - 1)).bottom <= onScreen(column.get(i)).top);
        }
        View page = activity.findViewById(R.id.fragment_pray_times_container);
        assertTrue(onScreen(page).contains(onScreen(activity.findViewById(buttons[2]))));
        for (int i = 1; i < buttons.length; i++) {
            assertTrue(onScreen(activity.findViewById(buttons[i - 1])).right <= onScreen(activity.findViewById(buttons[i])).left);
        }

        // Each button shows its word and opens its page, which covers the times page until Back takes it away.
        ViewGroup holder = activity.findViewById(R.id.fl_pray_times_fragment_holder);
        int[] opened = {R.id.rcy_religious_days, R.id.txt_qibla_close_btn, R.id.txt_pray_times_settings_done};
        for (int i = 0; i < buttons.length; i++) {
            TextView button = activity.findViewById(buttons[i]);
            assertFalse(button.getText().toString().isEmpty());
            DetailActivityTest.tap(button);
            assertTrue(activity.findViewById(opened[i]).isShown());
            View shownPage = holder.getChildAt(holder.getChildCount() - 1);
            assertNotNull(shownPage.getBackground());
            assertEquals(onScreen(page), onScreen(shownPage));
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(activity.findViewById(opened[i]));
        }
        close();
    }

    /** As a device does while the user looks: the main looper runs on for half a second, then the window lays the screen out. */
    private static void halfASecond(PrayTimesActivity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
    }

    /** Waits, the screen laid out every half second of the looper's time, for what the user is to see. */
    private static void waitLaidOut(PrayTimesActivity activity, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            halfASecond(activity);
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    @Test
    public void aFingerOnAyarlarOpensTheSettingsWhereChoosingTrabzonShowsItsTimes() throws Exception {
        // The reader chose İstanbul's Kadıköy before; Trabzon has no districts, so after it no district shows.
        ForYouDataStorage.getInstance().savePrayTimesStatePrefs(new PrayTimesCityEntity("state", "kadikoy", "Kadıköy"));
        PrayTimesActivity activity = openThePrayLink(true);
        TextView district = activity.findViewById(R.id.txt_pray_times_state_indicator);
        assertEquals("Kadıköy", district.getText().toString());
        assertTrue(district.isShown());
        halfASecond(activity);
        DetailActivityTest.tap(activity.findViewById(R.id.img_pray_time_settings));
        halfASecond(activity);
        List<String> switches = new ArrayList<>();
        for (int id : new int[]{R.id.checkboxImsak, R.id.checkboxGunes, R.id.checkboxOgle, R.id.checkboxIkindi, R.id.checkboxAksam, R.id.checkboxYatsi, R.id.checkboxCuma}) {
            switches.add(((TextView) activity.findViewById(id)).getText().toString());
        }
        assertEquals(Arrays.asList("İmsak", "Güneş", "Öğle", "İkindi", "Akşam", "Yatsı", "Cuma"), switches);

        // The city list offers the stand-in's cities of Türkiye (Istanbul's districts come after it).
        Spinner cities = activity.findViewById(R.id.spinner_pray_times_select_cities);
        Spinner states = activity.findViewById(R.id.spinner_pray_times_select_states);
        waitLaidOut(activity, () -> states.getCount() == 2);
        List<String> offered = new ArrayList<>();
        List<String> standIn = new ArrayList<>();
        for (int i = 0; i < cities.getCount(); i++) {
            offered.add(cities.getItemAtPosition(i).toString());
            standIn.add(backend.store().object("praytimes/locations").getAsJsonArray("turkiye").get(i).getAsJsonObject().get("name").getAsString());
        }
        assertEquals(standIn, offered);

        // Trabzon, which has no districts: a finger opens the city list, which the user scrolls to Trabzon's row, and
        // puts itself on that row; then a finger on the done button.
        DetailActivityTest.tap(cities);
        // The list window is the (AppCompat) spinner's own, which it keeps to itself.
        Field popup = cities.getClass().getDeclaredField("mPopup");
        popup.setAccessible(true);
        Object window = popup.get(cities);
        ListView list = (ListView) window.getClass().getMethod("getListView").invoke(window);
        list.setSelection(offered.indexOf("Trabzon"));
        shadowOf(Looper.getMainLooper()).idle();
        View trabzon = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i)).getText().toString().equals("Trabzon")) trabzon = list.getChildAt(i);
        }
        DetailActivityTest.tap(trabzon);
        halfASecond(activity);
        assertEquals("Trabzon", cities.getSelectedItem().toString());
        waitLaidOut(activity, () -> states.getCount() == 1);
        Button done = activity.findViewById(R.id.txt_pray_times_settings_done);
        assertEquals("Tamam", done.getText().toString());
        DetailActivityTest.tap(done);
        waitLaidOut(activity, () -> times(activity).equals(timesOf(backend.store().object("praytimes/turkiye/trabzon"))));
        assertEquals("Trabzon", ((TextView) activity.findViewById(R.id.txt_pray_times_city_indicator)).getText().toString());
        assertFalse(district.isShown());
        assertNull(activity.findViewById(R.id.txt_pray_times_settings_done));
        close();
    }

    @Test
    public void aFirstVisitsGuideGoesOnWithIleriUntilItClosesAndAyarlarThenOpensTheSettings() throws Exception {
        PrayTimesActivity activity = openThePrayLink(false);
        waitLaidOut(activity, () -> OnboardingPrayTimesView.isOnboardingShowing);
        halfASecond(activity);
        TextView next = activity.findViewById(R.id.txt_onboarding_next);
        DetailActivityTest.assertApart(next, activity.findViewById(R.id.txt_onboarding_skip), activity.findViewById(R.id.indicator3));
        assertEquals("İleri", next.getText().toString());
        // Each "İleri" shows the next page of the guide, the page that it tells of opened beneath it; the last one reads
        // "Tamam" and closes the guide with the settings page it opened.
        for (int page = 1; page < 4; page++) {
            DetailActivityTest.tap(next);
            for (int i = 0; i < 3; i++) halfASecond(activity);
            assertEquals(page, ((ViewPager) activity.findViewById(R.id.vp_onboarding_anasayfa)).getCurrentItem());
        }
        assertEquals("Tamam", next.getText().toString());
        DetailActivityTest.tap(next);
        halfASecond(activity);
        assertNull(activity.findViewById(R.id.vp_onboarding_anasayfa));
        assertFalse(OnboardingPrayTimesView.isOnboardingShowing);
        assertNull(activity.findViewById(R.id.txt_pray_times_settings_done));

        DetailActivityTest.tap(activity.findViewById(R.id.img_pray_time_settings));
        Spinner states = activity.findViewById(R.id.spinner_pray_times_select_states);
        waitLaidOut(activity, () -> states.getCount() == 2);
        assertTrue(activity.findViewById(R.id.txt_pray_times_settings_done).isShown());
        close();
    }
}
