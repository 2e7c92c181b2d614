/*
 * Checks how the article body's WebViewClient routes tapped links on the detail screen. A portal
 * article address opens DetailActivity, the image link opens FullScreenImageActivity and module
 * paths open their native activities. Other portal pages open NewsActivity, and outside addresses
 * get a plain ACTION_VIEW intent. openArticle opens the first "gundem" item and waits until the
 * OkHttp dispatcher has no queued or running calls. It then takes the MyWebView from the
 * DetailWebviewHolder row. tap feeds a URL straight to shouldOverrideUrlLoading and polls for the
 * next started activity, so each tap is checked against the intent it alone started.
 */
package com.lorneto.android.mynetapp.customviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebViewClient;

import com.google.gson.JsonObject;
import com.lorneto.android.mynetapp.DetailActivity;
import com.lorneto.android.mynetapp.DetailActivityTest;
import com.lorneto.android.mynetapp.FullScreenImageActivity;
import com.lorneto.android.mynetapp.NewsActivity;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.foryou.avator.AvatorMainActivity;
import com.lorneto.android.mynetapp.foryou.bankcampaigns.BankCampaignsActivity;
import com.lorneto.android.mynetapp.foryou.livescore.LiveScoreActivity;
import com.lorneto.android.mynetapp.foryou.mynetpodcast.MynetPodcastActivity;
import com.lorneto.android.mynetapp.modules.holders.DetailWebviewHolder;
import com.lorneto.android.mynetapp.noads.NoAdsActivity;
import com.lorneto.android.mynetapp.timeline.TimelineActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class MyWebViewProgressTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void closeDetail() {
        // JUnit runs @After even after a failed assertion, so the detail screen is closed whatever
        // the outcome.
        DetailActivityTest.close();
    }

    /**
     * Set in openArticle and shared by tap and both tests.
     */
    private DetailActivity activity;
    private MyWebView webView;
    private WebViewClient client;

    @Before
    public void openArticle() throws Exception {
        DetailActivityTest.prepare(backend);
        ArrayList<ItemsEntity> items = DetailActivityTest.feed("gundem");
        activity = DetailActivityTest.open(items, items.get(0));
        // The article's own requests have come back and redrawn its rows before a link is tapped.
        okhttp3.Dispatcher requests = com.lorneto.android.mynetapp.httpconnections.RetrofitManager.getInstance().getOkHttpClient().dispatcher();
        // The webview and its client are read only after both counts are zero and the looper has
        // run, so they come from the redrawn row and not from one the redraw replaced.
        DetailActivityTest.waitFor(() -> requests.queuedCallsCount() + requests.runningCallsCount() == 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The body is expected as the first child of the row's linear_layout; a different first
        // child would throw ClassCastException here.
        MyWebViewProgress body = (MyWebViewProgress) ((android.view.ViewGroup) DetailActivityTest.row(activity, DetailWebviewHolder.class)
                .itemView.findViewById(com.lorneto.android.mynetapp.R.id.linear_layout)).getChildAt(0);
        webView = body.webview;
        // The shadow returns the client the app installed, so links can be fed to it without
        // loading any page.
        client = shadowOf(webView).getWebViewClient();
    }

    /** Taps a link in the article body and returns the screen it opens. */
    private Intent tap(String url) throws Exception {
        // A true result means the client handled the link itself instead of letting the WebView
        // load it; every route tested here must return true.
        assertTrue(client.shouldOverrideUrlLoading(webView, url));
        // A one-element array lets the lambda keep the intent it found, because a lambda may
        // capture only effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each tap takes exactly its own
        // intent and a later null check sees only what came after.
        DetailActivityTest.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void portalArticleLinkOpensTheArticleNatively() throws Exception {
        // An article that the portal's site holds under its own address.
        JsonObject article = backend.store().object("articles/1002").deepCopy();
        JsonObject urls = new JsonObject();
        String web = "https://www.lorneto.com/gundem/haber-9002";
        urls.addProperty("json_url", "https://www.newsportal.example/api/app/detail/1002");
        urls.addProperty("web_url", web);
        urls.addProperty("mobile_url", web);
        urls.addProperty("share_url", web);
        article.getAsJsonObject("detail").add("urls", urls);
        backend.store().put("articles/9002", article);

        Intent detail = tap(web);
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The portal's own page opens in no browser.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The opened screen gets its pages as an ArrayList under "details"; the unchecked cast
        // depends on that type.
        ArrayList<ItemsEntity> pages = (ArrayList<ItemsEntity>) detail.getSerializableExtra("details");
        assertEquals(article.getAsJsonObject("detail").get("title").getAsString(), pages.get(0).title);
    }

    @Test
    public void otherLinksOpenTheImageTheNativeScreenOrTheWebPage() throws Exception {
        // The image link must open the full-screen viewer with the inner image address passed
        // unchanged under "fullscreen_image".
        Intent image = tap("mynetapp://img?url=https://img7.newsportal.example/images/haber-1001.png");
        assertEquals(FullScreenImageActivity.class.getName(), image.getComponent().getClassName());
        assertEquals("https://img7.newsportal.example/images/haber-1001.png", image.getStringExtra("fullscreen_image"));

        // Links to the app's own modules open their native screens.
        Map<String, Class<?>> screens = new LinkedHashMap<>();
        screens.put("https://www.lorneto.com/canli-skor", LiveScoreActivity.class);
        screens.put("https://www.lorneto.com/avator", AvatorMainActivity.class);
        screens.put("https://www.lorneto.com/mynetin-sesi", MynetPodcastActivity.class);
        screens.put("https://www.lorneto.com/banka-kampanyalari", BankCampaignsActivity.class);
        screens.put("https://www.lorneto.com/reklamsiz-mynet", NoAdsActivity.class);
        screens.put("https://www.lorneto.com/kesfet", TimelineActivity.class);
        for (Map.Entry<String, Class<?>> link : screens.entrySet()) {
            // The link itself is the assertion message, so a failure names the address that went
            // to the wrong screen.
            assertEquals(link.getKey(), link.getValue().getName(), tap(link.getKey()).getComponent().getClassName());
        }

        // A portal page that is no article falls back to the in-app web page.
        Intent page = tap("https://www.lorneto.com/gundem");
        assertEquals(NewsActivity.class.getName(), page.getComponent().getClassName());
        // The tapped address is handed on unchanged under "PushNewsUrl".
        assertEquals("https://www.lorneto.com/gundem", page.getStringExtra("PushNewsUrl"));

        // Outside the portal: the browser alone.
        Intent browser = tap("https://www.other.example/page");
        // Action and data are joined into one string so that one assertion checks both; the next
        // line checks that nothing else started alongside the browser.
        assertEquals(Intent.ACTION_VIEW + " https://www.other.example/page", browser.getAction() + " " + browser.getDataString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
