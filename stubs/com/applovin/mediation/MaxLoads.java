// Stand-in for the AppLovin MAX SDK: how loads end here (helper of the stand-in, not an SDK class). No ad fills:
// the listener's onAdLoadFailed runs on the main thread with NO_FILL.
package com.applovin.mediation;

import android.os.Handler;
import android.os.Looper;

public final class MaxLoads {
    private MaxLoads() {}

    public static void failLater(final MaxAdListener listener, final String adUnitId) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoadFailed(adUnitId, MaxErrorCode.noFill()));
        }
    }
}
