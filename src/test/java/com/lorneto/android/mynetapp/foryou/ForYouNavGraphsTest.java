/*
 * Inflates the live score and avator navigation graphs and checks which fragment class each named
 * action leads to. inflate builds a bare FragmentActivity, registers a FragmentNavigator so that
 * fragment destinations can be inflated, and returns the graph. follow resolves one action from a
 * source node and strips the package from the target's class name. With the plain Application
 * class configured, Robolectric does not start the app's own Application for these tests.
 */
package com.lorneto.android.mynetapp.foryou;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.FragmentNavigator;

import com.lorneto.android.mynetapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ForYouNavGraphsTest {

    private NavGraph inflate(int graph) {
        // setup() takes the activity through create, start and resume, so its fragment manager is
        // ready when the navigator is built.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NavController controller = new NavController(activity);
        // NavInflater needs a registered navigator for each destination type it meets, so without
        // this FragmentNavigator the fragment destinations could not be inflated; the container id
        // is never used, because nothing navigates.
        controller.getNavigatorProvider().addNavigator(
                new FragmentNavigator(activity, activity.getSupportFragmentManager(), android.R.id.content));
        return controller.getNavInflater().inflate(graph);
    }

    /** Follows the action from the destination and returns the fragment class it leads to. */
    private String follow(NavGraph graph, int from, int action) {
        // findNode returns null for an unknown id and getAction returns null for an unknown
        // action, so a missing node or action shows up as a NullPointerException, not as an
        // assertion message.
        NavDestination source = graph.findNode(from);
        NavDestination target = graph.findNode(source.getAction(action).getDestinationId());
        // The greedy pattern removes everything up to the last dot, so "a.b.LiveScoreMainFragment"
        // becomes "LiveScoreMainFragment"; the cast fails if the target is not a fragment
        // destination.
        return ((FragmentNavigator.Destination) target).getClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void liveScoreRunsSplashWelcomeChooseTeamMainThenFavourites() {
        NavGraph g = inflate(R.xml.nav_graph_live_score);
        // The start destination is checked on its own because no action leads to it.
        assertEquals("LiveScoreSplashFragment",
                ((FragmentNavigator.Destination) g.findNode(g.getStartDestinationId())).getClassName().replaceAll(".*\\.", ""));
        // Two actions leave the splash, one to welcome and one straight to main, so both are
        // followed.
        assertEquals("LiveScoreWelcomeFragment", follow(g, R.id.liveScoreSplashFragment, R.id.action_liveScoreSplashFragment_to_liveScoreWelcomeFragment));
        assertEquals("LiveScoreMainFragment", follow(g, R.id.liveScoreSplashFragment, R.id.action_liveScoreSplashFragment_to_liveScoreMainFragment));
        assertEquals("LiveScoreChooseTeamFragment", follow(g, R.id.liveScoreWelcomeFragment, R.id.action_liveScoreWelcomeFragment_to_liveScoreChooseTeamFragment));
        assertEquals("LiveScoreMainFragment", follow(g, R.id.liveScoreChooseTeamFragment, R.id.action_liveScoreChooseTeamFragment_to_liveScoreMainFragment));
        // Main has two exits, to favourite teams and to favourite matches.
        assertEquals("LiveScoreFavoriteTeamsFragment", follow(g, R.id.liveScoreMainFragment, R.id.action_liveScoreMainFragment_to_liveScoreFavoriteTeamsFragment));
        assertEquals("LiveScoreFavoriteMatchesFragment", follow(g, R.id.liveScoreMainFragment, R.id.action_liveScoreMainFragment_to_liveScoreFavoriteMatchesFragment));
        // Favourite teams leads back to team choosing, which makes a loop in the graph.
        assertEquals("LiveScoreChooseTeamFragment", follow(g, R.id.liveScoreFavoriteTeamsFragment, R.id.action_liveScoreFavoriteTeamsFragment_to_liveScoreChooseTeamFragment));
    }

    @Test
    public void avatorRunsFromSplashThroughPurchaseAndUploadToTheAlbums() {
        // The avator graph's node ids mix the navigation_avator_fragment_ and navigation_fragment_
        // prefixes, so each id must be written exactly as it is declared.
        NavGraph g = inflate(R.xml.nav_graph_avator);
        assertEquals("AvatorSplashFragment",
                ((FragmentNavigator.Destination) g.findNode(g.getStartDestinationId())).getClassName().replaceAll(".*\\.", ""));
        assertEquals("AvatorWelcomeFragment", follow(g, R.id.navigation_avator_fragment_splash, R.id.action_navigation_avator_fragment_splash_to_navigation_avator_fragment_welcome));
        // As in live score, the splash can skip welcome and go straight to main.
        assertEquals("AvatorMainFragment", follow(g, R.id.navigation_avator_fragment_splash, R.id.action_navigation_avator_fragment_splash_to_navigation_avator_fragment_main));
        assertEquals("AvatorSelectPhotosFragment", follow(g, R.id.navigation_avator_fragment_welcome, R.id.action_navigation_avator_fragment_welcome_to_navigation_fragment_select_photos));
        assertEquals("AvatorAlbumInfoFragment", follow(g, R.id.navigation_fragment_select_photos, R.id.action_navigation_avator_fragment_select_photos_to_navigation_avator_fragment_album_info));
        assertEquals("AvatorBuyProductFragment", follow(g, R.id.navigation_avator_fragment_album_info, R.id.action_navigation_avator_fragment_album_info_to_navigation_avator_fragment_buy_product));
        assertEquals("AvatorPhotoUploadFragment", follow(g, R.id.navigation_avator_fragment_buy_product, R.id.action_navigation_avator_fragment_buy_product_to_navigation_avator_fragment_photo_upload));
        assertEquals("AvatorPreparingFragment", follow(g, R.id.navigation_avator_fragment_photo_upload, R.id.action_navigation_avator_fragment_photo_upload_to_navigation_avator_fragment_preparing));
        // Preparing ends back on main, closing the purchase and upload path.
        assertEquals("AvatorMainFragment", follow(g, R.id.navigation_avator_fragment_preparing, R.id.action_navigation_avator_fragment_preparing_to_navigation_avator_fragment_main));
        assertEquals("AvatorAlbumDetailFragment", follow(g, R.id.navigation_avator_fragment_main, R.id.action_navigation_avator_fragment_main_to_navigation_avator_fragment_album_detail));
        // Main can start a new selection, which leads back into the same path that welcome begins.
        assertEquals("AvatorSelectPhotosFragment", follow(g, R.id.navigation_avator_fragment_main, R.id.action_navigation_avator_fragment_main_to_navigation_fragment_select_photos));
    }
}
