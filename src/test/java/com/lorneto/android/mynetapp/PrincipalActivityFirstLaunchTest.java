/*
 * Checks the first start of PrincipalActivity. It must register the device with the backend and
 * receive the new-user ad-free period, which stores the time ads may show and switches
 * Consts.isAdActive off. waitFor polls until its supplier gives a non-null value, and the test
 * reads the recorded "device" request and the stored timestamp from it. Consts.isAdActive is a
 * static, so tearDown restores it after destroying the activity.
 */
package com.lorneto.android.mynetapp;

import static com.lorneto.android.mynetapp.widget.news.NewsAppWidgetBigTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.Settings;

import com.google.gson.JsonObject;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.Consts;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class PrincipalActivityFirstLaunchTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private ActivityController<PrincipalActivity> home;

    /** The home screen ends, and the ad flag that the app switched off goes back to a fresh process's value. */
    @After
    public void tearDown() {
        if (home != null) home.pause().stop().destroy();
        Consts.isAdActive = true;
    }

    @Test
    public void theFirstLaunchRegistersTheDeviceAndGetsTheNewUsersAdFreeWindow() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        MainActivity.isAppLaunchedFromExternalSource = false;
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Set again here as well, because an earlier test in the same JVM may have left it false.
        Consts.isAdActive = true;

        home = Robolectric.buildActivity(PrincipalActivity.class, new Intent(Intent.ACTION_MAIN)).setup();

        // The supplier returns null until the first "device" record arrives, which keeps waitFor
        // polling.
        JsonObject device = waitFor(() -> backend.store().records("device").isEmpty() ? null : backend.store().records("device").get(0));
        assertEquals("0123456789abcdef", device.get("device_id").getAsString());
        // With no push token, the registration sends no-fcm-token.
        assertEquals("no-fcm-token", device.get("token").getAsString());
        // the stand-in gives new users 24 ad-free hours
        long enableAdsAt = waitFor(() -> CommonUtilities.getAdAvailableToShowTimestamp() == 0 ? null : CommonUtilities.getAdAvailableToShowTimestamp());
        // The timestamp must be 24 hours ahead within 2 minutes, which allows for the time
        // registration took; for example, now + 86 400 000 ms, plus or minus 120 000.
        assertTrue(Math.abs(enableAdsAt - System.currentTimeMillis() - TimeUnit.HOURS.toMillis(24)) < TimeUnit.MINUTES.toMillis(2));
        assertFalse(Consts.isAdActive);
    }
}
