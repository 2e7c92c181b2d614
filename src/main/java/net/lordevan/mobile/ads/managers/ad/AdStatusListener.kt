/*
 * Status-change callbacks, one per manager type plus one taking a bare status; empty defaults let
 * implementers override only what they need.
 */
package net.lordevan.mobile.ads.managers.ad

import net.lordevan.mobile.ads.miscellaneous.AdStatus

interface AdStatusListener {

    fun nativeAdStatusChanged(manager: DFPNativeBannerManager) { }

    fun DFPBannerStatusChanged(manager: DFPBannerManager) { }

    fun DFPInterstitialStatusChanged(manager: DFPInterstitialManager) { }

    fun rewardedStatusChanged(manager: RewardedAdManager) { }

    fun imaAdStatusChanged(status: AdStatus) { }
}
