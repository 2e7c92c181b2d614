/*
 * Captures, once at construction, the last location the system already holds and turns it into a
 * province name on demand. No fresh fix is requested. The constructor asks the network provider
 * first and the GPS provider only when the first gives nothing, and only if either location
 * permission is granted. canGetLocation reports whether that snapshot exists, and getCityName
 * reverse-geocodes it.
 */
package com.lorneto.android.mynetapp.updates.tools;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * The device's last known location (network or GPS), when the app may read it, and the name of the
 * city (province) it is in.
 */
public class GPSTracker {

    private final Context context;
    private Location location;

    public GPSTracker(Context context) {
        this.context = context;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either fine or coarse permission is enough; without both, location stays null and
        // canGetLocation returns false.
        boolean permitted = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (locationManager != null && permitted) {
            // Order matters: the null check means GPS is consulted only when the network provider
            // is off or holds no cached fix.
            for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
                if (location == null && locationManager.isProviderEnabled(provider)) {
                    location = locationManager.getLastKnownLocation(provider);
                }
            }
        }
    }

    public boolean canGetLocation() {
        return location != null;
    }

    /**
     * The province of the location, e.g. "İstanbul", or null when it is not known.
     */
    public String getCityName() {
        if (location == null || !Geocoder.isPresent()) {
            return null;
        }
        try {
            // Only one result is asked for, and the Turkish locale sets the language of the
            // returned names.
            List<Address> addresses = new Geocoder(context, new Locale("tr", "TR")).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            // getAdminArea is the top administrative division, i.e. the province, and may itself
            // be null.
            return addresses != null && !addresses.isEmpty() ? addresses.get(0).getAdminArea() : null;
        } catch (IOException e) {
            // Geocoding needs a backend service; when it fails, the city is reported as unknown
            // instead of throwing.
            Log.w("GPSTracker", "Geocoder failed", e);
            return null;
        }
    }
}
