/*
 * Finds the app's click listener among those registered on the FirebaseInAppMessaging instance by
 * reading its private clickListeners field, then calls it with a button action carrying the
 * settings link. It then resolves that link to an activity inside the app's own package, launches
 * that activity, and checks that it starts PrincipalActivity and that the static
 * isInAppMessagingActionClicked flag is set.
 */
package com.lorneto.android.mynetapp.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.model.Action;
import com.lorneto.android.mynetapp.PrincipalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseInAppMessagingClickListenerTest {

    private static final String SETTINGS_LINK = "http://www.portal.example/applink/bildirim-ayarlari";

    @Test
    public void theAppListensToMessageClicksAndTheSettingsLinkOpensTheSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Reflection reads the SDK's private list of registered click listeners.
        List<?> listeners = ReflectionHelpers.getField(FirebaseInAppMessaging.getInstance(), "clickListeners");
        MyFirebaseInAppMessagingClickListener listener = (MyFirebaseInAppMessagingClickListener) listeners.stream()
                .filter(l -> l instanceof MyFirebaseInAppMessagingClickListener).findFirst().get();

        // a click on the message's button: the listener hears it, the SDK opens the button's link, and the home
        // shell then shows the settings
        listener.messageClicked(null, new Action(SETTINGS_LINK));
        // setPackage limits resolution to this app's activities. MATCH_DEFAULT_ONLY keeps only
        // those that accept the DEFAULT category, as startActivity requires.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(SETTINGS_LINK)).setPackage(app.getPackageName());
        String handler = app.getPackageManager().resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name;
        // The resolving class is loaded by name and launched with the link intent.
        // getNextStartedActivity then returns the next intent that activity started during setup.
        Intent opened = shadowOf(Robolectric.buildActivity(Class.forName(handler).asSubclass(android.app.Activity.class), link)
                .setup().get()).getNextStartedActivity();

        assertEquals(PrincipalActivity.class.getName(), opened.getComponent().getClassName());
        // The listener's effect is recorded in a static flag on PrincipalActivity.
        assertTrue(PrincipalActivity.isInAppMessagingActionClicked);
    }
}
