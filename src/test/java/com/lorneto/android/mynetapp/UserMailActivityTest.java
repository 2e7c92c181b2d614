/*
 * Checks the principal screen's mail button for a logged-out and then a logged-in reader. The app
 * is driven from the MainActivity launch into PrincipalActivity. The static logIn helper stores a
 * session in LoginDataStorage through RetrofitManager's login callback. The test then reads the
 * intents each tap starts, the mail web view's last loaded URL and the cookies in CookieManager.
 * DetailActivityTest supplies the shared prepare, waitFor and tap helpers.
 */
package com.lorneto.android.mynetapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.lorneto.android.mynetapp.datastorage.LoginDataStorage;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.UserLoginEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import backend.BackendRule;

/**
 * The qualifiers fix the screen at 360 by 640 dp at xhdpi, so the layouts inflate at one known
 * size on every run.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@RunWith(RobolectricTestRunner.class)
public class UserMailActivityTest {

    /**
     * JUnit applies this rule around each test; the test hands it to DetailActivityTest.prepare.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /** Logs in with the stand-in's user as the login screen does. */
    public static void logIn() throws Exception {
        // The login answers through a callback after this call returns. onFailure does nothing, so
        // a failed login only means isLoggedIn never turns true.
        RetrofitManager.getInstance().login("demo", "demo1234", new RetrofitManager.DataLoadInterface() {
            @Override
            public void onSuccess(Object aModel) {
                // The model arrives as an Object and is cast to UserLoginEntity; any other type
                // would throw ClassCastException inside the callback.
                LoginDataStorage.getInstance().updateAndSave((UserLoginEntity) aModel, RuntimeEnvironment.getApplication());
            }

            @Override
            public void onFailure() {
            }
        });
        // Polling the login state makes logIn return only once the callback has saved the session,
        // so callers can rely on it straight away.
        DetailActivityTest.waitFor(() -> LoginDataStorage.isLoggedIn());
    }

    @Test
    public void mailButtonOpensTheMailWithTheLoginCookieOrTheLoginFirst() throws Exception {
        DetailActivityTest.prepare(backend);
        // The static flag is cleared before MainActivity is built, so a value left by another test
        // cannot change this launch.
        MainActivity.isAppLaunchedFromExternalSource = false;
        // nextScreen returns the intent the launch screen starts, and PrincipalActivity is built
        // from it so it gets the same extras as in the app.
        Intent home = MainActivityTest.nextScreen(Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get());
        ActivityController<PrincipalActivity> controller = Robolectric.buildActivity(PrincipalActivity.class, home).setup();
        PrincipalActivity principal = controller.get();
        // Idling the main looper runs the work that setup posted, before the session is cleared.
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing the session after setup makes sure the first tap sees a logged-out reader,
        // whatever state earlier tests or setup left behind.
        LoginDataStorage.logout();

        principal.onClickMail();
        // getNextStartedActivity also takes the intent off the queue, so the check after logIn
        // sees only the second tap's intent.
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(principal).getNextStartedActivity().getComponent().getClassName());

        logIn();
        principal.onClickMail();
        Intent mail = shadowOf(principal).getNextStartedActivity();
        assertEquals(UserMailActivity.class.getName(), mail.getComponent().getClassName());

        // The mail screen is built from the very intent the tap started.
        UserMailActivity activity = Robolectric.buildActivity(UserMailActivity.class, mail).setup().get();
        assertEquals(UserMailActivity.MAIL_URL, shadowOf(activity.webview).getLastLoadedUrl());
        // The session cookie must be set for the mail URL and must carry the stored login cookie
        // under the loginstate name.
        String cookie = CookieManager.getInstance().getCookie(UserMailActivity.MAIL_URL);
        assertNotNull(cookie);
        assertTrue(cookie.contains("loginstate=" + LoginDataStorage.getInstance().getCookie()));
        // the session goes over https only
        assertNull(CookieManager.getInstance().getCookie("http://mail.newsportal.example"));
        // the bar's back button closes the mail
        DetailActivityTest.tap(activity.findViewById(R.id.iv_back_mail));
        // The back button only finishes the activity, so isFinishing is the sign that it closed.
        assertTrue(activity.isFinishing());
        // Taking PrincipalActivity through pause, stop and destroy ends its lifecycle before the
        // next test.
        controller.pause().stop().destroy();
    }
}
