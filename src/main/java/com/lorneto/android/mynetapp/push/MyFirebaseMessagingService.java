/*
 * Receives Firebase Cloud Messaging pushes and token refreshes for the app. Messages recognised by
 * Obsalio go to that SDK. Any other message takes its fields from the data payload, and the
 * notification block fills in the body, title and sound and supplies the channel id. While the app
 * is in the foreground, the result is packed into a PushEntity and handed to
 * PushHelper.checkAndGenerateNotification. A new token is passed to Obsalio, saved to shared
 * preferences, split into 36-character Firebase Analytics user properties, and then followed by a
 * device-info upload.
 */
package com.lorneto.android.mynetapp.push;

import com.google.common.base.Splitter;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.helpers.DeviceInfoManager;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.PushEntity;
import com.lorneto.android.mynetapp.tools.LogUtil;
import com.obsalio.Obsalio;

import java.util.List;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        LogUtil.d("PUSH_FIREBASE", "MyFirebaseMessagingService.onMessageReceived() ");

        TrackingHelper.getInstance().logAppsFlyerEvent("push_received");
        // Obsalio messages return here, so none of the field parsing or notification logic below
        // runs for them.
        if (Obsalio.isObsalioRemoteMessage(remoteMessage)) {
            Obsalio.onObsalioPushMessageReceived(remoteMessage);
            return;
        }

        //source
        String source = remoteMessage.getData().get("source");
        try {
            String fromMynet = remoteMessage.getData().get("from_mynet");
            if (fromMynet != null && !fromMynet.isEmpty()) {
                Integer.parseInt(fromMynet);
            }
        } catch (Exception e) {
        }

        LogUtil.d("PUSH_FIREBASE", "MyFirebaseMessagingService.onMessageReceived() source = " + source);

        //data (cihazlarda aşağıdaki gibi okuyoruz)
        String message = null;
        String pid = null;
        String il = null;
        String ol = null;
        String ju = null;
        String title = null;
        String action = null;
        String deeplink = null;
        String sound = null;
        String link = null;

        // When the data map is empty, every field stays null and only the notification block below
        // can supply a message.
        Map<String, String> data = remoteMessage.getData();
        if (data != null && data.size() > 0) {
            LogUtil.d("PUSH_FIREBASE : ", "MyFirebaseMessagingService.onMessageReceived() data: " + data.toString());

            message = data.get("message");
            pid = data.get("pid");
            il = data.get("il");
            ol = data.get("ol");
            ju = data.get("ju");
            action = data.get("action");
            title = data.get("title");
            deeplink = data.get("deeplink");
            sound = data.get("sound");
            link = data.get("link");
        }


        //notification
        String channelId = null;
        RemoteMessage.Notification notification = remoteMessage.getNotification();

        // Data payload values take priority: body, title and sound from the notification are used
        // only when the data value is null or empty. The channel id comes only from the
        // notification block.
        if (notification != null) {
            //body
            if (message == null || message.isEmpty())
                message = remoteMessage.getNotification().getBody();

            //title
            if (title == null || title.isEmpty())
                title = remoteMessage.getNotification().getTitle();

            //sound
            if (sound == null || sound.isEmpty())
                sound = remoteMessage.getNotification().getSound();

            //channelId
            channelId = remoteMessage.getNotification().getChannelId();
        }


        // A push with no message text from either source is dropped without any notification.
        if (message != null && message.length() > 0) {
            // Create push entity
            PushEntity push = new PushEntity();
            push.message = message;
            push.pid = pid;
            push.il = il;
            push.ol = ol;
            push.ju = ju;
            push.action = action;
            push.title = title;
            push.deeplink = deeplink;
            push.sound = sound;
            push.channelId = channelId;
            push.link = link;

            try {
                // A notification is generated here only while the app is in the foreground;
                // otherwise the method ends without showing anything. Exceptions are printed and
                // ignored.
                if (MynetHaberApp.getMynetApp().isForeground) {
                    PushHelper.checkAndGenerateNotification(getBaseContext(), null, push);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Obsalio.onObsalioNewToken(token);

        // Stored under the key push_token in the app's default preference file.
        CommonUtilities.saveStringToSharedPrefs(MynetHaberApp.getMynetApp(), "MynetHaberAndroidDefaultPrefFileName", "push_token", token);

        // Firebase Analytics user property values are limited to 36 characters, so the token is
        // cut into fixed-length pieces; a 152-character token gives four 36-character parts and
        // one 8-character part, stored as fcm_token_part_1 to fcm_token_part_5.
        List<String> fcmTokenParts = Splitter.fixedLength(36).splitToList(token);

        //36 karakterlik parça sayısı kadar firebase analitik tablosuna kayıt yapalım.(token analiz için..)
        for (int i = 0; i < fcmTokenParts.size(); i++) {
            FirebaseAnalytics.getInstance(this.getApplicationContext()).setUserProperty("fcm_token_part_" + (i + 1), fcmTokenParts.get(i));
        }

        DeviceInfoManager.sendDeviceInfoToServer(MynetHaberApp.getMynetApp());
    }
}
