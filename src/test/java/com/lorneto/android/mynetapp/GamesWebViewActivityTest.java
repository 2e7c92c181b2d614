/*
 * Tests the web game screen. The tests open a game from the games row of a category page, check
 * the game URL and the page's login request, check the toolbar layout and the back button, count
 * rewarded-ad requests, and follow a share to its chooser or its failed image. Most tests start a
 * game through GamesWebViewActivity.presentActivity from a plain caller activity and replay the
 * started intent to build the screen. The page's JavaScript bridge is reached as the "JSReceiver"
 * interface on the shadow WebView, so a test can call what the page's script would. The opened
 * field and the static state these tests touch are reset after every test.
 */
package com.lorneto.android.mynetapp;

import static com.lorneto.android.mynetapp.DetailActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.gun0912.tedpermission.provider.TedPermissionProvider;
import com.lorneto.android.mynetapp.adapters.ModulesRVA;
import com.lorneto.android.mynetapp.customviews.MyCategory;
import com.lorneto.android.mynetapp.customviews.MyWebView;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.GameEntity;
import com.lorneto.android.mynetapp.modules.models.ForYouGameCategoryModel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.util.Collections;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class GamesWebViewActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The game screen a test opened, or null; the after-method destroys it, so a test that
     * destroys it itself sets this to null.
     */
    private ActivityController<?> opened;
    /** TedPermission's app context from before a test made its provider, put back after it. */
    private android.content.Context tedContext = TedPermissionProvider.context;

    @After
    public void clearRemoteConfig() {
        // Closes the game, as leaving it would: it leaves the app's bus.
        if (opened != null) opened.pause().stop().destroy();
        // Empty defaults undo the games_api_url default that the first test sets.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap());
        // Clears the static game entity so no game carries into the next test.
        GamesWebViewActivity.gameEntity = null;
        TedPermissionProvider.context = tedContext;
    }

    @Test
    public void theGamesTabListsTheGamesAndAGameOpensWithTheUsersToken() throws Exception {
        // Gives the device a fixed ANDROID_ID, so anything the app reads from it is the same on
        // every run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // Remote config names the games list (Firebase hands it in; here the stand-in's defaults).
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("games_api_url",
                "https://webapps.portal.example/api/games-beta?platform=android&version=700"));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The theme is set before MyCategory is made, so the views it inflates use the app's
        // styles.
        host.setTheme(R.style.AppTheme);
        MyCategory category = new MyCategory(host);
        host.setContentView(category);
        ConfigEntity.CategoriesEntity games = new ConfigEntity.CategoriesEntity();
        games.id = "oyun";
        games.display_name = "Oyun";
        // The games tab shows a news page under its games rows.
        games.server_url = "https://www.newsportal.example/api/app/category/gundem";
        category.setAppCategory(games);
        category.loadDataIfNeeded();

        RecyclerView feed = category.findViewById(R.id.rv_modules_content);
        // Waits until the list's first row is the games category model.
        waitFor(() -> feed.getAdapter().getItemCount() > 0
                && ((ModulesRVA) feed.getAdapter()).getList().get(0) instanceof ForYouGameCategoryModel);
        // Measuring and laying out by hand gives the list a size, so it binds its first row; the
        // inner games row is then laid out wide enough to bind both games.
        feed.measure(0, 0);
        feed.layout(0, 0, 1000, 4000);
        RecyclerView row = feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.game_category_recyclerview);
        row.measure(0, 0);
        row.layout(0, 0, 4000, 1000);
        assertEquals(2, row.getAdapter().getItemCount());
        // Taps the second game, index 1; the URL check below expects it to be tictactoe.
        row.findViewHolderForAdapterPosition(1).itemView.performClick();

        // The games row starts the screen through the application's context, so the intent is read
        // from the application's shadow.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GamesWebViewActivity.class.getName(), started.getComponent().getClassName());
        opened = Robolectric.buildActivity(GamesWebViewActivity.class, started).setup();
        GamesWebViewActivity game = (GamesWebViewActivity) opened.get();
        String url = shadowOf(game.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://games.example/?u=mynet_") && url.endsWith("game=tictactoe"));
        // The {user_token} placeholder must have been replaced in the loaded URL.
        assertFalse(url.contains("{user_token}"));

        // The game asks for a login through its page's bridge.
        ((MyWebView.JavaScriptReceiver) shadowOf(game.webView).getJavascriptInterface("JSReceiver")).login();
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginRegisterActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is told the request came from the web game.
        assertEquals("webview_game", login.getStringExtra("sender"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theGameLiesUnderItsBarAndAFingerOnBackOnItsFirstPageClosesIt() {
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        GamesWebViewActivity.presentActivity(caller, new GameEntity("kelime-bul", "Kelime Bul", "", "web",
                "https://games.example/kelime-bul", ""), GamesWebViewActivity.PageType.GAMES_PAGE);
        // Builds the game screen from the intent that presentActivity started on the caller.
        opened = Robolectric.buildActivity(GamesWebViewActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        GamesWebViewActivity game = (GamesWebViewActivity) opened.get();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric's WebView keeps no frame of its own, so the frame that it fills stands for it.
        DetailActivityTest.assertApart(game.toolbar, game.frameLayout);

        // A tap on back while the game is on its first page closes the screen.
        DetailActivityTest.tap(game.findViewById(R.id.iv_back_detail_story));
        assertTrue(game.isFinishing());
    }

    /** Opens the shipped word game as the games list does, and returns it with its page loaded. */
    private GamesWebViewActivity openGame() {
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        GamesWebViewActivity.presentActivity(caller, new GameEntity("kelime-bul", "Kelime Bul", "", "web",
                "https://games.example/kelime-bul", ""), GamesWebViewActivity.PageType.GAMES_PAGE);
        opened = Robolectric.buildActivity(GamesWebViewActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        // Idling runs the work posted during setup before the game is handed back.
        shadowOf(Looper.getMainLooper()).idle();
        return (GamesWebViewActivity) opened.get();
    }

    /**
     * The bridge object the screen registered on its web view; calling its methods does what a
     * script on the page would.
     */
    private static MyWebView.JavaScriptReceiver page(GamesWebViewActivity game) {
        return (MyWebView.JavaScriptReceiver) shadowOf(game.webView).getJavascriptInterface("JSReceiver");
    }

    /**
     * Counts the createAndLoadRewardedAd lines logged under the rewardedAd tag, which is how these
     * tests count ad requests.
     */
    private static long rewardedAdRequests() {
        return ShadowLog.getLogsForTag("rewardedAd").stream().filter(l -> l.msg.equals("createAndLoadRewardedAd")).count();
    }

    @Test
    public void theScriptsThatTheGameRunsOnItsPageAskForNoNewAds() throws Exception {
        GamesWebViewActivity game = openGame();
        long requests = rewardedAdRequests();
        // Opening the game makes exactly one request.
        assertEquals(1, requests);

        // The page asks for a rewarded ad; none has filled, so the page is told so.
        page(game).showRewardedAds();
        shadowOf(Looper.getMainLooper()).idle();
        // The page is answered by loading a javascript: URL that calls process_save with the
        // failure's name.
        assertEquals("javascript:process_save(\"onRewardedAdFailedToLoad\")", shadowOf(game.webView).getLastLoadedUrl());
        // Leaving the game pauses its sound, and that asks for no ad either.
        opened.pause().stop().destroy();
        // Cleared so the after-method does not destroy the screen a second time.
        opened = null;
        shadowOf(Looper.getMainLooper()).idle();
        // The count has not grown since the game opened: neither the page's request nor leaving
        // asked for a new ad.
        assertEquals(requests, rewardedAdRequests());
    }

    @Test
    public void sharingFromTheGameTakesItsSpinnerAwayWhenTheShareOpensOrTheImageFails() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Granted beforehand so TedPermission's screen finds the permission already held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric creates no manifest providers here: create TedPermission's from the app's manifest entry.
        Robolectric.buildContentProvider(TedPermissionProvider.class)
                .create(app.getPackageManager().getProviderInfo(new ComponentName(app, TedPermissionProvider.class), 0));
        // The media store that takes the shared image (Robolectric has none): its first new image.
        shadowOf(app.getContentResolver()).setNextDatabaseIdForInserts(1);
        shadowOf(app.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), new ByteArrayOutputStream());
        GamesWebViewActivity game = openGame();
        // A one-element array because the anonymous listener can only use effectively final
        // locals; it counts progress bars added to the web view.
        int[] shown = new int[1];
        game.webView.setOnHierarchyChangeListener(new android.view.ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(android.view.View parent, android.view.View child) {
                if (child instanceof ContentLoadingProgressBar) shown[0]++;
            }

            @Override
            public void onChildViewRemoved(android.view.View parent, android.view.View child) {
            }
        });

        page(game).share("Skorum: 120", "https://img7.newsportal.example/images/oyun-kelime.png");
        // TedPermission asks through its own screen, which finds the permission granted.
        Robolectric.buildActivity(TedPermissionActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        Intent[] chooser = new Intent[1];
        // Polls until the chooser has been started.
        waitFor(() -> (chooser[0] = shadowOf(game).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        // One spinner was added for the share, and none is left once the chooser opens.
        assertEquals(1, shown[0]);
        assertEquals(0, spinners(game.webView));

        // An image that the server does not have: the spinner goes once the load has failed.
        page(game).share("Skorum: 120", "https://img7.newsportal.example/oyun-paylas");
        Robolectric.buildActivity(TedPermissionActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // The second share also shows a spinner, which must go once the image load fails, with no
        // chooser started.
        assertEquals(2, shown[0]);
        waitFor(() -> spinners(game.webView) == 0);
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    /**
     * Counts only direct children of the web view that are progress bars.
     */
    private static int spinners(MyWebView webView) {
        int count = 0;
        for (int i = 0; i < webView.getChildCount(); i++) {
            if (webView.getChildAt(i) instanceof ContentLoadingProgressBar) count++;
        }
        return count;
    }
}
