package com.obsalio

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The answer to RequestSessionInit. */
class ResponseSessionInit(@Expose @SerializedName("sid") val sessionId: String? = null) : ResponseBase()

/** The answer to RequestUserIdentify. */
class ResponseUserIdentify(@Expose @SerializedName("xid") val userId: String? = null) : ResponseBase()

/** The answer to the opt-in requests: the categories the user receives. */
class ResponseCategoryOptInList(@Expose @SerializedName("categories") val categories: List<String>? = null) : ResponseBase()
