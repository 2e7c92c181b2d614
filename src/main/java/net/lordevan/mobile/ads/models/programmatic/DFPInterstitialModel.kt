/*
 * Builds an interstitial or rewarded zone from its JSON through AdModel, making sure the waterfall
 * list holds the single code when the server gave none. It reports view and click events through
 * EMAManager, or logs a warning when the event is empty. getTestAd builds a zone without server
 * data for test mode.
 */
package net.lordevan.mobile.ads.models.programmatic

import net.lordevan.mobile.ads.helpers.EMASettings
import net.lordevan.mobile.ads.managers.DebugManager
import net.lordevan.mobile.ads.managers.EMAManager
import net.lordevan.mobile.ads.miscellaneous.AdTestingType
import net.lordevan.mobile.ads.miscellaneous.AdType
import net.lordevan.mobile.ads.miscellaneous.LogLevel
import net.lordevan.mobile.ads.models.AdModel

import org.json.JSONObject

/**
 * An interstitial or rewarded zone; with no waterfall codes its code is the only ad unit.
 */
class DFPInterstitialModel(data: JSONObject, zoneId: String) : AdModel(data, zoneId) {

    init {
        // An empty code is not added, so a zone with neither codes nor code keeps an empty list.
        if (codes.isEmpty() && code.isNotEmpty()) codes.add(code)
    }

    fun sendViewEvent() {
        if (viewEvent.isEmpty()) DebugManager.printLog("DFP Interstitial viewEvent is empty", LogLevel.WARNING)
        else EMAManager.getInstance().sendAdEvent(viewEvent, "DFP Interstitial viewEvent", code)
    }

    fun sendClickEvent() {
        if (clickEvent.isEmpty()) DebugManager.printLog("DFP Interstitial clickEvent is empty", LogLevel.WARNING)
        else EMAManager.getInstance().sendAdEvent(clickEvent, "DFP Interstitial clickEvent", code)
    }

    companion object {

        internal fun getTestAd(): DFPInterstitialModel {
            val model = DFPInterstitialModel(JSONObject(), "")
            model.adConstraints.categories = arrayListOf("*")
            model.adConstraints.type = AdType.DFP_INTERSTIAL
            // Only ADMOB_INTERSTIAL picks that unit; every other testing type, NONE included, gets
            // the DFP_INTERSTIAL unit.
            model.code = if (EMASettings.getInstance().testingType == AdTestingType.ADMOB_INTERSTIAL)
                AdTestingType.ADMOB_INTERSTIAL.value else AdTestingType.DFP_INTERSTIAL.value
            // The list is replaced rather than appended to, so it holds the test code once.
            model.codes = arrayListOf(model.code)
            return model
        }
    }
}
