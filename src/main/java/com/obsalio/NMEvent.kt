package com.obsalio

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Base of the events sent to the CRM server; a subclass names its kind in eventKey() and adds
 * its @Expose fields.
 */
abstract class NMEvent : BaseModel() {

    @Expose
    @SerializedName("code")
    val code: String = eventKey()

    abstract fun eventKey(): String
}
