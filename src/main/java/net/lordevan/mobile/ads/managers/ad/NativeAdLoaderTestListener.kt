package net.lordevan.mobile.ads.managers.ad

import com.google.android.gms.ads.LoadAdError
import net.lordevan.mobile.ads.managers.DebugManager

/**
 * Follows a test native ad load (the example unit): as NativeAdLoaderListener, and logs a failure
 * as a test failure.
 */
internal class NativeAdLoaderTestListener(manager: DFPNativeBannerManager) : NativeAdLoaderListener(manager) {

    override fun onAdFailedToLoad(loadError: LoadAdError) {
        DebugManager.printLog("Test native ad failed: " + loadError.message)
        super.onAdFailedToLoad(loadError)
    }
}
