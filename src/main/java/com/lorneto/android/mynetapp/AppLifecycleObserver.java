/*
 * Logs an "app_opened" tracking event, tagged with how the app was opened, each time the observed
 * lifecycle owner resumes. The source is read from LaunchSourceState half a second after resume.
 * The push or deeplink flag that produced it is then cleared, so a later resume does not report it
 * again.
 */
package com.lorneto.android.mynetapp;

import android.os.Handler;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lorneto.android.mynetapp.helpers.TrackingHelper;

import java.util.HashMap;
import java.util.Map;

public class AppLifecycleObserver implements DefaultLifecycleObserver {

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        // Because the 500 ms delay comes before the flags are read, a flag set shortly after
        // resume is still counted for this opening.
        new Handler().postDelayed(() -> {
            String source = determineAppOpenSource();
            logAppOpenedEvent(source);
        }, 500);
    }

    /**
     * Push wins over deeplink. If both flags are set, this returns "push" and clears only the push
     * flag, so the next resume reports "deeplink".
     */
    private String determineAppOpenSource() {
        if (LaunchSourceState.getInstance().isOpenedViaPush()) {
            LaunchSourceState.getInstance().setOpenedViaPush(false);
            return "push";
        } else if (LaunchSourceState.getInstance().isOpenedViaDeeplink()) {
            LaunchSourceState.getInstance().setOpenedViaDeeplink(false);
            return "deeplink";
        } else {
            return "direct";
        }
    }

    public void logAppOpenedEvent(String source) {
        Map<String, Object> params = new HashMap<>();
        params.put("source", source);
        params.put("platform", "android");
        params.put("app_version", "4.188");

        TrackingHelper.getInstance().logAppsFlyerEvent("app_opened", params);
    }

}
