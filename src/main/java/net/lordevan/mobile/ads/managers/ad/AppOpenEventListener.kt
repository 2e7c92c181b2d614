package net.lordevan.mobile.ads.managers.ad

/**
 * The app's hooks into the app open ad: loaded, failed, and shown (or not shown) to the end.
 */
interface AppOpenEventListener {
    fun onAdLoaded()

    fun onAdFailedToLoad()

    fun onShowAdComplete()
}
