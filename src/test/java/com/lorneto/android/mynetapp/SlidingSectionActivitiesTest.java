/*
 * Opens the legacy section screens of the sliding menu and checks what their lists show once their
 * background loads finish. The load helpers start a screen, then idle the main looper and sleep in
 * turns until the list's adapter has a row, failing after 15 s. The rows are read by asking the
 * adapter for a view and joining every TextView's text with '|'. openFirstRow taps the first row
 * and starts the screen named by the resulting intent, reading that intent from the activity
 * field, which the class-based load sets. One test holds AsyncTask work in a paused executor so
 * that it can close a screen before its load completes.
 */
package com.lorneto.android.mynetapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.lorneto.android.mynetapp.datamanage.DataBank;
import com.lorneto.android.mynetapp.json.entity.HoroscopeObject;

import java.util.ArrayList;

import backend.BackendRule;

/**
 * The legacy section screens of the sliding menu (MenuUtil starts them): each loads its RSS/XML or JSON from the
 * stand-in in its task and shows it in its list; the horoscope, event and film rows open their detail screens.
 */
@RunWith(RobolectricTestRunner.class)
public class SlidingSectionActivitiesTest {

    /** The newest article of the stand-in's content: the head of every section's RSS. */
    private static final String NEWEST = "Derbide kazanan çıkmadı";

    /**
     * Serves each section's feed and keeps the store that the horoscope test reads its expected
     * text from.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The screen last started by load(Class, int); openFirstRow and the tests read views and
     * started intents from it.
     */
    private Activity activity;

    /** Starts the screen and waits until its list shows a row; answers the list. */
    private ListView load(Class<? extends Activity> screen, int listId) throws Exception {
        activity = Robolectric.buildActivity(screen).setup().get();
        return load(activity, listId);
    }

    /**
     * Works on a screen that is already running, such as a detail screen or a tab of the same
     * screen, without starting a new one.
     */
    private static ListView load(Activity screen, int listId) throws Exception {
        ListView list = screen.findViewById(listId);
        // The deadline is 15 s; each pass runs the main looper's posted work, including task
        // results, and then sleeps 20 ms so that background threads can progress.
        long end = System.currentTimeMillis() + 15000;
        while (list.getAdapter() == null || list.getAdapter().getCount() == 0) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screen.getClass().getSimpleName() + " timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        return list;
    }

    private static String firstRow(ListView list) {
        // A fresh row view for position 0 with no recycled view, flattened to text.
        return texts(list.getAdapter().getView(0, null, list));
    }

