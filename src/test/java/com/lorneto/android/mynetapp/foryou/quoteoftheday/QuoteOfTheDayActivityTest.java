package com.lorneto.android.mynetapp.foryou.quoteoftheday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class QuoteOfTheDayActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void quoteComesFromTheConfiguredUrl() throws Exception {
        // The stand-in gives one quote a day in turn. The configured URL asks for tomorrow's, so
        // it differs from the one the built-in URL gets (today's).
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        String date = String.format("%1$tY-%1$tm-%1$td", tomorrow);
        JsonArray quotes = backend.store().array("quotes");
        String expected = quotes.get(tomorrow.get(Calendar.DAY_OF_YEAR) % quotes.size()).getAsJsonObject().get("quote").getAsString();

        JsonObject config = backend.store().object("config/default").deepCopy();
        config.getAsJsonObject("sections").getAsJsonObject("for_you").getAsJsonObject("quote_of_day")
                .addProperty("url", "https://www.newsportal.example/api/gunun-sozu?date=" + date);
        ConfigStorage.getInstance().saveConfig(new Gson().fromJson(config, ConfigEntity.class));

        QuoteOfTheDayActivity activity = Robolectric.buildActivity(QuoteOfTheDayActivity.class).setup().get();
        long end = System.currentTimeMillis() + 15000;
        while (activity.body.getText().length() == 0) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        assertEquals(expected, activity.body.getText().toString());
    }
}
