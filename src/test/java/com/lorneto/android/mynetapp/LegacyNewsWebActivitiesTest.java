/*
 * Each test drives a screen with Robolectric and reads the URL its web view loaded last. The
 * section test waits for the list to fill, taps the first row and replays the started intent. The
 * link test gives ARTICLE to each screen in that screen's own extra or data form.
 */
package com.lorneto.android.mynetapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.lorneto.android.mynetapp.push.CommonUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendRule;

/**
 * The legacy article web screens: the news pager that a section row opens, and the push, widget, app-link and
 * deep-link screens that the manifest exports: each opens the article's page from its intent in its web view.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyNewsWebActivitiesTest {

    /**
     * Every screen is expected to load exactly this URL, and the section's first row must point to
     * it too.
     */
    private static final String ARTICLE = "https://www.newsportal.example/spor/haber-2001";

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Depth-first: returns v itself, else the first WebView among its descendants in child order,
     * or null if there is none.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    private static String opened(Class<? extends Activity> screen, Intent intent) {
        // setClass changes the intent it is given and replaces any component, so a started intent
        // and a bare link intent are both pointed at screen.
        Activity activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(webView(activity.getWindow().getDecorView())).getLastLoadedUrl();
    }

    @Test
    public void sectionRowOpensTheArticleInTheNewsPager() throws Exception {
        Activity section = Robolectric.buildActivity(SporActivity.class).setup().get();
        ListView list = section.findViewById(R.id.lvAllItems);
        // Polls for up to 15 s: idle runs main-looper work, and the sleep gives background loading
        // time to finish.
        long end = System.currentTimeMillis() + 15000;
        while (list.getAdapter() == null || list.getAdapter().getCount() == 0) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        // Clicks position 0, passing its row view.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = shadowOf(section).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ARTICLE, opened(NewsDetailActivity.class, next));
    }

    @Test
    public void pushWidgetAndLinkScreensOpenTheirUrl() {
        Intent push = new Intent().putExtra("PushNewsUrl", ARTICLE).putExtra("PushNewsTitle", "Derbi");
        // Each screen gets its own copy, because opened changes the intent's class.
        assertEquals(ARTICLE, opened(PushNewsActivity.class, new Intent(push)));
        assertEquals(ARTICLE, opened(PushNewsActivity2.class, new Intent(push)));
        assertEquals(ARTICLE, opened(WidgetNewsDetailActivity.class, new Intent()
                .putExtra(CommonUtilities.WIDGET_NEWS_ITEM_URL, ARTICLE).putExtra(CommonUtilities.WIDGET_NEWS_ITEM_TITLE, "Derbi")));
        assertEquals(ARTICLE, opened(DeepLinksActivity.class, new Intent().putExtra("newsUrl", ARTICLE)));
        assertEquals(ARTICLE, opened(AppLinksNewsActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(ARTICLE))));
        Bundle appLink = new Bundle();
        appLink.putString("target_url", ARTICLE);
        // With a data URI that is not the article, the URL comes from target_url in the
        // al_applink_data bundle.
        assertEquals(ARTICLE, opened(AppLinksNewsActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("app://news"))
                .putExtra("al_applink_data", appLink)));
    }
}
