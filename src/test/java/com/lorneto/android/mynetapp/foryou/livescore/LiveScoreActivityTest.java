package com.lorneto.android.mynetapp.foryou.livescore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.httpconnections.entities.LiveScoreLeaguesEntity;
import com.lorneto.android.mynetapp.tools.DeviceUtils;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class LiveScoreActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** The device has its id. */
    @Before
    public void device() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static TextView find(View v, int id, String text) {
        if (v instanceof TextView && v.getId() == id && ((TextView) v).getText().toString().equals(text)) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), id, text);
            if (t != null) return t;
        }
        return null;
    }

    /** A first visit: splash → welcome → choose team; the chosen team is POSTed to the stand-in, kept in Hawk, and the main screen opens. */
    @Test
    public void chosenTeamBecomesAFavouriteOnTheServerAndInHawk() throws Exception {
        LiveScoreActivity activity = Robolectric.buildActivity(LiveScoreActivity.class).setup().get();
        NavController nav = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        await(() -> nav.getCurrentDestination().getId() == R.id.liveScoreWelcomeFragment);

        activity.findViewById(R.id.button_see_all_teams).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> nav.getCurrentDestination().getId() == R.id.liveScoreChooseTeamFragment
                && find(activity.findViewById(R.id.rcy_leagues_and_teams), R.id.txt_league_title, "Süper Lig") != null);
        // the league rows start collapsed: open the league
        ((View) find(activity.findViewById(R.id.rcy_leagues_and_teams), R.id.txt_league_title, "Süper Lig").getParent()).findViewById(R.id.cl_league_header_container).performClick();
        await(() -> find(activity.findViewById(R.id.rcy_leagues_and_teams), R.id.txt_team_title, "Mavi Spor") != null);
        View team = find(activity.findViewById(R.id.rcy_leagues_and_teams), R.id.txt_team_title, "Mavi Spor");
        while (!(team.getParent() instanceof RecyclerView)) team = (View) team.getParent();
        team.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_continue).performClick();

        await(() -> nav.getCurrentDestination().getId() == R.id.liveScoreMainFragment);
        // the main screen opens at once; the stand-in's answer comes after
        String device = DeviceUtils.getDeviceId(MynetHaberApp.getMynetApp());
        await(() -> !Hawk.get(LiveScoreViewModel.FAVORITE_TEAMS_LOCAL_STORAGE_KEY, new ArrayList<>()).isEmpty());
        assertEquals(new JsonPrimitive("2"), backend.store().object("livescore/favorites").getAsJsonObject(device).getAsJsonArray("team").get(0));
        List<LiveScoreLeaguesEntity.Team> stored = Hawk.get(LiveScoreViewModel.FAVORITE_TEAMS_LOCAL_STORAGE_KEY);
        assertNotNull(stored);
        assertEquals("Mavi Spor", stored.get(0).name);
    }

    /** A device that has favourite teams on the server skips the welcome: the splash opens the main screen with the day's matches. */
    @Test
    public void deviceWithFavouritesGoesFromTheSplashToTheMainScreen() throws Exception {
        LiveScoreActivity activity = openWithAFavouriteTeam();
        NavController nav = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        assertEquals(R.id.liveScoreMainFragment, nav.getCurrentDestination().getId());
        List<LiveScoreLeaguesEntity.Team> stored = Hawk.get(LiveScoreViewModel.FAVORITE_TEAMS_LOCAL_STORAGE_KEY);
        assertEquals("Mavi Spor", stored.get(0).name);
        // the matches tab lists the day's matches
        String home = backend.store().array("livescore/matches").get(0).getAsJsonObject().getAsJsonArray("matches").get(0).getAsJsonObject().get("team_1_name").getAsString();
        await(() -> find(activity.getWindow().getDecorView(), R.id.txt_team1_name, home) != null);
    }

    /** The settings tab saves the chosen notifications on the server. */
    @Test
    public void settingsTabSavesTheChosenNotifications() throws Exception {
        LiveScoreActivity activity = openWithAFavouriteTeam();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        await(() -> activity.findViewById(R.id.ll_container) != null && ((ViewGroup) activity.findViewById(R.id.ll_container)).getChildCount() > 0);
        ViewGroup settings = activity.findViewById(R.id.ll_container);
        String first = backend.store().array("livescore/events").get(0).getAsJsonObject().get("name").getAsString();
        assertEquals(first, ((TextView) settings.getChildAt(0).findViewById(R.id.txt_live_score_notification_setting_title)).getText().toString());

        settings.getChildAt(0).findViewById(R.id.switch_live_score_notification_setting).performClick();
        activity.findViewById(R.id.txt_live_score_notification_settings_save).performClick();
        String device = DeviceUtils.getDeviceId(MynetHaberApp.getMynetApp());
        await(() -> backend.store().object("livescore/notifications") != null && backend.store().object("livescore/notifications").has(device));
        JsonArray on = backend.store().object("livescore/notifications").getAsJsonArray(device);
        assertEquals(1, on.size());
        assertEquals(first, on.get(0).getAsJsonObject().get("name").getAsString());
    }

    /** A device whose favourite team the server holds: the splash goes on to the main screen. */
    private LiveScoreActivity openWithAFavouriteTeam() throws InterruptedException {
        JsonObject all = new JsonObject();
        all.add(DeviceUtils.getDeviceId(MynetHaberApp.getMynetApp()), JsonParser.parseString("{\"team\":[\"2\"],\"match\":[]}"));
        backend.store().put("livescore/favorites", all);
        LiveScoreActivity activity = Robolectric.buildActivity(LiveScoreActivity.class).setup().get();
        NavController nav = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        await(() -> nav.getCurrentDestination().getId() != R.id.liveScoreSplashFragment);
        return activity;
    }
}
