package net.lordevan.mobile.ads.managers.ad

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import net.lordevan.mobile.ads.managers.DebugManager
import net.lordevan.mobile.ads.miscellaneous.LogLevel

/**
 * Follows a banner refresh: the banner stays in place either way, so only the result is logged.
 */
internal class DFPBannerRefreshListener : AdListener() {

    override fun onAdLoaded() {
        DebugManager.printLog("Banner refreshed")
    }

    override fun onAdFailedToLoad(loadError: LoadAdError) {
        DebugManager.printLog("Banner refresh failed: " + loadError.message, LogLevel.WARNING)
    }
}
