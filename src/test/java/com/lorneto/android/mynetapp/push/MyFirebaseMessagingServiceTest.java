/*
 * Delivers pushes to the app's messaging service as FCM intents and checks what it posts. While
 * the app is in the foreground, a push shows one notification whose tap opens the home screen with
 * the article link and push id. A repeated push shows only once, and nothing shows once the app
 * has stopped. A push with an _obs payload is shown under the pid from that payload, and its
 * receipt reaches the backend. A new token is saved in preferences and sent in the device record.
 */
package com.lorneto.android.mynetapp.push;

import static com.lorneto.android.mynetapp.widget.news.NewsAppWidgetBigTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.JsonObject;
import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.PrincipalActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /**
     * The article link travels in the ju extra and must come back unchanged in the tap intent.
     */
    private static final String ARTICLE = "https://www.newsportal.example/api/app/detail/1001";

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Uses the running app instance, whose onStart and onStop the tests call to move it between
     * foreground and background.
     */
    private final MynetHaberApp app = MynetHaberApp.getMynetApp();

    @Before
    public void aDevice() {
        // Gives the device a fixed Android id, so the device record can be matched against it in
        // the last test.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    /** FCM hands a push to the app's messaging service as a start command. */
    private void deliver(String message, String ju) {
        // Every push built here carries the same title and pid p-77; only the message and the
        // optional link change between calls.
        Intent push = new Intent(FirebaseMessagingService.ACTION_RECEIVE).putExtra("message", message).putExtra("title", "Son dakika").putExtra("pid", "p-77");
        if (ju != null) push.putExtra("ju", ju);
        // A new service instance is created for each delivery, so a repeated push is recognised
        // without depending on the service object.
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
    }

    private List<Notification> posted() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void aPushInTheForegroundPostsANotificationThatOpensTheHomeWithIt() {
        // onStart marks the app as in the foreground before the push arrives.
        app.onStart();
        deliver("Metro hattı açıldı", ARTICLE);

        assertEquals(1, posted().size());
        Notification n = posted().get(0);
        assertEquals("Son dakika", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Metro hattı açıldı", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The shadow exposes the intent saved inside the notification's PendingIntent, so its
        // target, action and extras can be read.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(PrincipalActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("com.lorneto.android.mynetapp.DISPLAY_MESSAGE", tap.getAction());
        assertEquals(ARTICLE, tap.getStringExtra("ju"));
        assertEquals("p-77", tap.getStringExtra("pid"));
    }

    @Test
    public void aRepeatedPushIsShownOnceAndNoneInTheBackground() {
        app.onStart();
        // The same message with the same link and pid p-77, delivered twice, posts only one
        // notification.
        deliver("Metro hattı açıldı", ARTICLE);
        deliver("Metro hattı açıldı", ARTICLE);
        assertEquals(1, posted().size());
        // A different message without a link is a new push, so the count rises to 2.
        deliver("Faiz kararı açıklandı", null);
        assertEquals(2, posted().size());

        // After onStop the app is in the background, and a further push posts nothing, so the
        // count stays 2.
        app.onStop();
        deliver("Altın rekor kırdı", null);
        assertEquals(2, posted().size());
    }

    @Test
    public void aCrmPushGoesToObsalioWhichShowsIt() throws Exception {
        app.onStart();
        Intent push = new Intent(FirebaseMessagingService.ACTION_RECEIVE).putExtra("message", "Derbi bitti")
                .putExtra("_obs", "{\"pid\":\"7002\",\"ps\":{\"title\":\"Son dakika\",\"text\":\"Derbi bitti\"}}");
        // This push carries the _obs payload instead of a title and pid extra.
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);

        assertEquals(1, posted().size());
        // The pid 7002 in the _obs payload becomes the notification id that the notification is
        // looked up by.
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7002);
        assertEquals("Derbi bitti", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // the receipt that Obsalio reports
        waitFor(() -> backend.store().records("crm").isEmpty() ? null : true);
    }

    @Test
    public void aNewTokenIsKeptAndSentWithTheDeviceCheck() throws Exception {
        // A new-token intent goes through the same start-command path as a push.
        Robolectric.buildService(MyFirebaseMessagingService.class, new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                .putExtra("token", "tok-123")).create().startCommand(0, 1);

        // The token is stored as push_token in the app's default preferences file.
        assertEquals("tok-123", CommonUtilities.getStringFromSharedPrefs(app, "MynetHaberAndroidDefaultPrefFileName", "push_token"));
        // The test waits until the backend has stored a device record and then takes the first
        // one.
        JsonObject device = waitFor(() -> backend.store().records("device").isEmpty() ? null : backend.store().records("device").get(0));
        assertEquals("0123456789abcdef", device.get("device_id").getAsString());
        assertEquals("tok-123", device.get("token").getAsString());
        // The record carries the new token both as token and as x_token.
        assertEquals("tok-123", device.get("x_token").getAsString());
    }
}
