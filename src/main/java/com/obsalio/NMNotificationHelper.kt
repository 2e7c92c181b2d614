/*
 * Builds and posts Android notifications for incoming pushes, described by an ObsalioPushObject
 * and its ObsalioPushStyle. createNotification derives a numeric id from the push and chooses a
 * channel id and name. It then fills a NotificationCompat.Builder with the group, title, tap and
 * dismiss intents, priority, colour, channel or pre-channel defaults and action buttons, and
 * returns it unbuilt. The caller builds it and passes the result to notifyNotification, which
 * posts it and records the id as active in the shared StateManager. Each public method recomputes
 * the id with getNotificationId, so their ids match only while the push fields and
 * usePushInstanceId stay the same.
 */
package com.obsalio

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import java.security.SecureRandom

/**
 * Wraps the context returned by NMMainModule, so getSystemService and applicationContext resolve
 * against it; the collaborators are fetched from NMSDKModule once, at construction.
 */
class NMNotificationHelper : ContextWrapper(NMMainModule.getContext()) {
    private val stateManager: StateManager = NMSDKModule.getStateManager()
    private val requestSender: RequestSender = NMSDKModule.getRequestSender()
    /**
     * The safe cast can yield null, and every notify, cancel and channel call below is then
     * skipped through the ?. operator.
     */
    private val notificationManager: NotificationManager? =
            getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
    private val logger: ObsalioLogger = NMSDKModule.getLogger()

    companion object {
        const val CHANNEL_DEFAULT = "default"
        const val CHANNEL_VIBRATE = "vibrate"
        const val CHANNEL_SILENT = "silent"

        const val KEY_PREFIX_CHANNEL_NAME_ONLY_SOUND = "s_"
        const val KEY_PREFIX_CHANNEL_NAME_SOUND_VIBRATE = "sv_"
        const val GROUP_KEY = "OBSALIO_GROUP_"
        const val UNGROUPED_KEY = "OBSALIO_WITHOUT_GROUP"

        const val KEY_NOTIFICATION_ID = "key.notification.id"

        const val EXTRA_NOTIFICATION_ID = "notification"

        // Fallback id for push or group ids that do not parse as an Int; every such push shares
        // it, so each one replaces the previous one.
        const val DEFAULT_NOTIFICATION_ID = 9999
    }

    /**
     * The first matching branch wins: an explicit channelId plus channelName from the style, then
     * vibrate-only (needs permission), silent, sound-only ("s_" + sound) and sound with vibration
     * ("sv_" + sound). For example, sound "ding" with vibration off gives the name "s_ding", and
     * the id comes from soundChannelId. With no sound, vibration requested and no permission, no
     * branch matches and the default channel is kept.
     */
    private fun channelSetup(pushStyle: ObsalioPushStyle): Pair<String, String> {
        var channelId = defaultChannelId(applicationContext)
        var channelName = CHANNEL_DEFAULT

        val isSoundEmpty = pushStyle.sound.isNullOrEmpty()
        val needVibrate = pushStyle.shouldVibrate()

        if (!pushStyle.channelId.isNullOrEmpty() && !pushStyle.channelName.isNullOrEmpty()) {
            channelId = pushStyle.channelId
            channelName = pushStyle.channelName ?: CHANNEL_DEFAULT
        } else if (isSoundEmpty && needVibrate && hasVibratePermission(applicationContext)) {
            channelId = vibrateChannelId(applicationContext)
            channelName = CHANNEL_VIBRATE
        } else if (isSoundEmpty && !needVibrate) {
            channelId = silentChannelId(applicationContext)
            channelName = CHANNEL_SILENT
        } else if (!isSoundEmpty && !needVibrate) {
            channelName = KEY_PREFIX_CHANNEL_NAME_ONLY_SOUND + pushStyle.sound

            channelId = soundChannelId(applicationContext, channelName)
        } else if (!isSoundEmpty && needVibrate) {
            channelName = KEY_PREFIX_CHANNEL_NAME_SOUND_VIBRATE + pushStyle.sound

            channelId = soundChannelId(applicationContext, channelName)
        }

        return Pair(channelId, channelName)
    }

