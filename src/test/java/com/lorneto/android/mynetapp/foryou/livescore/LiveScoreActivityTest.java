/*
 * Robolectric tests of the live score screen drive its navigation from the splash to the welcome,
 * team picker and main pages, and check what reaches the backend rule's store and the Hawk
 * storage. Before each test the device's ANDROID_ID is set, and tests key the favourites and
 * notifications documents by DeviceUtils.getDeviceId. Store documents are changed before the
 * activity is built so its first requests see them: openWithAFavouriteTeam seeds a favourite team,
 * and the error tests put in bad data. Waiting goes through await, which sleeps and idles the main
 * looper until a condition holds, and awaitRequests, which waits for OkHttp to have no call left.
 */
package com.lorneto.android.mynetapp.foryou.livescore;

import static com.lorneto.android.mynetapp.DetailActivityTest.assertApart;
import static com.lorneto.android.mynetapp.DetailActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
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
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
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
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendRule;

/**
 * The main looper runs posted work only when idled, so network answers take effect only during
 * await or an explicit idle.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveScoreActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** The device has its id. */
    @Before
    public void device() {
        // Set before any activity is built, so the id is in place before the activity starts.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    /**
     * Polls a condition every 20 ms for up to 15 seconds; a condition already true returns at once
     * without idling. Each round checks the deadline first, then sleeps so background calls can
     * finish, then idles the main looper so their posted results run before the next check.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Depth-first search for a TextView with both the given id and exactly the given text,
     * checking a view before its children and returning the first match or null; list rows reuse
     * ids, so the text picks the row.
     */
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
        // No favourites are seeded here, so the splash is expected to lead to the welcome page.
        LiveScoreActivity activity = Robolectric.buildActivity(LiveScoreActivity.class).setup().get();
        NavController nav = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        await(() -> nav.getCurrentDestination().getId() == R.id.liveScoreWelcomeFragment);
        // the welcome's button and skip link carry their words, apart, below the toolbar
        TextView seeAll = activity.findViewById(R.id.button_see_all_teams);
        assertEquals("Tüm Takımları Gör", seeAll.getText().toString());
        assertEquals("Atla", ((TextView) activity.findViewById(R.id.txt_skip_continue)).getText().toString());
        assertApart(seeAll, activity.findViewById(R.id.txt_skip_continue));
        assertApart(seeAll, activity.findViewById(R.id.toolbar_activity_live_score));

        // After the click the test idles, then waits for both the team picker and its league rows
        // to appear.
        seeAll.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> nav.getCurrentDestination().getId() == R.id.liveScoreChooseTeamFragment
                && find(activity.findViewById(R.id.rcy_leagues_and_teams), R.id.txt_league_title, "Süper Lig") != null);
        // the league rows start collapsed: open the league
        ((View) find(activity.findViewById(R.id.rcy_leagues_and_teams), R.id.txt_league_title, "Süper Lig").getParent()).findViewById(R.id.cl_league_header_container).performClick();
        // Once the league is opened, its team rows are expected to appear in the same list.
        await(() -> find(activity.findViewById(R.id.rcy_leagues_and_teams), R.id.txt_team_title, "Mavi Spor") != null);
        View team = find(activity.findViewById(R.id.rcy_leagues_and_teams), R.id.txt_team_title, "Mavi Spor");
        while (!(team.getParent() instanceof RecyclerView)) team = (View) team.getParent();
        // The click goes to the row's item view, reached by climbing from the title until the
        // parent is the RecyclerView.
        team.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the list, the search icon and the continue button lie apart
        TextView cont = activity.findViewById(R.id.btn_continue);
        assertEquals("Devam et", cont.getText().toString());
        assertApart(cont, activity.findViewById(R.id.rcy_leagues_and_teams));
        assertApart(activity.findViewById(R.id.img_search_title), activity.findViewById(R.id.rcy_leagues_and_teams));
        cont.performClick();

        await(() -> nav.getCurrentDestination().getId() == R.id.liveScoreMainFragment);
        // the main screen opens at once; the stand-in's answer comes after
        String device = DeviceUtils.getDeviceId(MynetHaberApp.getMynetApp());
        // Hawk is read with an empty list as default, so the wait holds until something is stored
        // under the favourites key.
        await(() -> !Hawk.get(LiveScoreViewModel.FAVORITE_TEAMS_LOCAL_STORAGE_KEY, new ArrayList<>()).isEmpty());
        // The device's team list in the store must start with the string "2", so team ids are sent
        // as strings.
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
        // openWithAFavouriteTeam returns at the first destination past the splash; here it must be
        // the main page.
        assertEquals(R.id.liveScoreMainFragment, nav.getCurrentDestination().getId());
        List<LiveScoreLeaguesEntity.Team> stored = Hawk.get(LiveScoreViewModel.FAVORITE_TEAMS_LOCAL_STORAGE_KEY);
        // Only the id "2" was seeded in the store, yet Hawk must hold the full team with its name.
        assertEquals("Mavi Spor", stored.get(0).name);
        // the matches tab lists the day's matches
        String home = backend.store().array("livescore/matches").get(0).getAsJsonObject().getAsJsonArray("matches").get(0).getAsJsonObject().get("team_1_name").getAsString();
        // Searches the whole window, since the match rows sit inside the main page's tabs; the
        // first team of the first match of the first stored entry must show.
        await(() -> find(activity.getWindow().getDecorView(), R.id.txt_team1_name, home) != null);
    }

    /** The matches' filter row shows the live switch, the day between its arrows and the leagues apart; the next arrow moves the day and a tap on the leagues opens their chooser, closed by its "Tamam". */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void filterRowShowsItsControlsApartAndTheyWork() throws Exception {
        LiveScoreActivity activity = openWithAFavouriteTeam();
        // The date text is filled after loading, so the wait needs it non-empty before the row is
        // measured.
        await(() -> activity.findViewById(R.id.txt_calendar_date) != null
                && !((TextView) activity.findViewById(R.id.txt_calendar_date)).getText().toString().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        TextView live = activity.findViewById(R.id.rb_filter_live_matches);
        TextView day = activity.findViewById(R.id.txt_calendar_date);
        TextView leagues = activity.findViewById(R.id.txt_chosen_leagues_indicator);
        ImageView prev = activity.findViewById(R.id.img_calendar_prev), next = activity.findViewById(R.id.img_calendar_next);
        assertEquals("Canlı Maçlar", live.getText().toString());
        assertEquals("Tüm Ligler", leagues.getText().toString());
        View[] row = {live, prev, day, next, leagues};
        assertApart(row);

        // The date text before the click; the wait looks the date view up again each round and
        // ends once its text differs.
        String today = day.getText().toString();
        next.performClick();
        await(() -> !today.equals(((TextView) activity.findViewById(R.id.txt_calendar_date)).getText().toString()));

        // a finger on "Tüm Ligler" of the row shown now
        leagues = activity.findViewById(R.id.txt_chosen_leagues_indicator);
        // The tap goes to the parent at the centre of the leagues text: getLeft and getTop are
        // relative to that parent, so x and y are in its coordinates, and a down and an up at the
        // same time and place make a tap that passes through the parent's touch handling.
        View header = (View) leagues.getParent();
        float x = leagues.getLeft() + leagues.getWidth() / 2f, y = leagues.getTop() + leagues.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        header.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        header.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The last LeagueChooserBottomSheetFragment among the activity's fragments is taken as the
        // open sheet.
        LeagueChooserBottomSheetFragment sheet = null;
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof LeagueChooserBottomSheetFragment) sheet = (LeagueChooserBottomSheetFragment) f;
        assertNotNull("the league chooser opens", sheet);
        TextView ok = sheet.getDialog().findViewById(R.id.mb_league_chooser_bottom_sheet_ok);
        assertEquals("Tamam", ok.getText().toString());
        assertApart(ok, sheet.getDialog().findViewById(R.id.img_live_score_bottom_sheet_close));
        // After "Tamam" and an idle, the sheet must no longer be added to its fragment manager.
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isAdded());
    }

    /** From the settings tab, the favourite teams page lists the team above its "Yeni Takım Ekle" button, which opens the team picker. */
    @Test
    public void favouriteTeamsPageShowsItsAddButtonBelowTheTeams() throws Exception {
        LiveScoreActivity activity = openWithAFavouriteTeam();
        NavController nav = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The header exists only once the settings tab's page is built, hence the wait after
        // selecting tab 1.
        await(() -> activity.findViewById(R.id.mcv_favorite_teams_header) != null);
        activity.findViewById(R.id.mcv_favorite_teams_header).performClick();
        // The favourites page counts as ready only when its list has at least one row, the seeded
        // team.
        await(() -> nav.getCurrentDestination().getId() == R.id.liveScoreFavoriteTeamsFragment
                && activity.findViewById(R.id.rcy_favorite_teams) != null
                && ((RecyclerView) activity.findViewById(R.id.rcy_favorite_teams)).getChildCount() > 0);

        TextView add = activity.findViewById(R.id.mbtn_add_new_team);
        assertEquals("Yeni Takım Ekle", add.getText().toString());
        assertApart(add, ((RecyclerView) activity.findViewById(R.id.rcy_favorite_teams)).getChildAt(0));
        add.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The add button's navigation must land on the team picker within one idle, with no
        // further waiting.
        assertEquals(R.id.liveScoreChooseTeamFragment, nav.getCurrentDestination().getId());
    }

    /** With no favourite match, the favourite matches page offers its "Yeni Maç Ekle" button, which goes back to the matches. */
    @Test
    public void emptyFavouriteMatchesPageOffersItsAddButton() throws Exception {
        // The seeded favourites hold an empty match list, which is what leaves this page empty.
        LiveScoreActivity activity = openWithAFavouriteTeam();
        NavController nav = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        await(() -> activity.findViewById(R.id.mcv_favorite_matches_header) != null);
        activity.findViewById(R.id.mcv_favorite_matches_header).performClick();
        // isShown needs the button and all its ancestors visible, so the wait also covers the
        // empty state being shown.
        await(() -> activity.findViewById(R.id.mbtn_add_new_match) != null && activity.findViewById(R.id.mbtn_add_new_match).isShown());
        shadowOf(Looper.getMainLooper()).idle();

        TextView add = activity.findViewById(R.id.mbtn_add_new_match);
        assertEquals("Yeni Maç Ekle", add.getText().toString());
        assertApart(add, activity.findViewById(R.id.toolbar_activity_live_score));
        add.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.liveScoreMainFragment, nav.getCurrentDestination().getId());
    }

    /** The settings tab saves the chosen notifications on the server. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void settingsTabSavesTheChosenNotifications() throws Exception {
        LiveScoreActivity activity = openWithAFavouriteTeam();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Rows are added to this container after the events load; the wait needs at least one.
        await(() -> activity.findViewById(R.id.ll_container) != null && ((ViewGroup) activity.findViewById(R.id.ll_container)).getChildCount() > 0);
        ViewGroup settings = activity.findViewById(R.id.ll_container);
        String first = backend.store().array("livescore/events").get(0).getAsJsonObject().get("name").getAsString();
        // Row order follows the events document: the first row's title is the first event's name.
        assertEquals(first, ((TextView) settings.getChildAt(0).findViewById(R.id.txt_live_score_notification_setting_title)).getText().toString());

        // the rows one below another, under the favourites' headers
        assertApart(activity.findViewById(R.id.mcv_favorite_teams_header), activity.findViewById(R.id.mcv_favorite_matches_header),
                settings.getChildAt(0), settings.getChildAt(1));

        // Switch the first event on, then save; the saved document appears only once the request
        // is handled, hence the wait on the device's key.
        tap(settings.getChildAt(0).findViewById(R.id.switch_live_score_notification_setting));
        tap(activity.findViewById(R.id.txt_live_score_notification_settings_save));
        String device = DeviceUtils.getDeviceId(MynetHaberApp.getMynetApp());
        await(() -> backend.store().object("livescore/notifications") != null && backend.store().object("livescore/notifications").has(device));
        JsonArray on = backend.store().object("livescore/notifications").getAsJsonArray(device);
        // Exactly one saved entry, the switched event, so no other row may be saved as on.
        assertEquals(1, on.size());
        assertEquals(first, on.get(0).getAsJsonObject().get("name").getAsString());
    }

    /** A first visit's choose-team page: the search sheet finds "SURUCU"; a finger on SURUCU FK, then on "Tamam", closes the sheet, keeps the team among the chosen teams and leaves the matches' league filter as it was. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void teamFoundBySearchStaysChosenAndTheLeagueFilterStays() throws Exception {
        // A team is added to the first league before the activity starts, so the team lists loaded
        // at start-up include SURUCU FK.
        backend.store().array("livescore/leagues").get(0).getAsJsonObject().getAsJsonArray("teams")
                .add(JsonParser.parseString("{\"id\":99,\"type\":\"club\",\"name\":\"SURUCU FK\",\"logo\":\"https://img7.newsportal.example/images/takim-99.png\"}"));
        LiveScoreActivity activity = Robolectric.buildActivity(LiveScoreActivity.class).setup().get();
        NavController nav = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        await(() -> nav.getCurrentDestination().getId() == R.id.liveScoreWelcomeFragment);
        tap(activity.findViewById(R.id.button_see_all_teams));
        await(() -> nav.getCurrentDestination().getId() == R.id.liveScoreChooseTeamFragment
                && find(activity.findViewById(R.id.rcy_leagues_and_teams), R.id.txt_league_title, "Süper Lig") != null);
        // ViewModelProvider with the activity as owner returns the instance kept for that activity
        // if one exists; the filter and chosen teams are read through it.
        LiveScoreViewModel model = new ViewModelProvider(activity).get(LiveScoreViewModel.class);
        // The filter object and its league list are kept so later checks can tell whether either
        // was replaced.
        LiveScoreFilterSettings filter = model.filterSettingsMutableLiveData.getValue();
        ArrayList<Integer> leagues = filter.selectedLeagueIds;
        int[] filterChanges = {0};
        Observer<LiveScoreFilterSettings> filterWatch = settings -> filterChanges[0]++;
        // observeForever delivers the current value at once, so the counter is reset after
        // registering and counts only later changes.
        model.filterSettingsMutableLiveData.observeForever(filterWatch);
        filterChanges[0] = 0;

        tap(activity.findViewById(R.id.img_search_title));
        TeamFilterChooserBottomSheet sheet = null;
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof TeamFilterChooserBottomSheet) sheet = (TeamFilterChooserBottomSheet) f;
        assertNotNull("the search sheet opens", sheet);
        View sheetView = sheet.getDialog().getWindow().getDecorView();
        ((TextView) sheetView.findViewById(R.id.et_team_filter)).setText("SURUCU");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView found = sheetView.findViewById(R.id.rcy_bottom_sheet_leagues);
        // The typed filter must leave exactly one result in the sheet's list.
        assertEquals(1, found.getAdapter().getItemCount());
        View row = find(found, R.id.txt_team_title, "SURUCU FK");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // As above, the tap goes to the row's item view, the RecyclerView's direct child.
        tap(row);
        tap(sheetView.findViewById(R.id.mb_league_chooser_bottom_sheet_ok));

        assertFalse("the sheet closes", sheet.isAdded());
        boolean chosen = false;
        // Null entries are skipped; the flag turns true if any chosen team carries that name.
        for (LiveScoreLeaguesEntity.Team team : model.selectedTeamsToBeFavoriteMutableLiveData.getValue()) chosen |= team != null && team.name.equals("SURUCU FK");
        assertTrue("SURUCU FK is among the chosen teams", chosen);
        model.filterSettingsMutableLiveData.removeObserver(filterWatch);
        assertEquals("the league filter is not set again", 0, filterChanges[0]);
        // The same filter object and league list must remain, and the list stays empty, which
        // stands for all leagues.
        assertSame(filter, model.filterSettingsMutableLiveData.getValue());
        assertSame(leagues, filter.selectedLeagueIds);
        assertTrue("all leagues, as before", leagues.isEmpty());
    }

    /** The leagues answer an error: the splash keeps waiting, with its (empty) leagues, and nothing breaks. */
    @Test
    public void aLeaguesErrorLeavesTheSplashWaiting() throws Exception {
        backend.store().put("livescore/leagues", "[1]"); // no league: the stand-in answers 500
        LiveScoreActivity activity = Robolectric.buildActivity(LiveScoreActivity.class).setup().get();
        // Waits for the failed request to be handled before checking that the splash is still
        // shown.
        awaitRequests();
        NavController nav = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        assertEquals(R.id.liveScoreSplashFragment, nav.getCurrentDestination().getId());
        // The leagues value must still be set after the failed answer.
        assertNotNull(new ViewModelProvider(activity).get(LiveScoreViewModel.class).leaguesAndTeamMutableLiveData.getValue());
    }

    /** The day's matches answer an error: the main screen stays, its matches list kept. */
    @Test
    public void aMatchesErrorLeavesTheMainScreenShowing() throws Exception {
        backend.store().put("livescore/matches", "[1]"); // no league: the stand-in answers 500
        LiveScoreActivity activity = openWithAFavouriteTeam();
        // The store is changed before opening, so the first matches request already fails; the
        // test waits for it before checking.
        awaitRequests();
        NavController nav = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        assertEquals(R.id.liveScoreMainFragment, nav.getCurrentDestination().getId());
        assertNotNull(new ViewModelProvider(activity).get(LiveScoreViewModel.class).liveScoreMatchesMutableLiveData.getValue());
    }

    /** The device's notification settings answer an error: the settings tab still lists the notifications. */
    @Test
    public void aNotificationSettingsErrorLeavesTheSettingsTabListingThem() throws Exception {
        JsonObject broken = new JsonObject();
        broken.addProperty(DeviceUtils.getDeviceId(MynetHaberApp.getMynetApp()), 1); // not a list: the stand-in answers 500
        backend.store().put("livescore/notifications", broken);
        LiveScoreActivity activity = openWithAFavouriteTeam();
        awaitRequests();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        await(() -> activity.findViewById(R.id.ll_container) != null && ((ViewGroup) activity.findViewById(R.id.ll_container)).getChildCount() > 0);
        // Even with the settings request failing, one row per stored event must be listed.
        assertEquals(backend.store().array("livescore/events").size(), ((ViewGroup) activity.findViewById(R.id.ll_container)).getChildCount());
    }

    /** The team filter sheet made by its factory, shown over the live score screen, offers the team search. */
    @Test
    public void theTeamFilterSheetFromItsFactoryOffersTheTeamSearch() throws Exception {
        LiveScoreActivity activity = openWithAFavouriteTeam();
        // Shown with a null tag, then idled so the pending fragment transaction commits and the
        // dialog is created.
        DialogFragment sheet = TeamFilterChooserBottomSheet.newInstance();
        sheet.show(activity.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(sheet.getDialog().findViewById(R.id.et_team_filter));
    }

    /** The favourite team deselected on the team picker and saved is deleted on the server too, so it does not come back. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void deselectingEveryFavouriteTeamDeletesThemOnTheServer() throws Exception {
        LiveScoreActivity activity = openWithAFavouriteTeam();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        NavController nav = host.getNavController();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        await(() -> activity.findViewById(R.id.mcv_favorite_teams_header) != null);
        activity.findViewById(R.id.mcv_favorite_teams_header).performClick();
        await(() -> activity.findViewById(R.id.mbtn_add_new_team) != null);
        activity.findViewById(R.id.mbtn_add_new_team).performClick();
        // The team picker is found as the primary navigation fragment of the host's child manager,
        // and its view must exist before its lists are read.
        await(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof LiveScoreChooseTeamFragment
                && host.getChildFragmentManager().getPrimaryNavigationFragment().getView() != null);
        View page = host.getChildFragmentManager().getPrimaryNavigationFragment().getView();
        // On the team picker this list holds the teams already chosen, starting with the seeded
        // favourite.
        RecyclerView chosen = page.findViewById(R.id.rcy_favorite_teams);
        await(() -> chosen.getChildCount() > 0);

        tap(chosen.getChildAt(0)); // Mavi Spor, the favourite
        tap(page.findViewById(R.id.btn_continue));
        String device = DeviceUtils.getDeviceId(MynetHaberApp.getMynetApp());
        // The wait ends once the device's team list in the store is empty, then once navigation is
        // back on the favourite teams page.
        await(() -> backend.store().object("livescore/favorites").getAsJsonObject(device).getAsJsonArray("team").isEmpty());
        await(() -> nav.getCurrentDestination().getId() == R.id.liveScoreFavoriteTeamsFragment);
    }

    /** Waits until the app's requests are answered and their answers handled. */
    /** A match in penalties with no new event shows the penalties icon in its row on the main screen. */
    @Test
    public void aMatchInPenaltiesShowsThePenaltiesIcon() throws Exception {
        backend.store().array("livescore/matches").get(0).getAsJsonObject().getAsJsonArray("matches").get(0).getAsJsonObject().addProperty("status", 10); // penalties
        LiveScoreActivity activity = openWithAFavouriteTeam();
        awaitRequests();
        // The status text must be gone and the status image shown for the row of the first listed
        // match.
        await(() -> activity.findViewById(R.id.img_match_status) != null);
        assertEquals(View.GONE, activity.findViewById(R.id.txt_match_status).getVisibility());
        assertTrue(activity.findViewById(R.id.img_match_status).isShown());
    }

    private static void awaitRequests() throws InterruptedException {
        // The dispatcher of the app's shared OkHttp client counts queued and running calls; zero
        // of both means every call handed to it has finished, and a final idle runs the
        // main-thread work their answers posted.
        okhttp3.Dispatcher requests = RetrofitManager.getInstance().getOkHttpClient().dispatcher();
        await(() -> requests.queuedCallsCount() + requests.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A device whose favourite team the server holds: the splash goes on to the main screen. */
    private LiveScoreActivity openWithAFavouriteTeam() throws InterruptedException {
        // The favourites document is keyed by this device's id with team "2" and no match, and is
        // stored before the activity is built so its first request finds it.
        JsonObject all = new JsonObject();
        all.add(DeviceUtils.getDeviceId(MynetHaberApp.getMynetApp()), JsonParser.parseString("{\"team\":[\"2\"],\"match\":[]}"));
        backend.store().put("livescore/favorites", all);
        LiveScoreActivity activity = Robolectric.buildActivity(LiveScoreActivity.class).setup().get();
        NavController nav = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        // Returns at the first destination after the splash, whichever it is; callers assert which
        // one.
        await(() -> nav.getCurrentDestination().getId() != R.id.liveScoreSplashFragment);
        return activity;
    }
}
