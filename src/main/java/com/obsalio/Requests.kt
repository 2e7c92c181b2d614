package com.obsalio

import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Opens a session under a new id; the server may answer with another one. Sent directly, not
 * through the queue.
 */
class RequestSessionInit : RequestBase(100, false) {
    @Expose @SerializedName("newSid") val proposedSessionId: String = java.util.UUID.randomUUID().toString()
    override fun path() = "/session/init"
    override fun getResponseClass(): Class<out ResponseBase?> = ResponseSessionInit::class.java
}

/** Tells the server which app user this installation belongs to. */
class RequestUserIdentify(@Expose @SerializedName("user") val user: NMUser) : RequestBase(50, true) {
    override fun path() = "/user/identify"
    override fun getResponseClass(): Class<out ResponseBase?> = ResponseUserIdentify::class.java
}

/** Sends the changed attributes of the user's profile (kept as JSON, so a stored one reads back). */
class RequestUserUpdate(profile: NMUserProfile) : RequestBase(40, true) {
    @Expose @SerializedName("profile") val profile: JsonElement = NMNetworkModule.gson.toJsonTree(profile)
    override fun path() = "/user/updateProfile"
    override fun getResponseClass(): Class<out ResponseBase?> = ResponseBase::class.java
}

/** Sends app events (the event's code names its kind; kept as JSON, so a stored one reads back). */
class RequestEvent(events: List<NMEvent>) : RequestBase(0, true) {
    @Expose @SerializedName("events") val events: JsonElement = NMNetworkModule.gson.toJsonTree(events)
    override fun path() = "/event/send"
    override fun getResponseClass(): Class<out ResponseBase?> = ResponseBase::class.java
}

/** Registers the installation's push token. */
class RequestPushRegister(@Expose @SerializedName("pushToken") val token: String) : RequestBase(60, true) {
    override fun path() = "/push/register"
    override fun getResponseClass(): Class<out ResponseBase?> = ResponseBase::class.java
}

/** Reports that a push was received; allowed without a session. */
class RequestPushReceiveEvent(@Expose @SerializedName("pid") val pushId: String?,
                              @Expose @SerializedName("piid") val pushInstanceId: String?) : RequestBase(10, true) {
    override fun path() = "/push/receive"
    override fun getResponseClass(): Class<out ResponseBase?> = ResponseBase::class.java
}

/** Reports that a push was dismissed; allowed without a session. */
class RequestPushDismissEvent(@Expose @SerializedName("pid") val pushId: String?,
                              @Expose @SerializedName("piid") val pushInstanceId: String?) : RequestBase(10, true) {
    override fun path() = "/push/dismiss"
    override fun getResponseClass(): Class<out ResponseBase?> = ResponseBase::class.java
}

/** Reports entering or leaving a geofence; allowed without a session. */
class RequestGeofenceEvent(@Expose @SerializedName("gid") val geofenceId: String,
                           @Expose @SerializedName("enter") val enter: Boolean) : RequestBase(10, true) {
    override fun path() = "/geofence/event"
    override fun getResponseClass(): Class<out ResponseBase?> = ResponseBase::class.java
}

/** Asks for the app's SDK settings; allowed without a session. */
class RequestAppConfig : RequestBase(90, false) {
    override fun path() = "/app/config"
    override fun getResponseClass(): Class<out ResponseBase?> = ResponseBase::class.java
}
