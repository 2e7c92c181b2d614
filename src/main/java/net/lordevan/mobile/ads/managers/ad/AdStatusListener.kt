package net.lordevan.mobile.ads.managers.ad

import net.lordevan.mobile.ads.miscellaneous.AdStatus

/**
 * Every callback has an empty default, so an implementer overrides only the ad types it observes.
 */
interface AdStatusListener {

    @JvmDefault
    fun nativeAdStatusChanged(manager: DFPNativeBannerManager) { }

    @JvmDefault
    fun DFPBannerStatusChanged(manager: DFPBannerManager) { }

    @JvmDefault
    fun DFPInterstitialStatusChanged(manager: DFPInterstitialManager) { }

    @JvmDefault
    fun rewardedStatusChanged(manager: RewardedAdManager) { }

    @JvmDefault
    fun imaAdStatusChanged(status: AdStatus) { }
}
