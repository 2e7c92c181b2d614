/*
 * Base activity that finds the device's location once, turns it into a city name with Geocoder and
 * posts UpdateWeather on the Otto bus so weather can refresh. permissionRequst asks for location
 * permission only on certain app-open counts. start, also reached through
 * StartLocationRequestEvent, requests updates from the enabled providers and arms a 30-second
 * fallback that reads the last known fix. Whichever comes first sets currentLocation, sends device
 * info to the server and geocodes the address. Updates are removed after a fix and on pause,
 * memory trimming and destroy; currentLocation, locationManager and myhandler hold the state
 * shared across these steps.
 */
package com.lorneto.android.mynetapp;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.lorneto.android.mynetapp.datastorage.WeatherDataStorage;
import com.lorneto.android.mynetapp.helpers.DeviceInfoManager;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.StartLocationRequestEvent;
import com.lorneto.android.mynetapp.otto.UpdateWeather;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.LogUtil;
import com.lorneto.android.mynetapp.tools.Utils;
import com.squareup.otto.Subscribe;

import java.util.List;
import java.util.Locale;

public abstract class GPSTrackerActivity extends BaseActivity implements LocationListener {
    private static final int REQUEST_PERMISSION_SETTINGS = 99;
    /**
     * Minimum distance of 1000 m between updates, though onLocationChanged removes the updates
     * after the first fix anyway.
     */
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 1000; // 1km
    /**
     * Minimum interval of 5000 ms between updates.
     */
    private static final long MIN_TIME_BW_UPDATES = 1000 * 5; // 5 sn
    private LocationManager locationManager;
    private Location currentLocation;
    /**
     * Main-thread handler that holds only the 30-second fallback posted by start; clearing its
     * callbacks cancels that fallback.
     */
    private Handler myhandler = new Handler();


    /**
     * Touches no location at all; it only asks bus subscribers to refresh the weather.
     */
    public void startGPS() {
        BusProvider.getInstance().post(new UpdateWeather());
    }

