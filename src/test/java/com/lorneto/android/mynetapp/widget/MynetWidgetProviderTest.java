/*
 * Drives the headline widget end to end under Robolectric. createWidget triggers the provider, and
 * the queued start of MynetWidgetDataService is found and run by hand. The test then polls the
 * static mansetNews until the service has filled it. Row views come from MynetWidgetService's
 * factory for the created widget id, and a hand-built click broadcast to the provider is followed
 * through PrincipalActivity to DetailActivity, comparing the article link at each step. The static
 * mansetNews is the shared state that ties the service's load, the row check and the tap together.
 */
package com.lorneto.android.mynetapp.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.lorneto.android.mynetapp.DetailActivity;
import com.lorneto.android.mynetapp.PrincipalActivity;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.push.CommonUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import backend.BackendRule;

/** The legacy headline widget: an update starts its data service, which fills the list from the stand-in; a tap opens the app. */
@RunWith(RobolectricTestRunner.class)
public class MynetWidgetProviderTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void updateLoadsTheHeadlinesAndATapOpensTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric only records the services that the update starts, so the test has to find
        // the data service in that queue and build it itself.
        int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(MynetWidgetProvider.class, R.layout.widget_layout);
        Intent started = shadowOf(app).getNextStartedService();
        while (!started.getComponent().getClassName().equals(MynetWidgetDataService.class.getName())) {
            started = shadowOf(app).getNextStartedService(); // the app's own services come first
        }

        // Builds the queued service from its own intent and delivers one start command (flags 0,
        // start id 1); the load it begins finishes later, hence the poll below.
        Robolectric.buildService(MynetWidgetDataService.class, started).create().startCommand(0, 1);
        // A 15-second deadline is checked on every pass; each pass idles the main looper so posted
        // results are delivered, then sleeps 20 ms.
        long end = System.currentTimeMillis() + 15000;
        while (MynetWidgetDataService.mansetNews == null) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        // The factory is asked for the same widget id that was created above, so it serves that
        // widget's rows.
        RemoteViewsService.RemoteViewsFactory rows = Robolectric.buildService(MynetWidgetService.class).create().get()
                .onGetViewFactory(new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        RemoteViews row = rows.getViewAt(0);
        // Applying the row into a throwaway FrameLayout inflates it, so its title TextView can be
        // read.
        View shown = row.apply(app, new FrameLayout(app));
        assertEquals("Derbide kazanan çıkmadı", ((TextView) shown.findViewById(R.id.tvNewsTitle)).getText().toString());

        // The tap is built as a row click would deliver it: the click action plus the first
        // headline's iplink as the URL extra.
        Intent tap = new Intent(app, MynetWidgetProvider.class).setAction(CommonUtilities.WIDGET_NEWS_ITEM_CLICK_ACTION)
                .putExtra(CommonUtilities.WIDGET_NEWS_ITEM_URL, MynetWidgetDataService.mansetNews.get(0).getIplink());
        new MynetWidgetProvider().onReceive(app, tap);
        Intent open = shadowOf(app).getNextStartedActivity();
        // the home shell takes the tap (as from the newer widget) and opens the row's article
        assertEquals(PrincipalActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(CommonUtilities.WIDGET_NEWS_ITEM_CLICK_ACTION, open.getAction());
        // Building PrincipalActivity with the forwarded intent makes it start the detail screen
        // during setup.
        ActivityController<PrincipalActivity> home = Robolectric.buildActivity(PrincipalActivity.class, open).setup();
        Intent detail = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The article's link must arrive as urls.json_url of the first ItemsEntity in the details
        // extra.
        assertEquals(MynetWidgetDataService.mansetNews.get(0).getIplink(), ((ArrayList<ItemsEntity>) detail.getSerializableExtra("details")).get(0).urls.json_url);
        home.pause().stop().destroy();
    }
}
