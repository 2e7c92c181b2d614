/*
 * Loads and shows a full-screen interstitial by walking a list of Google Ad Manager ad unit codes
 * in order, with an alternative path that loads an AppLovin MAX interstitial. loadInterstitial
 * requests the code at waterfallCodeIndex on the UI thread. The result comes back through the
 * overridden onAd callbacks: a failure moves to the next code and retries, while a success or a
 * failure on the last code resets the index to 0. Status changes reach the listener through
 * DFPInterstitialStatusChanged. show prefers a ready AppLovin ad and otherwise shows the Google
 * interstitial. Open, impression and click callbacks report events only outside testing mode.
 */
package net.lordevan.mobile.ads.managers.ad

import android.os.Handler
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import net.lordevan.mobile.ads.helpers.EMASettings
import net.lordevan.mobile.ads.managers.AdSessionsManager
import net.lordevan.mobile.ads.managers.DebugManager
import net.lordevan.mobile.ads.managers.EMAManager
import net.lordevan.mobile.ads.miscellaneous.AdStatus
import net.lordevan.mobile.ads.miscellaneous.AdTestingType
import net.lordevan.mobile.ads.miscellaneous.LogLevel
import net.lordevan.mobile.ads.models.programmatic.DFPInterstitialModel

class DFPInterstitialManager : AdManager {


    /**
     * Must be set, through the data constructor or directly, before any load, show or callback
     * runs, because those read it without an initialization check.
     */
    lateinit var interstitialModel: DFPInterstitialModel
    private var isGoogleInterstitialInProgress = false
    var appLovinInterstitial: MaxInterstitialAd? = null
    var interstitial: InterstitialAd? = null
    private var isAdsYieldRequestSent = false
    private var applovinInterstitialTimeout: Handler? = null
    internal var isAppLovinFailed = false
    /**
     * Position in interstitialModel.codes of the ad unit being requested; with three codes it goes
     * 0, 1, 2 across failures and returns to 0 after a load or after the third failure.
     */
    internal var waterfallCodeIndex = 0

    constructor()

    constructor(data: DFPInterstitialModel) {
        this.interstitialModel = data
    }

    /**
     * True when the testing type targets DFP interstitials (all or interstitial only) or global
     * test mode is on; it decides whether view and click events are sent.
     */
    internal val isTesting: Boolean
        get() = EMASettings.getInstance().testingType == AdTestingType.DFP_ALL || EMASettings.getInstance().testingType == AdTestingType.DFP_INTERSTIAL || EMASettings.getInstance().testMode


    /**
     * The Google path counts as ready only when the model is set, an interstitial exists and
     * status is READY; otherwise the AppLovin ad's own readiness decides, and the result is false
     * when neither ad exists.
     */
    internal val isReadyForPresenting: Boolean
        get() = if (this::interstitialModel.isInitialized && interstitial != null) {
            this.status == AdStatus.READY
        } else if (appLovinInterstitial != null) {
            appLovinInterstitial!!.isReady
        } else {
            false
        }


    /**
     * Returns early when the constraints disallow loading; otherwise it marks INITIALIZING and
     * notifies the listener before the asynchronous request starts.
     */
    fun loadInterstitial() {

        if (!isLoadingAvailable(interstitialModel.adConstraints)) {
            return
        }
        this.status = AdStatus.INITIALIZING
        listener?.DFPInterstitialStatusChanged(this)

        isGoogleInterstitialInProgress = true




        // The request is posted to the activity's UI thread, and its result arrives through
        // InterstitialLoadCallback, which holds this manager.
        EMASettings.getInstance().activity.runOnUiThread {
            val adRequest = AdManagerAdRequest.Builder().build()

            DebugManager.printLog("Ads-Interstitial Loading waterfall interstitial for waterfall index: " + waterfallCodeIndex + " for ad unit: " + interstitialModel.codes[waterfallCodeIndex])
            // Requires waterfallCodeIndex < codes.size; onAdFailedToLoad only increments it while
            // a next code exists.
            AdManagerInterstitialAd.load(EMASettings.getInstance().activity, interstitialModel.codes[waterfallCodeIndex], adRequest, InterstitialLoadCallback(this))

        }
    }

