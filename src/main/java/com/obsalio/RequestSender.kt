package com.obsalio

/**
 * Queues events for the server.
 */
class RequestSender {

    fun sendRequestEvent(event: NMEvent) {
        NMSDKModule.networkManager.enqueueRequest(RequestEvent(listOf(event)))
    }
}
