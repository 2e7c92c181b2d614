/*
 * Counts started activities to track whether the app is in front. On each resume, it opens the
 * popup activity when a popup is pending and none is showing.
 */
package com.obsalio

import android.app.Activity
import android.os.Bundle

/**
 * The lifecycle handler behind NMActivityLifecycleCallbacks: keeps whether the app is in front and
 * shows a pending popup over the resumed activity.
 */
internal class ActivityLifecycleHandler {

    private var startedActivities = 0

    fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {}

    fun onActivityDestroyed(activity: Activity) {}

    fun onActivityPaused(activity: Activity) {}

    fun onActivityResumed(activity: Activity) {
        val stateManager = NMSDKModule.stateManager
        // The last two checks keep the popup activity from starting itself again when it resumes,
        // and from stacking a second copy over a visible one.
        if (stateManager.getPopup() != null && stateManager.getObsalioWebViewPopupActivity() == null
                && activity !is ObsalioWebViewPopupActivity) {
            activity.startActivity(ObsalioWebViewPopupActivity.newIntent(activity))
        }
    }

    fun onActivityStarted(activity: Activity) {
        startedActivities++
        NMSDKModule.stateManager.setAppActive(true)
    }

    fun onActivityStopped(activity: Activity) {
        startedActivities--
        if (startedActivities <= 0) {
            // Clamping at zero stops an unmatched stop from leaving the count negative, so later
            // starts count up from zero again.
            startedActivities = 0
            NMSDKModule.stateManager.setAppActive(false)
        }
    }
}