    /**
     * In night mode the dark icon name is looked up; a result of 0 means no resource was found,
     * and the bundled white circle is used instead.
     */
    private fun getIconId(pushStyle: ObsalioPushStyle): Int {
        val iconName = if (isNightMode(applicationContext))
            pushStyle.darkSmallIconName
        else
            pushStyle.smallIconName
        var iconId = smallIconId(applicationContext, iconName)

        if(iconId == 0) {
            iconId = R.drawable.obsalio_white_circle
            logger.e("No valid notification small icon was found. Please add custom icon or ensure you have icon in manifest application tag.")
        }
        return iconId
    }

    /**
     * Parses pushInstanceId when it is present and the StateManager enables it; otherwise it
     * parses pushId. Text that is not numeric or lies outside the Int range (for example
     * "12345678901") throws, is reported as an event, and falls back to 9999.
     */
    private fun getNotificationId(pushObject: ObsalioPushObject): Int {
        return try {
            if (!pushObject.pushInstanceId.isNullOrEmpty() && stateManager.usePushInstanceId)
                pushObject.pushInstanceId.toInt()
            else
                pushObject.pushId.toInt()
        } catch (e: Exception) {
            requestSender.sendRequestEvent(
                    ObsalioLogEvent(
                            "notification",
                            "Invalid push ID detected. NotificationId was set to 9999!!"))
            DEFAULT_NOTIFICATION_ID
        }
    }

