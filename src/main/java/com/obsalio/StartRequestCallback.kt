package com.obsalio

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Ends one send: a 2xx answer completes the request and is delivered as its response class; a
 * failure leaves a queued request in the queue and starts the retry timer.
 */
internal class StartRequestCallback(
        private val request: RequestBase,
        private val networkManager: NetworkManager,
        private val callback: ResponseCallback?) : Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        networkManager.ongoingRequestCount.decrementAndGet()
        if (response.isSuccessful) {
            networkManager.onQueueRequestCompleted(request)
            val body = response.body() ?: JsonObject()
            val result = NMNetworkModule.gson.fromJson(body, request.getResponseClass())
            networkManager.deliverResponse(request, result, null, callback)
        } else {
            fail(ObsalioError(response.code(), response.message()))
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        networkManager.ongoingRequestCount.decrementAndGet()
        fail(ObsalioError(ObsalioError.STATUS_NETWORK, t.message))
    }

    private fun fail(error: ObsalioError) {
        NMSDKModule.logger.e("${request::class.simpleName} failed: $error")
        // The retry timer raises canSendRequest again, which resends the head of the queue.
        networkManager.canSendRequest.value = false
        networkManager.scheduleRequestRetryProcess()
        if (callback != null) {
            callback.onResponse(null, error)
        } else {
            NMSDKModule.obsalioCallbacks.onNetworkResponse(request, null, error)
        }
    }
}
