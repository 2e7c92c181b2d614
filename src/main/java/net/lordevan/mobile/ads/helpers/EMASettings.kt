/*
 * Holds ad configuration in an eagerly created singleton and builds the query-string tail for ad
 * requests. getAdRequestParams pulls device metrics, identifiers, device status and package
 * version from the activity field and helper utilities. It also reads the stored id through
 * AdLocalDataManager. The activity must be set through setInitialActivity or an AdActivity resume
 * before building parameters, and AdLocalDataManager storage must exist before the stored id can
 * be read or saved.
 */
package net.lordevan.mobile.ads.helpers

import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Build
import android.provider.Settings
import java.util.Date
import net.lordevan.mobile.ads.managers.AdLocalDataManager
import net.lordevan.mobile.ads.managers.DebugManager
import net.lordevan.mobile.ads.managers.EMAManager
import net.lordevan.mobile.ads.miscellaneous.AdTestingType
import net.lordevan.mobile.ads.miscellaneous.LogLevel
import org.json.JSONObject

class EMASettings private constructor() {

    companion object {
        /**
         * Created when the class loads; getInstance always returns this same object.
         */
        internal val instance = EMASettings()

        @JvmStatic
        fun getInstance() = instance
    }

    var activity = Activity()
    var isAdsDisabled = false
    var appIdentifier = ""
    var isUserLoggedInWithFB = false

    var isAdsNonPersonalized = false

    var isDebugging = true

    var testMode = false

    var testingType = AdTestingType.NONE

    var testDevices = ArrayList<String>()

    var isAppInBackground = false

    var isUserComingFromBackground = false

    var adAppVersion = "25"
    var logLevel = LogLevel.NONE
    private val noktaIdKey = "lib.ads.noktaId"

    var libraryVersion = "4.11.1"

    internal fun getAdRequestParams(): String {
        // Every segment begins with "&"; w is 1 when isUserLoggedInWithFB is true and 0 otherwise.
        var adRequestSpecificPart: String = if (isUserLoggedInWithFB) {
            "&w=1"
        } else {
            "&w=0"
        }
        val deviceDisplayMetrics = HelperUtil.getDeviceDisplayMetrics()
        adRequestSpecificPart += "&r=${Uri.encode(appIdentifier)}"
        // Uri.encode leaves "@" and ":" unescaped here, so the "@"-joined device fields and the
        // "total:available" storage pair keep their separators.
        adRequestSpecificPart += "&et=${Uri.encode(getDeviceInfoString(), "@:")}"
        adRequestSpecificPart += "&userId=${getNoktaId()}"
        adRequestSpecificPart += "&mt=${Date().time}"
        adRequestSpecificPart += "&scm=https"
        adRequestSpecificPart += "&ref=direct"

        //TODO:: check the parameter "l"
        adRequestSpecificPart += "&l="

        // Pixel sizes are converted to dp, for example 1080x2340 px at density 3.0 gives
        // "360x780".
        adRequestSpecificPart += "&dim=${convertPxtoDip(deviceDisplayMetrics.widthPixels)}x${convertPxtoDip(deviceDisplayMetrics.heightPixels)}"
        adRequestSpecificPart += "&d=${Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)}"
        adRequestSpecificPart += if (HelperUtil.isGMSAvailable(instance.activity)) "&jt=google" else "&jt=huawei"
        adRequestSpecificPart += try {
            val packageName = activity.packageName
            val packageInfo: PackageInfo = activity.packageManager.getPackageInfo(packageName, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                "&appVer=$adAppVersion@$libraryVersion@${packageInfo.versionName}"
            } else {
                "&appVer=$adAppVersion@$libraryVersion@${packageInfo.versionName}"
            }
        } catch (ex: Exception) {
            "&appVer=$adAppVersion@$libraryVersion@-1"
        }
        return adRequestSpecificPart
    }

    fun convertPxtoDip(pixel: Int): Int {
        // Density comes from the application's resources through EMAManager, not from the activity
        // field.
        val scale = EMAManager.getInstance().application.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest dp, for example 1080 / 2.75 = 392.7,
        // plus 0.5 gives 393.
        return (pixel / scale + 0.5f).toInt()
    }

    fun getDeviceId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    fun getDeviceInfoString(): String {
        // Field order is carrier, battery level, charging flag ("1" or "0"), "total:available"
        // internal storage and network class, joined with "@".
        var deviceInfo = ArrayList<String>()
        deviceInfo.add(HelperUtil.getCarrierName())
        deviceInfo.add(HelperUtil.getBatteryLevel().toString())
        if (HelperUtil.getDeviceCharging()) {
            deviceInfo.add("1")
        } else {
            deviceInfo.add("0")
        }
        deviceInfo.add("${HelperUtil.getTotalInternalStorage()}:${HelperUtil.getAvailableInternalStorage()}")
        deviceInfo.add(HelperUtil.getNetworkClass())
        return deviceInfo.joinToString("@")
    }

    /**
     * Writes only when no id is stored yet and the response holds a non-empty value; optString
     * yields "" for a missing key, so nothing is saved, and the save is skipped when storage is
     * null.
     */
    internal fun setNoktaId(response: JSONObject) {
        if (getNoktaId() == "") {
            val respNoktaId: String = response.optString("noktaId")
            if (respNoktaId != "") {
                AdLocalDataManager.instance.sharedPreferencesStorage?.save(this.noktaIdKey, respNoktaId)
                DebugManager.printLog("NoktaId is set")
            }
        }
    }

    internal fun getNoktaId(): String {
        // Returns "" when the storage has not been created or nothing is stored under the key.
        val noktaId: String? = AdLocalDataManager.instance.sharedPreferencesStorage?.getString(this.noktaIdKey, "")
        if (noktaId != "" && noktaId != null) {
            return noktaId
        }
        return ""
    }

    fun setInitialActivity(activity: Activity) {
        this.activity = activity
    }

}
