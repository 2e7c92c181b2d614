/*
 * Queues SDK requests in priority order, keeps storable ones in the database until they succeed,
 * and sends queued requests one at a time when network and session state allow. Enqueuing into an
 * empty queue, each delivered response and external calls all drive sendRequestFromQueue, which
 * only peeks the head; the head is removed later through onQueueRequestCompleted. The
 * canSendRequest flow is the shared gate: the connectivity observer flips it, the retry timer
 * reopens it, and its transitions go to CanSendCollector. ongoingRequestCount blocks queued sends
 * while any request, queued or direct, is in flight.
 */
package com.obsalio

import android.content.Context
import java.util.concurrent.Executors
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

internal class NetworkManager {

    private val context = NMMainModule.context
    private var scheduler : ScheduledExecutorService? = null
    private val persistenceAdapter = NMSDKModule.roomPersistenceAdapter
    private val nmApiInterface = NMNetworkModule.nmApiInterface
    private val stateManager = NMSDKModule.stateManager
    private val logger = NMSDKModule.logger
    /**
     * Requests of these types may leave the queue before a session id exists; matching uses
     * isInstance, so subclasses also qualify.
     */
    private val requestsThatCanBeSendWithoutSessionId = listOf(
            RequestGeofenceEvent::class,
            RequestPushReceiveEvent::class,
            RequestPushDismissEvent::class,
            RequestAppConfig::class
    )
    val canSendRequest = MutableStateFlow(true)
    val ongoingRequestCount = AtomicInteger(0)

    private val queue : PriorityBlockingQueue<RequestBase> = PriorityBlockingQueue()

    /**
     * Grows by DB_RETRY_TIMER_MULTIPLIER each time a retry timer starts and resets to 1 after any
     * queued request completes.
     */
    private var schedulerTimeIntervalMultiplier = 1


    init {
        queueDatabaseRequestsIfAnyExists()
        CoroutineScope(Dispatchers.Default).launch {
            // Pairs each value with the next one, so the collector receives transitions such as
            // false to true rather than single states.
            canSendRequest.zip(canSendRequest.drop(1)) {
                previous, current -> return@zip previous to current
            }.catch {}.collect(CanSendCollector(this@NetworkManager))
        }

        CoroutineScope(Dispatchers.Default).launch {
            val networkObserver = NMNetworkObserver(context)
            networkObserver.registerNetworkCallback().collect {
                if (it == true) canSendRequest.value = true
                else if (it == false) canSendRequest.value = false
            }
        }
    }

    /**
     * Reopens the send gate on each tick of the retry timer.
     */
    private val runnable = Runnable {
        canSendRequest.value = true
    }

    /**
     * Identify and session-init responses reach the global callbacks even when a per-request
     * callback exists; other responses go to exactly one of the two.
     */
    internal fun deliverResponse(request: RequestBase, response: ResponseBase?, error: ObsalioError?, callback: ResponseCallback?){
        if (callback != null) {
            if (response is ResponseUserIdentify || response is ResponseSessionInit) {
                NMSDKModule.obsalioCallbacks.onNetworkResponse(request, response, error)
            }

            callback.onResponse(response, error)
        } else {
            NMSDKModule.obsalioCallbacks.onNetworkResponse(request, response, error)
        }

        // Each delivered response pulls the next queued request.
        sendRequestFromQueue()

    }

    private fun doesRequestRequireSessionId(request: RequestBase): Boolean {

        for (whitelistedRequest in requestsThatCanBeSendWithoutSessionId) {
            if (whitelistedRequest.isInstance(request)) return false
        }

        return true
    }

    /**
     * The request stays in the queue while it is in flight, so it is removed only here on
     * completion.
     */
    internal fun onQueueRequestCompleted(request : RequestBase) {

        queue.remove(request)
        if (request.isStorable) removeRequestFromDatabase(request)
        schedulerTimeIntervalMultiplier = 1
    }

