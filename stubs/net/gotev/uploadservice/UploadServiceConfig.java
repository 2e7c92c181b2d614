// Stand-in for gotev's upload service 4.x (net.gotev:uploadservice; only 3.3 is served, without the 4.x packages):
// UploadServiceConfig.
package net.gotev.uploadservice;

import android.app.Application;

public final class UploadServiceConfig {
    private static String defaultNotificationChannel = "UploadServiceChannel";

    private UploadServiceConfig() {}

    public static void initialize(Application context, String channel, boolean debug) {
        defaultNotificationChannel = channel;
    }

    public static String getDefaultNotificationChannel() {
        return defaultNotificationChannel;
    }
}
