/*
 * Checks that a banner request which gets no ad reaches only the listener's failure callback, and
 * that the activity keeps running with its content untouched. The test builds a screen with one
 * text view and asks BannerManager for a home banner. Its listener records each callback as a
 * string. The test then polls the main looper until one arrives.
 */
package com.fentavik.seamless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fentavik.seamless.listener.BannerManagerListener;
import com.fentavik.seamless.mopub.mobileads.MoPubView;
import com.fentavik.seamless.util.AdCategory;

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
public class SeamlessBannerFailureTest {

    /**
     * Each test gets a fresh content store on the shared local server, and proxy properties that
     * send the banner's HTTP requests to it.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void bannerWithoutAdFailsIntoTheListenerAndTheScreenStaysWhole() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout screen = new FrameLayout(activity);
        TextView content = new TextView(activity);
        content.setText("haber");
        screen.addView(content);
        activity.setContentView(screen);

        final List<String> events = new ArrayList<>();
        new BannerManager.Builder(activity, BannerManager.BANNER)
                .entity("anasayfa")
                .category(AdCategory.AdCategories.Home)
                .listener(new BannerManagerListener() {
                    @Override
                    public void onBannerLoad(FrameLayout bannerView) {
                        events.add("load");
                    }

                    @Override
                    public void onBannerFailed(FrameLayout bannerView, String error) {
                        events.add("failed: " + error);
                    }

                    @Override
                    public void onBannerClicked(MoPubView view, String clickUrl) {
                        events.add("click");
                    }
                })
                .build();

        // Polls at most 100 times, 100 ms apart (about 10 s). The sleep lets background network
        // work finish, and idling the main looper runs the callbacks posted to it. The loop stops
        // at the first recorded event.
        for (int i = 0; i < 100 && events.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // A load or click recorded along with the failure, or a different error text, makes this
        // list differ.
        assertEquals(List.of("failed: Ad Failed"), events);
        assertFalse(activity.isFinishing());
        // The content is still the screen's first child, so the failed banner put nothing before
        // it.
        assertSame(content, screen.getChildAt(0));
        assertEquals("haber", content.getText().toString());
    }
}
