package net.lordevan.mobile.ads.managers.ad

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import net.lordevan.mobile.ads.managers.DebugManager

/**
 * Follows a native ad load: the manager's status follows it and its listener is told.
 */
internal open class NativeAdLoaderListener(protected val manager: DFPNativeBannerManager) : AdListener() {

    override fun onAdLoaded() {
        DebugManager.printLog("Native ad loaded for zoneId " + manager.nativeModel.adConstraints.zoneId)
        manager.onAdLoaded()
        manager.listener?.nativeAdStatusChanged(manager)
    }

    override fun onAdFailedToLoad(loadError: LoadAdError) {
        manager.onAdFailedToLoad(loadError)
        manager.listener?.nativeAdStatusChanged(manager)
    }
}
