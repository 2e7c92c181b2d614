package com.obsalio

/**
 * Handles the responses that change the SDK's state: a new session lets the queue go on, an
 * identified user is kept for the next requests.
 */
class ObsalioCallbacks {

    fun onNetworkResponse(request: RequestBase, response: ResponseBase?, error: ObsalioError?) {
        if (error != null) {
            NMSDKModule.logger.d("%s failed: %s", request::class.simpleName, error)
            return
        }
        when (response) {
            is ResponseSessionInit -> if (request is RequestSessionInit) {
                NMSDKModule.stateManager.identifiers.sessionId =
                        if (response.sessionId.isNullOrEmpty()) request.proposedSessionId else response.sessionId
            }
            is ResponseUserIdentify -> if (request is RequestUserIdentify) {
                NMSDKModule.stateManager.setUserId(NMMainModule.getContext(), response.userId ?: request.user.getUserId())
            }
            else -> {}
        }
    }
}
