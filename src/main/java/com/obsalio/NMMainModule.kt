package com.obsalio

import android.content.Context

/**
 * Holds the application context of the SDK and reads its settings once.
 */
object NMMainModule {

    @JvmField
    var context: Context? = null

    @JvmStatic
    fun getContext(): Context = context ?: throw IllegalStateException("Obsalio is not initialized")

    @Synchronized
    fun initializeDI(applicationContext: Context) {
        if (context != null) return
        context = applicationContext.applicationContext
        NMSDKModule.stateManager.readSettings(getContext())
    }
}
