package net.lordevan.mobile.ads.miscellaneous

import com.google.ads.interactivemedia.v3.api.AdEvent

/**
 * Events of a video (IMA) ad.
 */
interface IMAAdsStatusListener {
    fun onAdEvent(adEvent: AdEvent.AdEventType)

    fun onAdErrorEvent(adErrorEvent: AdStatus)
}
