/*
 * Calls the GCM and Parse push components directly with hand-built intents. Registration and
 * unregistration are checked through "push" records in the backend rule's store and through the ID
 * saved in shared preferences. Pushes are checked through the single notification in the shadow
 * NotificationManager and the intent wrapped in its content PendingIntent. One test builds
 * PrincipalActivity from that intent and checks that it starts NewsActivity with the linked page.
 * Because the server calls land asynchronously, the store is polled rather than read once.
 */
package com.lorneto.android.mynetapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import java.util.List;

import backend.BackendRule;

/** The legacy GCM and Parse push components: registration reaches the push server, pushes become notifications. */
@RunWith(RobolectricTestRunner.class)
public class GCMMynetBroadcastReceiverTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * One application context serves the receivers, the preference reads and the
     * NotificationManager lookup.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Polls every 20 ms for up to 15 s until the store holds atLeast "push" records. It returns
     * the list even when time runs out, so a missing call shows up at the caller, for example as
     * an index error when pushCalls(2).get(1) finds one record.
     */
    private List<JsonObject> pushCalls(int atLeast) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (backend.store().records("push").size() < atLeast && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        return backend.store().records("push");
    }

    /**
     * Asserts that exactly one notification was posted, so a duplicate or an absent notification
     * fails here before its contents are read.
     */
    private Notification onlyNotification() {
        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    @Test
    public void registrationAndUnregistrationReachThePushServer() throws Exception {
        new GCMMynetBroadcastReceiver().onReceive(app, new Intent("com.google.android.c2dm.intent.REGISTRATION")
                .putExtra("registration_id", "reg-1"));
        // The registration ID is sent inside the record's "fields" object under "andtoken".
        assertEquals("reg-1", pushCalls(1).get(0).getAsJsonObject("fields").get("andtoken").getAsString());
        // The saved ID may land after the server call, so this waits up to 5 s for it before
        // asserting.
        long end = System.currentTimeMillis() + 5000;
        while (!"reg-1".equals(CommonUtilities.getRegistrationIdFromSharedPrefs(app)) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals("reg-1", CommonUtilities.getRegistrationIdFromSharedPrefs(app));

        // create() followed by handleIntent() runs the service's intent handling on the test
        // thread, so its effects can be checked straight after.
        Robolectric.buildIntentService(GCMIntentService.class, new Intent("com.google.android.c2dm.intent.REGISTRATION")
                .putExtra("unregistered", "reg-1")).create().handleIntent();
        // Index 1 is the unregistration, since the registration above made record 0.
        assertEquals("reg-1", pushCalls(2).get(1).getAsJsonObject("fields").get("unregtoken").getAsString());
        // After unregistration the stored registration ID reads back as an empty string.
        assertEquals("", CommonUtilities.getRegistrationIdFromSharedPrefs(app));
    }

    @Test
    public void pushIsNotifiedOnceAndOpensTheApp() {
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", "Derbide kazanan çıkmadı")
                .putExtra("pid", "77").putExtra("il", "https://www.newsportal.example/spor/haber-2001");
        new GCMMynetBroadcastReceiver().onReceive(app, push);
        // The same push is delivered twice, and onlyNotification then requires that it produced
        // just one notification.
        new GCMMynetBroadcastReceiver().onReceive(app, push);
        Notification n = onlyNotification();
        assertEquals("Derbide kazanan çıkmadı", n.extras.getString(Notification.EXTRA_TEXT));
        // getSavedIntent returns the intent wrapped in the notification's PendingIntent, the one a
        // tap would send.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("com.lorneto.android.mynetapp.DISPLAY_MESSAGE", open.getAction());
        assertEquals("77", open.getStringExtra("pid"));
        // the home shell takes the tap and opens the linked page
        ActivityController<PrincipalActivity> home = Robolectric.buildActivity(PrincipalActivity.class, open).setup();
        // Advances the main looper 300 ms so that the home screen's handling of the push intent
        // runs before the started page is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent page = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.newsportal.example/spor/haber-2001", page.getStringExtra("PushNewsUrl"));
        // Ends the home activity's lifecycle so that it does not outlive this test.
        home.pause().stop().destroy();
    }

    @Test
    public void parsePushIsNotified() {
        // The Parse payload is a JSON string under "com.parse.Data" with "message", "ol" and "il"
        // keys. "message" must become the notification text and "il" the link carried by the tap
        // intent.
        new GCMParseBroadcastReceiver().onReceive(app, new Intent("com.lorneto.android.mynetapp.PARSE_PUSH_NEWS")
                .putExtra("com.parse.Data", "{\"message\":\"Altın rekor\",\"ol\":\"\",\"il\":\"https://www.newsportal.example/ekonomi/haber-3003\"}"));
        Notification n = onlyNotification();
        assertEquals("Altın rekor", n.extras.getString(Notification.EXTRA_TEXT));
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("com.lorneto.android.mynetapp.PARSE_PUSH_NEWS", open.getAction());
        // The tap intent names PrincipalActivity explicitly and keeps the Parse action, rather
        // than using the GCM path's DISPLAY_MESSAGE action.
        assertEquals(PrincipalActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("https://www.newsportal.example/ekonomi/haber-3003", open.getStringExtra("il"));
    }
}
