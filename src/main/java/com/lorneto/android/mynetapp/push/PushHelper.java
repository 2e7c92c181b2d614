/*
 * Handles the push side of the app: Firebase topic subscriptions, notification channel setup, and
 * displaying a received push. checkAndGenerateNotification is the entry point. It first checks the
 * push against the last hash stored in shared preferences, then builds a system notification that
 * opens PrincipalActivity, and finally broadcasts the same fields as a DISPLAY_MESSAGE intent. On
 * API 26 and above, createMynetNotificationChannels must run before notifications are posted,
 * because a notification posted to a channel that does not exist is not shown. The static notId
 * counter is shared across all calls.
 */
package com.lorneto.android.mynetapp.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.util.Pair;

import androidx.core.app.NotificationCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lorneto.android.mynetapp.PrincipalActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.datastorage.SettingsDataStorage;
import com.lorneto.android.mynetapp.httpconnections.entities.PushEntity;
import com.lorneto.android.mynetapp.tools.LogUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class PushHelper {
    /**
     * Used both as the id of the channel created in createMynetNotificationChannels and as the
     * fallback channel when a push carries none.
     */
    static String defaultChannelId = "mynet_default_channel";

    /**
     * Process-wide counter that starts at 0 whenever the class is loaded; only its value modulo 3
     * reaches NotificationManager.
     */
    private static int notId = 0;


    /**
     * Bildirim ayarına göre Firebase konu aboneliklerini günceller.
     */
    public static void subscribeToFirebaseTopics() {
        try {
            boolean notificationsEnabled = SettingsDataStorage.getInstance().isNotificationEnabled();

            // "news" is subscribed whatever the setting. The flag only switches between
            // and_news_v2 and all_disabled, so exactly one of those two is requested. The returned
            // tasks are not awaited, and exceptions are swallowed.
            FirebaseMessaging.getInstance().subscribeToTopic("news");
            if (notificationsEnabled) {
                FirebaseMessaging.getInstance().subscribeToTopic("and_news_v2");
                FirebaseMessaging.getInstance().unsubscribeFromTopic("all_disabled");
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic("and_news_v2");
                FirebaseMessaging.getInstance().subscribeToTopic("all_disabled");
            }

        } catch (Exception e) {

        }
    }

    /**
     * Unlike subscribeToFirebaseTopics, this method has no try/catch, so failures propagate to the
     * caller.
     */
    public static void subscribeToWeatherTopic(boolean weatherNotificationsEnabled) {
        if (weatherNotificationsEnabled) {
            FirebaseMessaging.getInstance().subscribeToTopic("weather_notifications");
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("weather_notifications");
        }
    }


    /**
     * intentParam may be null; generateNotification then takes its default DISPLAY_MESSAGE branch,
     * which is what happens for the call from MyFirebaseMessagingService.
     */
    public static void checkAndGenerateNotification(final Context context, Intent intentParam, final PushEntity push) {
        if (push == null || push.message == null || push.message.isEmpty())
            return;

        try {
            // notificationShown also records the hash, so call it once per push; a second call for
            // the same push would report it as already shown.
            boolean alreadySaved = PushHelper.notificationShown(context, push);

            if (!alreadySaved) {
                PushHelper.generateNotification(context, intentParam, push);

                // Arguments map by position: pid goes into ilParam and il into ilceParam, and
                // displayMessage writes those into the pid and il extras respectively.
                PushHelper.displayMessage(context, push.title, push.message, push.pid,
                        push.ol, push.il, push.ju, push.link);
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    /**
     * Gelen Hash önceden kaydedilmişse bildirimi göstermeyiz.
     */
    public static boolean notificationShown(Context c, PushEntity push) {
        // Only the last hash is kept, so only an immediate repeat is suppressed: pushes A, B, A
        // all display. Whether two pushes with equal fields match depends on how PushEntity
        // computes hashCode.
        String lastPushHash = CommonUtilities.getStringFromSharedPrefs(c, "MynetHaberAndroidDefaultPrefFileName", "MynetHaberLastSavedPushHash");
        String newHash = "" + push.hashCode();

        // On first use the stored value is null, so the hash is saved and false is returned.
        if (lastPushHash != null && lastPushHash.equals(newHash))
            return true;

        CommonUtilities.saveStringToSharedPrefs(c, "MynetHaberAndroidDefaultPrefFileName",
                "MynetHaberLastSavedPushHash", newHash);

        return false;
    }

    @SuppressWarnings("deprecation")
    private static void generateNotification(Context createdApplicationContext, Intent intentParam, PushEntity push) {
        if (push == null || push.message == null || push.message.isEmpty())
            return;

        try {
            // The counter itself only grows; the 0-1-2 rotation comes from pushId % 3 at notify.
            int pushId = notId++; //bildirim id'leri dönüşümlü olarak üretiliyor (0 -> 1 -> 2 -> 0 -> ...)
            String title = null;

            if (push.title != null && !push.title.isEmpty())
                title = push.title;
            else
                title = createdApplicationContext.getString(R.string.app_name);


            Intent startDetailIntent = null;

            // This branch needs the action PARSE_PUSH_NEWS and a non-null intentParam. It copies
            // intentParam's extras and data and retargets the copy at PrincipalActivity. Every
            // other push gets a fresh DISPLAY_MESSAGE intent tagged with the PUSH_SOURCE extra.
            if (push.action != null && push.action.equalsIgnoreCase("com.lorneto.android.mynetapp.PARSE_PUSH_NEWS") && intentParam != null) {
                startDetailIntent = new Intent(intentParam);
                startDetailIntent.setClass(createdApplicationContext, PrincipalActivity.class);
                startDetailIntent.setAction("com.lorneto.android.mynetapp.PARSE_PUSH_NEWS");
            } else {
                startDetailIntent = new Intent(createdApplicationContext, PrincipalActivity.class);
                startDetailIntent.setAction("com.lorneto.android.mynetapp.DISPLAY_MESSAGE");
                startDetailIntent.putExtra("com.lorneto.android.mynetapp.PUSH_SOURCE", "com.lorneto.android.mynetapp.MYNET_PUSH_NEWS");
            }


            // If PrincipalActivity is already on top, it receives the intent through onNewIntent
            // instead of a new instance being created, and any activities above it are cleared.
            startDetailIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Null or empty fields are left out, so the activity sees a missing extra rather than
            // an empty string. The title extra holds the resolved title, including the app-name
            // fallback.
            if (push.message != null && !push.message.isEmpty())
                startDetailIntent.putExtra("message", push.message);


            if (push.pid != null && !push.pid.isEmpty())
                startDetailIntent.putExtra("pid", push.pid);
            if (push.ol != null && !push.ol.isEmpty())
                startDetailIntent.putExtra("ol", push.ol);
            if (push.il != null && !push.il.isEmpty()) //IL
                startDetailIntent.putExtra("il", push.il);
            if (push.ju != null && !push.ju.isEmpty()) //JU
                startDetailIntent.putExtra("ju", push.ju);

            if (push.link != null && !push.link.isEmpty()) //external url link
                startDetailIntent.putExtra("link", push.link);

            if (title != null && !title.isEmpty())
                startDetailIntent.putExtra("title", title);
            if (push.deeplink != null && !push.deeplink.isEmpty()) //deeplink
                startDetailIntent.putExtra("deeplink", push.deeplink);

            NotificationManager nm = (NotificationManager) createdApplicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
            Random random = new Random();

            // A channel id sent in the push overrides the default; on API 26 and above, a
            // notification posted to a channel id that was never created is not displayed.
            String channelId = defaultChannelId;
            if (push.channelId != null && !push.channelId.isEmpty()) {
                channelId = push.channelId;
            }

            Bitmap bigIcon = BitmapFactory.decodeResource(createdApplicationContext.getResources(), R.drawable.ic_launcher);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(createdApplicationContext, channelId).setAutoCancel(true)
                    .setContentTitle(title)
                    .setLargeIcon(bigIcon)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentText(push.message);

            // Both names refer to the same style object.
            NotificationCompat.BigTextStyle defaultBigTextStyle = new NotificationCompat.BigTextStyle();
            NotificationCompat.BigTextStyle bigTextStyle = defaultBigTextStyle;
            bigTextStyle.bigText(push.message);
            bigTextStyle.setBigContentTitle(title);
            bigTextStyle.setSummaryText(title);
            builder.setStyle(bigTextStyle);

            // A random request code keeps each PendingIntent distinct. With a fixed code,
            // FLAG_UPDATE_CURRENT would overwrite the extras of an earlier notification's intent
            // with the same action and component. FLAG_IMMUTABLE is required when targeting API 31
            // and above.
            builder.setContentIntent(
                    PendingIntent.getActivity(createdApplicationContext, random.nextInt(), startDetailIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            builder.setSmallIcon(R.drawable.mynet_logo_notification);

            Notification extendedNotification = builder.build();

            //ses iki kez yaziliyor
            extendedNotification.defaults |= Notification.DEFAULT_SOUND;
            extendedNotification.defaults |= Notification.DEFAULT_SOUND;
            extendedNotification.defaults |= Notification.DEFAULT_VIBRATE;
            // The LED and defaults fields set on the Notification object take effect only below
            // API 26; from Oreo on, the channel's settings govern.
            extendedNotification.ledARGB = Color.BLUE;
            extendedNotification.ledOnMS = 1000;
            extendedNotification.ledOffMS = 300;
            extendedNotification.flags |= Notification.FLAG_AUTO_CANCEL;

            // Only three ids are in use, so at most three of these notifications are visible at
            // once; the fourth push (pushId 3) replaces the first in slot 0.
            nm.notify(pushId % 3, extendedNotification);
        } catch (Exception e) {
            // Failures are recorded to Crashlytics and not rethrown, so
            // checkAndGenerateNotification still goes on to call displayMessage.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Sends an implicit broadcast with the DISPLAY_MESSAGE action; any receiver registered for
     * that action gets these extras. Null values are put as null extras rather than omitted.
     */
    public static void displayMessage(Context context, String title, String message, String ilParam, String olParam, String ilceParam, String juParam, String link) {
        Intent intent = new Intent("com.lorneto.android.mynetapp.DISPLAY_MESSAGE");
        intent.putExtra("message", message);
        intent.putExtra("pid", ilParam);
        intent.putExtra("ol", olParam);
        intent.putExtra("il", ilceParam);
        intent.putExtra("ju", juParam);
        intent.putExtra("link", link);
        intent.putExtra("title", title);

        context.sendBroadcast(intent);
    }


    /**
     * Creates five channels: the default one plus the four live-score channels. Re-creating an
     * existing channel id updates only its name and description; the importance and sound it was
     * first created with stay as they were.
     */
    public static void createMynetNotificationChannels(Context context) {
        createNotificationChannel(context, defaultChannelId, "Gundem Portal");

        List<Pair<String, String>> channelList = Arrays.asList(
                new Pair<>("live_score_first_half", "Canlı Skor İlk Yarı"),
                new Pair<>("live_score_game_end", "Canlı Skor Maç Sonu"),
                new Pair<>("live_score_game_start_others", "Canlı Skor"),
                new Pair<>("live_score_goal", "Canlı Skor Gol")
        );

        for (Pair<String, String> channel : channelList) {
            createNotificationChannel(context, channel.first, channel.second);
        }

    }

    private static void createNotificationChannel(Context context, String channelId, String channelName) {
        try {
            // Bildirim kanalları yalnızca API 26 (Android Oreo) ve üzerinde oluşturulur
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(true);
                channel.enableVibration(true);
                // Looks for a sound in res/raw named after the channel id; for example,
                // live_score_goal uses raw/live_score_goal if it exists. A result of 0 means there
                // is no such resource, and the channel keeps the default sound.
                int resId = context.getResources().getIdentifier(channelId, "raw", context.getPackageName());
                if (resId != 0) {
                    channel.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + resId),
                            new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                    .build());
                }
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.createNotificationChannel(channel);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

}
