/*
 * Exercises the left drawer of the PrincipalActivity home shell: the rows start their screens, the
 * sponsored badges come from the backend, the surveys page covers the feed, and dark mode
 * recolours rows already on screen. setUp fixes the device id, the launch flag, Picasso and a
 * remote config default with no for-you items. tearDown restores the saved config and the badges
 * from the backend's default. Each test keeps its shell in home, so closeHome can end it after
 * every test. assertCoversTheFeed is public and static, so other tests can reuse the check that a
 * drawer page hides the feed.
 */
package com.lorneto.android.mynetapp.leftmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorneto.android.mynetapp.DeepLinkParserActivity;
import com.lorneto.android.mynetapp.DetailActivityTest;
import com.lorneto.android.mynetapp.MainActivity;
import com.lorneto.android.mynetapp.PrincipalActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.foryou.livescore.LiveScoreActivity;
import com.lorneto.android.mynetapp.fragments.FeedbackFragment;
import com.lorneto.android.mynetapp.fragments.TabSurveysFragment;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.timeline.TimelineActivity;
import com.lorneto.android.mynetapp.videotab.VideoFeedActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class LeftMenuViewTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Set by each test; the After method ends this shell's lifecycle.
     */
    private ActivityController<PrincipalActivity> home;

    /** Ends the home shell, so that it leaves the bus (as on a device) before the next test posts there. */
    @After
    public void closeHome() {
        // Null when a test failed before building the shell; the full pause, stop, destroy chain
        // lets it unregister as it would on a device.
        if (home != null) home.pause().stop().destroy();
    }

    @Before
    public void setUp() {
        // A fixed ANDROID_ID gives the app the same device id on every run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // Static and shared, so it is reset to mark the launch as an ordinary one before each
        // test.
        MainActivity.isAppLaunchedFromExternalSource = false;
        Robolectric.setupContentProvider(PicassoProvider.class);
        // A for-you config with an empty data array, so those sections have nothing to add while a
        // test runs.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("for_you_config", "{\"android\":{\"data\":[]}}"));
    }

    @After
    public void tearDown() {
        // Saves the backend's default config again, undoing the extra navigation entry that the
        // first test stores.
        ConfigStorage.getInstance().saveConfig(new Gson().fromJson(backend.store().object("config/default"), ConfigEntity.class));
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap());
    }

    /**
     * Looks only at rows that are laid out as children; the caller must lay the menu out first, or
     * even a row that exists raises the AssertionError.
     */
    private static View row(RecyclerView menu, String title) {
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView text = menu.getChildAt(i).findViewById(R.id.tv_left_menu_item_title);
            if (text != null && title.contentEquals(text.getText())) return menu.getChildAt(i);
        }
        throw new AssertionError("no row " + title);
    }

    /** A drawer page lies over the home feed (drawn after the pager) and hides it whole (it has a background). */
    public static void assertCoversTheFeed(PrincipalActivity principal, Fragment page) {
        ViewGroup drawer = principal.findViewById(R.id.drawer_layout);
        // A higher child index inside the drawer means content_frame is drawn after the pager,
        // that is, on top of it.
        assertTrue(drawer.indexOfChild(principal.findViewById(R.id.content_frame)) > drawer.indexOfChild(principal.findViewById(R.id.content_view_pager)));
        // Without a background the page would be transparent and the feed would show through.
        assertNotNull(page.getView().getBackground());
    }

    @Test
    public void drawerRowsOpenTheirScreensAndTheBadgesComeFromTheBackend() throws Exception {
        // A third navigation entry (the videos) brings the surveys and live score rows in before it.
        JsonObject config = backend.store().object("config/default").deepCopy();
        JsonObject videos = new JsonObject();
        videos.addProperty("id", "tab_videos");
        videos.addProperty("name", "Videolar");
        videos.addProperty("navigation_type", "custom");
        config.getAsJsonArray("navigation").add(videos);
        // Saving happens before the shell is built, so its drawer reads the config with the added
        // videos entry.
        ConfigStorage.getInstance().saveConfig(new Gson().fromJson(config, ConfigEntity.class));
        // A copy is edited and put back, so only this backend's badges change: the first one
        // becomes an "inlink" badge.
        JsonArray badges = backend.store().array("badges").deepCopy();
        badges.get(0).getAsJsonObject().addProperty("type", "inlink");
        backend.store().put("badges", badges);

        home = Robolectric.buildActivity(PrincipalActivity.class).setup();
        PrincipalActivity principal = home.get();
        RecyclerView menu = principal.leftMenu.rvLeftMenu;
        GridView grid = null;
        // The badge grid appears once the backend's badges arrive; each round idles, lays the menu
        // out again and looks for the grid, failing after 15 seconds.
        long end = System.currentTimeMillis() + 15000;
        while (grid == null || grid.getAdapter() == null) {
            shadowOf(Looper.getMainLooper()).idle();
            menu.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            menu.layout(0, 0, 800, 20000);
            grid = menu.findViewById(R.id.grid_view_sponsored_content);
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        // One badge means the backend's list reached the grid.
        assertEquals(1, grid.getAdapter().getCount());
        // Empties the queue of activities the shell started while opening, so each
        // getNextStartedActivity below returns the intent from the click just made.
        while (shadowOf(principal).getNextStartedActivity() != null) {
            // what the home shell itself started on the way
        }
        // getView builds a fresh view for position 0 and clicks it, so the badge works without
        // being laid out inside the grid.
        grid.getAdapter().getView(0, null, grid).performClick();
        Intent badge = shadowOf(principal).getNextStartedActivity();
        // The "inlink" badge goes to DeepLinkParserActivity with the badge's link as its data.
        assertEquals(DeepLinkParserActivity.class.getName(), badge.getComponent().getClassName());
        assertEquals("https://www.newsportal.example/yilbasi", badge.getDataString());

        row(menu, "Görüş Bildir").performClick();
        // The "Görüş Bildir" row is expected to start an activity whose class is FeedbackFragment.
        assertEquals(FeedbackFragment.class.getName(), shadowOf(principal).getNextStartedActivity().getComponent().getClassName());
        row(menu, "Videolar").performClick();
        assertEquals(VideoFeedActivity.class.getName(), shadowOf(principal).getNextStartedActivity().getComponent().getClassName());
        row(menu, "Canlı Skor").performClick();
        assertEquals(LiveScoreActivity.class.getName(), shadowOf(principal).getNextStartedActivity().getComponent().getClassName());
        row(menu, "Anketler").performClick();
        // The surveys row shows a fragment instead of starting an activity; idling runs its
        // pending transaction.
        shadowOf(Looper.getMainLooper()).idle();
        TabSurveysFragment surveys = (TabSurveysFragment) principal.getSupportFragmentManager().findFragmentByTag("survey");
        assertNotNull(surveys);
        assertTrue(surveys.isVisible());
        assertCoversTheFeed(principal, surveys);
        // The home item takes the page away: the feed shows again.
        principal.findViewById(R.id.anasayfa).performClick();
        // No children left in content_frame means the drawer page was removed.
        assertEquals(0, ((ViewGroup) principal.findViewById(R.id.content_frame)).getChildCount());
    }

    /** Dark mode switched on the timeline recolours the drawer rows that the home shell already shows. */
    @Test
    public void darkModeSwitchedOnTheTimelineRecoloursTheDrawerRowsAlreadyShown() throws Exception {
        home = Robolectric.buildActivity(PrincipalActivity.class).setup();
        RecyclerView menu = home.get().leftMenu.rvLeftMenu;
        // Lays the menu out so its rows exist before row() looks for one.
        menu.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 800, 20000);
        View row = row(menu, "Görüş Bildir");
        // A row starts with a white background while dark mode is off.
        assertEquals(Color.WHITE, ((ColorDrawable) row.getBackground()).getColor());

        // The timeline is built while the home shell is still alive, so the home drawer's rows
        // stay in place.
        ActivityController<TimelineActivity> timeline = Robolectric.buildActivity(TimelineActivity.class).setup();
        try {
            DetailActivityTest.tap(timeline.get().findViewById(R.id.switch_detail_dark_mode));
            // The same row object, without a new layout pass, now has the dark background, so it
            // was recoloured in place.
            assertEquals(Color.parseColor("#303030"), ((ColorDrawable) row.getBackground()).getColor());
        } finally {
            // Dark mode is stored for the app, so it is switched off again whatever happens, and
            // later tests start in light mode.
            CommonUtilities.setDarkModeEnabled(RuntimeEnvironment.getApplication(), false);
            timeline.pause().stop().destroy();
        }
    }
}
