/*
 * Handles Google Ad Manager banner load events for a DFPBannerManager and steps through its
 * waterfall on failure. The manager's waterfallCodeIndex and isFallbackMode are the shared state:
 * each failure advances the index, switches to the fallback code, or resets both and passes to the
 * next provider, and each retry calls loadBannerAd with the custom parameters and keywords this
 * listener was built with.
 */
package net.lordevan.mobile.ads.managers.ad

import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import net.lordevan.mobile.ads.managers.DebugManager
import net.lordevan.mobile.ads.miscellaneous.AdStatus
import net.lordevan.mobile.ads.miscellaneous.LogLevel

/**
 * Follows one banner load: a loaded banner goes into the container; a failure tries the next ad
 * unit of the waterfall, then the fallback unit, then the next provider.
 */
internal class DFPBannerLoadAdListener(
        private val manager: DFPBannerManager,
        private val customParameters: Map<String, List<String>>?,
        private val keywords: String?) : AdListener() {

    override fun onAdLoaded() {
        manager.onAdLoaded()
        manager.banner?.let { banner ->
            val container = manager.bannerContainer
            // The banner is attached only once; showing the container too undoes a GONE set after
            // an earlier failure.
            if (container != null && banner.parent == null) container.addView(banner)
            banner.visibility = View.VISIBLE
            container?.visibility = View.VISIBLE
        }
        // Resetting the index makes the next full load start again at the first code.
        manager.waterfallCodeIndex = 0
        manager.bannerModel.sendViewEvent()
        manager.listener?.DFPBannerStatusChanged(manager)
    }

    override fun onAdFailedToLoad(loadError: LoadAdError) {
        // The manager's own handler runs first, then the waterfall decides what to try next.
        manager.onAdFailedToLoad(loadError)
        DebugManager.printLog("Banner failed for " + manager.bannerModel.adConstraints.zoneId + ": " + loadError.message, LogLevel.WARNING)
        when {
            // With three codes, failures at index 0 and 1 move to 1 and 2; at index 2, size - 1 is
            // no longer greater, so a non-empty fallback code is tried, and a failure in fallback
            // mode falls to the reset below.
            !manager.isFallbackMode && manager.bannerModel.codes.size - 1 > manager.waterfallCodeIndex -> {
                manager.waterfallCodeIndex += 1
                manager.loadBannerAd(customParameters, keywords)
            }
            !manager.isFallbackMode && manager.bannerModel.fallbackCode.isNotEmpty() -> {
                manager.isFallbackMode = true
                manager.loadBannerAd(customParameters, keywords)
            }
            else -> {
                // Both are reset before tryNextPriorityBanner so a later load starts the waterfall
                // from its first code again.
                manager.waterfallCodeIndex = 0
                manager.isFallbackMode = false
                manager.tryNextPriorityBanner()
            }
        }
    }

    override fun onAdClicked() {
        manager.bannerModel.sendClickEvent()
    }
}
