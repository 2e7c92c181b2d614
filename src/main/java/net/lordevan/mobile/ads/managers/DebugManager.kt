/*
 * Writes SDK messages to Logcat under one tag, dropping those that the level set in EMASettings
 * filters out.
 */
package net.lordevan.mobile.ads.managers

import android.util.Log
import net.lordevan.mobile.ads.helpers.EMASettings
import net.lordevan.mobile.ads.miscellaneous.LogLevel

/**
 * The SDK's log, filtered by EMASettings.logLevel.
 */
class DebugManager {

    companion object {
        private const val TAG = "EMA"

        @JvmStatic
        @JvmOverloads
        fun printLog(message: String, logLevel: LogLevel = LogLevel.DEFAULT) {
            val setting = EMASettings.getInstance().logLevel
            // A message passes only when its level's ordinal is not above the setting's; NONE
            // blocks everything.
            if (setting == LogLevel.NONE || logLevel.ordinal > setting.ordinal) return
            when (logLevel) {
                // ERROR and WARNING map to their Log levels; every other level goes out as debug.
                LogLevel.ERROR -> Log.e(TAG, message)
                LogLevel.WARNING -> Log.w(TAG, message)
                else -> Log.d(TAG, message)
            }
        }
    }
}
