/*
 * Gathers device context and sends it once to a device-check endpoint through Retrofit: device id,
 * push token, platform, app version code, subscriber name when logged in, and coordinates only
 * when a location is found inside Turkey. getLocation supplies the location, preferring a fix from
 * a GPSTrackerActivity and otherwise falling back to the last known location. The request is
 * queued asynchronously, and its outcome is ignored.
 */
package com.lorneto.android.mynetapp.helpers;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.lorneto.android.mynetapp.GPSTrackerActivity;
import com.lorneto.android.mynetapp.datastorage.LoginDataStorage;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.DeviceIdCheckEntity;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.DeviceUtils;
import com.lorneto.android.mynetapp.tools.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends device context (id, push token, app version, subscriber name and,
 * when inside Turkey, the location) to the server.
 */
public final class DeviceInfoManager {

    /**
     * The private constructor keeps this a static-only utility.
     */
    private DeviceInfoManager() {
    }

    public static void sendDeviceInfoToServer(Context context) {
        Location location = getLocation(context);
        // The coordinates stay empty strings when no location is available or when
        // Utils.isLocationInTurkey rejects it, so blank latitude and longitude are sent.
        String latitude = "";
        String longitude = "";
        if (location != null && Utils.isLocationInTurkey(context, location)) {
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
        }

        String apiUrl = "https://plugins.newsapp.example/api/device-id-check";
        String fcmToken = CommonUtilities.getStringFromSharedPrefs(
                context, "MynetHaberAndroidDefaultPrefFileName",
                "push_token");
        // A missing or empty stored push token is replaced by a fixed placeholder, so this
        // parameter is never blank.
        if (TextUtils.isEmpty(fcmToken)) {
            fcmToken = "no-fcm-token";
        }

        DataAPI dataAPI = RetrofitManager.getInstance().getAPI(DataAPI.class);
        String deviceID = DeviceUtils.getDeviceId(context);
        String OSType = "android";
        String appVersionCode = "4.188";

        String subsUsername = "";
        if (LoginDataStorage.isLoggedIn()) {
            subsUsername = LoginDataStorage.getInstance().getUsernameForSubs();
        }

        // Both callbacks are empty, so the call is fire-and-forget and an error response or
        // failure is dropped silently.
        dataAPI.checkDeviceId(apiUrl, deviceID, OSType, fcmToken, appVersionCode, subsUsername, latitude, longitude).enqueue(new Callback<DeviceIdCheckEntity>() {
            @Override
            public void onResponse(Call<DeviceIdCheckEntity> call, Response<DeviceIdCheckEntity> response) {
            }

            @Override
            public void onFailure(Call<DeviceIdCheckEntity> call, Throwable e) {
            }
        });
    }

    private static Location getLocation(Context context) {
        // For any other context type, the activity lookups are skipped and only the last known
        // location is tried.
        if (context instanceof GPSTrackerActivity) {
            GPSTrackerActivity gpsTrackerActivity = (GPSTrackerActivity) context;
            Location currentLocation = gpsTrackerActivity.getCurrentLocation();
            if (currentLocation != null) {
                return currentLocation;
            }
            Location location = gpsTrackerActivity.getLocation();
            if (location != null) {
                return location;
            }
        }
        return Utils.getLastKnownLocation(context);
    }
}
