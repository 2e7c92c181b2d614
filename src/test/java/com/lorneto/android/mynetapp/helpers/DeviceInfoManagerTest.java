/*
 * Checks what DeviceInfoManager.sendDeviceInfoToServer posts to the backend, given a simulated GPS
 * fix and a geocoder answer that the test chooses. The CountryGeocoder shadow replaces Geocoder in
 * every test in this class, and sendFrom sets its static answer before each send. sendFrom then
 * waits for a new record under "device" and returns it, so one test can send twice and read each
 * result on its own. The test checks that coordinates appear only when the country code is TR.
 */
package com.lorneto.android.mynetapp.helpers;

import static com.lorneto.android.mynetapp.widget.news.NewsAppWidgetBigTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceInfoManagerTest.CountryGeocoder.class)
public class DeviceInfoManagerTest {

    /** The device's geocoding service: every Geocoder that the app makes gets the country of the fix. */
    @Implements(Geocoder.class)
    public static class CountryGeocoder {
        /**
         * Static so sendFrom can set it and every Geocoder the app creates returns it; it keeps
         * the value from the last sendFrom until the next one replaces it.
         */
        static Address answer;

        @Implementation
        protected static boolean isPresent() {
            // Reports a geocoder as present, so code that checks for one before geocoding goes on
            // to ask it.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            // Ignores the coordinates and the maximum count, and always answers with the one
            // address that sendFrom prepared.
            return Collections.singletonList(answer);
        }
    }

    @Rule
    public BackendRule backend = new BackendRule();

    private JsonObject sendFrom(double lat, double lon, String country, String countryCode) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants fine location first, so the app's permission check lets it read the fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        // Feeds the fix to the shadow LocationManager, so the app can read it as the current GPS
        // location.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        Address address = new Address(new Locale("tr", "TR"));
        address.setCountryName(country);
        address.setCountryCode(countryCode);
        CountryGeocoder.answer = address;

        // Records the count before sending, so a second call in the same test waits for its own
        // new record and not for the first one.
        int before = backend.store().records("device").size();
        DeviceInfoManager.sendDeviceInfoToServer(app);
        // The lambda yields null until the store holds more device records than before, then the
        // first new one; that record is what waitFor passes back.
        return waitFor(() -> backend.store().records("device").size() > before ? backend.store().records("device").get(before) : null);
    }

    @Test
    public void theLocationIsSentOnlyFromInsideTurkey() throws Exception {
        JsonObject inTurkey = sendFrom(41.0082, 28.9784, "Türkiye", "TR");
        assertEquals("41.0082", inTurkey.get("lat").getAsString());
        assertEquals("28.9784", inTurkey.get("lon").getAsString());
        // The token field holds this fixed text; the test expects it on the record sent from
        // inside the country.
        assertEquals("no-fcm-token", inTurkey.get("token").getAsString());

        JsonObject abroad = sendFrom(52.52, 13.405, "Almanya", "DE");
        // For a country code other than TR, lat and lon are still present but sent as empty
        // strings.
        assertEquals("", abroad.get("lat").getAsString());
        assertEquals("", abroad.get("lon").getAsString());
    }
}
