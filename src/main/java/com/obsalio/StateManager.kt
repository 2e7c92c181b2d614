/*
 * Holds the SDK's shared state in one object. readSettings fills the API key, server, push
 * callbacks object and both ids from the app's manifest meta-data and a private SharedPreferences
 * file; the other members are plain getters and setters. readSettings also copies the API key into
 * headersMap, so headers read before it runs lack that entry. Only the notification set is guarded
 * by a lock; the popup, its activity and the app-active flag are not.
 */
package com.obsalio

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import org.greenrobot.eventbus.EventBus
import java.util.UUID

/**
 * The SDK's state: the API key and server from the app's manifest, the request ids and headers,
 * whether the app is in front, the popup to show and the notifications on screen.
 */
class StateManager {

    var apiKey: String? = null
    var baseUrl: String = DEFAULT_BASE_URL
    val identifiers = Identifiers()
    val headersMap = HashMap<String, String>()
    var usePushInstanceId = true
    var pushActionCallbacks: com.obsalio.callbacks.NMPushActionCallbacks? = null

    private var appActive = false
    private var popup: Popup? = null
    private var popupActivity: Activity? = null
    private val activeNotifications = HashSet<Int>()
    private val obsalioEventBus = EventBus.builder().build()

    /**
     * Reads the API key (meta-data com.obsalio.API_KEY), an optional server (com.obsalio.BASE_URL) and
     * the app's push callbacks class (com.obsalio.PUSH_ACTION_CALLBACKS), and keeps one installation id for the app's lifetime on the device.
     */
    fun readSettings(context: Context) {
        val metaData = try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        // A missing key keeps the current value, so a key set before this call survives a manifest
        // without one; baseUrl falls back to DEFAULT_BASE_URL the same way.
        apiKey = metaData?.getString(KEY_API_KEY) ?: apiKey
        baseUrl = metaData?.getString(KEY_BASE_URL) ?: baseUrl
        metaData?.getString(KEY_PUSH_ACTION_CALLBACKS)?.let {
            try {
                // The class needs a public no-argument constructor; a missing class or constructor
                // is only logged and leaves pushActionCallbacks as it was.
                pushActionCallbacks = Class.forName(it).getDeclaredConstructor().newInstance() as com.obsalio.callbacks.NMPushActionCallbacks
            } catch (e: ReflectiveOperationException) {
                NMSDKModule.logger.e("push callbacks class $it can't be made: $e")
            }
        }
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // The first run stores a fresh random UUID and later runs read it back, so the id stays
        // the same until the app's data is cleared.
        val installationId = prefs.getString(KEY_INSTALLATION_ID, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(KEY_INSTALLATION_ID, it).apply()
        }
        identifiers.installationId = installationId
        // The user id survives restarts through setUserId, which writes the same key.
        identifiers.userId = prefs.getString(KEY_USER_ID, null)
        // Without an API key no header is written, and an entry put there earlier stays.
        apiKey?.let { headersMap[HEADER_API_KEY] = it }
    }

    fun setUserId(context: Context, userId: String?) {
        identifiers.userId = userId
        // Storing null through putString removes the key, so the next readSettings reads null.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_USER_ID, userId).apply()
    }

    fun getObsalioEventBus(): EventBus = obsalioEventBus

    fun isAppActive() = appActive

    fun setAppActive(active: Boolean) {
        appActive = active
    }

    fun getPopup() = popup

    fun setPopup(popup: Popup?) {
        this.popup = popup
    }

    fun removePopup() {
        popup = null
    }

    fun setObsalioWebViewPopupActivity(activity: Activity?) {
        popupActivity = activity
    }

    fun getObsalioWebViewPopupActivity() = popupActivity

    /**
     * The three notification methods share the instance lock, so a check and a change of the set
     * never interleave.
     */
    @Synchronized
    fun isNotificationActive(notificationId: Int) = activeNotifications.contains(notificationId)

    @Synchronized
    fun putActiveNotification(notificationId: Int) {
        activeNotifications.add(notificationId)
    }

    @Synchronized
    fun removeActiveNotification(notificationId: Int) {
        activeNotifications.remove(notificationId)
    }

    companion object {
        const val DEFAULT_BASE_URL = "https://push.example/api/crm"
        const val KEY_API_KEY = "com.obsalio.API_KEY"
        const val KEY_BASE_URL = "com.obsalio.BASE_URL"
        const val KEY_PUSH_ACTION_CALLBACKS = "com.obsalio.PUSH_ACTION_CALLBACKS"
        const val HEADER_API_KEY = "X-Obsalio-Api-Key"
        private const val PREFS = "obsalio"
        private const val KEY_INSTALLATION_ID = "installation_id"
        private const val KEY_USER_ID = "user_id"
    }
}
