/*
 * Tests of the large news widget. Before each test, a fixed device id is set,
 * MainActivity.isAppLaunchedFromExternalSource is set to false, Picasso's provider is created, and
 * an update broadcast for widget id 7 is fed to NewsAppWidgetBig. waitFor then polls until the
 * static dataModels list is filled and the widget view exists. The list test builds
 * WidgetService's factory for id 7, fetches a row off the main thread, places it in the widget's
 * ListView and clicks it, then follows PrincipalActivity to DetailActivity. The other test clicks
 * the logo and sends a refresh broadcast; shell holds any home activity started so that closeHome
 * can end it.
 */
package com.lorneto.android.mynetapp.widget.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.lorneto.android.mynetapp.DetailActivity;
import com.lorneto.android.mynetapp.MainActivity;
import com.lorneto.android.mynetapp.PrincipalActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.WidgetDataEntity;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class NewsAppWidgetBigTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Set only by the list test and null otherwise, which the check in closeHome allows for.
     */
    private ActivityController<PrincipalActivity> shell;

    /** Ends the home shell, so that it leaves the bus (as on a device) before the next test posts there. */
    @After
    public void closeHome() {
        if (shell != null) shell.pause().stop().destroy();
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Names NewsAppWidgetBig, used both to bind widget id 7 and to address the update and refresh
     * broadcasts.
     */
    private final ComponentName provider = new ComponentName(RuntimeEnvironment.getApplication(), NewsAppWidgetBig.class);
    /**
     * The host view for widget 7, filled by placeTheWidget before each test.
     */
    private View widget;

    @Before
    public void placeTheWidget() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // The flag is static, so it is reset here in case an earlier test left it set.
        MainActivity.isAppLaunchedFromExternalSource = false;
        // Picasso gets its context through this provider, so the provider must exist before the
        // widget loads images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Emptying the static list first makes the wait below detect this update's data, not a
        // previous test's.
        NewsAppWidgetBig.dataModels = new ArrayList<>();
        // the launcher places the widget and the system sends it its first update
        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(7, provider);
        // onReceive is called directly with the update intent, carrying id 7 as the system would
        // send it after binding.
        new NewsAppWidgetBig().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {7}));
        // Returns null, and so keeps polling, until the data is loaded and the shadow manager has
        // a view for id 7.
        widget = waitFor(() -> NewsAppWidgetBig.dataModels.isEmpty() ? null : shadowOf(AppWidgetManager.getInstance(app)).getViewFor(7));
    }

    /**
     * Polls up to 500 times, each pass idling the main looper, calling value and sleeping 20 ms,
     * so it gives up after roughly 10 seconds plus the work done. A null result means not ready
     * yet; the first non-null result is returned as is.
     */
    public static <T> T waitFor(Callable<T> value) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.call();
            if (v != null) return v;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    @Test
    public void theListShowsTheHeadlinesAndARowTapOpensTheArticle() throws Exception {
        assertEquals(View.VISIBLE, widget.findViewById(R.id.news_list).getVisibility());
        // the list asks the widget's service for its rows, off the main thread as Android does
        Intent svcIntent = new Intent(app, WidgetService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7);
        RemoteViewsService.RemoteViewsFactory rows = Robolectric.buildService(WidgetService.class, svcIntent).create().get().onGetViewFactory(svcIntent);
        // The factory has rows only after onDataSetChanged, which the host calls before asking for
        // views.
        rows.onDataSetChanged();
        WidgetDataEntity first = NewsAppWidgetBig.dataModels.get(0);
        // More than one row must have loaded.
        assertTrue(rows.getCount() > 1);
        RemoteViews row = Executors.newSingleThreadExecutor().submit(() -> rows.getViewAt(0)).get();
        // the host marks the rows it gets from a factory as collection items (hidden RemoteViews.addFlags)
        ReflectionHelpers.callInstanceMethod(row, "addFlags", ReflectionHelpers.ClassParameter.from(int.class, 2));
        // Applied with no parent, since only the row's title is read.
        View rowView = row.apply(app, null);
        assertEquals(first.title, ((TextView) rowView.findViewById(R.id.tvNewsTitle)).getText().toString());

        // a tap on the row in the list (the host's adapter puts the factory's rows into it): the list's click
        // template with the row's fill-in goes to the provider
        ListView list = widget.findViewById(R.id.news_list);
        // The adapter returns the factory's row for its single position, so the click goes through
        // the list's own item-click path.
        list.setAdapter(new ArrayAdapter<Object>(app, 0, new Object[] {first}) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return rowView;
            }
        });
        // Measure and layout at 720 by 1280 create the child that performItemClick needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The started intent appears once the provider has handled the broadcast built from the
        // template and the row's fill-in.
        Intent home = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(PrincipalActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(CommonUtilities.WIDGET_NEWS_ITEM_CLICK_ACTION, home.getAction());

        shell = Robolectric.buildActivity(PrincipalActivity.class, home).setup();
        PrincipalActivity principal = shell.get();
        // PrincipalActivity forwards to DetailActivity; both json_url and title must match the
        // first data model.
        Intent detail = waitFor(() -> shadowOf(principal).getNextStartedActivity());
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        ArrayList<ItemsEntity> items = (ArrayList<ItemsEntity>) detail.getSerializableExtra("details");
        assertEquals(first.json_url, items.get(0).urls.json_url);
        assertEquals(first.title, items.get(0).title);
    }

    @Test
    public void theLogoOpensTheHomeAndRefreshFetchesTheListAgain() throws Exception {
        // Clicking the logo on the host view starts an activity carrying WIDGET_LOGO_CLICK_ACTION.
        widget.findViewById(R.id.widget_logo).performClick();
        Intent home = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(CommonUtilities.WIDGET_LOGO_CLICK_ACTION, home.getAction());

        // The list is emptied, so only a refill can show that the refresh fetched again.
        NewsAppWidgetBig.dataModels = new ArrayList<>();
        app.sendBroadcast(new Intent(CommonUtilities.WIDGET_REFRESH_ACTION).setComponent(provider));
        // The lambda returns true once data is back; waitFor itself throws on time out, so
        // assertNotNull only guards the returned value.
        assertNotNull(waitFor(() -> NewsAppWidgetBig.dataModels.isEmpty() ? null : true));
    }
}
