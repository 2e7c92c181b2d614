/*
 * Checks the small news widget from update to article. Widget id 3 is bound to NewsAppWidgetSmall,
 * an update is delivered by hand, and the shared waitFor polls until the title text is non-empty.
 * The shown title is matched against the stored articles to learn which article it is. A click on
 * the widget's root is then followed through PrincipalActivity to DetailActivity, whose first item
 * must carry the same title and a json_url ending in that article's id. The shell field keeps the
 * home activity for the teardown in closeHome.
 */
package com.lorneto.android.mynetapp.widget.news;

import static com.lorneto.android.mynetapp.widget.news.NewsAppWidgetBigTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.lorneto.android.mynetapp.DetailActivity;
import com.lorneto.android.mynetapp.MainActivity;
import com.lorneto.android.mynetapp.PrincipalActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.push.CommonUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class NewsAppWidgetSmallTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private ActivityController<PrincipalActivity> shell;

    /** Ends the home shell, so that it leaves the bus (as on a device) before the next test posts there. */
    @After
    public void closeHome() {
        if (shell != null) shell.pause().stop().destroy();
    }

    @Test
    public void theWidgetShowsTheNewestHeadlineAndATapOpensIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A fixed device id is written before the provider runs, as in the large widget's setup.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // The flag is static, so it is reset in case an earlier test left it set.
        MainActivity.isAppLaunchedFromExternalSource = false;
        ComponentName provider = new ComponentName(app, NewsAppWidgetSmall.class);
        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(3, provider);
        new NewsAppWidgetSmall().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {3}));
        // The view can exist before its text is set, so the wait also requires a non-empty title.
        View widget = waitFor(() -> {
            View v = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(3);
            return v != null && ((TextView) v.findViewById(R.id.txt_news_title)).length() > 0 ? v : null;
        });
        String title = ((TextView) widget.findViewById(R.id.txt_news_title)).getText().toString();
        String id = null;
        // Scans every stored name under articles/ for one whose detail.title equals the shown
        // title; if several match, the last one scanned wins.
        for (String name : backend.store().names("articles/")) {
            if (title.equals(backend.store().object(name).getAsJsonObject("detail").get("title").getAsString())) {
                // The id is the part after the last slash; for example, a name articles/42 gives
                // 42.
                id = name.substring(name.lastIndexOf('/') + 1);
            }
        }
        // Fails if no stored article has the shown title.
        assertNotNull("a headline of the stand-in", id);

        // The whole root layout is the click target, not a separate button.
        widget.findViewById(R.id.ll_news_widget_small_root).performClick();
        Intent home = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(PrincipalActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(CommonUtilities.WIDGET_NEWS_ITEM_CLICK_SMALL_ACTION, home.getAction());

        shell = Robolectric.buildActivity(PrincipalActivity.class, home).setup();
        PrincipalActivity principal = shell.get();
        Intent detail = waitFor(() -> shadowOf(principal).getNextStartedActivity());
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        ArrayList<ItemsEntity> items = (ArrayList<ItemsEntity>) detail.getSerializableExtra("details");
        assertEquals(title, items.get(0).title);
        // Only the end of json_url is checked, against the id found above.
        assertTrue(items.get(0).urls.json_url.endsWith("/" + id));
    }
}
