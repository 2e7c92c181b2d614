/*
 * Drives the home shell, PrincipalActivity, with push intents and checks which screen each one
 * starts and which push id gets reported as read. The push helper builds the DISPLAY_MESSAGE
 * intent that a notification carries. A test either starts the shell with that intent or hands it
 * to a running shell through controller.newIntent, where route and opened drain earlier starts,
 * deliver the push, idle the main looper and read the next started intent. readPushId polls the
 * backend rule's "push" records from the test thread, because the report arrives off the main
 * thread. Each test sets the controller field so that tearDown can close that screen.
 */
package com.lorneto.android.mynetapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.JsonObject;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.push.MyFirebaseMessagingService;
import com.lorneto.android.mynetapp.modules.holders.DetailWebviewHolder;
import com.lorneto.android.mynetapp.tools.Consts;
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
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;

import backend.BackendRule;

/** Job 49: a tapped push opens the home shell, which routes it by its extras and reports the read push id. */
@RunWith(RobolectricTestRunner.class)
public class PushExtendedGPSActivityTest {

    /**
     * Passed as the "ju" extra; the first test checks that it arrives unchanged as the detail
     * item's urls.json_url.
     */
    private static final String ARTICLE = "https://www.newsportal.example/api/app/detail/1001";

    /**
     * Serves the app's requests for each test; its store keeps the records that readPushId
     * searches and the data the detail screens show.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Holds the shell built by the current test, so that tearDown, route and opened all act on
     * that same screen.
     */
    private ActivityController<PrincipalActivity> controller;

    @Before
    public void setUp() {
        // Gives the device a fixed ANDROID_ID so that code reading it gets the same value on every
        // run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // This static flag outlives a single test, so it is reset to false here; otherwise a value
        // set by an earlier test would change how the shell treats its launch.
        MainActivity.isAppLaunchedFromExternalSource = false;
        // Robolectric does not create the manifest's content providers, so Picasso's provider is
        // set up by hand before any screen loads images.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void tearDown() {
        // Takes the shell through the rest of its lifecycle so that it does not stay running into
        // the next test; the check skips tests that built no controller.
        if (controller != null) controller.pause().stop().destroy();
    }

    /** The intent of the notification that PushHelper posts. */
    private static Intent push(String key, String value) {
        // Every push carries the same message text plus exactly one routing extra; route and the
        // tests vary only the key, such as "ju", "il", "ol", "link" or "deeplink", and its
        // address.
        return new Intent(RuntimeEnvironment.getApplication(), PrincipalActivity.class)
                .setAction("com.lorneto.android.mynetapp.DISPLAY_MESSAGE")
                .putExtra("message", "Metro hattı açıldı").putExtra(key, value);
    }

