/*
 * Keeps the single SharedPreferencesStorage that the settings and session code read and write.
 * Until createStorage runs, the field is null and their safe-call reads and writes do nothing.
 */
package net.lordevan.mobile.ads.managers

import android.content.Context
import net.lordevan.mobile.ads.helpers.SharedPreferencesStorage

class AdLocalDataManager private constructor() {

    companion object {
        val instance: AdLocalDataManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            Holder.INSTANCE
        }
    }

    private object Holder {
        val INSTANCE = AdLocalDataManager()
    }

    var sharedPreferencesStorage: SharedPreferencesStorage? = null

    fun createStorage(context: Context) {
        // The !! throws a NullPointerException if with returns null.
        sharedPreferencesStorage = SharedPreferencesStorage.with(context, "empower-mobile-ads", Context.MODE_PRIVATE)!!
    }
}
