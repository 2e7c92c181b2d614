package net.lordevan.mobile.ads.miscellaneous

/**
 * Local broadcasts of the SDK, sent under the constant's name.
 */
enum class EMAAdBroadcastType {
    ADS_READY_FOR_DISPLAY
}
