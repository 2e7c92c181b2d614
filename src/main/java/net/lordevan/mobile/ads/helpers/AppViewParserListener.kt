package net.lordevan.mobile.ads.helpers

/**
 * Told whether the app view answer could be parsed.
 */
interface AppViewParserListener {
    fun onSuccessAppViewParse()

    fun onFailedAppViewParse()
}
