package com.obsalio

import com.google.gson.JsonObject

/**
 * An in-app popup: its ids and the action that holds its web content ("url" or "html") and
 * settings ("tprms", "ptl").
 */
class Popup(private val id: String?, private val instanceId: String?, private val action: JsonObject) {

    fun getId() = id

    fun getInstanceId() = instanceId

    fun getAction() = action
}
