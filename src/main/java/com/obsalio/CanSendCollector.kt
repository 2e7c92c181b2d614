package com.obsalio

import kotlinx.coroutines.flow.FlowCollector

/**
 * Acts on each change of NetworkManager.canSendRequest: when sending is allowed again the retry
 * timer stops and the queue goes on.
 */
internal class CanSendCollector(private val networkManager: NetworkManager) : FlowCollector<Pair<Boolean, Boolean>> {

    override suspend fun emit(value: Pair<Boolean, Boolean>) {
        val (previous, current) = value
        if (current) {
            if (!previous) networkManager.stopRequestRetryProcessScheduler()
            if (NMSDKModule.stateManager.identifiers.sessionId.isNullOrEmpty()) {
                NMSDKModule.startSession()
            }
            networkManager.sendRequestFromQueue()
        }
    }
}
