/*
 * Loads a Google native ad into a container supplied by the adapter and reloads it once it has
 * been visible for nativeModel.refreshTime seconds. loadNativeAd stops any timer and resets the
 * visible-second count. It then builds an AdLoader whose callback gets a NativeAdView from the
 * adapter, binds the ad and swaps the view into the container, and sends the request through
 * EMAManager. adIsVisible starts a one-second timer; the timer's ticks feed
 * increaseTotalVisibleTime, which triggers the reload. adIsInvisible and destroy stop that timer.
 * loadNativeAd must run before adIsVisible or destroy, because it sets the lateinit adapter.
 */
package net.lordevan.mobile.ads.managers.ad

import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.NativeAdView
import java.util.Date
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import net.lordevan.mobile.ads.helpers.EMASettings
import net.lordevan.mobile.ads.managers.DebugManager
import net.lordevan.mobile.ads.managers.EMAManager
import net.lordevan.mobile.ads.miscellaneous.AdStatus
import net.lordevan.mobile.ads.miscellaneous.AdTestingType
import net.lordevan.mobile.ads.models.EMANativeAdDisplayAdapter
import net.lordevan.mobile.ads.models.programmatic.DFPNativeViewModel

class DFPNativeBannerManager : AdManager {
    /**
     * A new Timer replaces this one on each accepted adIsVisible, because a cancelled
     * java.util.Timer cannot schedule again.
     */
    internal var refreshTimer: Timer = Timer()
    var nativeModel: DFPNativeViewModel = DFPNativeViewModel()
    var bannerContainer: ViewGroup? = null
    lateinit var emaNativeAdDisplayAdapter: EMANativeAdDisplayAdapter

    var unifiedAdView: NativeAdView? = null
    /**
     * Number of timer ticks since the last load; loadNativeAd resets it, adIsVisible does not, so
     * counts add up across visible periods.
     */
    private var totalVisibleTime: Int = 0
    /**
     * Epoch milliseconds of the last accepted adIsVisible call, used to ignore repeat calls within
     * 3000 ms.
     */
    var lastVisibleCall: Long = 0

    constructor()

    constructor(data: DFPNativeViewModel) {
        this.nativeModel = data
    }

    /**
     * The adapter is stored before the constraint check, so refresh and destroy can use it even
     * when loading is disallowed; a null customParameters is replaced by an empty map.
     */
    fun loadNativeAd(emaNativeAdDisplayAdapter: EMANativeAdDisplayAdapter, customParameters: Map<String, List<String>>? = HashMap()) {
        this.emaNativeAdDisplayAdapter = emaNativeAdDisplayAdapter

        if (!isLoadingAvailable(this.nativeModel.adConstraints)) {
            return
        }
        EMASettings.getInstance().activity.runOnUiThread {
            // Stops any running count so an old timer cannot trigger another load while this
            // request is in flight.
            this.cancelRefreshTimer()

            var builder: AdLoader

            totalVisibleTime = 0

            unifiedAdView = null

            // Testing mode uses a fixed test unit id and NativeAdLoaderTestListener in place of
            // the model's code.
            if (!this.isTesting) {
                builder = AdLoader.Builder(EMASettings.getInstance().activity, this.nativeModel.code).forNativeAd {
                    DebugManager.printLog("Native Ad loaded.")
                    unifiedAdView?.setVisibility(View.VISIBLE)
                    emaNativeAdDisplayAdapter.container.setVisibility(View.VISIBLE)
                    unifiedAdView = emaNativeAdDisplayAdapter.displayUnifiedAd(it)
                    if (unifiedAdView != null) {
                        unifiedAdView!!.setNativeAd(it)
                    }

                    // Clears earlier views so the container holds only the newest ad.
                    emaNativeAdDisplayAdapter.container.removeAllViews()
                    emaNativeAdDisplayAdapter.container.addView(unifiedAdView)
                }.withAdListener(NativeAdLoaderListener(this)).build()

                if (customParameters != null) {
                    EMAManager.getInstance().loadNativeAdRequest(builder, customParameters)
                } else {
                    EMAManager.getInstance().loadNativeAdRequest(builder, HashMap<String, List<String>>())
                }
            } else {
                DebugManager.printLog("Loading test nativeAd.")
                builder = AdLoader.Builder(EMASettings.getInstance().activity, "/6499/example/native").forNativeAd { ad ->
                    DebugManager.printLog("Native Ad loaded.")
                    unifiedAdView?.setVisibility(View.VISIBLE)
                    emaNativeAdDisplayAdapter.container.setVisibility(View.VISIBLE)
                    unifiedAdView = emaNativeAdDisplayAdapter.displayUnifiedAd(ad)
                    if (unifiedAdView != null) {
                        unifiedAdView!!.setNativeAd(ad)
                    }


                    emaNativeAdDisplayAdapter.container.removeAllViews()
                    emaNativeAdDisplayAdapter.container.addView(unifiedAdView)
                }.withAdListener(NativeAdLoaderTestListener(this)).build()

                if (customParameters != null) {
                    EMAManager.getInstance().loadNativeAdRequest(builder, customParameters)
                } else {
                    EMAManager.getInstance().loadNativeAdRequest(builder, HashMap<String, List<String>>())
                }
            }
        }
    }