    public void permissionRequst() {
        // The prompt runs on the 7th open and on multiples of 50 below 150, so counts 7, 50 and
        // 100 qualify and 150 does not; a count of 0 also passes the modulo test.
        int getOpenCount = CommonUtilities.getLocalAppStaticsAppOpenCountForLastVersion(this);
        if ((getOpenCount == 7 || getOpenCount % 50 == 0) && getOpenCount < 150) {//7ncisinde veya 150ye kadar 50nin katlarında.
            try {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    // The callback starts location work if precise or approximate access is
                    // granted; if both are denied, nothing happens.
                    ActivityResultLauncher<String[]> locationPermissionRequest =
                            registerForActivityResult(new ActivityResultContracts
                                            .RequestMultiplePermissions(), permissions -> {
                                        Boolean fineLocationGranted = null;
                                        Boolean coarseLocationGranted = null;
                                        // Map.getOrDefault needs API 24. Below that, Map.get is
                                        // used and a missing entry leaves its flag null.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            fineLocationGranted = permissions.getOrDefault(Manifest.permission
                                                            .ACCESS_FINE_LOCATION,
                                                    false);
                                            coarseLocationGranted = permissions.getOrDefault(Manifest.permission
                                                            .ACCESS_COARSE_LOCATION,
                                                    false);
                                        } else {
                                            fineLocationGranted = permissions.get(Manifest.permission
                                                    .ACCESS_FINE_LOCATION);
                                            coarseLocationGranted = permissions.get(Manifest.permission
                                                    .ACCESS_COARSE_LOCATION);
                                        }

                                        // Precise access is checked first, but approximate access
                                        // alone is also enough to call start.
                                        if (fineLocationGranted != null && fineLocationGranted) {
                                            // Precise location access granted.
                                            start();
                                        } else if (coarseLocationGranted != null && coarseLocationGranted) {
                                            // Only approximate location access granted.
                                            start();
                                        }
                                    }
                            );
                    locationPermissionRequest.launch(new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    });
                } else {
                    // Permission is already held, so updates start without a prompt.
                    start();
                }
            } catch (Exception e) {
                LogUtil.printStackTrace(e);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * Requests updates, then waits 30 s; if no fix has arrived by then, it falls back to the last
     * known GPS or network location, geocodes it if one is found, and removes the updates in
     * either case.
     */
    public void start() {
        startLocationUpdates();
        myhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A location set earlier, by an update or by a previous start, skips the fallback.
                if (currentLocation == null) {
                    try {
                        setCurrentLocation(getLocation());
                    } catch (Exception ex) {
                    }
                    if (currentLocation != null) {
                        setLocationAddress(currentLocation);
                    }
                }
                stopLocationUpdates();
            }
        }, 30000);

    }

    /**
     * Also stores the LocationManager that getLocation and stopLocationUpdates use later. Without
     * either location permission, or with both providers disabled, nothing is registered; errors
     * go to Utils.catchExceptions.
     */
    public void startLocationUpdates() {
        try {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

                if (isGPSEnabled) {
                    locationManager.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER,
                            MIN_TIME_BW_UPDATES,
                            MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                }

                if (isNetworkEnabled) {
                    locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            MIN_TIME_BW_UPDATES,
                            MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                }
            }
        } catch (Exception e) {
            Utils.catchExceptions(e);
        }
    }

    /**
     * Returns the last known fix, GPS before network. It returns null when permission is missing,
     * startLocationUpdates has not stored a manager, neither provider has a cached fix, or a call
     * throws.
     */
    public Location getLocation() {
        Location location = null;
        try {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                if (locationManager != null) {
                    location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    if (location == null) {
                        location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    }
                }
            }
        } catch (Exception ex) {
        }

        return location;
    }

    /**
     * Only the first fix is kept: it cancels the pending fallback, is stored and is geocoded.
     * Later fixes are ignored, and updates are removed after any fix.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (currentLocation == null) {
            myhandler.removeCallbacksAndMessages(null);
            setCurrentLocation(location);
            setLocationAddress(location);
        }
        stopLocationUpdates();
    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    /**
     * Can be called repeatedly and before startLocationUpdates, because a null manager is skipped
     * and errors are swallowed.
     */
    private void stopLocationUpdates() {
        try {
            if (locationManager != null) {
                locationManager.removeUpdates(this);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Looks up one address off the main thread. A Geocoder error yields null, which leaves the
     * stored city unchanged.
     */
    public void setLocationAddress(final Location location) {
        new AsyncTask<Void, Void, List<Address>>() {
            @Override
            protected List<Address> doInBackground(Void... voids) {
                try {
                    Geocoder geocoder = new Geocoder(GPSTrackerActivity.this, Locale.getDefault());
                    List<Address> addresses = geocoder.getFromLocation(
                            location.getLatitude(), location.getLongitude(), 1);
                    return addresses;
                } catch (Exception ex) {
                    Utils.catchExceptions(ex);
                }
                return null;
            }

            @Override
            protected void onPostExecute(List<Address> addresses) {
                super.onPostExecute(addresses);
                if (addresses != null && addresses.size() > 0) {
                    Address address = addresses.get(0);
                    // A city already present in WeatherDataStorage is never overwritten here, and
                    // an empty admin area is ignored.
                    if (address != null && WeatherDataStorage.getInstance().getCurrentCity() == null) {
                        String city = address.getAdminArea();
                        if (city != null && !city.isEmpty()) {
                            WeatherDataStorage.getInstance().setCurrentCity(city);
                            BusProvider.getInstance().post(new UpdateWeather());
                        }
                    }
                }
            }
        }.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending 30-second fallback so it cannot run after the activity is destroyed.
        myhandler.removeCallbacksAndMessages(null);
        stopLocationUpdates();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Updates are removed on every pause and come back only if start runs again.
        stopLocationUpdates();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        stopLocationUpdates();
    }

    /**
     * Every non-null location sends device info to the server, so both the update path and the
     * fallback path trigger it.
     */
    private void setCurrentLocation(Location location) {
        currentLocation = location;
        if (location != null) {
            DeviceInfoManager.sendDeviceInfoToServer(this);
        }
    }

    public Location getCurrentLocation() {
        return currentLocation;
    }

    /**
     * Starts location work directly, skipping the open-count check and the permission prompt in
     * permissionRequst.
     */
    @Subscribe
    public void onStartLocationRequestEventReceived(StartLocationRequestEvent event) {
        start();
    }
}
