/*
 * Tracks the device position with the platform LocationManager. The constructor registers this
 * object for updates on each enabled provider, network first and then GPS, and seeds latitude and
 * longitude from each provider's last known fix. Every later update overwrites both fields, so
 * they hold the latest fix from either provider, or 0 until one arrives. canGetLocation tells
 * whether any provider was enabled when the tracker was built, and stopUsingGPS ends the updates.
 */
package com.lorneto.android.mynetapp.foryou.praytimes.qiblafinder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

/**
 * Last known position from the GPS or network provider, kept up to date while in use. Callers check
 * canGetLocation() first; without an enabled provider they offer the location settings.
 */
public class GPSTracker implements LocationListener {

    public interface DialogOptionClickListener {
        void onPositiveClicked();

        void onNegativeClicked();
    }

    /**
     * These values ask for updates at least 60 seconds apart and only after a move of 10 metres.
     */
    private static final long MIN_TIME_MS = 60_000;
    private static final float MIN_DISTANCE_M = 10;

    private final Context context;
    private final LocationManager locationManager;
    private boolean canGetLocation;
    private double latitude;
    private double longitude;

    public GPSTracker(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        getLocation();
    }

    @SuppressLint("MissingPermission")
    private void getLocation() {
        // A missing permission or an unknown provider lands in the catch and ends the loop. Any
        // provider registered before the failure stays registered.
        try {
            // Network is tried before GPS, so when both have a last known fix, the GPS fix is
            // applied last and wins.
            for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
                if (!locationManager.isProviderEnabled(provider)) continue;
                // Set as soon as one provider is enabled, even if that provider has no last known
                // fix, so the coordinates can still be 0.
                canGetLocation = true;
                locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this);
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    onLocationChanged(location);
                }
            }
        } catch (SecurityException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void stopUsingGPS() {
        locationManager.removeUpdates(this);
    }

    /**
     * Offers the location settings. Either answer closes the dialog and tells the listener.
     */
    public void showSettingsAlert(DialogOptionClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle("Konum Ayarları")
                .setMessage("Konum servisi kapalı. Ayarlara gitmek ister misiniz?")
                .setPositiveButton("Ayarlar", (dialog, which) -> {
                    // Opens the system location settings from the context given to the
                    // constructor, then tells the listener.
                    context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    listener.onPositiveClicked();
                })
                .setNegativeButton("İptal", (dialog, which) -> {
                    // The listener is told after the dialog is cancelled.
                    dialog.cancel();
                    listener.onNegativeClicked();
                })
                .show();
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        // Both coordinates are replaced together, taken from whichever provider reported last.
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
    }
}
