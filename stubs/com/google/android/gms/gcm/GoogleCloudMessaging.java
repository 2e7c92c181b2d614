// Stand-in for play-services-gcm (not served): GoogleCloudMessaging, only held as a field by the app.
package com.google.android.gms.gcm;

public class GoogleCloudMessaging {
    private GoogleCloudMessaging() {}
}
