/*
 * Builds an ad from one zone's JSON object. It passes the same object to AdConstraints.setData for
 * placement rules, then copies code strings and code lists into its own fields. The no-argument
 * constructor leaves every field at its empty default.
 */
package net.lordevan.mobile.ads.models

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject

open class AdModel{

    var adConstraints: AdConstraints = AdConstraints()
    var code:String = ""
    var codes:ArrayList<String> = ArrayList<String>()
    var applovin:String?=null
    var appLovinCodes:ArrayList<String> = ArrayList<String>()
    internal var adView:String = ""
    internal var viewEvent:String = ""
    internal var clickEvent:String = ""
    internal var dmCode: String = ""
    internal var fallbackCode:String = ""

    constructor(){

    }


    /**
     * The primary constructor runs first, so the field defaults exist before setData and the
     * copies below fill them.
     */
    constructor(data: JSONObject, zoneId: String): this() {

        this.adConstraints.setData(data, zoneId)

        // optString gives an empty string for a missing key, so these fields are never null.
        this.code = data.optString("code")
        this.adView = data.optString("adview")

        this.viewEvent = data.optString("view")
        this.clickEvent = data.optString("click")
        this.dmCode = data.optString("dmCode")
        this.fallbackCode = data.optString("fallbackCode")

        val formatCodes: JSONArray? = data.optJSONArray("codes")
        val formatACodes: JSONArray? = data.optJSONArray("applovinCodes")
        formatCodes?.let {
            for (i in 0..(it.length()-1)) {
                this.codes.add(it.optString(i))
            }
        }
        formatACodes?.let {
            for (i in 0..(it.length()-1)) {
                this.appLovinCodes.add(it.optString(i))
            }
        }

        // isNull is true both for a missing key and for a JSON null, so in either case applovin is
        // null rather than an empty string.
        this.applovin = if(data.isNull("applovin")) null else data.optString("applovin")

    }

}
