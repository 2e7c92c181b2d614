/*
 * Wraps ConnectivityManager's default-network callback in a cold Flow. Each collector registers
 * its own callback, and cancelling the collection unregisters it through awaitClose.
 */
package com.obsalio

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Emits true when the device gets a network and false when it loses it (null when it can't tell).
 */
internal class NMNetworkObserver(private val context: Context?) {

    fun registerNetworkCallback(): Flow<Boolean?> = callbackFlow {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // With no context or no connectivity service, the flow emits a single null and completes,
        // so collectors can tell "unknown" apart from "offline".
        if (connectivityManager == null) {
            trySend(null)
            close()
            return@callbackFlow
        }
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // The callback can't suspend, so trySend is used; it drops the value instead of
                // waiting when the channel buffer is full.
                trySend(true)
            }

            override fun onLost(network: Network) {
                trySend(false)
            }
        }
        connectivityManager.registerDefaultNetworkCallback(callback)
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }
}
