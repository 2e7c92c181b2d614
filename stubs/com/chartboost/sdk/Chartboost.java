// Stand-in for the Chartboost SDK (not served), in the 3.x form the code calls. No interstitial ever fills here, so
// showInterstitial shows nothing.
package com.chartboost.sdk;

import android.app.Activity;

public final class Chartboost {
    private static final Chartboost INSTANCE = new Chartboost();

    private Chartboost() {}

    public static Chartboost sharedChartboost() { return INSTANCE; }

    public void onCreate(Activity activity, String appId, String appSignature, Object delegate) {}

    public void onStart(Activity activity) {}

    public void onStop(Activity activity) {}

    public void onDestroy(Activity activity) {}

    public void startSession() {}

    public void showInterstitial() {}
}
