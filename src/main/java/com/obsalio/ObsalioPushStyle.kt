/*
 * Holds how a push is displayed, filled by Gson from the short JSON keys of the push's "ps"
 * object. Every constructor parameter has a default, so Kotlin generates a no-argument
 * constructor. Gson uses that constructor, which means any key missing from the JSON keeps the
 * default shown here.
 */
package com.obsalio

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * How a push is shown: texts, icon, colours, sound, vibration, lights and channel.
 */
class ObsalioPushStyle(
        @Expose @SerializedName("title") val contentTitle: String? = null,
        @Expose @SerializedName("text") val contentText: String? = null,
        @Expose @SerializedName("sub") val subText: String? = null,
        @Expose @SerializedName("icon") val smallIconName: String? = null,
        @Expose @SerializedName("dicon") val darkSmallIconName: String? = null,
        @Expose @SerializedName("acc") val accentColor: String? = null,
        @Expose @SerializedName("dacc") val darkAccentColor: String? = null,
        @Expose @SerializedName("snd") val sound: String? = null,
        @Expose @SerializedName("light") val lightColor: String? = null,
        @Expose @SerializedName("vib") val vibrate: Boolean = false,
        @Expose @SerializedName("lights") val lights: Boolean = false,
        @Expose @SerializedName("badge") val badge: Boolean = true,
        @Expose @SerializedName("prio") val isHighPriority: Boolean = false,
        @Expose @SerializedName("chid") val channelId: String? = null,
        @Expose @SerializedName("chname") val channelName: String? = null) {

    /**
     * The should* accessors return the flags unchanged. Because badge defaults to true, a style
     * without "badge" shows a badge, while vibration and lights stay off.
     */
    fun shouldVibrate() = vibrate

    fun shouldEnableLights() = lights

    fun shouldShowBadge() = badge
}
