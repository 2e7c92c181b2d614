/*
 * Checks that the push SDK recognises its own messages by the "_obs" data key, and that delivering
 * the same push twice posts one notification with the payload's title and text. The SDK is wired
 * to the test application, and its base URL is set to a plain HTTP address before any push is
 * handled. Afterwards the test waits for the receive event to show up in the store's crm records,
 * then drains the main looper.
 */
package com.obsalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ObsalioPushTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Wraps a JSON payload under the "_obs" key, the only data field these test pushes carry.
     */
    private static RemoteMessage message(String push) {
        Bundle data = new Bundle();
        data.putString("_obs", push);
        return new RemoteMessage(data);
    }

    @Test
    public void onlyObsalioPushesAreTakenAndOneIsShownOncePerId() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        NMMainModule.INSTANCE.initializeDI(app);
        NMSDKModule.getStateManager().setBaseUrl("http://push.example/api/crm");
        // A message with no data at all must not be taken as one of the SDK's pushes.
        assertFalse(Obsalio.isObsalioRemoteMessage(new RemoteMessage(new Bundle())));
        String push = "{\"pid\":\"7001\",\"ps\":{\"title\":\"Son dakika\",\"text\":\"Derbi bitti\"}}";
        assertTrue(Obsalio.isObsalioRemoteMessage(message(push)));

        Obsalio.onObsalioPushMessageReceived(message(push));
        Obsalio.onObsalioPushMessageReceived(message(push));

        NotificationManager notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Two deliveries with the same pid give a single notification, whose id is the numeric
        // pid, 7001.
        assertEquals(1, shadowOf(notificationManager).size());
        Notification notification = shadowOf(notificationManager).getNotification(7001);
        assertEquals("Son dakika", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Derbi bitti", notification.extras.getString(Notification.EXTRA_TEXT));
        // The receive event's answer comes on the main thread; it frees the queue for later tests' requests.
        for (int i = 0; i < 50 && backend.store().records("crm").isEmpty(); i++) Thread.sleep(100);
        // Ten rounds of a 50 ms pause plus an idle give the background reply time to be posted and
        // then run; a single idle could come before it is posted.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
