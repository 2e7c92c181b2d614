/*
 * Describes a request that sets whether the user allows email subscription, sending the allowed
 * flag under the JSON name "allowed" and decoding the reply as ResponseCategoryOptInList.
 */
package com.obsalio

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RequestEmailOptInSet(@field:Expose @field:SerializedName("allowed") var allowed: Boolean) : RequestBase(10, true) {

    override fun getResponseClass(): Class<out ResponseBase?> {
        return ResponseCategoryOptInList::class.java
    }

    override fun path(): String {
        return "/user/setEmailSubscribeSdk"
    }

}
