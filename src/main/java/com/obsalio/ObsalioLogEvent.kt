package com.obsalio

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A problem the SDK reports to the server (e.g. a push with an invalid id). */
class ObsalioLogEvent(@Expose @SerializedName("tag") val tag: String,
                      @Expose @SerializedName("msg") val message: String) : NMEvent() {
    override fun eventKey() = "n:log"
}
