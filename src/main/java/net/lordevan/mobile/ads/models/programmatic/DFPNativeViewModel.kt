/*
 * Parses a native ad zone's JSON into the ad sizes and pixel dimensions its view needs, plus a
 * refresh time. The empty constructor keeps the defaults. The JSON constructor maps each adSizes
 * entry to an AdSize, and falls back to the screen width at a height of 100 when the list is
 * absent.
 */
package net.lordevan.mobile.ads.models.programmatic

import com.google.android.gms.ads.AdSize

import net.lordevan.mobile.ads.helpers.HelperUtil
import net.lordevan.mobile.ads.models.AdModel

import org.json.JSONObject

class DFPNativeViewModel: AdModel {

    constructor(): super()

    constructor(data: JSONObject, zoneId: String): super(data, zoneId) {
        size = data.optString("adSize")

        val adSizes = data.optJSONArray("adSizes")
        if (adSizes != null) {
            val length = adSizes.length()
            // Later entries overwrite earlier ones, and "fluid" and "smart" change only adSize, so
            // width and height keep the last fixed size or 0. For example, ["320x50","fluid"] ends
            // at 320 by 50 with adSize FLUID. An unrecognised entry appends the previous adSize.
            for (i in 0 until length) {
                val adSizeStr = adSizes.optString(i)
                if (adSizeStr != null)
                    when(adSizeStr){
                        "fluid" -> {
                            adSize = AdSize.FLUID
                        }
                        "300x250" -> {
                            width = 300
                            height = 250
                            adSize = AdSize.MEDIUM_RECTANGLE
                        }
                        "320x100" -> {
                            width = 320
                            height = 100
                            adSize = AdSize.LARGE_BANNER
                        }
                        "320x50" -> {
                            width = 320
                            height = 50
                            adSize = AdSize.BANNER
                        }
                        "smart" -> {
                            adSize = AdSize.SMART_BANNER
                        }
                    }
                this.adSizes.add(adSize)
            }
        }
        else {
            // With no list, adSize stays FLUID and adSizes stays empty.
            width = HelperUtil.getDeviceDisplayMetrics().widthPixels
            height = 100
        }

        // refreshTime is 0 when the key is absent or not a number.
        refreshTime = data.optInt("refresh")
    }

    var size: String = ""

    var adSizes: ArrayList<AdSize> = ArrayList()

    var adSize: AdSize = AdSize.FLUID

    var width: Int = 0

    var height: Int = 0

    var refreshTime: Int = 0

}
