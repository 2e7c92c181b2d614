/*
 * Opens CinemaDetailActivity for a film that carries only an id, and checks that the
 * ProgressDialog shown while the page loads is closed once the activity is paused, stopped and
 * destroyed.
 */
package com.lorneto.android.mynetapp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.lorneto.android.mynetapp.json.entity.SinemaObject;

/** The film page that a cinema row opens: its loading dialog while the page loads. */
@RunWith(RobolectricTestRunner.class)
public class CinemaDetailActivityTest {

    @Test
    public void leavingTheFilmPageWhileItLoadsClosesItsDialog() {
        SinemaObject film = new SinemaObject();
        film.setFilmId("f1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CinemaDetailActivity.class).putExtra("sine_film", film);
        ActivityController<CinemaDetailActivity> screen = Robolectric.buildActivity(CinemaDetailActivity.class, intent).setup();
        // Read straight after setup, so the latest dialog is the one that the screen opened while
        // loading.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog && loading.isShowing());

        // The whole lifecycle ends with the dialog still up, which is the case under test.
        screen.pause().stop().destroy();

        assertFalse("the loading dialog outlived its screen", loading.isShowing());
    }
}
