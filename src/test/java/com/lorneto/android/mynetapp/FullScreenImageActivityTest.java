/*
 * Builds FullScreenImageActivity with an image URL in the "fullscreen_image" extra, on a fixed
 * screen configuration. It waits until the image view holds a drawable, then taps the back view
 * and checks that the activity is finishing.
 */
package com.lorneto.android.mynetapp;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendRule;

/**
 * The qualifiers pin the screen to 360 by 640 dp at xhdpi density for this test.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@RunWith(RobolectricTestRunner.class)
public class FullScreenImageActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsTheImageAndClosesOnBack() throws Exception {
        DetailActivityTest.prepare(backend);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenImageActivity.class)
                .putExtra("fullscreen_image", "https://img7.newsportal.example/images/haber-1001.png");
        FullScreenImageActivity activity = Robolectric.buildActivity(FullScreenImageActivity.class, intent).setup().get();

        // The image is checked by polling for a drawable rather than straight after setup, so the
        // load is not assumed to be synchronous.
        DetailActivityTest.waitFor(() -> activity.ivFullscreenImage.getDrawable() != null);
        DetailActivityTest.tap(activity.ivBackFullScreen);
        org.junit.Assert.assertTrue(activity.isFinishing());
    }
}
