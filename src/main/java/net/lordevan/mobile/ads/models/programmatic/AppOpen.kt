/*
 * Models an app-open ad built from its JSON and reports its view and click events through
 * EMAManager, passing code with each. When the matching event value is empty, it only logs a
 * warning and sends nothing.
 */
package net.lordevan.mobile.ads.models.programmatic

import net.lordevan.mobile.ads.managers.DebugManager
import net.lordevan.mobile.ads.managers.EMAManager
import net.lordevan.mobile.ads.miscellaneous.LogLevel
import net.lordevan.mobile.ads.models.AdModel

import org.json.JSONObject

class AppOpen(data: JSONObject, zoneId: String) : AdModel(data, zoneId){

    // region Public Methods

    fun sendImpressionEvent(){
        if (viewEvent.isEmpty()) DebugManager.printLog("App Open viewEvent is empty", LogLevel.WARNING)
        else EMAManager.getInstance().sendAdEvent(viewEvent, "App Open viewEvent", code)
    }

    fun sendClickEvent(){
        if (clickEvent.isEmpty()) DebugManager.printLog("App Open clickEvent is empty", LogLevel.WARNING)
        else EMAManager.getInstance().sendAdEvent(clickEvent, "App Open clickEvent", code)
    }

    // endregion Public Methods

}
