/*
 * Loads a medium-rectangle MyAdView inside a Robolectric activity. The backend never fills it, so
 * the test checks that the listener hears only the failure, the view stays unloaded and the
 * activity stays open.
 */
package com.lorneto.android.mynetapp.customviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdSize;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class MyAdViewTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aBannerNeverFillsAndTellsItsListener() {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MyAdView ad = new MyAdView(screen, AdSize.MEDIUM_RECTANGLE, "/1234/portal/300x250");
        ad.setAdSize(AdSize.MEDIUM_RECTANGLE);
        screen.setContentView(ad);
        StringBuilder heard = new StringBuilder();
        ad.setAdListener(new MyAdView.MyAdListener() {
            @Override public void adLoaded() { heard.append("loaded "); }
            @Override public void adFailed() { heard.append("failed "); }
        });

        ad.loadAd();
        // The load's callbacks run on the main looper, so idling it delivers them before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        // The listener appends each callback in order, so exactly "failed " means adFailed ran
        // once and adLoaded never ran.
        assertEquals("failed ", heard.toString());
        assertFalse(ad.isLoaded());
        assertFalse(screen.isFinishing());
    }
}
