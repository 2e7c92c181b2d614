package com.obsalio

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The app's user: the id under which the server keeps this installation's profile.
 */
open class NMUser : BaseModel() {

    @Expose
    @SerializedName("xid")
    private var userId: String? = null

    fun getUserId() = userId

    fun setUserId(userId: String?) {
        this.userId = userId
    }
}
