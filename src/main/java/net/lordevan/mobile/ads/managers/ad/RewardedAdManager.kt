/*
 * Loads and shows a single rewarded ad from the Google Mobile Ads SDK for the ad unit code held in
 * rewardedModel, and reports each state change through listener.rewardedStatusChanged.
 * loadRewardedAd runs on the activity's UI thread and moves status to INITIALIZING. The load
 * callback then sets READY or FAILED. showRewardedAd marks the ad as shown and sets REWARDED once
 * the user earns the reward. The shown flag lets the next load replace a READY ad only after that
 * ad has been displayed.
 */
package net.lordevan.mobile.ads.managers.ad

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

import net.lordevan.mobile.ads.helpers.EMASettings
import net.lordevan.mobile.ads.managers.DebugManager
import net.lordevan.mobile.ads.miscellaneous.AdStatus
import net.lordevan.mobile.ads.miscellaneous.AdTestingType
import net.lordevan.mobile.ads.models.programmatic.DFPInterstitialModel

class RewardedAdManager : AdManager {
    /**
     * Only the data constructor sets this. With the no-argument constructor it must be assigned
     * before loadRewardedAd, which reads it straight away.
     */
    lateinit var rewardedModel: DFPInterstitialModel
    /**
     * Assigned only in onAdLoaded, so calling showRewardedAd before a successful load throws
     * because the property is still uninitialized.
     */
    lateinit var rewardedAd: RewardedAd
    private var rewardedAdShown = false

    constructor() {

    }

    constructor(data: DFPInterstitialModel) {
        rewardedModel = data
    }

    fun loadRewardedAd() {

        EMASettings
                .getInstance().activity.runOnUiThread {
                    // The zone's load constraints are checked first. When they fail, the status
                    // stays the same and no listener call is made.
                    if (!isLoadingAvailable(rewardedModel.adConstraints))
                        return@runOnUiThread

                    // An ad that is still READY and not yet shown is kept, not replaced. Only a failed load or an
                    // earned reward moves status off READY here.
                    if (status == AdStatus.READY && !rewardedAdShown) {
                        DebugManager.printLog("Skipping loading rewarded ad for ${rewardedModel.adConstraints.zoneId}. Reason: ad status ready.")
                        return@runOnUiThread
                    }

                    // Listeners see INITIALIZING before the asynchronous load starts, then one of
                    // READY or FAILED from the callback.
                    this.status = AdStatus.INITIALIZING
                    this.listener?.rewardedStatusChanged(this)

                    var adRequest = AdManagerAdRequest.Builder().build()

                    RewardedAd.load(
                            EMASettings.getInstance().activity,
                            rewardedModel.code,
                            adRequest,
                            object : RewardedAdLoadCallback() {
                                override fun onAdLoaded(ad: RewardedAd) {
                                    rewardedAd = ad
                                    rewardedAdShown = false
                                    status = AdStatus.READY
                                    listener?.rewardedStatusChanged(this@RewardedAdManager)
                                }

                                override fun onAdFailedToLoad(error: LoadAdError) {
                                    status = AdStatus.FAILED
                                    listener?.rewardedStatusChanged(this@RewardedAdManager)
                                }
                            },
                    )

                }

    }

    fun showRewardedAd() {
        // The flag is set before showing, so the next loadRewardedAd no longer treats the READY ad
        // as waiting and fetches a fresh one.
        rewardedAdShown = true
        rewardedAd.show(EMASettings.getInstance().activity, object : OnUserEarnedRewardListener {
            override fun onUserEarnedReward(rewardItem: RewardItem) {
                status = AdStatus.REWARDED
                listener?.rewardedStatusChanged(this@RewardedAdManager)
            }
        })
    }
    /**
     * True when the testing type covers all DFP ads or rewarded ads, or when the global test mode
     * is on.
     */
    private fun isTesting(): Boolean = EMASettings.getInstance().testingType == AdTestingType.DFP_ALL || EMASettings.getInstance().testingType == AdTestingType.DFP_REWARDED || EMASettings.getInstance().testMode

    private fun getAdUnitIdForTestingType(): String {

        if (EMASettings.getInstance().testingType == AdTestingType.DFP_ALL || EMASettings.getInstance().testingType == AdTestingType.DFP_REWARDED)
            return AdTestingType.DFP_REWARDED.value

        return AdTestingType.DFP_REWARDED.value
    }


}
