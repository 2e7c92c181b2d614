/*
 * Receives the Google Ad Manager interstitial load result for a DFPInterstitialManager. A loaded
 * ad is stored on the manager and given a full-screen callback that forwards show, impression,
 * click and dismissal to the manager; a failure clears the stored ad and passes the error on.
 */
package net.lordevan.mobile.ads.managers.ad

import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback

/**
 * Hands a loaded interstitial to its manager and forwards its full screen events to the manager's
 * AdListener methods; a failure goes to the manager's waterfall.
 */
internal class InterstitialLoadCallback(private val manager: DFPInterstitialManager) : AdManagerInterstitialAdLoadCallback() {

    override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
        // The ad is stored and its callback set before manager.onAdLoaded, so code run from there
        // can show it and still have its events reported.
        manager.interstitial = interstitialAd
        interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                manager.onAdOpened()
            }

            override fun onAdImpression() {
                manager.onAdImpression()
            }

            override fun onAdClicked() {
                manager.onAdClicked()
            }

            override fun onAdDismissedFullScreenContent() {
                manager.onAdClosed()
            }
        }
        manager.onAdLoaded()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // Clearing it drops any ad left from an earlier load.
        manager.interstitial = null
        manager.onAdFailedToLoad(loadAdError)
    }
}
