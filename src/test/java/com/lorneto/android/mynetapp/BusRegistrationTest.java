/*
 * Takes the app from launch to the home shell and checks that an OpenCategory event posted on the
 * shared bus returns PrincipalActivity to its first page with the home tab selected. MainActivity
 * is built first, and the intent it would start next, obtained through
 * MainActivityTest.nextScreen, is what starts PrincipalActivity, so the home shell gets the extras
 * the launch screen gives it. The pager is moved off page 0 beforehand, so that the final asserts
 * show the event moved it back.
 */
package com.lorneto.android.mynetapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.OpenCategory;
import com.squareup.picasso.PicassoProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class BusRegistrationTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** The drawer's category event reaches the home shell (registered by BaseActivity), which goes back to home on it. */
    @Test
    public void drawerCategoryEventTakesTheHomeShellBackToHome() throws Exception {
        // A fixed device id, set before any screen reads ANDROID_ID.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // A static flag, so it is set explicitly rather than left in whatever state an earlier
        // test put it.
        MainActivity.isAppLaunchedFromExternalSource = false;
        // Android creates the manifest's providers before the app runs; Robolectric doesn't.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Intent home = MainActivityTest.nextScreen(Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).putExtra("title", "Manşet")).setup().get());
        assertNotNull(home);
        ActivityController<PrincipalActivity> controller = Robolectric.buildActivity(PrincipalActivity.class, home).setup();
        PrincipalActivity principal = controller.get();
        // Without animation, so the page change takes effect at once and the later check of item 0
        // cannot pass by default.
        principal.contentViewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();

        // The event carries category 2, yet the expected result is page 0 and the home tab.
        BusProvider.getInstance().post(new OpenCategory(2));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, principal.contentViewPager.getCurrentItem());
        assertEquals(R.id.anasayfa, principal.bottomNavigation.getSelectedItemId());
        // Ends the lifecycle so that the screen leaves the shared bus, as the detail tests do with
        // their screens.
        controller.pause().stop().destroy();
    }
}
