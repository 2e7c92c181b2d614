/*
 * Fills one banner slot from one of several sources: a Google Ad Manager banner, an AppLovin MAX
 * banner, an IMA video banner, or a WebView page when the provider is "virgul". loadBanner picks
 * the source at priorityIndex in the constraint's priority list, and tryNextPriorityBanner steps
 * past sources that are not configured or that fail, reporting FAILED to the listener once the
 * list runs out. View work is posted to the activity held by EMASettings, and the listener and
 * WebView client objects are given this manager so they can report back. While the ad is visible
 * and READY or FAILED, a one-second Timer counts visible time and reloads from the first priority
 * once refreshTime is reached; destroy stops that timer, releases the Ad Manager view and WebView,
 * and drops the listener.
 */
package net.lordevan.mobile.ads.managers.ad

import android.content.BroadcastReceiver
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import net.lordevan.mobile.ads.databinding.LayoutItemWebviewBannerBinding
import net.lordevan.mobile.ads.helpers.EMASettings
import net.lordevan.mobile.ads.managers.DebugManager
import net.lordevan.mobile.ads.managers.EMAManager
import net.lordevan.mobile.ads.miscellaneous.AdStatus
import net.lordevan.mobile.ads.miscellaneous.AdTestingType
import net.lordevan.mobile.ads.miscellaneous.AdType
import net.lordevan.mobile.ads.miscellaneous.IMAAdsStatusListener
import net.lordevan.mobile.ads.models.programmatic.DFPBannerViewModel

/**
 * Being a data class, equals, hashCode and copy use only the constructor properties, so
 * priorityIndex, waterfallCodeIndex, status and the other body fields play no part in comparing
 * two managers.
 */
