/*
 * Loads and shows a portrait app-open ad. Loading starts on the UI thread as soon as the object is
 * built, and at most one load runs at a time. showAdIfAvailable shows the cached ad if there is
 * one, and otherwise starts a new load. After the ad is dismissed or fails to show, the cache is
 * cleared, so the next show call triggers a fresh load. Impression and click events are reported
 * to the AppOpen model only when the unit id is not the test id.
 */
package net.lordevan.mobile.ads.managers.ad

import android.app.Activity
import android.content.Context

import com.applovin.sdk.AppLovinSdkUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

import net.lordevan.mobile.ads.managers.DebugManager
import net.lordevan.mobile.ads.miscellaneous.AdTestingType
import net.lordevan.mobile.ads.miscellaneous.LogLevel
import net.lordevan.mobile.ads.models.programmatic.AppOpen

class AppOpenAdManager(context: Context, private val ad: AppOpen) {
    
    var appOpenEventListener: AppOpenEventListener? = null
    /**
     * Starts as the test unit id and is replaced by ad.code only when that is non-empty; isTesting
     * depends on this comparison.
     */
    private var adUnitId: String = AdTestingType.ADMOB_APP_OPEN.value
    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false
    private var isShowingAd = false
    
    init {
        if (ad.code.isNotEmpty()) {
            adUnitId = ad.code
        }

        // Loading is posted to the UI thread rather than run inside the constructor.
        AppLovinSdkUtils.runOnUiThread {
            loadAd(context)
        }
    }
    
    private fun loadAd(context: Context) {
        // This skips a second request while one is in flight or an ad is already cached.
        if (isLoadingAd || isAdAvailable()) {
            return
        }

        isLoadingAd = true
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
                context, adUnitId, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        appOpenAd = ad
                        isLoadingAd = false

                        appOpenEventListener?.onAdLoaded()

                        DebugManager.printLog("onAdLoaded", LogLevel.DEFAULT)
                    }

                    // appOpenAd stays null, so the next showAdIfAvailable call starts another
                    // load.
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        isLoadingAd = false

                        appOpenEventListener?.onAdFailedToLoad()

                        DebugManager.printLog("onAdFailedToLoad: " + loadAdError.message, LogLevel.WARNING)
                    }
                })
    }

    /**
     * True only while the default test unit id is in use.
     */
    private fun isTesting(): Boolean {
        return adUnitId == AdTestingType.ADMOB_APP_OPEN.value
    }

    fun showAdIfAvailable(activity: Activity) {
        if (isShowingAd) {
            DebugManager.printLog("The app open ad is already showing.", LogLevel.WARNING)
            return
        }

        // A missing ad is not waited for: a load is started and this call returns without showing
        // anything.
        if (!isAdAvailable()) {
            DebugManager.printLog("The app open ad is not ready yet.", LogLevel.WARNING)
            loadAd(activity)
            return
        }

        DebugManager.printLog("Will show ad.", LogLevel.DEFAULT)

        appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            // The shown ad is dropped so it can't be shown twice; a new one loads only on the next
            // show call.
            override fun onAdDismissedFullScreenContent() {
                appOpenAd = null
                isShowingAd = false

                appOpenEventListener?.onShowAdComplete()

                DebugManager.printLog("onAdDismissedFullScreenContent.", LogLevel.DEFAULT)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                appOpenAd = null
                isShowingAd = false

                // A failed show is reported through the same completion callback as a dismissal.
                appOpenEventListener?.onShowAdComplete()

                DebugManager.printLog("onAdFailedToShowFullScreenContent: " + adError.message, LogLevel.DEFAULT)
            }

            override fun onAdShowedFullScreenContent() {
                DebugManager.printLog("onAdShowedFullScreenContent.", LogLevel.DEFAULT)
            }

            override fun onAdImpression() {
                if (!isTesting()) {
                    ad.sendImpressionEvent()
                }
            }

            override fun onAdClicked() {
                if (!isTesting()) {
                    ad.sendClickEvent()
                }
            }
        }

        // The flag is set before show so that a repeat call during display returns early; only the
        // dismiss or failure callbacks clear it.
        isShowingAd = true
        appOpenAd?.show(activity)
    }

    private fun isAdAvailable(): Boolean {
        return appOpenAd != null
    }
}