    /**
     * Applies the same constraint check but does not notify the listener of INITIALIZING; the MAX
     * ad uses the model's applovin unit, and its result goes to AppLovinInterstitialListener.
     */
    fun loadAppLovinInterstitial() {
        if (!isLoadingAvailable(interstitialModel.adConstraints)) {
            return
        }
        this.status = AdStatus.INITIALIZING

        EMASettings.getInstance().activity.runOnUiThread {
            appLovinInterstitial = MaxInterstitialAd(interstitialModel.applovin, EMASettings.getInstance().activity)
            appLovinInterstitial?.setListener(AppLovinInterstitialListener(this))
            appLovinInterstitial?.loadAd()
        }
    }

    /**
     * AppLovin wins only when its SDK is initialized and its ad reports ready; otherwise the
     * Google interstitial is shown, and it must already have loaded.
     */
    fun show() {
        if (EMAManager.getInstance().isAppLovinInitialized) {
            if (appLovinInterstitial != null) {
                if (appLovinInterstitial!!.isReady()) {
                    this.appLovinInterstitial?.showAd()

                    return
                }
            }
        }
        this.interstitial!!.show(EMASettings.getInstance().activity)
    }


    override fun onAdLoaded() {
        super.onAdLoaded()
        // Makes the next load start again from the first ad unit.
        waterfallCodeIndex = 0


        listener?.DFPInterstitialStatusChanged(this)
        DebugManager.printLog("Waterfall Interstitial loaded for2: " + interstitialModel.code)

    }

    override fun onAdFailedToLoad(loadError: LoadAdError) {
        super.onAdFailedToLoad(loadError)
        // Try the next ad unit of the waterfall, or give up after the last one
        if ((interstitialModel.codes.size - 1) > waterfallCodeIndex) {
            // With three codes, a failure at index 0 gives 2 > 0, so the index becomes 1 and that
            // code is tried; at index 2 the test 2 > 2 fails and the else branch ends the
            // waterfall.
            waterfallCodeIndex += 1
            // The listener is not told about intermediate failures; only the final failure below
            // reports.
            status = AdStatus.FAILED



            DebugManager.printLog("Waterfall Interstitial3 failed to load for: " + interstitialModel.codes[waterfallCodeIndex - 1] + " with code: " + loadError.code + " trying another ad units with index " + waterfallCodeIndex)
            loadInterstitial()
        } else {
            waterfallCodeIndex = 0
            status = AdStatus.FAILED
            listener?.DFPInterstitialStatusChanged(this)
            DebugManager.printLog("Waterfall Interstitial4 failed to load with failCode: " + loadError.code + " load error: " + loadError.message, LogLevel.ERROR)
        }
    }

    override fun onAdOpened() {
        super.onAdOpened()
        AdSessionsManager.getInstance().startSessionFor(this@DFPInterstitialManager.interstitialModel.adConstraints.sessionIds)
        if (!isTesting) {
            // The view event is sent here and again in onAdImpression, each time only outside
            // testing mode.
            interstitialModel.sendViewEvent()
        }
        DebugManager.printLog("Interstitial Opened for: " + interstitialModel.code)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        if (!isTesting) {
            interstitialModel.sendViewEvent()
        }
        DebugManager.printLog("Interstitial Impression for: " + interstitialModel.code)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        // USED marks the ad as consumed before the listener is told.
        this.status = AdStatus.USED
        DebugManager.printLog("Interstitial Closed for: " + interstitialModel.code)

        if (listener != null) listener!!.DFPInterstitialStatusChanged(this)

    }

    override fun onAdClicked() {
        super.onAdClicked()
        // WILL_LEAVE records that a click is taking the user away; the click event is reported
        // only outside testing mode.
        this.status = AdStatus.WILL_LEAVE
        if (!isTesting) {
            interstitialModel.sendClickEvent()
        }

        DebugManager.printLog("Interstitial Clicked for: " + interstitialModel.code)

    }

    /**
     * DFP_ALL and DFP_INTERSTIAL map to the DFP interstitial test unit; every other testing type
     * maps to the AdMob interstitial test unit.
     */
    internal fun getAdUnitIdForTestingType(): String {
        if (EMASettings.getInstance().testingType == AdTestingType.DFP_ALL || EMASettings.getInstance().testingType == AdTestingType.DFP_INTERSTIAL) {
            return AdTestingType.DFP_INTERSTIAL.value
        } else {
            return AdTestingType.ADMOB_INTERSTIAL.value

        }

    }
}