data class DFPBannerManager(
        var bannerModel: DFPBannerViewModel = DFPBannerViewModel(),
        var banner: AdManagerAdView? = null,
        var webView: WebView? = null,
        var refreshTimer : Timer = Timer(),
        var lastVisibleCall: Long = 0,
        var bannerContainer: ViewGroup? = null,
        var appLovinAdView: MaxAdView? = null
) : AdManager() {

    var shouldGoogleContinue = false

    var shouldAppLovinContinue = false

    /**
     * Index into bannerModel.codes for the Ad Manager unit id on non-test, non-fallback loads; it
     * must stay within codes or the lookup in loadBannerAd throws.
     */
    internal var waterfallCodeIndex = 0

    internal var applovinWaterfallCodeIndex = 0

    /**
     * When true, non-test loads use bannerModel.fallbackCode instead of the waterfall code.
     */
    internal var isFallbackMode = false

    /**
     * Seconds counted by the refresh timer; every load path sets it back to 0.
     */
    private var totalVisibleTime = 0
    /**
     * Position in adConstraints.priority; it is reset to 0 when a video starts or completes and
     * before each timed refresh.
     */
    private var priorityIndex = 0

    var videoBannerManager: VideoBannerAdManager? = null

    private val broadcastReceiver: BroadcastReceiver = DFPBannerBroadcastReceiver()

    /**
     * True only when the constraint's position equals the requested one exactly.
     */
    fun isAvailableFor(position: Int): Boolean {
        return bannerModel.adConstraints.position == position
    }

    /**
     * Get ad width using WindowManager. AdSize has parameter format.AdSize returns
     * full-screen width which could be large than actual ad view size.
     */
    private val adWidth: Int
        get() {
            // Density comes from the default display's metrics, so the returned width is in dp, as
            // the adaptive AdSize factories expect.
            val windowManager = EMASettings.instance!!.activity!!.windowManager
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)

            val density = outMetrics.density

            // A container that is missing or not yet laid out (width 0) falls back to the full
            // display width in pixels.
            var adWidthPixels = bannerContainer?.width?.toFloat() ?: 0f
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }

            // Example: a 1080 px container at density 2.75 gives 392 dp, truncated toward zero.
            return (adWidthPixels / density).toInt()
        }

    /**
     * Loads the banner from the provider at the current priority index.
     * Without a priority list a DFP banner is loaded.
     * Providers that are not configured are skipped.
     */
    public fun loadBanner(customParameters: Map<String, List<String>>? = null, keywords: String? = null) {
        // A null or empty priority list skips provider selection and loads an Ad Manager banner
        // directly.
        if (bannerModel.adConstraints?.priority?.isNotEmpty() == true) {
            // An index past the end, for example after the list shrinks, wraps back to the first
            // provider.
            if (priorityIndex >= (bannerModel.adConstraints?.priority?.size ?: 0)) {
                priorityIndex = 0
            }

            // A name outside "applovin", "video" and "dfp" is treated like an unconfigured
            // provider and skipped.
            when (bannerModel.adConstraints?.priority?.get(priorityIndex)) {
                "applovin" -> {
                    if (bannerModel.applovin == null) {
                        tryNextPriorityBanner()
                        return
                    }
                    loadAppLovinBanner()
                }
                "video" -> {
                    if (bannerModel.vasts.isEmpty()) {
                        tryNextPriorityBanner()
                        return
                    }
                    loadVideoBanner()
                }
                "dfp" -> loadBannerAd(customParameters, keywords)
                else -> {
                    tryNextPriorityBanner()
                }
            }
        } else {
            loadBannerAd(customParameters, keywords)
        }
    }

    internal fun tryNextPriorityBanner() {
        // Example: with three priorities and index 1, 3 - 1 = 2 > 1, so index becomes 2 and
        // loading repeats; at index 2 the check fails and FAILED is reported. The repeat passes no
        // custom parameters or keywords.
        if ((bannerModel.adConstraints?.priority?.size ?: 0) - 1 > priorityIndex) {
            priorityIndex += 1
            loadBanner()
        } else {
            status = AdStatus.FAILED
            listener?.DFPBannerStatusChanged(this)
        }
    }

    /**
     * Loads a video banner into the banner container and follows its playback events.
     */
    private fun loadVideoBanner() {
        // A new video manager replaces any previous one on each call, and bannerContainer must be
        // set or the !! throws.
        videoBannerManager = VideoBannerAdManager(bannerModel)
        videoBannerManager?.initialize(bannerContainer!!)
        videoBannerManager!!.adListener = object : IMAAdsStatusListener {
            // A playback error counts as a failure of this provider and moves on to the next one.
            override fun onAdErrorEvent(adErrorEvent: AdStatus) {
                status = AdStatus.FAILED
                tryNextPriorityBanner()
            }

            override fun onAdEvent(adEvent: AdEvent.AdEventType) {
                when(adEvent){
                    // After completion the video is initialized again in the same container, and
                    // the priority index goes back to the first provider.
                    AdEvent.AdEventType.COMPLETED -> {
                        status = AdStatus.COMPLETE_PLAYING
                        Log.d("BannerManager", "Ad Completed")
                        priorityIndex = 0
                        if (videoBannerManager != null) {
                            videoBannerManager!!.initialize(bannerContainer!!)
                        }
                        listener?.DFPBannerStatusChanged(this@DFPBannerManager)
                    }
                    AdEvent.AdEventType.STARTED -> {
                        priorityIndex = 0
                        status = AdStatus.ACTIVE
                        listener?.DFPBannerStatusChanged(this@DFPBannerManager)
                    }
                    // The next provider is tried before the listener hears SKIPPED, so when the
                    // list is exhausted the listener is called twice, first with FAILED and then
                    // again.
                    AdEvent.AdEventType.SKIPPED -> {
                        Log.d("BannerManager", "Ad Skipped")
                        status = AdStatus.SKIPPED
                        tryNextPriorityBanner()
                        listener?.DFPBannerStatusChanged(this@DFPBannerManager)
                    }
                    else -> {
                        // Ignore
                    }
                }
            }
        }
    }

    @JvmOverloads
    fun loadBannerAd(customParameters: Map<String, List<String>>? = HashMap(), keywords: String? = null) {
        // Check ad settings and is ad should be loaded
        if (!isLoadingAvailable(bannerModel.adConstraints)) {
            // When the constraints check rejects loading, status is untouched and the listener is
            // not called.
            return
        }

        // The "virgul" provider always goes to the WebView path, even when "dfp" was picked from
        // the priority list.
        if (bannerModel.provider == "virgul") {
            loadWebViewBanner(bannerContainer)
            return
        }


        // Everything below runs later on the UI thread, so this method returns before the new
        // banner exists.
        EMASettings.instance!!.activity!!.runOnUiThread {

            // Release old banner views
            if (banner != null) {
                // The previous view is hidden and destroyed so the manager holds only one Ad
                // Manager view at a time.
                banner!!.visibility = View.GONE
                banner!!.destroy()
                banner = null
            }

            // Update status and call listener
            status = AdStatus.INITIALIZING
            listener?.DFPBannerStatusChanged(this@DFPBannerManager)

            // Cancel all timers
            cancelRefreshTimer()
            // Cancelling first stops a pending tick from starting a second load while this one is
            // in progress.
            totalVisibleTime = 0

            /** Create banner object */
            banner = AdManagerAdView(EMASettings.instance!!.activity!!)

            // Adaptive sizing covers only the three listed sizes; any other size leaves the view
            // without sizes set here.
            if (bannerModel.isAdaptive) {
                // Set adaptive banner size
                when (bannerModel.size) {
                    "320x50", "320x100" -> {
                        var width = adWidth
                        // Sticky banners use the full width; others lose adaptivePadding, e.g. 392
                        // dp minus 16 gives 376 dp.
                        if (bannerModel.adConstraints?.type != AdType.DFP_STICKY) {
                            width -= bannerModel.adaptivePadding
                        }
                        banner?.setAdSizes(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(EMASettings.instance!!.activity!!, width))
                    }
                    "300x250" -> banner?.setAdSizes(AdSize.getInlineAdaptiveBannerAdSize(adWidth - bannerModel.adaptivePadding, 300))
                }
            } else {
                // For fixed sizes, an empty adSizes list means setAdSizes is not called.
                val bannerAdSizes = bannerModel.adSizes.toTypedArray()
                if (bannerAdSizes.isNotEmpty()) {
                    banner?.setAdSizes(*bannerAdSizes)
                }
            }

            // Set listener
            banner?.adListener = DFPBannerLoadAdListener(this, customParameters, keywords)

            // Set ad unit id
            if (isTesting()) {
                DebugManager.printLog("Loading test banner for " + bannerModel.adConstraints?.zoneId)

                // Test loads always use the ADMOB_BANNER value, whichever testing type made
                // isTesting true.
                banner?.adUnitId = testAdUnitForBanner.value
            } else {
                if (this.isFallbackMode) {
                    banner?.adUnitId = bannerModel.fallbackCode
                    DebugManager.printLog("Loading fallback banner for " + bannerModel.adConstraints?.zoneId + " with adUnitId: " + bannerModel.fallbackCode)
                } else {
                    banner?.adUnitId = bannerModel.codes[waterfallCodeIndex]
                    DebugManager.printLog("Loading banner for " + bannerModel.adConstraints?.zoneId + " with waterfall for adUnitId: " + bannerModel.codes[waterfallCodeIndex] + " with waterfall index: " + waterfallCodeIndex)
                }

                // Send view
                bannerModel.sendAdView()
            }

            // Make the ad request
            if (customParameters != null) {
                EMAManager.instance.loadDFPAdRequest(bannerModel, banner!!, customParameters, keywords)
            } else {
                // A null parameter map is replaced by an empty one before the request is made.
                EMAManager.instance.loadDFPAdRequest(bannerModel, banner!!, HashMap(), keywords)
            }

        }


    }

    /**
     * Creates an AppLovin banner.
     * The old AppLovin view is released without animation and
     * previously created timer objects are cancelled.
     */
    @JvmOverloads
    fun loadAppLovinBanner(viewGroup: ViewGroup? = null) {
        // Check ad settings and is ad should be loaded
        if (!isLoadingAvailable(bannerModel.adConstraints)) {
            return
        }

        // Unlike the Ad Manager path, INITIALIZING is set here without telling the listener.
        EMASettings.instance!!.activity!!.runOnUiThread {

            // Release old banner views
            if (appLovinAdView != null) {
                appLovinAdView!!.visibility = View.GONE
                appLovinAdView!!.setListener(null)
                appLovinAdView!!.destroy()
                appLovinAdView = null
            }

            // Update status
            status = AdStatus.INITIALIZING

            // Cancel all timers
            cancelRefreshTimer()
            totalVisibleTime = 0

            /** Create banner object */
            // AppLovin AdView
            appLovinAdView = MaxAdView(bannerModel.applovin, MaxAdFormat.BANNER, EMASettings.instance!!.activity!!)

            // Set listener
            appLovinAdView!!.setListener(DFPBannerAppLovinListener(this, viewGroup))

            // Make the ad request

            DebugManager.printLog("AppLovin banner loading")
            EMAManager.instance.loadAppLovinRequest(appLovinAdView)
        }

    }

    /**
     *
     * Loaded webview for virgul
     *
     *
     */
    fun loadWebViewBanner(viewGroup: ViewGroup?) {
        // Cancel all timers
        cancelRefreshTimer()
        // Timers and status are reset on the calling thread, before the UI-thread work runs.
        totalVisibleTime = 0
        status = AdStatus.INITIALIZING

        EMASettings.instance!!.activity!!.runOnUiThread {
            // Create web view banner with url
            if (webView == null) {
                // The WebView is built once from the layout binding and reused on later calls.
                val adBinding = LayoutItemWebviewBannerBinding.inflate(LayoutInflater.from(EMASettings.instance!!.activity))
                // Enable javascript
                adBinding.bannerWebView.settings.javaScriptEnabled = true
                adBinding.bannerWebView.settings.allowContentAccess = true
                adBinding.bannerWebView.settings.builtInZoomControls = false
                adBinding.bannerWebView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
                adBinding.bannerWebView.settings.loadWithOverviewMode = true
                adBinding.bannerWebView.settings.domStorageEnabled = true

                adBinding.bannerWebView.webViewClient = DFPBannerWebViewClient(this)

                // Create web view
                webView = adBinding.bannerWebView
            }

            // Android views can have only one parent, so the WebView is detached from any earlier
            // container before addView.
            if (webView!!.parent != null){
                val parent = webView!!.parent as ViewGroup
                parent.removeView(webView)
            }

            viewGroup?.addView(webView)

            // Send ad's url
            if (viewGroup != null){
                // Each load swaps "[timestamp]" in the URL for the current epoch milliseconds, so
                // repeated loads request different URLs.
                webView!!.loadUrl(bannerModel.url.replace("[timestamp]", System.currentTimeMillis().toString()))
            } else {
                // Without a container no page is loaded; the listener is told 200 ms later, with
                // status still INITIALIZING. The no-argument Handler uses the UI thread's looper
                // here.
                Handler().postDelayed({ listener?.DFPBannerStatusChanged(this@DFPBannerManager) },200)
            }
        }
    }

    fun loadWebViewURL() {
        // Reloads only while not READY, and needs the WebView created by loadWebViewBanner.
        if(status != AdStatus.READY){
            webView!!.loadUrl(bannerModel.url.replace("[timestamp]", System.currentTimeMillis().toString()))
        }
    }

    fun pause() {
        // Playback is paused only when the player is actually playing.
        if (videoBannerManager?.player?.isPlaying == true) {
            videoBannerManager?.player?.playWhenReady = false
        }
    }

    fun resume() {
        videoBannerManager?.player?.playWhenReady = true
    }

    fun refreshBanner() {
        // The existing view is reused with a separate refresh listener; no new view or sizes are
        // created.
        banner?.adListener = DFPBannerRefreshListener()

        banner?.run {
            EMAManager.instance.loadDFPAdRequest(bannerModel, this, HashMap(), null, null)
        }
    }

    /**
     *
     * Banner refresh related methods
     *
     * When the banner is visible, a timer ticks every second
     * and increases the total visible time.
     * After reaching the refresh time, the banner is loaded again.
     *
     * When the ad is no longer visible, deactivate the timer
     *
     */
    fun adIsVisible() {
        // A cancelled java.util.Timer cannot schedule again, so a new one replaces it; READY or
        // FAILED must hold or no timer starts.
        if (status == AdStatus.READY || status == AdStatus.FAILED) {
            cancelRefreshTimer()
            refreshTimer = Timer()
            // Delay 0 and period 1000 ms: the first tick runs at once, then one per second on the
            // timer's own thread.
            refreshTimer.schedule(object : TimerTask() {
                override fun run() {
                    increaseTotalVisibleTime()
                }
            }, 0, 1000)
        }
    }

    /**
     * Ticks in other states do nothing, yet the timer keeps running. Example: refreshTime 30
     * reaches the limit on the tick at about 29 s, because the first tick is at 0 s.
     */
    private fun increaseTotalVisibleTime() {
        if (status == AdStatus.READY || status == AdStatus.FAILED) {
            totalVisibleTime++
            if (totalVisibleTime >= bannerModel.refreshTime) {
                DebugManager.printLog("Refreshing banner for " + bannerModel.adConstraints?.zoneId)
                cancelRefreshTimer()
                // Visibility changes are posted to the UI thread because this runs on the timer
                // thread.
                EMASettings.instance!!.activity!!.runOnUiThread {
                    banner?.visibility = View.GONE
                    bannerContainer?.visibility = View.GONE
                }
                priorityIndex = 0
                // The reload starts from the first provider with no custom parameters or keywords.
                loadBanner()
            }
        }
    }

    fun adIsInvisible() {
        cancelRefreshTimer()
    }

    internal fun cancelRefreshTimer() {
        // purge drops the cancelled tasks from the timer's queue.
        refreshTimer.cancel()
        refreshTimer.purge()
    }

    /**
     * Destroy banner
     */
    fun destroy() {
        // Stops the refresh timer before the views are released.
        adIsInvisible()
        if (banner != null) {
            banner!!.visibility = View.GONE
            banner!!.destroy()
        }

        bannerContainer?.visibility = View.GONE
        banner = null

        // With the listener cleared, callbacks after this point notify no one.
        listener = null

        if (webView != null) {
            destroyWebViewBanner()
        }
    }

    /**
     * Destroy Only WebView
     */
    fun destroyWebViewBanner(){
        adIsInvisible()

        webView?.visibility = View.GONE
        webView?.destroy()
        webView = null



        // Clearing the listener here also silences the Ad Manager callbacks, not just the WebView
        // ones.
        listener = null
    }

    /**
     * Helpers
     */

    internal fun isTesting(): Boolean {
        // True for any of the three banner testing types, or whenever testMode is on.
        return EMASettings.instance!!.testingType === AdTestingType.ADMOB_BANNER || EMASettings.instance!!.testingType === AdTestingType.DFP_BANNER || EMASettings.instance!!.testingType === AdTestingType.DFP_ALL || EMASettings.instance!!.testMode
    }

    /**
     * These three getters return fixed constants that do not depend on the settings.
     */
    val testAdUnitForBanner: AdTestingType
        get() {
            return AdTestingType.ADMOB_BANNER
        }

    val testAdUnitForInterstitial: AdTestingType
        get() {
            return AdTestingType.DFP_INTERSTIAL
        }

    val testAdUnitForRewarded: AdTestingType
        get() {
            return AdTestingType.DFP_REWARDED
        }

    internal val adUnitIdForTestType: String
        get() = if (EMASettings.instance!!.testingType === AdTestingType.DFP_ALL || EMASettings.instance!!.testingType === AdTestingType.DFP_BANNER) {
            AdTestingType.DFP_BANNER.value
        } else {
            AdTestingType.ADMOB_BANNER.value
        }
}
