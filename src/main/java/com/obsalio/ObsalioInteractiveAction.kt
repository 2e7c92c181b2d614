package com.obsalio

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A button of a push: its title, icon and the deep link it opens.
 */
class ObsalioInteractiveAction(
        @Expose @SerializedName("title") val actionTitle: String? = null,
        @Expose @SerializedName("icon") val actionIconName: String? = null,
        @Expose @SerializedName("dl") val deeplink: String? = null)
