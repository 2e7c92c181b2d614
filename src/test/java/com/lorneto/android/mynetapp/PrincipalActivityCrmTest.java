/*
 * Checks what PrincipalActivity reports to the CRM backend when it starts. It sends an identify
 * call carrying the device id, profile updates carrying the user's settings, and a city and
 * district when a Turkish location is known. crmCalls polls the backend rule's recorded "crm"
 * requests until enough bodies on one path have arrived, and the assertions search those JSON
 * bodies as text. The @Before sets the device id, clears the external-launch flag and registers
 * Picasso's content provider. The @After destroys any activity that was built.
 */
package com.lorneto.android.mynetapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import com.google.gson.JsonObject;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import backend.BackendRule;

/** Job 50: the home shell tells the CRM who the device is and what its user set (PrincipalActivity.logObsalioUserProperties). */
@RunWith(RobolectricTestRunner.class)
public class PrincipalActivityCrmTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Kept in a field so that tearDown can destroy the activity even after a failed assertion.
     */
    private ActivityController<PrincipalActivity> controller;

    @Before
    public void setUp() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        MainActivity.isAppLaunchedFromExternalSource = false;
        // Robolectric does not start content providers on its own, and Picasso initialises from
        // this one.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
    }

    /** The bodies of the CRM's user calls on the given path, once the queue has sent that many. */
    private List<String> crmCalls(String path, int count) throws InterruptedException {
        List<String> bodies = new ArrayList<>();
        // Up to 100 rounds of 100 ms, about 10 s. Each round rebuilds the list from every record,
        // so no body is counted twice. If the count is never reached, the shorter list comes back
        // and the size assertion reports it.
        for (int i = 0; i < 100 && bodies.size() < count; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            bodies.clear();
            for (JsonObject call : backend.store().records("crm")) {
                // Matching on the end of the path ignores the host and any prefix before it.
                if (call.get("path").getAsString().endsWith(path)) bodies.add(call.get("body").getAsString());
            }
        }
        return bodies;
    }

    @Test
    public void homeShellIdentifiesTheDeviceAndSendsItsSettingsToTheCrm() throws Exception {
        controller = Robolectric.buildActivity(PrincipalActivity.class).setup();

        List<String> identify = crmCalls("/v1/user/identify", 1);
        assertEquals(1, identify.size());
        // The xid must be the device id that setUp put into secure settings.
        assertTrue(identify.get(0), identify.get(0).contains("\"xid\":\"0123456789abcdef\""));
        String profile = crmCalls("/v1/user/updateProfile", 1).get(0);
        // With no location permission granted, za goes out as false and hc as an empty list, each
        // as a SET operation.
        assertTrue(profile, profile.contains("\"za\":[{\"value\":false,\"opr\":\"SET\"}]"));
        assertTrue(profile, profile.contains("\"hc\":[{\"value\":[],\"opr\":\"SET\"}]"));
    }

    /** A geocoder that finds a district of Istanbul wherever the device is. */
    @Implements(Geocoder.class)
    public static class IstanbulGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.getDefault());
            address.setCountryCode("TR");
            address.setAdminArea("İstanbul");
            address.setSubAdminArea("Kadıköy");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = IstanbulGeocoder.class)
    public void aTurkishLocationAddsTheCityAndDistrictToTheProfile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The granted permission and a last known GPS fix at 40.99, 29.03 give the activity a
        // location to geocode.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(40.99);
        here.setLongitude(29.03);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        controller = Robolectric.buildActivity(PrincipalActivity.class).setup();

        // Two profile updates now: the first sends za as true, the second the geocoded city and
        // district.
        List<String> profiles = crmCalls("/v1/user/updateProfile", 2);
        assertEquals(2, profiles.size());
        assertTrue(profiles.get(0), profiles.get(0).contains("\"za\":[{\"value\":true,\"opr\":\"SET\"}]"));
        assertTrue(profiles.get(1), profiles.get(1).contains("\"city\":[{\"value\":\"İstanbul\",\"opr\":\"SET\"}]"));
        assertTrue(profiles.get(1), profiles.get(1).contains("\"district\":[{\"value\":\"Kadıköy\",\"opr\":\"SET\"}]"));
    }
}
