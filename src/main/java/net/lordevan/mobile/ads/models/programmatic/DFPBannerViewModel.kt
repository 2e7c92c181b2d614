/*
 * Parses a banner zone's JSON into the sizes, provider details, VAST list and playback settings a
 * banner view needs, and reports its adView, view and click events. The JSON constructor reads
 * adSize first, then branches on provider. For "dfp" it maps each listed size to an AdSize with
 * pixel dimensions, and for "virgul" it reads a url and may stretch the banner to full width. The
 * empty constructor leaves every field at its default. getTestAd builds a fixed sample whose code
 * depends on the current EMASettings testing type.
 */
package net.lordevan.mobile.ads.models.programmatic

import android.widget.RelativeLayout

import com.google.android.gms.ads.AdSize

import net.lordevan.mobile.ads.helpers.EMASettings
import net.lordevan.mobile.ads.helpers.HelperUtil
import net.lordevan.mobile.ads.managers.DebugManager
import net.lordevan.mobile.ads.managers.EMAManager
import net.lordevan.mobile.ads.miscellaneous.AdTestingType
import net.lordevan.mobile.ads.miscellaneous.AdType
import net.lordevan.mobile.ads.miscellaneous.LogLevel
import net.lordevan.mobile.ads.models.AdModel
import net.lordevan.mobile.ads.models.VastModel

import org.json.JSONObject

class DFPBannerViewModel: AdModel {

    constructor(): super()

    constructor(data: JSONObject, zoneId: String): super(data, zoneId) {

        size = data.optString("adSize")
        // adSize must be two integers joined by "x", so "320x100" gives videoWidth 320 and
        // videoHeight 100. A missing key yields "", and parseInt then throws, so construction
        // fails.
        val split = size.split("x").toTypedArray()
        videoWidth = Integer.parseInt(split[0])
        videoHeight = Integer.parseInt(split[1])
        provider = data.optString("provider")

        isAdaptive = data.optBoolean("adaptive")

        if (provider == "dfp") {
            val adSizes = data.optJSONArray("adSizes")
            if (adSizes != null) {
                val length = adSizes.length()
                // Each recognised entry overwrites width, height and adSize, so after the loop
                // they hold the last recognised size. An unrecognised entry still appends,
                // repeating the previous adSize, or BANNER if none has matched yet. For example,
                // ["300x250","320x50"] ends at 320 by 50 with adSizes [MEDIUM_RECTANGLE, BANNER].
                for (i in 0 until length) {
                    val adSizeStr = adSizes.optString(i)
                    if (adSizeStr != null)
                        when(adSizeStr){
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
                        }
                    this.adSizes.add(adSize)
                }
            }
            else {
                // Without an adSizes list, the banner spans the screen width in pixels at a fixed
                // height of 100, and adSizes stays empty.
                width = HelperUtil.getDeviceDisplayMetrics().widthPixels
                height = 100
            }
        } else if (provider == "virgul") {
            val sizeSplit = size.split("x").toTypedArray()
            url = data.optString("url")
            // Only a width part of exactly "100" is handled: "100x250" gives MATCH_PARENT by 250,
            // and any other size leaves width and height at 0.
            if (sizeSplit[0] == "100") {
                width = RelativeLayout.LayoutParams.MATCH_PARENT
                height = Integer.parseInt(sizeSplit[1])
            }
        }

        // isNull is true both for a missing key and for an explicit JSON null, so in those cases
        // fallbackCode becomes "" and applovin becomes null.
        fallbackCode = if (data.isNull("fallbackCode")) "" else data.optString("fallbackCode")
        applovin = if (data.isNull("applovin")) null else data.optString("applovin")

        refreshTime = data.optInt("refresh")

        val vastsArray = data.optJSONArray("vasts")
        if (vastsArray != null) {
            for (i in 0 until vastsArray.length())
                // Each VAST takes its ad type from this banner's own "type" field, not from the
                // VAST entry.
                vasts.add(
                    VastModel(vastsArray.getJSONObject(i), zoneId).apply {
                        adConstraints.type = AdType.fromValue(data.optString("type"))
                    }
                )
        }

        // volume falls back to 0.0 when the key is absent or not numeric.
        volume = data.optDouble("volume", 0.0)
        showVideo = data.optBoolean("showVideo")
        video = data.optString("video")
    }

    /**
     * These property initializers run before the secondary constructor body, so the values
     * assigned above are not overwritten by these defaults.
     */
    var size: String = ""

    /**
     * Holds one entry per item of the JSON adSizes list, in order, including repeats.
     */
    var adSizes: ArrayList<AdSize> = ArrayList()

    var adSize: AdSize = AdSize.BANNER

    var provider: String = ""

    var url: String = ""

    var vasts: ArrayList<VastModel> = ArrayList()

    var video: String = ""

    var videoWidth: Int = 0

    var videoHeight: Int = 0

    var isAdaptive: Boolean = false

    var width: Int = 0

    var height: Int = 0

    var refreshTime: Int = 0

    var adaptivePadding: Int = 0

    var volume: Double = 0.0

    var showVideo: Boolean = false

    /**
     * Each send method forwards its event to EMAManager with a label, or only logs a warning when
     * the value is empty.
     */
    fun sendAdView(){
        if (adView.isEmpty()) DebugManager.printLog("DFP Banner adView is empty", LogLevel.WARNING)
        else EMAManager.getInstance().sendAdEvent(adView, "DFP Banner adView", code)
    }

    fun sendViewEvent(){
        if (viewEvent.isEmpty()) DebugManager.printLog("DFP Banner viewEvent is empty", LogLevel.WARNING)
        else EMAManager.getInstance().sendAdEvent(viewEvent, "DFP Banner viewEvent", code)
    }

    fun sendClickEvent(){
        if (clickEvent.isEmpty()) DebugManager.printLog("DFP Banner clickEvent is empty", LogLevel.WARNING)
        else EMAManager.getInstance().sendAdEvent(clickEvent, "DFP Banner clickEvent")
    }

    companion object {

        internal fun getTestAd(type: AdType = AdType.DFP_BANNER): DFPBannerViewModel {
            // Only adSize is in the JSON, so provider is empty and neither provider branch runs,
            // which leaves width and height at 0 and adSizes empty.
            val viewModel = DFPBannerViewModel(JSONObject().put("adSize", "320x100"), "").apply {
                adConstraints.categories = arrayListOf("*")
                adConstraints.type = type
                refreshTime = 30
            }

            if (EMASettings.getInstance().testingType == AdTestingType.ADMOB_BANNER){
                viewModel.code = AdTestingType.ADMOB_BANNER.value
            }
            else{
                viewModel.code = AdTestingType.DFP_BANNER.value
            }

            // size is overwritten after construction and never parsed again, so videoWidth and
            // videoHeight stay 320 by 100 for either type.
            if (type == AdType.DFP_BANNER) viewModel.size = "320x100"
            else viewModel.size = "320.50"

            return viewModel
        }

    }

}
