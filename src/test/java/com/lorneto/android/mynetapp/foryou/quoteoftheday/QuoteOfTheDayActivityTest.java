package com.lorneto.android.mynetapp.foryou.quoteoftheday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorneto.android.mynetapp.DetailActivityTest;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.onboarding.OnboardingDataStorage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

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
        try {
            QuoteOfTheDayActivity activity = Robolectric.buildActivity(QuoteOfTheDayActivity.class).setup().get();
            long end = System.currentTimeMillis() + 15000;
            while (activity.body.getText().length() == 0) {
                shadowOf(Looper.getMainLooper()).idle();
                assertTrue("timed out", System.currentTimeMillis() < end);
                Thread.sleep(20);
            }
            assertEquals(expected, activity.body.getText().toString());
        } finally {
            // The stored config outlives the test, and the quote widget reads the default one.
            ConfigStorage.getInstance().saveConfig(new Gson().fromJson(backend.store().object("config/default"), ConfigEntity.class));
        }
    }

    /**
     * The quote shows under the bar with its author beneath it and the theme and share buttons below; a finger on share
     * opens the share menu: copy, save, Facebook, Instagram and more show side by side, each with its image.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theQuoteShowsAboveItsAuthorAndAFingerOnShareOpensItsFiveChoices() throws Exception {
        // A returning user: the first visit's overlay was seen.
        OnboardingDataStorage.setQuoteOfTheDay(RuntimeEnvironment.getApplication(), true);
        ActivityController<QuoteOfTheDayActivity> controller = Robolectric.buildActivity(QuoteOfTheDayActivity.class).setup();
        QuoteOfTheDayActivity activity = controller.get();
        DetailActivityTest.waitFor(() -> activity.author.getText().length() > 0);
        assertTrue(activity.author.getTop() >= activity.body.getBottom());
        DetailActivityTest.assertApart(activity.toolbar, activity.body, activity.author,
                activity.findViewById(R.id.ll_chanege_theme_layout), activity.shareLayout);
        DetailActivityTest.tap(activity.shareLayout);

        int right = Integer.MIN_VALUE;
        for (int id : new int[]{R.id.img_share_item_copy, R.id.img_share_item_download, R.id.img_share_item_facebook,
                R.id.img_share_item_instagram, R.id.img_share_item_more}) {
            ImageView choice = activity.balloon.getContentView().findViewById(id);
            assertNotNull(choice.getDrawable());
            assertTrue(choice.isShown() && choice.getWidth() > 0 && choice.getHeight() > 0);
            int[] at = new int[2];
            choice.getLocationOnScreen(at);
            assertTrue(at[0] >= right);
            right = at[0] + choice.getWidth();
        }
        controller.pause().stop().destroy();
    }
}
