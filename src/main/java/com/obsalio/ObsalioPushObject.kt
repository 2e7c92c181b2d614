package com.obsalio

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A push from the CRM server, read from the JSON under the message's "_obs" key.
 */
class ObsalioPushObject(
        @Expose @SerializedName("pid") val pushId: String = "",
        @Expose @SerializedName("piid") val pushInstanceId: String? = null,
        @Expose @SerializedName("gpid") val groupPushId: String? = null,
        @Expose @SerializedName("ps") val pushStyle: ObsalioPushStyle = ObsalioPushStyle(),
        @Expose @SerializedName("ia") val interactiveActions: List<ObsalioInteractiveAction>? = null,
        @Expose @SerializedName("dl") val deeplink: String? = null,
        @Expose @SerializedName("car") val carouselObjects: List<ObsalioCarouselObject>? = null) : BaseModel()
