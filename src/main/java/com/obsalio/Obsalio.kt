package com.obsalio

import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage

/**
 * The app's entry to the SDK: user, profile and events go through the request queue to the CRM
 * server; pushes from it are shown and reported.
 */
object Obsalio {

    private const val KEY_PUSH = "_obs"

    @JvmStatic
    fun identifyUser(user: NMUser) {
        NMSDKModule.networkManager.enqueueRequest(RequestUserIdentify(user))
    }

    @JvmStatic
    fun updateUserProfile(profile: NMUserProfile) {
        NMSDKModule.networkManager.enqueueRequest(RequestUserUpdate(profile))
    }

    @JvmStatic
    fun sendEvent(event: NMEvent) {
        NMSDKModule.requestSender.sendRequestEvent(event)
    }

    @JvmStatic
    fun isObsalioRemoteMessage(remoteMessage: RemoteMessage?) = remoteMessage?.data?.containsKey(KEY_PUSH) == true

    /**
     * Shows the push (unless one with its id is on screen), tells the app's callbacks and reports
     * the receipt.
     */
    @JvmStatic
    fun onObsalioPushMessageReceived(remoteMessage: RemoteMessage) {
        val pushObject = NMNetworkModule.gson.fromJson(remoteMessage.data[KEY_PUSH], ObsalioPushObject::class.java) ?: return
        val data = Bundle()
        remoteMessage.data.forEach { (key, value) -> data.putString(key, value) }
        val context = NMMainModule.getContext()
        NMSDKModule.stateManager.pushActionCallbacks?.onPushReceive(context, data, pushObject)
        val notificationHelper = NMNotificationHelper()
        if (!notificationHelper.isNotificationActive(pushObject)) {
            notificationHelper.notifyNotification(pushObject, notificationHelper.createNotification(data, pushObject).build())
        }
        NMSDKModule.networkManager.enqueueRequest(RequestPushReceiveEvent(pushObject.pushId, pushObject.pushInstanceId))
    }

    @JvmStatic
    fun onObsalioNewToken(token: String) {
        NMSDKModule.stateManager.pushActionCallbacks?.onPushRegister(NMMainModule.getContext(), token, null)
        NMSDKModule.networkManager.enqueueRequest(RequestPushRegister(token))
    }
}
