package com.obsalio

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** An in-app popup was closed by the user. */
class EventPopupDismiss(@Expose @SerializedName("pid") val popupId: String?,
                        @Expose @SerializedName("piid") val popupInstanceId: String?) : NMEvent() {
    override fun eventKey() = "n:pd"
}