    private fun queueDatabaseRequestsIfAnyExists() {
        persistenceAdapter.fetchObjects {
            it?.forEach { req ->
                when(req) {
                    is RequestUserUpdate -> {
                        // User updates are restored at priority 999 and other requests at 10.
                        req.priority = 999
                        req.isStorable = true
                        enqueueRequest(req, true)
                    }
                    is RequestBase -> {
                        req.priority =10
                        req.isStorable = true
                        enqueueRequest(req, true)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun removeRequestFromDatabase(request: RequestBase) {
        persistenceAdapter.removeObject(request)
    }

    internal fun scheduleRequestRetryProcess() {
        // Computed before the multiplier grows: successive timers fire every 60, 180, 540, 1620
        // and 4860 seconds, after which the multiplier is 243 and no further timer starts.
        val timeInSeconds = ONE_MINUTE_IN_SECONDS * schedulerTimeIntervalMultiplier
        // While a timer exists, no new one starts until stopRequestRetryProcessScheduler clears
        // it.
        if (schedulerTimeIntervalMultiplier > DB_RETRY_TIMER_LIMIT_IN_MINUTES || scheduler != null) {
            return
        }

        schedulerTimeIntervalMultiplier *= DB_RETRY_TIMER_MULTIPLIER
        scheduler = Executors.newSingleThreadScheduledExecutor()
        scheduler?.scheduleWithFixedDelay(runnable, timeInSeconds, timeInSeconds, TimeUnit.SECONDS)
        logger.d("Schedule timer with %d seconds for retry requests.", timeInSeconds)
    }

    @Synchronized
    internal fun sendRequestFromQueue() {

        val key = stateManager.apiKey
        if (key.isNullOrEmpty()) return

        // Peek, not poll, so a failed send leaves the request at the head for a later retry.
        val request = queue.peek()

        if (request != null) {
            val sessionId = stateManager.identifiers.sessionId
            val isSessionIdSet = !sessionId.isNullOrEmpty()
            val doesRequestRequireSessionId = doesRequestRequireSessionId(request)

            if (canSendRequest.value && (isSessionIdSet || !doesRequestRequireSessionId)) {
                // Allows only one request at a time.
                if (ongoingRequestCount.get() == 0){
                    startRequest(request, null)
                }
            }
        }
    }

    private fun startRequest(request: RequestBase, callback: ResponseCallback?) {
        // Counted before any work, so the catch block must undo it when building or enqueuing the
        // call throws.
        ongoingRequestCount.incrementAndGet()

        try {
            if (request.identifiers == null) {
                request.identifiers = stateManager.identifiers
            }
            // A request created before a session began gets the current session id when it is
            // finally sent.
            if (request.identifiers?.sessionId.isNullOrEmpty()) {
                request.identifiers?.sessionId = stateManager.identifiers.sessionId
            }

            nmApiInterface.sendRequest(stateManager.baseUrl
                    + request.apiVersion
                    + request.path(), stateManager.headersMap, request)
                    .enqueue(StartRequestCallback(request, this, callback))

        } catch (e: Exception) {
            ongoingRequestCount.decrementAndGet()
            logger.e(e.message)
        }
    }


    internal fun stopRequestRetryProcessScheduler() {
        if (scheduler != null) {
            scheduler?.shutdownNow()
            scheduler = null
            logger.d("Stop retry scheduler.")
        }
    }

    fun enqueueRequest(request: RequestBase) {
        enqueueRequest(request, false)
    }

    fun saveRequestToDatabase(request: RequestBase) {
        persistenceAdapter.saveObject(request)
    }

    /**
     * Bypasses the queue and its gate checks, but still raises ongoingRequestCount, so queued
     * sends wait until it finishes.
     */
    fun sendRequest(request: RequestBase, callback: ResponseCallback?) {
        val key = stateManager.apiKey
        if (key.isNullOrEmpty()) {
            callback?.onResponse(null, ObsalioError.noApiKeyInstance())
        } else {
            startRequest(request, callback)
        }
    }

    private fun enqueueRequest(request: RequestBase, skipDatabaseSave: Boolean) {
        // queue event limit was reached skip enqueue.
        if (queue.size > QUEUE_MAX_EVENT_LIMIT && request.priority == 0) {
            logger.d("queue event limit was reached skip enqueue.")
            return
        }

        logger.d("enqueue request ${request::class.simpleName}")

        queue.offer(request)
        // Restored requests pass skipDatabaseSave as true so they are not written to the database
        // a second time.
        if (request.isStorable && !skipDatabaseSave) {
            saveRequestToDatabase(request)
        }

        // A size of 1 means the queue was empty, so nothing else would trigger a send. Otherwise
        // the pending response's delivery pulls the next request.
        if (queue.size == 1) {
            sendRequestFromQueue()
        }
    }

    companion object {
        private const val QUEUE_MAX_EVENT_LIMIT = 1000
        private const val ONE_MINUTE_IN_SECONDS = 60L
        private const val DB_RETRY_TIMER_LIMIT_IN_MINUTES = 81
        private const val DB_RETRY_TIMER_MULTIPLIER = 3
    }
}
