package net.lordevan.mobile.ads.models

import net.lordevan.mobile.ads.managers.ad.AdManager
import net.lordevan.mobile.ads.managers.ad.AdStatusListener
import net.lordevan.mobile.ads.managers.ad.DFPBannerManager

/**
 * Holds the arguments of one banner or native request and the manager returned for it. Each
 * object gets a new DFPBannerManager unless one is passed.
 */
class LoadingBannerObject(
        var bannerManager: AdManager? = DFPBannerManager(),
        var activity: Any,
        var viewGroup: Any?,
        var zoneId: Int,
        var listener: AdStatusListener?,
        var adConfiguration: AdConfiguration?,
        var customParameters: Map<String,List<String>>?,
        var keywords: String?,
        var category: String?)
