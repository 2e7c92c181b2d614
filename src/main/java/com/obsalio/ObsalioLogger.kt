package com.obsalio

import android.util.Log

/**
 * Logs of the SDK under the tag "Obsalio"; d takes a format and its arguments.
 */
class ObsalioLogger {

    fun d(message: String?, vararg args: Any?) {
        Log.d(TAG, if (args.isEmpty() || message == null) message.toString() else String.format(message, *args))
    }

    fun i(message: String?) {
        Log.i(TAG, message.toString())
    }

    fun e(message: String?) {
        Log.e(TAG, message.toString())
    }

    private companion object {
        const val TAG = "Obsalio"
    }
}
