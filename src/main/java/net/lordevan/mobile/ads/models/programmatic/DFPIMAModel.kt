/*
 * Holds a waterfall of VAST entries parsed from the zone JSON, with waterfallCodeIndex pointing at
 * the current one. hasNextVast and getCurrentVast read the list through that index. getTestAd
 * builds a preroll sample with a single test VAST.
 */
package net.lordevan.mobile.ads.models.programmatic

import net.lordevan.mobile.ads.miscellaneous.AdTestingType
import net.lordevan.mobile.ads.miscellaneous.AdType
import net.lordevan.mobile.ads.models.AdModel
import net.lordevan.mobile.ads.models.VastModel

import org.json.JSONArray
import org.json.JSONObject

class DFPIMAModel(data: JSONObject, zoneId: String): AdModel(data, zoneId) {

    var waterfallCodeIndex = 0

    var vasts: ArrayList<VastModel> = ArrayList()

    /**
     * vasts is declared above this block because property initializers and init blocks run in
     * declaration order. getJSONArray throws if "vasts" is missing.
     */
    init {
        val vastsArray = data.getJSONArray("vasts")
        for (i in 0 until vastsArray.length()){
            vasts.add(
                VastModel(vastsArray.getJSONObject(i), zoneId).apply {
                    adConstraints.type = AdType.fromValue(data.optString("type"))
                }
            )
        }

    }

    fun hasNextVast() = vasts.size > waterfallCodeIndex

    /**
     * Does not throw for an empty or overrun list: an empty list first gets a blank VastModel, and
     * an index past the end returns the first entry. For example, with two VASTs and index 2, it
     * returns vasts[0] while hasNextVast is false.
     */
    fun getCurrentVast(): VastModel {
        if (vasts.isEmpty()) vasts.add(VastModel(JSONObject(), ""))
        return try {
            vasts[waterfallCodeIndex]
        } catch (e: Exception) {
            vasts.first()
        }
    }

    companion object {

        internal fun getTestAd(): DFPIMAModel {
            val viewModel = DFPIMAModel(JSONObject().put("vasts", JSONArray()), "")
            viewModel.apply {
                adConstraints.categories = arrayListOf("*")
                adConstraints.type = AdType.PREROLL
                // The JSON has no VASTs, so this call inserts the blank placeholder, and the test
                // value is written into it.
                getCurrentVast().apply {
                    vast = AdTestingType.IMA_PREROLL.value
                }
            }
            return viewModel
        }

    }

}
