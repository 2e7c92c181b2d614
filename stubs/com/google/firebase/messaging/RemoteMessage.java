// Stand-in for firebase-messaging: RemoteMessage, read from the extras of the intent that delivers a push (data
// pairs, and the notification under the "gcm.n." / "gcm.notification." keys).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Bundle bundle;
    private Map<String, String> data;
    private Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public Map<String, String> getData() {
        if (data == null) {
            data = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object v = bundle.get(key);
                if (v instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    data.put(key, (String) v);
                }
            }
        }
        return data;
    }

    public Notification getNotification() {
        if (notification == null && Notification.isNotification(bundle)) {
            notification = new Notification(bundle);
        }
        return notification;
    }

    public static class Notification {
        private final Bundle bundle;

        Notification(Bundle bundle) {
            this.bundle = bundle;
        }

        static boolean isNotification(Bundle b) {
            // This stub also counts a bundle as a notification when it only has a title or body,
            // unlike firebase-messaging, which checks only for the "gcm.n.e" or
            // "gcm.notification.e" flag set to "1".
            return "1".equals(b.getString("gcm.n.e")) || "1".equals(b.getString("gcm.notification.e"))
                    || get(b, "title") != null || get(b, "body") != null;
        }

        private static String get(Bundle b, String key) {
            String v = b.getString("gcm.n." + key);
            return v != null ? v : b.getString("gcm.notification." + key);
        }

        public String getTitle() { return get(bundle, "title"); }

        public String getBody() { return get(bundle, "body"); }

        public String getSound() {
            String v = get(bundle, "sound2");
            return v != null ? v : get(bundle, "sound");
        }

        public String getChannelId() { return get(bundle, "android_channel_id"); }
    }
}
