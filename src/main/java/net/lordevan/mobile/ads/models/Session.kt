/*
 * Reads one session entry from JSON: its id, two int counters and a list of zone numbers. isActive
 * is not read from the JSON and starts as false. A missing zones array leaves zones empty.
 */
package net.lordevan.mobile.ads.models

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject

class Session(data: JSONObject) {


    var isActive: Boolean = false
    var id: String = ""
    var zones: ArrayList<Int> = ArrayList<Int>()
    var session: Int = 0
    var rewardedSession: Int = 0

    init {
        this.id = data.optString("id")
        this.session = data.optInt("session")
        this.rewardedSession = data.optInt("rewardedSession")
        val jsonArray: JSONArray? = data.optJSONArray("zones")

        jsonArray?.let {
            for (i in 0..(it.length()-1)) {
                // optInt gives 0 for an entry that is not a number.
                this.zones.add(it.optInt(i))
            }
        }

    }


}