    fun adIsVisible() {
        // Counts visibility only once a load has a result; a call at 10000 ms is accepted, one at
        // 12000 ms returns because 13000 > 12000, and one at 13500 ms restarts the timer.
        if (this.status == AdStatus.READY || this.status == AdStatus.FAILED) {
            if (this.lastVisibleCall + 3000 > Date().getTime()) {
                return
            }
            this.lastVisibleCall = Date().getTime()
            cancelRefreshTimer()
            refreshTimer = Timer()
            // Delay 0 and period 1000 make the first tick immediate, so with refreshTime 30 the
            // reload fires on the 30th tick, about 29 seconds later.
            refreshTimer.schedule(object : TimerTask() {
                override fun run() {
                    increaseTotalVisibleTime(emaNativeAdDisplayAdapter)
                }
            }, 0, 1000)
        }
    }

    // Called once per second while visible; reloads the ad after refreshTime ticks
    private fun increaseTotalVisibleTime(emaNativeAdDisplayAdapter: EMANativeAdDisplayAdapter) {
        if (this.status == AdStatus.READY || this.status == AdStatus.FAILED) {
            totalVisibleTime++

            if (totalVisibleTime >= nativeModel.refreshTime) {
                DebugManager.printLog("Refreshing native banner for zoneId " + this.nativeModel.adConstraints.zoneId)
                this.cancelRefreshTimer()
                // Runs on the Timer thread; loadNativeAd posts its view work to the UI thread.
                loadNativeAd(emaNativeAdDisplayAdapter)
            }
        }
    }

    fun destroy() {
        // Stops refresh counting before the views are torn down.
        this.adIsInvisible()

        if (unifiedAdView != null) {
            unifiedAdView?.setVisibility(View.GONE)
        }
        unifiedAdView?.destroy()

        // Relies on the adapter set by an earlier loadNativeAd; without it the lateinit access
        // throws.
        emaNativeAdDisplayAdapter.container.setVisibility(View.GONE)

        // Stops any further status callbacks from reaching the owner.
        listener = null
        unifiedAdView = null
    }

    fun adIsInvisible() {
        cancelRefreshTimer()

    }

    /**
     * Covers the AdMob banner, DFP banner and DFP_ALL testing types, and global test mode.
     */
    internal val isTesting: Boolean
        get() = EMASettings.getInstance().testingType == AdTestingType.ADMOB_BANNER || EMASettings.getInstance().testingType == AdTestingType.DFP_BANNER || EMASettings.getInstance().testingType == AdTestingType.DFP_ALL || EMASettings.getInstance().testMode

    internal fun cancelRefreshTimer() {
        // purge removes the cancelled tasks from the timer's queue.
        refreshTimer.cancel()
        refreshTimer.purge()
    }
}
