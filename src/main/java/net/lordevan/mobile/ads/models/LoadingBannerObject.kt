package net.lordevan.mobile.ads.models

import net.lordevan.mobile.ads.managers.ad.AdStatusListener
import net.lordevan.mobile.ads.managers.ad.DFPBannerManager

/**
 * Holds the arguments of one banner request. Each object gets a new DFPBannerManager unless one is
 * passed.
 */
class LoadingBannerObject(
        var bannerManager: DFPBannerManager? = DFPBannerManager(),
        var activity: Any,
        var viewGroup: Any?,
        var zoneId: Int,
        var listener: AdStatusListener?,
        var adConfiguration: AdConfiguration?,
        var customParameters: Map<String,List<String>>?,
        var keywords: String?,
        var category: String?)
