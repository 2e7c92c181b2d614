package net.lordevan.mobile.ads.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.google.gson.JsonObject;

import net.lordevan.mobile.ads.helpers.AdsDisplayListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EMAManagerAppViewTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void initSendsTheAppViewAndAnAnswerWithoutZonesEndsInAdsFailed() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> outcome = new ArrayList<>();
        EMAManager manager = EMAManager.getInstance();
        manager.setAdsDisplayListener(new AdsDisplayListener() {
            @Override
            public void adsReadyToDisplay() {
                outcome.add("ready");
            }

            @Override
            public void adsFailed() {
                outcome.add("failed");
            }
        });

        manager.init(activity, "mynet-android", "1", false);
        for (int i = 0; i < 100 && outcome.isEmpty(); i++) {
            Thread.sleep(100);
        }

        assertEquals(List.of("failed"), outcome);
        assertTrue(manager.isAdsReadyForDisplay());
        assertTrue(manager.getParsedAds().isEmpty());
        List<JsonObject> calls = backend.store().records("ads");
        assertEquals(1, calls.size());
        assertEquals("ng.adserver.example", calls.get(0).get("host").getAsString());
        assertEquals("/appview", calls.get(0).get("path").getAsString());
        assertFalse(activity.isFinishing());
    }
}
