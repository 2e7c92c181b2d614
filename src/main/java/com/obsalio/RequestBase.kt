package com.obsalio

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * A request to the CRM server: sent to baseUrl + apiVersion + path(). Higher priority goes out
 * first, and a storable request is kept in the database until the server answers it.
 */
abstract class RequestBase(var priority: Int, var isStorable: Boolean) : BaseModel(), Comparable<RequestBase> {

    @Expose
    @SerializedName("ids")
    var identifiers: Identifiers? = null

    @Expose
    @SerializedName("ts")
    var timestamp: Long = System.currentTimeMillis()

    /** The key of the request's row in the database. */
    var localId: String = UUID.randomUUID().toString()

    open val apiVersion: String get() = "/v1"

    abstract fun path(): String

    abstract fun getResponseClass(): Class<out ResponseBase?>

    override fun compareTo(other: RequestBase): Int {
        val byPriority = other.priority.compareTo(priority)
        return if (byPriority != 0) byPriority else timestamp.compareTo(other.timestamp)
    }
}
