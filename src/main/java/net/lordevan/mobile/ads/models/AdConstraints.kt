/*
 * Parses one zone's JSON placement rules into mutable fields and answers whether the zone matches
 * requested categories. setData fills every field from the JSON, and the lookups read only the
 * categories list it builds. When the zone is sessionable, setData also asks AdSessionsManager for
 * the zone's session ids, so that manager must already be able to answer.
 */
package net.lordevan.mobile.ads.models

import java.util.ArrayList

import net.lordevan.mobile.ads.managers.AdSessionsManager
import net.lordevan.mobile.ads.miscellaneous.AdType

import org.json.JSONArray
import org.json.JSONObject

class AdConstraints{

    var type: AdType = AdType.UNDEFINED
    var position: Int = 0
    var section: Int = 0
    var zoneId: String = ""
    var categories: ArrayList<String> = ArrayList<String>()
    var disabledZoneIds: ArrayList<String> = ArrayList<String>()
    var autoLoad: Boolean = false
    var sessionable: Boolean = false
    var priority: ArrayList<String> = ArrayList<String>()
    var positionRepeat: Boolean = false
    var postOrder: Int = 0
    var isCriteo: Boolean= false

    var sessionIds: ArrayList<String> = ArrayList<String>()

    /**
     * Missing keys fall back to org.json defaults: 0 for ints, false for booleans and an empty
     * string for type.
     */
    fun setData(data: JSONObject, zoneId: String){

        this.zoneId = zoneId

        var adCategories: JSONArray? = data.optJSONArray("categories")
        var disabledZoneIds: JSONArray? = data.optJSONArray("disabledZoneIds")
        disabledZoneIds?.let {
            // When the array is empty, 0..-1 is an empty range, so the loop does not run.
            for (i in 0..(it.length()-1)) {
                this.disabledZoneIds.add(it.optString(i))
            }
        }
        // The zone itself always counts as one of the categories
        adCategories?.let {
            for (i in 0..(it.length()-1)) {
                val category: String = it.optString(i)
                this.categories.add(category)
            }
            this.categories.add(zoneId)
        } ?: run {
            this.categories.add(zoneId)
        }

        this.type = AdType.fromValue(data.optString("type"))
        this.position = data.optInt("position")
        this.section = data.optInt("section")
        this.positionRepeat = data.optBoolean("positionRepeat")
        this.postOrder = data.optInt("postOrder")

        this.autoLoad = data.optBoolean("autoLoad")
        this.sessionable = data.optBoolean("sessionable")

        // Session ids are fetched only for sessionable zones; otherwise sessionIds stays an empty
        // list.
        if(this.sessionable) this.sessionIds = AdSessionsManager.instance.getSessionIdsFor(zoneId)

        val adPriority: JSONArray? = data.optJSONArray("priority")
        adPriority?.let {
            // Priority entries keep their JSON order.
            for (i in 0..(it.length()-1)) this.priority.add(it.optString(i))
        }

        this.isCriteo = data.optBoolean("criteo")

    }

    fun isAvailableForCategory(desiredCategory: String): Boolean {

        if (this.categories.contains(desiredCategory)) return true
        else return false
    }

    /**
     * An empty group never matches, and "*" matches any zone, even one with no categories. For
     * example, ["sports","*"] returns true at once, and ["news"] returns true only if "news" was
     * in categories or was the zoneId.
     */
    fun isAvailableForCategoryGroup(categoryGroup: ArrayList<String>): Boolean {

        if (categoryGroup.isEmpty()) return false

        if (categoryGroup.contains("*")) return true

        for (category in categoryGroup) if (this.isAvailableForCategory(category)) return true

        return false
    }

}
