/*
 * Exercises AstrologyActivity under Robolectric with the BackendRule backend, whose
 * "astrology/texts" object holds each sign's texts under its number as a string key. Most tests
 * first mark astrology as visited through ForYouDataStorage, so the activity opens on a sign page
 * and not on the sign picker. The texts arrive after setup, so the tests wait either with their
 * own loops or with DetailActivityTest.waitFor. Those loops idle the main looper, sleep 20 ms and
 * fail after 15 seconds. The tests cover the daily text and its reminder worker, the love harmony
 * and rising sign readings, the period tabs, the first sign choice, and back handling after a
 * notification launch.
 */
package com.lorneto.android.mynetapp.foryou.astrology;

import static com.lorneto.android.mynetapp.DetailActivityTest.tap;
import static com.lorneto.android.mynetapp.DetailActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.datastorage.ForYouDataStorage;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.tools.NotificationWorker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executors;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class AstrologyActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** The sign's daily text comes from the stand-in; the reminder switch schedules the 09:30 worker, whose run posts the notification that opens astrology. */
    @Test
    public void signTextShowsAndTheDailyReminderNotifies() throws Exception {
        // Marking the visit first skips the sign picker that firstVisitChoosesASign opens.
        ForYouDataStorage.getInstance().setForYouAstrologyIsVisited(true);
        AstrologyActivity activity = Robolectric.buildActivity(AstrologyActivity.class).setup().get();
        // no sign chosen yet: the second sign's page
        String expected = backend.store().object("astrology/texts").getAsJsonObject("2").get("daily").getAsString();
        // The 15 s deadline bounds the loop; each pass idles the main looper so that posted UI
        // work runs, then sleeps so that background work can deliver.
        long end = System.currentTimeMillis() + 15000;
        TextView detail = null;
        while (detail == null || !expected.equals(detail.getText().toString())) {
            shadowOf(Looper.getMainLooper()).idle();
            // The view is looked up again on every pass, because it may not exist until the sign
            // page is built.
            detail = activity.findViewById(R.id.txt_astrology_item_detail);
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }

        // the menu's items and the reminder switch carry their words; the reading lies under the switch
        for (int id : new int[]{R.id.txt_astrology_change_sign, R.id.txt_astrology_rising_sign, R.id.txt_chinese_sign, R.id.txt_love_harmony}) {
            assertFalse(((TextView) activity.findViewById(id)).getText().toString().isEmpty());
        }
        TextView reminder = activity.findViewById(R.id.switch_astrology_daily_reminder);
        assertFalse(reminder.getText().toString().isEmpty());
        assertTrue(reminder.getBottom() <= detail.getTop());

        reminder.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Context app = MynetHaberApp.getMynetApp();
        // One click must enqueue exactly one work item under this tag.
        List<WorkInfo> works = WorkManager.getInstance(app).getWorkInfosByTag("astroloji_bildirim").get();
        assertEquals(1, works.size());
        WorkInfo work = works.get(0);
        // Room, which WorkManager uses, rejects queries on the main thread by default, and
        // Robolectric runs the test there, so the WorkSpec is read on a separate thread and the
        // result is awaited with get.
        WorkSpec spec = Executors.newSingleThreadExecutor().submit(() ->
                WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao().getWorkSpec(work.getId().toString())).get();
        Calendar first = Calendar.getInstance();
        // calculateNextRunTime gives epoch milliseconds, and read in the default time zone the
        // first run must fall at 09:30.
        first.setTimeInMillis(spec.calculateNextRunTime());
        assertEquals(9, first.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, first.get(Calendar.MINUTE));
        // The period must be one day: 24 × 3600 × 1000 = 86,400,000 ms, and the L suffix makes the
        // product a long.
        assertEquals(24 * 3600 * 1000L, spec.intervalDuration);

        // the run that WorkManager starts at that time
        new NotificationWorker(app, new WorkerParameters(work.getId(), Data.EMPTY, work.getTags(), new WorkerParameters.RuntimeExtras(),
                0, 0, Runnable::run, null, WorkerFactory.getDefaultWorkerFactory(), null, null)).doWork();
        // The worker is built by hand with the work's id and tags and a direct executor, and
        // doWork runs synchronously, so exactly one notification must exist by this lookup.
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Günlük burç yorumun hazır", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        // Tapping the notification must open AstrologyActivity, read from the shadow's saved
        // intent.
        assertEquals(AstrologyActivity.class.getName(), shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** Love harmony: two signs chosen, the rewarded ad does not fill, and the pair's harmony text comes from the stand-in. */
    @Test
    public void harmonyOfTwoSignsComesFromTheStandIn() throws Exception {
        ForYouDataStorage.getInstance().setForYouAstrologyIsVisited(true);
        AstrologyActivity activity = Robolectric.buildActivity(AstrologyActivity.class).setup().get();
        // Idling first lets the menu's views be built and laid out before the click.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.txt_love_harmony).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The looper idle above lets the fragment transaction commit, so the harmony screen can be
        // found in the detail container.
        Fragment harmonyFragment = activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container_astrology_detail);
        View harmony = harmonyFragment.getView();
        ((Spinner) harmony.findViewById(R.id.spinner_1)).setSelection(0);
        ((Spinner) harmony.findViewById(R.id.spinner_2)).setSelection(4);
        // Spinner positions 0 and 4 are the first and fifth signs, which is why the texts under
        // keys "1" and "5" are checked below.
        TextView calculate = harmony.findViewById(R.id.btn_calculate_rising_sign);
        assertFalse(calculate.getText().toString().isEmpty());
        calculate.performClick();

        JsonObject texts = backend.store().object("astrology/texts");
        long end = System.currentTimeMillis() + 15000;
        TextView desc = null;
        // The harmony text's exact content is not known ahead, so the loop waits only until the
        // field is non-empty.
        while (desc == null || desc.getText().length() == 0) {
            shadowOf(Looper.getMainLooper()).idle();
            Fragment detail = harmonyFragment.getChildFragmentManager().findFragmentById(R.id.fragmnent_container_harmony_detail);
            desc = detail == null ? null : detail.getView().findViewById(R.id.txt_desc);
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        // the two signs' names, then the text, each under the one before
        shadowOf(Looper.getMainLooper()).idle();
        View shown = (View) desc.getParent();
        assertTrue(shown.findViewById(R.id.txt_sign_title_1).getBottom() <= shown.findViewById(R.id.txt_sign_title_2).getTop());
        assertTrue(shown.findViewById(R.id.txt_sign_title_2).getBottom() <= desc.getTop());
        String text = desc.getText().toString();
        // The shown text must contain each sign's harmony text without having to equal it, so any
        // words joined around them still pass.
        assertTrue(text, text.contains(texts.getAsJsonObject("1").get("harmony").getAsString()));
        assertTrue(text, text.contains(texts.getAsJsonObject("5").get("harmony").getAsString()));
    }

    /** The period tabs show the sign's weekly, monthly and yearly readings from the stand-in. */
    @Test
    public void periodTabsShowTheirReadings() throws Exception {
        ForYouDataStorage.getInstance().setForYouAstrologyIsVisited(true);
        AstrologyActivity activity = Robolectric.buildActivity(AstrologyActivity.class).setup().get();
        JsonObject sign = backend.store().object("astrology/texts").getAsJsonObject("2");
        // Tab n reads periods[n - 1], so tab 1 shows "weekly" and tab 3 shows "yearly"; page 0,
        // the daily text, is checked in the first test.
        String[] periods = {"weekly", "monthly", "yearly"};
        for (int tab = 1; tab <= 3; tab++) {
            int page = tab;
            String expected = sign.get(periods[tab - 1]).getAsString();
            long end = System.currentTimeMillis() + 15000;
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                ViewPager2 pager = activity.findViewById(R.id.view_pager_astrology);
                if (pager != null) {
                    // The page is set again on each pass because the pager may not exist or be
                    // laid out yet; its holder comes from the RecyclerView that is the pager's
                    // first child.
                    pager.setCurrentItem(page, false);
                    RecyclerView.ViewHolder shown = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(page);
                    TextView text = shown == null ? null : shown.itemView.findViewById(R.id.txt_astrology_item_detail);
                    if (text != null && expected.equals(text.getText().toString())) break;
                }
                assertTrue("timed out on tab " + tab, System.currentTimeMillis() < end);
                Thread.sleep(20);
            }
        }
    }

    /** A first visit opens the sign picker; a finger on Yay shows Yay's daily text, under the onboarding that the pick starts. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void firstVisitChoosesASign() throws Exception {
        // No visit is marked here, so the sign picker grid must appear; the fixed 360×640 dp xhdpi
        // qualifiers give the layout a known screen size.
        ActivityController<AstrologyActivity> controller = Robolectric.buildActivity(AstrologyActivity.class).setup();
        AstrologyActivity activity = controller.get();
        waitFor(() -> activity.findViewById(R.id.gl_astrology_signs) != null);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup signs = activity.findViewById(R.id.gl_astrology_signs);
        for (int i = 0; i < signs.getChildCount(); i++) {
            // Every child of the grid is checked, and any child titled "Yay" is tapped.
            if ("Yay".equals(((TextView) signs.getChildAt(i).findViewById(R.id.txt_sign_title)).getText().toString())) {
                tap(signs.getChildAt(i));
            }
        }
        // Yay's texts sit under key "9", so its daily text must appear once the pick is made.
        String expected = backend.store().object("astrology/texts").getAsJsonObject("9").get("daily").getAsString();
        waitFor(() -> {
            TextView detail = activity.findViewById(R.id.txt_astrology_item_detail);
            return detail != null && expected.equals(detail.getText().toString());
        });
        assertEquals("Yay", ((TextView) activity.findViewById(R.id.txt_sign_title)).getText().toString());
        activity.findViewById(R.id.txt_onboarding_skip).performClick();
        // isShowingOnboarding is static, so after skip it must be false for the whole class, not
        // just this instance.
        assertFalse(AstrologyActivity.isShowingOnboarding);
        controller.destroy();
    }

    /** The stored config has no rewarded ad entry: the rising sign's button opens the sign's reading from the stand-in. */
    @Test
    public void risingSignOpensWhenTheConfigHasNoRewardedAd() throws Exception {
        // The default config is deep-copied, so removing "rewarded_ads" leaves the backend's own
        // object intact for the restore in the finally block.
        JsonObject config = backend.store().object("config/default").deepCopy();
        config.getAsJsonObject("config").getAsJsonObject("ads_config").remove("rewarded_ads");
        // Saving the changed config into the ConfigStorage singleton makes the activity built next
        // read a config with no rewarded ad entry.
        ConfigStorage.getInstance().saveConfig(new Gson().fromJson(config, ConfigEntity.class));
        try {
            ForYouDataStorage.getInstance().setForYouAstrologyIsVisited(true);
            ActivityController<AstrologyActivity> controller = Robolectric.buildActivity(AstrologyActivity.class).setup();
            AstrologyActivity activity = controller.get();
            shadowOf(Looper.getMainLooper()).idle();
            activity.findViewById(R.id.txt_astrology_rising_sign).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment risingFragment = activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container_astrology_detail);
            risingFragment.getView().findViewById(R.id.btn_calculate_rising_sign).performClick();

            // the first date and hour give the first sign
            String expected = Html.fromHtml(backend.store().object("astrology/texts").getAsJsonObject("1").get("rising").getAsString()).toString();
            waitFor(() -> {
                Fragment detail = risingFragment.getChildFragmentManager().findFragmentById(R.id.fragmnent_container_rising_sign_detail);
                TextView desc = detail == null ? null : detail.getView().findViewById(R.id.txt_desc);
                return desc != null && expected.equals(desc.getText().toString());
            });
            // The controller is taken through pause, stop and destroy, so the activity is torn
            // down before the config is restored.
            controller.pause().stop().destroy();
        } finally {
            // The finally block restores the default config even when an assertion throws, because
            // ConfigStorage is a singleton that later tests read.
            ConfigStorage.getInstance().saveConfig(new Gson().fromJson(backend.store().object("config/default"), ConfigEntity.class));
        }
    }

    /** Opened from the reminder's notification, back on a detail page closes that page and astrology stays open. */
    @Test
    public void backOnADetailPageFromTheNotificationClosesThePage() throws Exception {
        ForYouDataStorage.getInstance().setForYouAstrologyIsVisited(true);
        // The "source" extra set to "notification" reproduces a launch from the reminder's
        // notification.
        Intent fromNotification = new Intent(RuntimeEnvironment.getApplication(), AstrologyActivity.class).putExtra("source", "notification");
        ActivityController<AstrologyActivity> controller = Robolectric.buildActivity(AstrologyActivity.class, fromNotification).setup();
        AstrologyActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.txt_chinese_sign).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click must place a fragment in the detail container before back is pressed, so that
        // the checks below show back removed it.
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container_astrology_detail));

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // Back must only remove the detail page: the container is empty, the activity is not
        // finishing, and no new screen is started on top.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container_astrology_detail));
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        controller.pause().stop().destroy();
    }
}