    /**
     * Creates the channel only when none exists under this id, so an existing channel keeps its
     * earlier importance, sound, vibration and light settings.
     */
    private fun setupChannel(
            channelId: String,
            pushStyle: ObsalioPushStyle,
            channelName: String) {
        if (notificationManager?.getNotificationChannel(channelId) == null) {
            val importance = if (pushStyle.isHighPriority) NotificationManager.IMPORTANCE_HIGH else NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, channelName, importance)
            if (!pushStyle.sound.isNullOrEmpty()) {
                val uri = soundUri(applicationContext, pushStyle.sound!!)
                // If the sound cannot be resolved, the channel keeps its default sound rather than
                // becoming silent.
                if (uri != null) {
                    channel.setSound(uri, AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build())
                }
            } else {
                // Passing a null sound makes a channel without sound, which the silent and vibrate
                // channels rely on.
                channel.setSound(null, null)
            }
            channel.enableVibration(pushStyle.shouldVibrate())
            channel.enableLights(pushStyle.shouldEnableLights())
            channel.setShowBadge(pushStyle.shouldShowBadge())
            if (!pushStyle.lightColor.isNullOrEmpty()) {
                channel.lightColor = Color.parseColor(pushStyle.lightColor!!)
            }
            notificationManager?.createNotificationChannel(channel)
        }
    }

    /**
     * The dark accent applies only in night mode and only when it is set; otherwise the normal
     * accent is used, and with neither set the builder's colour is left unchanged.
     */
    private fun setupColor(pushStyle: ObsalioPushStyle, builder: NotificationCompat.Builder) {
        if (isNightMode(applicationContext) && !pushStyle.darkAccentColor.isNullOrEmpty()) {
            builder.setColor(Color.parseColor(pushStyle.darkAccentColor))
        } else if (!pushStyle.accentColor.isNullOrEmpty()) {
            builder.setColor(Color.parseColor(pushStyle.accentColor))
        }
    }

    /**
     * Both intents carry the push data bundle and are limited to this app's package. The random
     * request codes keep each PendingIntent distinct, so FLAG_UPDATE_CURRENT does not overwrite
     * the extras of another notification's intent.
     */
    private fun setupContentAndDeleteIntents(
            data: Bundle,
            pushObject: ObsalioPushObject,
            builder: NotificationCompat.Builder,
            random: SecureRandom) {
        val deleteIntent = Intent("com.obsalio.push.intent.DISMISS")
        deleteIntent.putExtras(data)
        deleteIntent.setPackage(applicationContext.packageName)

        val intent = pushIntent(pushObject, applicationContext)
        intent.action = "com.obsalio.push.intent.OPEN"
        intent.putExtra(EXTRA_NOTIFICATION_ID, pushObject.pushId)
        intent.putExtras(data)
        intent.setPackage(applicationContext.packageName)

        val contentIntent = PendingIntent.getActivity(
                applicationContext, random.nextInt(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        builder.setContentIntent(contentIntent)

        val cancel = PendingIntent.getBroadcast(
                applicationContext, random.nextInt(), deleteIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        builder.setDeleteIntent(cancel)
    }

    /**
     * A missing title falls back to the app name only below API 24; on newer versions the title
     * stays unset.
     */
    private fun setupContentTitle(pushStyle: ObsalioPushStyle, builder: NotificationCompat.Builder) {
        if (!pushStyle.contentTitle.isNullOrEmpty()) {
            builder.setContentTitle(pushStyle.contentTitle)
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            builder.setContentTitle(appName(applicationContext))
        }
    }

    /**
     * Used only where channels are unsupported, and it builds the defaults bitmask. Example: sound
     * "ding" is not found, vibration is allowed and there is no light colour, giving
     * DEFAULT_VIBRATE or DEFAULT_LIGHTS or DEFAULT_SOUND.
     */
    private fun setupDefaults(pushStyle: ObsalioPushStyle, builder: NotificationCompat.Builder) {
        var defaults = 0
        var soundMissing = false
        if (!pushStyle.sound.isNullOrEmpty()) {
            val soundUri = soundUri(applicationContext, pushStyle.sound!!)
            if (soundUri == null) {
                soundMissing = true
            } else {
                builder.setSound(soundUri)
            }
        }
        if (pushStyle.shouldVibrate()) {
            if (hasVibratePermission(applicationContext)) {
                defaults = defaults or NotificationCompat.DEFAULT_VIBRATE
            } else {
                logger.d("Vibration has been requested for push notification but app DOES NOT have vibrate permission!")
            }
        }
        if (!pushStyle.lightColor.isNullOrEmpty()) {
            // The light blinks 1000 ms on and 10000 ms off.
            builder.setLights(Color.parseColor(pushStyle.lightColor!!), 1000, 10000)
        } else {
            defaults = defaults or NotificationCompat.DEFAULT_LIGHTS
        }
        // fall back to the default sound when the requested sound could not be resolved
        if (soundMissing) {
            defaults = defaults or NotificationCompat.DEFAULT_SOUND
        }
        builder.setDefaults(defaults)
    }

    /**
     * A push without groupPushId joins the shared ungrouped key. Otherwise a summary is posted at
     * once under the negated id, so it cannot clash with a positive push id; group "42" gives
     * summary id -42 and group key "OBSALIO_GROUP_42". An unparsable group id posts its summary at
     * -9999, but the group key still uses the raw text.
     */
    private fun setupGroup(
            pushObject: ObsalioPushObject,
            channelId: String,
            iconId: Int,
            builder: NotificationCompat.Builder) {
        val groupId: String
        val groupPushId = pushObject.groupPushId
        if (groupPushId == null) {
            groupId = UNGROUPED_KEY
        } else {
            val summaryNotificationId = try {
                groupPushId.toInt()
            } catch (ex: Exception) {
                requestSender.sendRequestEvent(
                        ObsalioLogEvent("notification", "Invalid group push ID detected. groupPushId was set to 9999!!"))
                DEFAULT_NOTIFICATION_ID
            }
            groupId = GROUP_KEY + groupPushId
            val summaryBuilder = NotificationCompat.Builder(applicationContext, channelId)
                    .setContentText(pushObject.pushStyle.contentText)
                    .setSmallIcon(iconId)
                    .setWhen(System.currentTimeMillis())
                    .setGroup(groupId)
                    .setGroupSummary(true)
                    .setAutoCancel(true)
            // the group summary is posted under the negated group id
            notificationManager?.notify(summaryNotificationId * -1, summaryBuilder.build())
        }
        builder.setGroup(groupId)
    }

    /**
     * Adds one button per action. The index is written into the shared bundle just before
     * putExtras copies it, so each intent keeps its own index. The bundle holds the last index
     * afterwards, and the tap and dismiss intents, built earlier, carry no index.
     */
    private fun setupInteractiveActions(
            pushObject: ObsalioPushObject,
            data: Bundle,
            random: SecureRandom,
            builder: NotificationCompat.Builder) {
        val actions = pushObject.interactiveActions
        if (actions != null) {
            var i = 0
            val il = actions.size
            while (i < il) {
                val action = actions[i]
                data.putInt("key.clicked.button.index", i)
                val actionIntent = buttonIntent(action, applicationContext)
                actionIntent.action = "com.obsalio.push.intent.BUTTON"
                actionIntent.putExtra(EXTRA_NOTIFICATION_ID, pushObject.pushId)
                actionIntent.putExtras(data)
                actionIntent.setPackage(applicationContext.packageName)

                val contentIntent = PendingIntent.getActivity(
                        applicationContext, random.nextInt(), actionIntent, PendingIntent.FLAG_IMMUTABLE)
                builder.addAction(
                        actionIcon(applicationContext, action.actionIconName),
                        action.actionTitle,
                        contentIntent)
                i++
            }
        }
    }

    /**
     * The id is stored in data first, so that every intent built later carries it. Tap and dismiss
     * intents are built before the button loop writes its index.
     */
    fun createNotification(data: Bundle, pushObject: ObsalioPushObject): NotificationCompat.Builder {
        val notificationId = getNotificationId(pushObject)
        val pushStyle = pushObject.pushStyle
        val random = SecureRandom()
        data.putInt(KEY_NOTIFICATION_ID, notificationId)

        val (channelId, channelName) = channelSetup(pushStyle)

        val iconId = getIconId(pushStyle)
        val builder = NotificationCompat.Builder(applicationContext, channelId)
                .setContentText(pushStyle.contentText)
                .setSmallIcon(iconId)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)

        setupGroup(pushObject, channelId, iconId, builder)
        setupContentTitle(pushStyle, builder)
        setupContentAndDeleteIntents(data, pushObject, builder, random)

        // Priority is raised for high-priority styles or when the StateManager reports the app as
        // active; otherwise the builder's default priority is kept.
        if (pushStyle.isHighPriority) {
            builder.priority = NotificationCompat.PRIORITY_HIGH
        } else if (stateManager.isAppActive()) {
            builder.priority = NotificationCompat.PRIORITY_HIGH
        }

        setupColor(pushStyle, builder)
        if (!pushStyle.subText.isNullOrEmpty()) {
            builder.setSubText(pushStyle.subText)
        }
        // The channel is created here, before the notification is posted. Older versions get their
        // sound, vibration and lights through setupDefaults instead.
        if (supportsNotificationChannels()) {
            setupChannel(channelId, pushStyle, channelName)
        } else {
            setupDefaults(pushStyle, builder)
        }
        setupInteractiveActions(pushObject, data, random, builder)
        return builder
    }

    /**
     * Checks the StateManager's record, not the system's list of shown notifications.
     */
    fun isNotificationActive(pushObject: ObsalioPushObject): Boolean {
        val notificationId = getNotificationId(pushObject)
        return stateManager.isNotificationActive(notificationId)
    }

    fun notifyNotification(pushObject: ObsalioPushObject, notification: Notification) {
        val notificationId = getNotificationId(pushObject)
        notificationManager?.notify(notificationId, notification)
        setNotificationState(notificationId, true)
    }

    /**
     * Cancels the system notification only; the active record in the StateManager is left
     * unchanged.
     */
    fun recallNotification(pushObject: ObsalioPushObject) {
        notificationManager?.cancel(getNotificationId(pushObject))
    }

    fun setNotificationState(notificationId: Int, state: Boolean) {
        if (state) stateManager.putActiveNotification(notificationId)
        else stateManager.removeActiveNotification(notificationId)
    }
}
