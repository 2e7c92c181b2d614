package com.obsalio

import android.app.Activity
import android.os.Bundle

/**
 * The lifecycle handler behind NMActivityLifecycleCallbacks: keeps whether the app is in front and
 * shows a pending popup over the resumed activity.
 */
internal class c {

    private var startedActivities = 0

    fun a(activity: Activity, savedInstanceState: Bundle?) {}

    fun b(activity: Activity, outState: Bundle?) {}

    fun e(activity: Activity) {}

    fun f(activity: Activity) {}

    fun g(activity: Activity) {
        val stateManager = NMSDKModule.stateManager
        if (stateManager.getPopup() != null && stateManager.getObsalioWebViewPopupActivity() == null
                && activity !is ObsalioWebViewPopupActivity) {
            activity.startActivity(ObsalioWebViewPopupActivity.newIntent(activity))
        }
    }

    fun h(activity: Activity) {
        startedActivities++
        NMSDKModule.stateManager.setAppActive(true)
    }

    fun i(activity: Activity) {
        startedActivities--
        if (startedActivities <= 0) {
            startedActivities = 0
            NMSDKModule.stateManager.setAppActive(false)
        }
    }
}
