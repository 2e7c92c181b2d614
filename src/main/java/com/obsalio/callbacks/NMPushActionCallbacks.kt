/*
 * Declares the callbacks the SDK makes into the app over a push's life: registration with the
 * token, then receipt, opening, dismissal, button clicks and carousel selection, each given the
 * push's data Bundle and its parsed object. StateManager.readSettings builds the implementation
 * from the class named in the manifest.
 */
package com.obsalio.callbacks

import android.content.Context
import android.os.Bundle
import com.obsalio.ObsalioCarouselObject
import com.obsalio.ObsalioPushObject

/**
 * The app's hooks into the push lifecycle.
 */
interface NMPushActionCallbacks {
    fun onPushRegister(context: Context, token: String, registrationId: String?)

    fun onPushReceive(context: Context, data: Bundle, obsalioPushObject: ObsalioPushObject)

    fun onPushOpen(context: Context, data: Bundle, obsalioPushObject: ObsalioPushObject)

    fun onPushDismiss(context: Context, data: Bundle, obsalioPushObject: ObsalioPushObject)

    fun onPushButtonClicked(context: Context, data: Bundle, obsalioPushObject: ObsalioPushObject)

    fun onCarouselObjectSelected(context: Context, data: Bundle, obsalioPushObject: ObsalioPushObject, index: Int,
                                 obsalioCarouselObject: ObsalioCarouselObject)
}
