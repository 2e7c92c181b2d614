/*
 * Request body for adding live-score favorites. The constructor fills it with the stored push
 * token, the device id and fixed platform values, alongside the caller's type and ids.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.DeviceUtils;

public class LiveScoreCreateFavoriteRequest {

    public String token;

    public String deviceId;

    public String platform;

    public String mobileService;

    public String type;

    public String ids;


    public LiveScoreCreateFavoriteRequest(String type, String ids) {
        // Reads the stored push token from a fixed preference file and key through the application
        // object that getMynetApp returns.
        this.token = CommonUtilities.getStringFromSharedPrefs(MynetHaberApp.getMynetApp(), "MynetHaberAndroidDefaultPrefFileName", "push_token");
        this.deviceId = DeviceUtils.getDeviceId(MynetHaberApp.getMynetApp());
        this.platform = "android";
        this.mobileService = "gms";
        this.type = type;
        this.ids = ids;
    }
}
