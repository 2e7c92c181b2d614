/*
 * Wraps one named SharedPreferences file with string and long reads and writes; each write is its
 * own apply(), visible in memory at once and saved to disk in the background.
 */
package net.lordevan.mobile.ads.helpers

import android.content.Context
import android.content.SharedPreferences

/**
 * The SDK's key-value store on one SharedPreferences file.
 */
class SharedPreferencesStorage private constructor(private val preferences: SharedPreferences) {

    /**
     * A null value removes the key, as putString does.
     */
    fun save(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun save(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    fun getString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    fun getLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)

    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

    companion object {
        /**
         * The constructor call can't yield null, so the result is never null despite the nullable
         * type.
         */
        @JvmStatic
        fun with(context: Context, name: String, mode: Int): SharedPreferencesStorage? =
                SharedPreferencesStorage(context.getSharedPreferences(name, mode))
    }
}
