/*
 * Request body that sends a live-score notification permission value together with the stored push
 * token, the device id and fixed platform values.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.DeviceUtils;

public class LiveScoreUpdateNotificationPermissionRequest {
    public String token;
    public String deviceId;
    public String platform;
    public String mobileService;
    public String permission;

    public LiveScoreUpdateNotificationPermissionRequest(String permission) {
        // Uses the same preference file and key as LiveScoreCreateFavoriteRequest, so both
        // requests carry the same token; when nothing is stored, the token is whatever
        // getStringFromSharedPrefs returns for a missing key.
        this.token = CommonUtilities.getStringFromSharedPrefs(MynetHaberApp.getMynetApp(), "MynetHaberAndroidDefaultPrefFileName", "push_token");
        this.deviceId = DeviceUtils.getDeviceId(MynetHaberApp.getMynetApp());
        this.platform = "android";
        this.mobileService = "gms";
        this.permission = permission;
    }
}
