/*
 * Builds the listeners that EMAManager attaches to the ad managers it loads, as extension
 * functions so they reach its loadedBannerManagers map. Banner, web-view banner and native
 * listeners each register a ready manager, make its container visible and report it as seen, and
 * hide the container on failure; the banner and native ones then pass every change on to the app's
 * listener. sendAdEventCallback only logs the outcome of an ad event's HTTP request.
 */
package net.lordevan.mobile.ads.managers

import android.view.View
import android.view.ViewGroup
import java.io.IOException
import net.lordevan.mobile.ads.managers.ad.AdStatusListener
import net.lordevan.mobile.ads.managers.ad.DFPBannerManager
import net.lordevan.mobile.ads.managers.ad.DFPNativeBannerManager
import net.lordevan.mobile.ads.miscellaneous.AdStatus
import net.lordevan.mobile.ads.miscellaneous.LogLevel
import net.lordevan.mobile.ads.models.EMANativeAdDisplayAdapter
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

// The listeners that EMAManager gives the managers it loads: a READY manager is registered under
// its descriptor (so onResume, onPause and onDestroy reach it) and shown, a FAILED one's container
// is hidden; the app's listener hears every change.

private fun EMAManager.register(descriptor: Any, manager: Any) {
    // The list for a descriptor is created on first use; the contains check keeps a manager that
    // reports READY again from being added twice.
    val managers = loadedBannerManagers.getOrPut(descriptor) { ArrayList() }
    if (!managers.contains(manager)) managers.add(manager)
}

/**
 * The receiver and emaManager are separate parameters, and registration goes to emaManager, not to
 * the receiver.
 */
internal fun EMAManager.bannerAdStatusListener(
        manager: DFPBannerManager,
        bannerContainer: ViewGroup?,
        emaManager: EMAManager,
        descriptor: Any,
        listener: AdStatusListener?): AdStatusListener = object : AdStatusListener {
    override fun DFPBannerStatusChanged(manager: DFPBannerManager) {
        when (manager.status) {
            // ACTIVE is handled like READY, so each such change registers again (a no-op after the
            // first), shows the container and calls adIsVisible again.
            AdStatus.READY, AdStatus.ACTIVE -> {
                emaManager.register(descriptor, manager)
                bannerContainer?.visibility = View.VISIBLE
                manager.adIsVisible()
            }
            // GONE takes the container out of layout, so a failed banner leaves no empty space.
            AdStatus.FAILED -> bannerContainer?.visibility = View.GONE
            else -> {}
        }
        // The app's listener hears every status, including those not matched above, after the
        // container has been updated.
        listener?.DFPBannerStatusChanged(manager)
    }
}

/**
 * Unlike bannerAdStatusListener, this reacts to READY only, sends a view event through the banner
 * model instead of calling adIsVisible, and tells no app listener.
 */
internal fun EMAManager.bannerWebViewListener(
        manager: DFPBannerManager,
        bannerContainer: ViewGroup?,
        emaManager: EMAManager,
        descriptor: Any): AdStatusListener = object : AdStatusListener {
    override fun DFPBannerStatusChanged(manager: DFPBannerManager) {
        when (manager.status) {
            AdStatus.READY -> {
                emaManager.register(descriptor, manager)
                bannerContainer?.visibility = View.VISIBLE
                manager.bannerModel.sendViewEvent()
            }
            AdStatus.FAILED -> bannerContainer?.visibility = View.GONE
            else -> {}
        }
    }
}

internal fun EMAManager.nativeAdStatusListener(
        manager: DFPNativeBannerManager,
        emaNativeAdDisplayAdapter: EMANativeAdDisplayAdapter,
        emaManager: EMAManager,
        descriptor: Any,
        listener: AdStatusListener?): AdStatusListener = object : AdStatusListener {
    override fun nativeAdStatusChanged(manager: DFPNativeBannerManager) {
        when (manager.status) {
            // Only READY shows a native ad; its container comes from the display adapter.
            AdStatus.READY -> {
                emaManager.register(descriptor, manager)
                emaNativeAdDisplayAdapter.container.visibility = View.VISIBLE
                manager.adIsVisible()
            }
            AdStatus.FAILED -> emaNativeAdDisplayAdapter.container.visibility = View.GONE
            else -> {}
        }
        listener?.nativeAdStatusChanged(manager)
    }
}

/**
 * Logs whether the tracking request of an ad event reached the ad server.
 */
internal fun EMAManager.sendAdEventCallback(adUnitId: String, name: String): Callback = object : Callback {
    override fun onFailure(call: Call, e: IOException) {
        DebugManager.printLog("$name failed for $adUnitId: ${e.message}", LogLevel.WARNING)
    }

    override fun onResponse(call: Call, response: Response) {
        // use closes the response; only the status code is logged, so any HTTP code, error codes
        // included, is logged as sent.
        response.use { DebugManager.printLog("$name sent for $adUnitId: HTTP ${it.code}") }
    }
}
