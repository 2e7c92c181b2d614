/*
 * Checks under Robolectric that the quote-of-the-day widget shows the quote the backend store
 * lists for today, and that tapping it opens the quote screen with source "widget". The test binds
 * a widget id in the shadow AppWidgetManager and sends the provider an update broadcast directly.
 * It then polls with waitFor until the rendered view has non-empty body text, because the widget
 * fills that text asynchronously.
 */
package com.lorneto.android.mynetapp.widget.quote;

import static com.lorneto.android.mynetapp.widget.news.NewsAppWidgetBigTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.foryou.quoteoftheday.QuoteOfTheDayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class QuoteOfTheDayAppWidgetTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theWidgetShowsTodaysQuoteAndATapOpensTheQuoteScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsonArray quotes = backend.store().array("quotes");
        // Picks today's quote the way the assertion expects the widget to: day of year modulo the
        // array size. For example, day 40 with 7 quotes gives index 5.
        String today = quotes.get(Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % quotes.size()).getAsJsonObject().get("quote").getAsString();
        ComponentName provider = new ComponentName(app, QuoteOfTheDayAppWidget.class);
        // Binding id 5 to the provider lets the shadow manager record the views the widget later
        // pushes for that id.
        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(5, provider);
        new QuoteOfTheDayAppWidget().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {5}));
        // Returns the view only when it exists and its body text is non-empty; otherwise it
        // returns null, so waitFor keeps polling.
        View widget = waitFor(() -> {
            View v = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(5);
            return v != null && ((TextView) v.findViewById(R.id.txt_quote_of_the_day_app_widget_body)).length() > 0 ? v : null;
        });
        assertEquals(today, ((TextView) widget.findViewById(R.id.txt_quote_of_the_day_app_widget_body)).getText().toString());

        widget.findViewById(R.id.fl_quote_of_the_day_app_widget_root).performClick();
        // The click fires the root's pending intent; waitFor polls until the shadow application
        // has recorded a started activity.
        Intent opened = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(QuoteOfTheDayActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("widget", opened.getStringExtra("source"));
    }
}
