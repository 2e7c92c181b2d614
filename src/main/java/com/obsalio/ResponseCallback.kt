package com.obsalio

/**
 * Receives a request's response, or the error when there is none.
 */
fun interface ResponseCallback {
    fun onResponse(response: ResponseBase?, error: ObsalioError?)
}
