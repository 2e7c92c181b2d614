/*
 * Reads device facts for ad requests: screen metrics, Google Play services presence, carrier,
 * battery level and charging, internal storage and network type. All functions except
 * isGMSAvailable and getDeviceDisplayMetrics take their Context from the activity held by
 * EMASettings, so that activity must be set before they run. Several return an empty string, -1,
 * false or "none" when the data is missing instead of throwing.
 */
package net.lordevan.mobile.ads.helpers

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Environment
import android.os.StatFs
import android.telephony.TelephonyManager
import android.util.DisplayMetrics

/**
 * Device facts that the ad requests carry, read through the activity in EMASettings.
 */
object HelperUtil {

    /**
     * Each call reads the activity from EMASettings again; its application context is preferred,
     * and the activity itself is used when that is null or the lookup throws NullPointerException.
     */
    private val context: Context
        get() = EMASettings.getInstance().activity.let { activity -> try { activity.applicationContext ?: activity } catch (e: NullPointerException) { activity } }

    @JvmStatic
    fun getDeviceDisplayMetrics(): DisplayMetrics = Resources.getSystem().displayMetrics

    /**
     * Whether Google Play services is installed (the request says "google" or "huawei").
     */
    @JvmStatic
    fun isGMSAvailable(context: Context): Boolean = try {
        // getPackageInfo throws NameNotFoundException when the package isn't found; its result is
        // not used, only whether it throws.
        context.packageManager.getPackageInfo("com.google.android.gms", 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    } catch (e: NullPointerException) {
        false
    }

    @JvmStatic
    fun getCarrierName(): String =
            (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName ?: ""

    /**
     * The charge in percent, or -1 when unknown.
     */
    @JvmStatic
    fun getBatteryLevel(): Int {
        val intent = batteryIntent() ?: return -1
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        // Percent is level times 100 divided by scale, e.g. level 45 with scale 50 gives 90;
        // integer division rounds down.
        return if (level < 0 || scale <= 0) -1 else level * 100 / scale
    }

    @JvmStatic
    fun getDeviceCharging(): Boolean {
        // EXTRA_PLUGGED is 0 on battery and non-zero for any power source; no battery intent
        // counts as not charging.
        val plugged = batteryIntent()?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) ?: 0
        return plugged != 0
    }

    /** In megabytes. */
    @JvmStatic
    fun getTotalInternalStorage(): Long {
        val stat = StatFs(Environment.getDataDirectory().path)
        // Integer division by 1024 * 1024 rounds down, so under one megabyte reads 0.
        return stat.totalBytes / (1024 * 1024)
    }

    /** In megabytes. */
    @JvmStatic
    fun getAvailableInternalStorage(): Long {
        val stat = StatFs(Environment.getDataDirectory().path)
        return stat.availableBytes / (1024 * 1024)
    }

    /**
     * "wifi", "cellular", "ethernet" or "none".
     */
    @JvmStatic
    fun getNetworkClass(): String {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return "none"
        // No active network, or no capabilities for it, both read as "none".
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return "none"
        // Wi-Fi wins when a network reports several transports, then cellular, then ethernet.
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            else -> "none"
        }
    }

    /**
     * Registering a null receiver only returns the last sticky ACTION_BATTERY_CHANGED intent and
     * registers nothing, so nothing needs unregistering.
     */
    private fun batteryIntent(): Intent? = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
}
