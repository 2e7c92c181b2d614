package com.obsalio

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One item of a carousel push.
 */
class ObsalioCarouselObject(
        @Expose @SerializedName("title") val title: String? = null,
        @Expose @SerializedName("img") val imageUrl: String? = null,
        @Expose @SerializedName("dl") val deeplink: String? = null)