    /**
     * Walks the view tree depth first: each TextView adds its text followed by '|', groups add
     * their children in order, and other views add nothing. A title row and a category row give
     * "Haftanın golleri|Haber Video|".
     */
    private static String texts(View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('|');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Taps the list's first row and starts the screen that it asks for. */
    private Activity openFirstRow(ListView list) {
        // The list must belong to the activity field, because the started intent is read from that
        // screen.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> detail = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(detail, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void newsSectionsShowTheirFeeds() throws Exception {
        Class<?>[] sections = {LatestNewsActivity.class, GununOzetiActivity.class, PoliticsActivity.class,
                DunyaActivity.class, SporActivity.class, FinansActivity.class, YasamActivity.class, GaleriActivity.class,
                TeknolojiActivity.class, WomenActivity.class, MagazinActivity.class};
        for (Class<?> section : sections) {
            @SuppressWarnings("unchecked")
            String row = firstRow(load((Class<? extends Activity>) section, R.id.lvAllItems));
            // The message names the section and shows its row, so a failure reveals which feed
            // broke.
            assertTrue(section.getSimpleName() + ": " + row, row.startsWith(NEWEST + "|"));
        }
        // YurtHaberActivity uses its own list id, so it is checked apart from the shared
        // lvAllItems sections.
        assertTrue(firstRow(load(YurtHaberActivity.class, R.id.lvYurtHaber)).startsWith(NEWEST + "|"));
    }

    @Test
    public void bannerThatDoesNotFillHidesItsSlotAndTheListStays() throws Exception {
        ListView list = load(PoliticsActivity.class, R.id.lvAllItems);
        long end = System.currentTimeMillis() + 15000;
        // The banner is hidden only after its load fails, so the test polls for 15 s until
        // ad_general is GONE.
        while (activity.findViewById(R.id.ad_general).getVisibility() != View.GONE) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("the banner never failed", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        // The top slot is hidden together with the banner, while the list keeps its feed.
        assertEquals(View.GONE, activity.findViewById(R.id.ad_top_view).getVisibility());
        assertTrue(firstRow(list).startsWith(NEWEST + "|"));
    }

    @Test
    public void videoSectionShowsTheVideos() throws Exception {
        assertEquals("Haftanın golleri|Haber Video|", firstRow(load(VideoActivity.class, R.id.lvAllItems)));
    }

    @Test
    public void weatherForecastShowsTheCitysDays() throws Exception {
        ListView days = load(WeatherForecastActivity.class, R.id.lvDailyWeather);
        assertEquals("İstanbul", ((TextView) activity.findViewById(R.id.tvHavaDurumuSehirName)).getText().toString());
        assertEquals("10°C", ((TextView) activity.findViewById(R.id.tvHavaDurumuDerece)).getText().toString());
        assertEquals("Açık", ((TextView) activity.findViewById(R.id.tvHavaDurumuSozlu)).getText().toString());
        // 15 rows, one per forecast day that the screen lists.
        assertEquals(15, days.getAdapter().getCount());
    }

    @Test
    public void liveScoresShowTheFirstLeaguesBettingMatches() throws Exception {
        ListView matches = load(CanliSonuclarActivity.class, R.id.lvLiveScores);
        // the league's other match has no betting id; "Maç Sonu" shows as MS
        assertEquals(1, matches.getAdapter().getCount());
        assertEquals("101|MS|Kartallar|2|Aslanlar|1|", firstRow(matches));
        Activity detail = openFirstRow(matches);
        assertEquals("2 - 1", ((TextView) detail.findViewById(R.id.tvSkorDetailResult)).getText().toString());
        ListView events = load(detail, R.id.lvSkorDetail);
        assertEquals(3, events.getAdapter().getCount());
        assertTrue(firstRow(events).contains("12'|Forvet Bir|"));
        // the home side's goal row, scrolled away and reused for the away side's card, shows the card alone
        View reused = events.getAdapter().getView(1, events.getAdapter().getView(0, null, events), events);
        assertEquals("||40'|Defans İki|", texts(reused));
    }

    @Test
    public void horoscopesEventsAndFilmsOpenTheirDetails() throws Exception {
        // The expected text is the "daily" text of entry "1" in the store's astrology texts, the
        // sign of the first row.
        String aries = backend.store().object("astrology/texts").getAsJsonObject("1").get("daily").getAsString();
        Activity horoscope = openFirstRow(load(HoroscopeActivity.class, R.id.lvHoroscopes));
        assertEquals(HoroscopeDetailActivity.class, horoscope.getClass());
        assertEquals(aries, ((TextView) horoscope.findViewById(R.id.ivHoroscopeDetailData)).getText().toString());

        Activity event = openFirstRow(load(EventsActivity.class, R.id.lvAllItems));
        assertEquals("Yılbaşı konseri", ((TextView) event.findViewById(R.id.tvEtkinlikName)).getText().toString());
        assertEquals("Kültür Merkezi", ((TextView) event.findViewById(R.id.tvEtkinlikPlace)).getText().toString());

        ListView films = load(CinemaActivity.class, R.id.lvSinemaVizyondakiler);
        assertTrue(firstRow(films).startsWith("Kış Masalı|"));
        // Each tab button fills its own list in the same screen, so the running activity is loaded
        // again with that list's id.
        activity.findViewById(R.id.btnSinemaYakindaGelecekler).performClick();
        assertTrue(firstRow(load(activity, R.id.lvSinemaYakindaGelecekler)).startsWith("Yıldız Yolu|"));
        activity.findViewById(R.id.btnSinemaHaber).performClick();
        assertTrue(firstRow(load(activity, R.id.lvSineHaber)).startsWith(NEWEST + "|"));
        Activity film = openFirstRow(films);
        // The film detail loads its page into a WebView; the last loaded URL is that film's
        // address.
        assertEquals("http://sinema.newsportal.example/iphone/filmdetay/f1",
                shadowOf((WebView) film.findViewById(R.id.wvCinemaDetail)).getLastLoadedUrl());
    }

    @Test
    public void leavingASectionWhileItLoadsClosesItsDialogAndTheLoadLeavesItAlone() throws Exception {
        Class<?>[] sections = {LatestNewsActivity.class, GununOzetiActivity.class, PoliticsActivity.class,
                DunyaActivity.class, SporActivity.class, WomenActivity.class, MagazinActivity.class, VideoActivity.class,
                HoroscopeActivity.class, CanliSonuclarActivity.class, FinansActivity.class, YasamActivity.class,
                GaleriActivity.class, TeknolojiActivity.class};
        // AsyncTask work goes into this executor and does not run until runAll, so each screen is
        // still loading when it is closed.
        PausedExecutorService loads = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(loads);
        // The cached horoscopes are kept here and put back in finally, so that other tests still
        // see them.
        ArrayList<HoroscopeObject> horoscopes = DataBank.getInstance().getHoroscopes();
        DataBank.getInstance().setHoroscopes(null); // the horoscope screen loads only when nothing is cached
        try {
            for (Class<?> section : sections) {
                @SuppressWarnings("unchecked")
                ActivityController<? extends Activity> screen = Robolectric.buildActivity((Class<? extends Activity>) section).setup();
                // The loading dialog must be a ProgressDialog that is still showing right after
                // setup.
                Dialog loading = ShadowDialog.getLatestDialog();
                assertTrue(section.getSimpleName(), loading instanceof ProgressDialog && loading.isShowing());
                // Horoscope and live score screens use their own list ids; every other section
                // uses lvAllItems.
                ListView list = screen.get().findViewById(section == HoroscopeActivity.class ? R.id.lvHoroscopes
                        : section == CanliSonuclarActivity.class ? R.id.lvLiveScores : R.id.lvAllItems);
                // The adapter as it stood before the load finished; after the load runs, it must
                // be the very same object, so the finished load changed nothing on the closed
                // screen.
                Object shown = list.getAdapter();
                screen.pause().stop().destroy();
                assertFalse(section.getSimpleName() + " left its dialog", loading.isShowing());
                // Lets the held loads finish only after the screen is gone, then delivers their
                // results on the main looper.
                loads.runAll();
                shadowOf(Looper.getMainLooper()).idle();
                assertSame(section.getSimpleName() + " was called back", shown, list.getAdapter());
            }
        } finally {
            DataBank.getInstance().setHoroscopes(horoscopes);
            loads.shutdown();
        }
    }

    /** The menu's apps entry, picked on a section opened from another one, shows the apps over that section, which stays. */
    @Test
    public void theAppsEntryShowsTheAppsOverTheSection() throws Exception {
        DetailActivityTest.prepare(backend); // the config lists the apps
        load(PoliticsActivity.class, R.id.lvAllItems);
        // Marks the section as not the task's root, as if another section had opened it, which is
        // the case the menu entry is checked in.
        shadowOf(activity).setIsTaskRoot(false);
        ListView menu = activity.findViewById(R.id.lvMenuList);
        int apps = menu.getCount() - 1; // the last row, UYGULAMALAR
        menu.performItemClick(menu.getAdapter().getView(apps, null, menu), apps, apps);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The section must stay open beneath the apps dialog.
        assertFalse(activity.isFinishing());
    }
}
