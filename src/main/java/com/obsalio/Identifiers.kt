package com.obsalio

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The ids that every request carries: the installation, the session and the app's user.
 */
class Identifiers(
        @Expose @SerializedName("iid") var installationId: String? = null,
        @Expose @SerializedName("sid") var sessionId: String? = null,
        @Expose @SerializedName("xid") var userId: String? = null)
