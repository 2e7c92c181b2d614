/*
 * Give NMNotificationHelper the parts of a notification: channel ids prefixed with the package
 * name, resource ids looked up by name, a night-mode check, and the intents that a push or its
 * buttons open. Each lookup uses Resources.getIdentifier in the app's own package, which returns 0
 * when no resource of that name and type exists.
 */
package com.obsalio

import android.Manifest
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build

// Helpers of NMNotificationHelper: channel ids, icons, sounds and the intents a push opens.

internal fun supportsNotificationChannels() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

/**
 * The package-name prefix keeps the SDK's channel ids apart from the host app's own channels.
 */
internal fun defaultChannelId(context: Context) = context.packageName + "." + NMNotificationHelper.CHANNEL_DEFAULT

internal fun vibrateChannelId(context: Context) = context.packageName + "." + NMNotificationHelper.CHANNEL_VIBRATE

internal fun silentChannelId(context: Context) = context.packageName + "." + NMNotificationHelper.CHANNEL_SILENT

internal fun soundChannelId(context: Context, channelName: String) = context.packageName + "." + channelName

internal fun hasVibratePermission(context: Context) =
        context.checkCallingOrSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED

/**
 * In Kotlin the infix "and" binds tighter than "==", so uiMode is masked down to its night bits
 * before the comparison.
 */
internal fun isNightMode(context: Context) =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

/**
 * The drawable of that name, else the app's icon, else 0.
 */
internal fun smallIconId(context: Context, iconName: String?): Int {
    if (!iconName.isNullOrEmpty()) {
        val id = context.resources.getIdentifier(iconName, "drawable", context.packageName)
        if (id != 0) return id
    }
    // Falls back to the app's icon; applicationInfo.icon is 0 when the app declares none.
    return context.applicationInfo.icon
}

/**
 * Unlike smallIconId there is no fallback here, so a missing name or drawable gives 0.
 */
internal fun actionIcon(context: Context, iconName: String?) =
        if (iconName.isNullOrEmpty()) 0 else context.resources.getIdentifier(iconName, "drawable", context.packageName)

/**
 * The raw resource of that name (without extension), or null when the app has none.
 */
internal fun soundUri(context: Context, sound: String): Uri? {
    // Raw resources are named without an extension, so "chime.mp3" looks up raw/chime; a name with
    // no dot is used whole.
    val id = context.resources.getIdentifier(sound.substringBeforeLast('.'), "raw", context.packageName)
    return if (id == 0) null else Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.packageName + "/" + id)
}

internal fun appName(context: Context) = context.applicationInfo.loadLabel(context.packageManager).toString()

/**
 * Opens the push's deep link in the app, or the app's launcher screen.
 */
internal fun pushIntent(pushObject: ObsalioPushObject, context: Context) = appIntent(pushObject.deeplink, context)

internal fun buttonIntent(action: ObsalioInteractiveAction, context: Context) = appIntent(action.deeplink, context)

private fun appIntent(deeplink: String?, context: Context): Intent {
    // A null or empty deep link falls back to the app's launch intent, or to an empty Intent when
    // the package has no launcher activity.
    val intent = if (!deeplink.isNullOrEmpty()) Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
    else context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()
    // NEW_TASK lets the intent start an activity from a context that is not an activity.
    return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
