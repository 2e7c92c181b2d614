/*
 * Checks how ForYouHelper.handleClick routes a tapped for-you item. Each case builds an item with
 * a type and an action and taps it from a plain Robolectric activity. The intent it starts is then
 * read off that activity's shadow. The game case also checks that ForYouDataStorage records the
 * game as last played.
 */
package com.lorneto.android.mynetapp.adapters.foryou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lorneto.android.mynetapp.GamesWebViewActivity;
import com.lorneto.android.mynetapp.NewsActivity;
import com.lorneto.android.mynetapp.datastorage.ForYouDataStorage;
import com.lorneto.android.mynetapp.httpconnections.entities.GameEntity;
import com.lorneto.android.mynetapp.models.ForYouItemModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

@RunWith(RobolectricTestRunner.class)
public class ForYouHelperTest {

    /**
     * Passes the id as both of the model's first two arguments, with 0 and false for the rest;
     * only the type and the action differ between cases.
     */
    private static ForYouItemModel item(String id, String type, String action) {
        ForYouItemModel item = new ForYouItemModel(id, id, 0, false);
        item.setType(type);
        item.setAction(action);
        return item;
    }

    /** A tap routes by the item's type: web tools to the in-app browser, others to the system browser, games by category; an unknown native id opens nothing. */
    @Test
    public void tapRoutesByTypeAndCategory() {
        // the fragment's activity
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The category name is the third routing input. Outside the games category, a webview item
        // opens NewsActivity with the action as its newsUrl extra.
        ForYouHelper.handleClick(item("hukukgpt", "webview", "https://www.portal.example/hukukgpt"), "Keşfet", activity);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.portal.example/hukukgpt", web.getStringExtra("newsUrl"));

        // A browser item starts an ACTION_VIEW intent whose data is the item's action URL.
        ForYouHelper.handleClick(item("site", "browser", "https://www.portal.example/"), "Keşfet", activity);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.portal.example/", browser.getDataString());

        // The earlier getNextStartedActivity calls drained the queue, so null here means this tap
        // started nothing.
        ForYouHelper.handleClick(item("unknown", "native", null), "Araçlar", activity);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // in the games category the item is a game, whatever its type says
        ForYouHelper.handleClick(item("bilmece", "web", "https://games.example/?game=bilmece"), "Oyun", activity);
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(GamesWebViewActivity.class.getName(), game.getComponent().getClassName());
        // The game reaches GamesWebViewActivity as a serialized GameEntity whose url is the item's
        // action.
        assertEquals("https://games.example/?game=bilmece", ((GameEntity) game.getSerializableExtra("gameEntity")).url);
        // The tap also records the game's id, found here at index 0 of the last-played list in the
        // ForYouDataStorage singleton.
        assertEquals("bilmece", ForYouDataStorage.getInstance().getForYouLastPlayedGameIds().get(0));
    }
}
