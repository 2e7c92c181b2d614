/*
 * Extends AdModel with three VAST fields read from the same JSON object, after the superclass
 * constructor has parsed the shared ad fields.
 */
package net.lordevan.mobile.ads.models

import org.json.JSONObject

class VastModel(vastData: JSONObject, zoneId: String): AdModel(
        vastData, zoneId
){

    var vast:String = ""
    var dfpStartRequest:String = ""
    var provider:String = ""

    init {

        this.adConstraints.setData(vastData, zoneId)

        // A missing key leaves an empty string.
        this.vast = vastData.optString("vast")
        this.dfpStartRequest = vastData.optString("dfpStartRequest")
        this.provider = vastData.optString("provider")

    }

}