    /** The push id that the stand-in's push service was told was read (ReadPostTask posts from a background thread). */
    private String readPushId() throws InterruptedException {
        // Polls at most 100 times with a 50 ms sleep, about 5 s in all, and answers null if no
        // record has the field by then.
        for (int i = 0; i < 100; i++) {
            // Each record keeps the call's form fields under "fields"; the first record that has
            // androidPushId supplies the answer.
            for (JsonObject call : backend.store().records("push")) {
                JsonObject fields = call.getAsJsonObject("fields");
                if (fields.has("androidPushId")) return fields.get("androidPushId").getAsString();
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void pushWithAnArticleOpensItsDetailAndReportsThePushAsRead() throws Exception {
        // setup() runs create, start and resume, so the shell reads the push extras during its
        // launch.
        controller = Robolectric.buildActivity(PrincipalActivity.class, push("ju", ARTICLE).putExtra("pid", "p-77")).setup();
        // Runs the work the shell posted to the main looper, including the start of the detail
        // screen.
        shadowOf(Looper.getMainLooper()).idle();

        Intent detail = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail gets a one-item list built from the push: the URL comes from "ju" and the
        // title comes from the push message.
        ItemsEntity item = ((ArrayList<ItemsEntity>) detail.getSerializableExtra("details")).get(0);
        assertEquals(ARTICLE, item.urls.json_url);
        assertEquals("Metro hattı açıldı", item.title);
        assertEquals("p-77", readPushId());

        // a user past the new-user ad-free window: the detail asks for the push interstitial
        boolean adActive = Consts.isAdActive;
        // The previous value is kept and put back in finally, because the flag is static and other
        // tests would see the change.
        Consts.isAdActive = true;
        ActivityController<DetailActivity> article = Robolectric.buildActivity(DetailActivity.class, detail).setup();
        try {
            // the reader sees the article's body once its detail has come
            DetailActivityTest.waitFor(() -> article.get().vpAdapter.getCurrentFragment() != null);
            DetailActivityTest.row(article.get(), DetailWebviewHolder.class);
            // This title comes from the loaded article, not from the push message, which shows
            // that the detail fetched the ARTICLE address.
            assertEquals("Şehirde yeni metro hattı açıldı", article.get().getCurrentPageDetail().detail.title);
        } finally {
            article.pause().stop().destroy();
            Consts.isAdActive = adActive;
        }
    }

    @Test
    public void aPushWhileTheShellIsInFrontShowsItsMessageAndItsTapOpensTheArticle() throws Exception {
        controller = Robolectric.buildActivity(PrincipalActivity.class).setup();
        // Calls the app's onStart by hand so that it treats itself as in the foreground when the
        // message comes in.
        MynetHaberApp.getMynetApp().onStart();
        // Feeds the messaging service a received message with the same extras as a push;
        // startCommand(0, 1) delivers it to onStartCommand.
        Robolectric.buildService(MyFirebaseMessagingService.class, new Intent(FirebaseMessagingService.ACTION_RECEIVE)
                .putExtra("message", "Metro hattı açıldı").putExtra("ju", ARTICLE).putExtra("pid", "p-78")).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // With the shell in front, the message shows as an alert dialog whose text is the push
        // message.
        assertEquals("Metro hattı açıldı", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        NotificationManager notifications = (NotificationManager) controller.get().getSystemService(Context.NOTIFICATION_SERVICE);
        while (shadowOf(controller.get()).getNextStartedActivity() != null) ;
        // Takes the saved intent behind the first posted notification's contentIntent and gives it
        // to the running shell, as a tap on that notification would.
        controller.newIntent(shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent());
        assertEquals(".DetailActivity", opened());
        assertEquals("p-78", readPushId());
    }

    /** What the routed push opened: the screen's class, or the action and address of an outside one. */
    private String opened() throws InterruptedException {
        // Advances the main looper's clock by 300 ms, so that work the shell posts with a delay
        // also runs before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        if (next == null) return null;
        return next.getComponent() != null ? next.getComponent().getShortClassName() : next.getAction() + " " + next.getData();
    }

    /** Hands the push to the running shell as Android does for its singleTop notification (onNewIntent). */
    private String route(String key, String value) throws InterruptedException {
        while (shadowOf(controller.get()).getNextStartedActivity() != null) ;
        // Earlier starts are drained first, so opened() sees only what this push started.
        controller.newIntent(push(key, value));
        return opened();
    }

    @Test
    public void eachKindOfPushOpensItsScreen() throws Exception {
        controller = Robolectric.buildActivity(PrincipalActivity.class).setup();
        String portal = "https://www.portal.example";

        // json url
        assertEquals(".SurveyDetailActivity", route("ju", portal + "/anket/12"));
        // With "ju", the weather screen is chosen for "/hava-durumu"; with "il" below, it is
        // chosen for "/hava_durumu".
        assertEquals(".foryou.weather.WeatherForYouActivity", route("ju", portal + "/hava-durumu"));
        assertEquals(".foryou.bankcampaigns.BankCampaignsActivity", route("ju", portal + "/banka-kampanyalari"));
        assertEquals(".GamesWebViewActivity", route("ju", "https://www.lorneto.com/kelime-bul"));
        // in-app link
        assertEquals(".foryou.avator.AvatorMainActivity", route("il", portal + "/avator"));
        assertEquals(".SurveyDetailActivity", route("il", portal + "/anket/12"));
        assertEquals(".foryou.weather.WeatherForYouActivity", route("il", portal + "/hava_durumu"));
        assertEquals(".NewsActivity", route("il", portal + "/yazarlar/yazi-1"));
        // outside link
        assertEquals(".foryou.avator.AvatorMainActivity", route("ol", portal + "/avator"));
        // An outside link that matches no in-app screen leaves the app as an ACTION_VIEW intent
        // for its address.
        assertEquals(Intent.ACTION_VIEW + " " + portal + "/kampanya", route("ol", portal + "/kampanya"));
        // deep link
        assertEquals(".foryou.avator.AvatorMainActivity", route("link", "mynetapp://avator?orderId=9"));
        // The inlinkUrl query parameter is carried through to the live score screen's address.
        assertEquals(".foryou.livescore.LiveScoreActivity", route("link", "mynetapp://canli-skor?inlinkUrl=" + portal + "/mac"));
        assertEquals(".noads.NoAdsActivity", route("link", "mynetapp://reklamsiz-mynet"));
        assertEquals(".timeline.TimelineActivity", route("link", "mynetapp://express"));
        assertEquals(".GamesWebViewActivity", route("link", "mynetapp://kelime-bul"));
        assertEquals(".foryou.bankcampaigns.BankCampaignsActivity", route("link", "mynetapp://banka-kampanyalari"));
        // A for-you deep link with a page parameter goes through DeepLinkParserActivity and is not
        // opened directly.
        assertEquals(".DeepLinkParserActivity", route("link", "mynetapp://for-you?page=quote"));
        assertEquals(".GamesWebViewActivity", route("deeplink", "mynetapp://kelime-bul"));
        // the podcast push closes the shell, so it comes last
        assertEquals(".foryou.mynetpodcast.MynetPodcastActivity", route("il", portal + "/mynetin-sesi/bolum-3"));
    }

    @Test
    public void aNewsletterPushOpensTheNewsletterInTheShell() throws Exception {
        controller = Robolectric.buildActivity(PrincipalActivity.class).setup();
        // A null answer means no activity was started; the newsletter is shown as a fragment
        // inside the shell instead.
        assertNull(route("ju", "https://www.portal.example/newsletter/gunun-ozeti"));
        // The fragment is looked up by its "newsletter" key in the left menu's fragment map.
        assertTrue(controller.get().leftMenu.mFragments.get("newsletter").isAdded());
    }

    @Test
    public void theSurveyIdIsTheLastPathSegmentWithoutItsQuery() throws Exception {
        controller = Robolectric.buildActivity(PrincipalActivity.class).setup();
        // The query string must not become part of the id: "/anket/12?utm=push" gives "12".
        controller.newIntent(push("ju", "https://www.portal.example/anket/12?utm=push"));
        assertEquals("12", shadowOf(controller.get()).getNextStartedActivity().getStringExtra("surveyId"));
    }

    @Test
    public void theShellMakesTheChannelsThatPushesArePostedOn() {
        controller = Robolectric.buildActivity(PrincipalActivity.class).setup();
        NotificationManager notifications = (NotificationManager) controller.get().getSystemService(Context.NOTIFICATION_SERVICE);
        for (String channel : new String[]{"mynet_default_channel", "live_score_first_half", "live_score_game_end", "live_score_game_start_others", "live_score_goal"}) {
            // The channel name doubles as the assertion message, so a failure names the missing or
            // low-importance channel.
            assertEquals(channel, NotificationManager.IMPORTANCE_HIGH, notifications.getNotificationChannel(channel).getImportance());
        }
    }
}
