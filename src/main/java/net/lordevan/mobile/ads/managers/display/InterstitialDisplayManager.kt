package net.lordevan.mobile.ads.managers.display

import net.lordevan.mobile.ads.managers.EMAManager
import net.lordevan.mobile.ads.managers.ad.DFPInterstitialManager
import net.lordevan.mobile.ads.miscellaneous.AdStatus
import net.lordevan.mobile.ads.miscellaneous.AdType
import net.lordevan.mobile.ads.models.programmatic.DFPInterstitialModel

/**
 * Shows the interstitial zones of the app view: each zone's interstitial is loaded ahead and shown
 * on a screen whose categories it serves, at most once every sessionRefreshCount screens.
 */
class InterstitialDisplayManager private constructor() : AdDisplayManager() {

    /**
     * Screens between two interstitials, from the app view ("sessionRefresh"); 0 shows on every
     * screen.
     */
    var sessionRefreshCount = 0

    private var screensSinceLastShow = 0
    private val managers = ArrayList<DFPInterstitialManager>()

    /**
     * Shows a ready interstitial for the categories when the count allows; before the app view
     * answered, the show waits for it.
     */
    fun displayInterstitial(categories: ArrayList<String>) {
        val emaManager = EMAManager.getInstance()
        if (!emaManager.isAdsReadyForDisplay) {
            emaManager.isInterstitialRequested = true
            return
        }
        screensSinceLastShow++
        if (screensSinceLastShow <= sessionRefreshCount) return
        val manager = managers.firstOrNull { it.isDisplayAvailable(categories, AdStatus.READY) && it.isReadyForPresenting }
        if (manager != null) {
            screensSinceLastShow = 0
            manager.show()
        }
    }

    /**
     * Shows the first ready interstitial, whatever its categories.
     */
    fun showInterstitial() {
        displayInterstitial(arrayListOf("*"))
    }

    /**
     * Replaces the managers with the interstitial zones of the current app view and loads them.
     */
    fun resetInterstitialAd() {
        managers.forEach { it.listener = null }
        managers.clear()
        EMAManager.getInstance().parsedAds.forEach { ad ->
            if (ad is DFPInterstitialModel && ad.adConstraints.type == AdType.DFP_INTERSTIAL) {
                val manager = DFPInterstitialManager(ad)
                manager.listener = this
                managers.add(manager)
                manager.loadInterstitial()
            }
        }
    }

    /**
     * A shown interstitial is loaded again for a later screen.
     */
    override fun DFPInterstitialStatusChanged(manager: DFPInterstitialManager) {
        if (manager.status == AdStatus.USED) {
            manager.interstitial = null
            manager.loadInterstitial()
        }
        listener?.DFPInterstitialStatusChanged(manager)
    }

    companion object {
        private val instance = InterstitialDisplayManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
