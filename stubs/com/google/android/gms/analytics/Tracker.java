// Stand-in for Google Analytics v4 (play-services-analytics, not served): Tracker. Hits are recorded locally in the
// log; nothing goes over the network.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final String trackingId;
    private final Map<String, String> fields = new HashMap<>();

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        fields.put("&cd", screenName);
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(fields);
        hit.putAll(params);
        hit.put("&tid", trackingId);
        Log.d("GAv4", "hit " + hit);
    }
}
