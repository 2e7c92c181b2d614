/*
 * Base listener shared by the ad managers. It decides whether an ad may be loaded or shown, and
 * tracks a load status that the load callbacks set. Loading is gated by the global disable flag,
 * the initializing status and the session state from AdSessionsManager. Display is gated by the
 * disable flag, the background flag, an optional expected status, excluded zone ids and category
 * rules.
 */
package net.lordevan.mobile.ads.managers.ad

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

import net.lordevan.mobile.ads.helpers.EMASettings
import net.lordevan.mobile.ads.managers.AdSessionsManager
import net.lordevan.mobile.ads.managers.DebugManager
import net.lordevan.mobile.ads.miscellaneous.AdStatus
import net.lordevan.mobile.ads.models.AdConstraints

open class AdManager: AdListener() {
    
    var status = AdStatus.UNDEFINED

    /**
     * The checks run in a fixed order and the first failure returns false with a log naming
     * constraints.zoneId; the session check runs last.
     */
    internal fun isLoadingAvailable(
            constraints: AdConstraints): Boolean {

        if (EMASettings.getInstance().isAdsDisabled) {
            DebugManager.printLog("Skipping load ad for ${constraints.zoneId}. Reason: Ads are disabled.")
            return false;
        }

        if (status == AdStatus.INITIALIZING) {
            DebugManager.printLog("Skipping load ad for ${constraints.zoneId}. Reason: Status initializing.")
            return false;
        }

        val sessionSatisfied = AdSessionsManager.getInstance().isSessionSatisfiedFor(constraints.sessionIds)

        // Handling ad session: skip loading the ad while it is in session
        if (!sessionSatisfied) {
            DebugManager.printLog("Skipping load ad for ${constraints.zoneId}. Reason: Ad is in session.")
            return false
        }

        return true
    }

    /**
     * For banner and interstitial managers, isDisplayAvailable overwrites this with the model's
     * constraints before checking them.
     */
    var constraints = AdConstraints()

    internal fun isDisplayAvailable(
            categories: ArrayList<String>,
            checkStatus: AdStatus = AdStatus.UNDEFINED,
            excludingIds: ArrayList<String>? = null): Boolean {

        if (EMASettings.getInstance().isAdsDisabled) {
            return false
        }

        if (EMASettings.getInstance().isAppInBackground) {
            return false
        }

        // The default UNDEFINED means the status is not checked; any other value must match the
        // current status exactly.
        if (checkStatus != AdStatus.UNDEFINED && checkStatus != this.status) {
            return false
        }

        when (this) {
            is DFPBannerManager -> this.constraints = this.bannerModel.adConstraints
            is DFPInterstitialManager -> this.constraints = this.interstitialModel.adConstraints
        }
        
        // A null list excludes nothing.
        if (excludingIds != null && excludingIds.contains(this.constraints.zoneId)) {
            return false
        }

        if (!this.constraints.isAvailableForCategoryGroup(categories)) {
            DebugManager.printLog("Skipping display ad. Reason: Invalid categories: $categories ")
            return false
        }

        return true
    }
    
    override fun onAdLoaded() {
        super.onAdLoaded()
        // Setting READY here is what a later isDisplayAvailable call with checkStatus READY relies
        // on.
        this.status = AdStatus.READY
    }

    override fun onAdFailedToLoad(loadError: LoadAdError) {
        super.onAdFailedToLoad(loadError)
        this.status = AdStatus.FAILED
    }

    var listener: AdStatusListener? = null
}
