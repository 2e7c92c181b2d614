package com.obsalio

/**
 * The SDK's single instances: its state, logger, request sender, callbacks and request queue.
 */
object NMSDKModule {

    @JvmField
    val logger = ObsalioLogger()

    @JvmField
    val stateManager = StateManager()

    @JvmField
    val obsalioCallbacks = ObsalioCallbacks()

    @JvmField
    val requestSender = RequestSender()

    @JvmField
    val actionManager = ActionManager()

    internal val roomPersistenceAdapter by lazy { RoomPersistenceAdapter(NMMainModule.getContext()) }

    /**
     * Made at the first request, which opens the session that the queue waits for.
     */
    internal val networkManager by lazy { NetworkManager().also { it.sendRequest(RequestSessionInit(), null) } }

    @JvmStatic
    fun getLogger() = logger

    @JvmStatic
    fun getStateManager() = stateManager

    @JvmStatic
    fun getRequestSender() = requestSender

    @JvmStatic
    fun getActionManager() = actionManager

    /**
     * Opens a session on the server; its id lets the queued requests go out.
     */
    internal fun startSession() {
        networkManager.sendRequest(RequestSessionInit(), null)
    }
}
