/*
 * Tests NewsActivity, the screen that shows one web page. The tests cover how it is started, which
 * intent field supplies its URL, how its WebViewClient treats store links, and its touch and
 * layout behaviour. Each test builds the activity from an intent and reads the URL that
 * Robolectric's WebView shadow last loaded. DetailActivityTest provides the backend preparation
 * and the touch and position helpers. Tests that hold an ActivityController end with pause, stop
 * and destroy.
 */
package com.lorneto.android.mynetapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The page URL that each test expects the WebView to load.
     */
    private static final String PAGE = "https://www.newsportal.example/gundem/haber-1001";

    @Before
    public void setUp() {
        DetailActivityTest.prepare(backend);
    }

    private static NewsActivity open(Intent intent) {
        // setup() runs create, start and resume, so the load done during them has happened by the
        // time loaded() is called.
        return Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
    }

    private static String loaded(NewsActivity activity) {
        // The shadow records the URL given to the WebView without fetching it.
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    @Test
    public void presentActivityLoadsThePageInTheWebView() {
        // Callers hand in the context of the screen that holds the link.
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        NewsActivity.presentActivity(caller, PAGE);
        // presentActivity only starts the intent; building NewsActivity from it shows that the URL
        // it carries reaches the WebView.
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), started.getComponent().getClassName());

        assertEquals(PAGE, loaded(open(started)));
    }

    @Test
    public void pageComesFromThePushExtraTheAppLinkDataOrTheIntentData() {
        Application app = RuntimeEnvironment.getApplication();
        // When both are given, PushNewsUrl wins over the newsUrl extra.
        assertEquals(PAGE, loaded(open(new Intent(app, NewsActivity.class).putExtra("PushNewsUrl", PAGE).putExtra("newsUrl", "https://www.newsportal.example/spor"))));

        Bundle appLink = new Bundle();
        appLink.putString("target_url", PAGE);
        // The app link's target_url wins over the intent's own data URI, here the /x address.
        assertEquals(PAGE, loaded(open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.newsportal.example/x"))
                .setClass(app, NewsActivity.class).putExtra("al_applink_data", appLink))));
        // With neither extra, the view intent's data URI is loaded.
        assertEquals(PAGE, loaded(open(new Intent(Intent.ACTION_VIEW, Uri.parse(PAGE)).setClass(app, NewsActivity.class))));

        NewsActivity nothing = open(new Intent(app, NewsActivity.class));
        // No URL in any of these places: the activity finishes instead of showing an empty page.
        assertTrue(nothing.isFinishing());
    }

    @Test
    public void playStoreLinksLeaveForTheStoreAndOtherLinksStay() {
        NewsActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class).putExtra("newsUrl", PAGE));
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();

        // An ordinary link returns false, so the WebView loads it itself, and nothing else is
        // started.
        assertEquals(false, client.shouldOverrideUrlLoading(activity.webView, "https://www.newsportal.example/spor"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        String store = "market://details?id=com.lorneto.android.example";
        // A market: link goes out as ACTION_VIEW with the same data, and the news screen finishes.
        client.shouldOverrideUrlLoading(activity.webView, store);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(store, view.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTapAndAPullInTheMiddleOfThePageKeepItOpenAndThePullStartsARefresh() {
        ActivityController<NewsActivity> screen = Robolectric.buildActivity(NewsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class).putExtra("newsUrl", PAGE)).setup();
        NewsActivity activity = screen.get();
        DetailActivityTest.tapAndPullInTheMiddle(activity);
        // The pull must reach the refresh layout, and neither gesture may close the screen.
        assertTrue(activity.swipeRefreshLayout.isRefreshing());
        assertFalse(activity.isFinishing());
        // Ends the activity so that its WebView and any refresh work do not outlive the test.
        screen.pause().stop().destroy();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void thePageLiesUnderItsBarAndAFingerOnBackLeavesIt() {
        ActivityController<NewsActivity> screen = Robolectric.buildActivity(NewsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class).putExtra("newsUrl", PAGE)).setup();
        NewsActivity activity = screen.get();
        // Runs the posted layout work before positions are compared.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric's WebView keeps no frame of its own, so the pull-to-refresh frame that it fills stands for it.
        DetailActivityTest.assertApart(activity.toolbar, activity.swipeRefreshLayout);
        DetailActivityTest.tap(activity.findViewById(R.id.iv_back_detail_story));
        assertTrue(activity.isFinishing());
        screen.pause().stop().destroy();
    }
}
