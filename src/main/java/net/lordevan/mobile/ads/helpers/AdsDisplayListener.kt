package net.lordevan.mobile.ads.helpers

/**
 * Told whether the app view answer brought ads to display.
 */
interface AdsDisplayListener {
    fun adsReadyToDisplay()

    fun adsFailed()
}
