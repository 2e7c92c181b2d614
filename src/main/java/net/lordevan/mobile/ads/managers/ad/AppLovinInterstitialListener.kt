/*
 * Translates AppLovin MAX interstitial events into a DFPInterstitialManager's status and
 * callbacks. Load results set status and isAppLovinFailed and then notify the manager's listener;
 * display, hide and click call the same manager methods that InterstitialLoadCallback uses for the
 * Google interstitial.
 */
package net.lordevan.mobile.ads.managers.ad

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import net.lordevan.mobile.ads.miscellaneous.AdStatus

/**
 * Follows an AppLovin interstitial: its events drive the manager like the Google ones.
 */
internal class AppLovinInterstitialListener(private val manager: DFPInterstitialManager) : MaxAdListener {

    override fun onAdLoaded(ad: MaxAd) {
        // The flag is cleared on each successful load, so an earlier failure does not stick.
        manager.isAppLovinFailed = false
        manager.status = AdStatus.READY
        manager.listener?.DFPInterstitialStatusChanged(manager)
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        manager.isAppLovinFailed = true
        manager.status = AdStatus.FAILED
        manager.listener?.DFPInterstitialStatusChanged(manager)
    }

    override fun onAdDisplayed(ad: MaxAd) {
        manager.onAdOpened()
    }

    override fun onAdHidden(ad: MaxAd) {
        manager.onAdClosed()
    }

    override fun onAdClicked(ad: MaxAd) {
        manager.onAdClicked()
    }

    /**
     * A display failure sets FAILED but leaves isAppLovinFailed as it was, so that flag follows
     * load results only.
     */
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        manager.status = AdStatus.FAILED
        manager.listener?.DFPInterstitialStatusChanged(manager)
    }
}
