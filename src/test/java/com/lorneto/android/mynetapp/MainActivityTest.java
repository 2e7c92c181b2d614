/*
 * Checks where the splash screen MainActivity sends the user. Each test builds it, then nextScreen
 * idles the main looper until the activity starts another one, and the test reads that intent's
 * target class and extras. The @Before gives the device an id and clears the external-launch flag,
 * a static that would otherwise carry over from one test to the next.
 */
package com.lorneto.android.mynetapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void notLaunchedFromOutside() {
        // A device has an id (RetrofitManager sends it with every request).
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        MainActivity.isAppLaunchedFromExternalSource = false;
    }

    /** Runs the main looper until the activity starts its next screen (the config, subscription and ad checks answer). */
    static Intent nextScreen(Activity activity) throws InterruptedException {
        // Up to 500 rounds of 20 ms, about 10 s. It returns null when nothing was started, and
        // callers assert non-null. Being static, it takes any Activity.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void launcherOpensTheHomeShellWithTheLaunchExtras() throws Exception {
        // An ACTION_MAIN launch takes the launcher path, and its title extra must arrive unchanged
        // in PrincipalActivity's intent.
        Intent launch = new Intent(Intent.ACTION_MAIN).putExtra("title", "Manşet");
        MainActivity splash = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        Intent next = nextScreen(splash);
        assertNotNull(next);
        assertEquals(PrincipalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Manşet", next.getStringExtra("title"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void plainLaunchShowsTheRemoteSplashThatTheConfigEnables() throws Exception {
        // With no action, the backend config routes the splash to RemoteSplashActivity, and the
        // next intent must carry a serializable splashScreen extra.
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();

        Intent next = nextScreen(splash);
        assertNotNull(next);
        assertEquals(RemoteSplashActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getSerializableExtra("splashScreen"));
    }
}
