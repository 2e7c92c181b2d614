/*
 * Drives the login screen under Robolectric against the backend rule. Each test builds
 * LoginRegisterActivity with a sender extra, types a username and password, clicks the login
 * button and polls the main looper until a result code is set. The assertions then read the result
 * code, whether the screen is finishing, the stored cookie, the latest toast and the WebView
 * cookie jar. The @Before gives the device an id. The @After empties the preferences, reloads
 * LoginDataStorage from them and drops every cookie, so each test starts logged out.
 */
package com.lorneto.android.mynetapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.EditText;

import com.lorneto.android.mynetapp.datastorage.LoginDataStorage;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendRule;

/**
 * Fixes the screen at 360x640dp, xhdpi, so the view positions that the tests compare do not depend
 * on Robolectric's default screen.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@RunWith(RobolectricTestRunner.class)
public class LoginRegisterActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void deviceId() {
        // A device has an id (RetrofitManager sends it with every request).
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    @After
    public void forgetTheLogin() {
        // The login's store outlives the test, as a process does, and remembers the user: it is left as a new install's
        // launch loads it, so that the next test's reader has never logged in.
        Application app = RuntimeEnvironment.getApplication();
        // commit() finishes the write before load on the next line reads the preferences back.
        app.getSharedPreferences("prefs_name", Context.MODE_PRIVATE).edit().clear().commit();
        LoginDataStorage.getInstance().load(app);
        // Passing null means no callback is given for the removal.
        CookieManager.getInstance().removeAllCookies(null);
    }

    /** Logs in from the comment screen's login and returns the activity once the backend answered. */
    private LoginRegisterActivity login(String username, String password) throws InterruptedException {
        // The sender extra decides what the activity does with the session after login; "comment"
        // is the plain case.
        return login("comment", username, password);
    }

    /** Logs in from the login that sender opened and returns the activity once the backend answered. */
    private LoginRegisterActivity login(String sender, String username, String password) throws InterruptedException {
        LoginRegisterActivity activity = Robolectric.buildActivity(LoginRegisterActivity.class,
                new Intent().putExtra("sender", sender)).setup().get();
        // Drains the work that setup posted, so the form's views are in place before the text is
        // set.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.et_login_username)).setText(username);
        ((EditText) activity.findViewById(R.id.et_login_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        // Result code 0 is RESULT_CANCELED, the value before any setResult. The loop stops early
        // only on a non-zero code, after at most 500 rounds of 20 ms, about 10 s. If it times out,
        // the activity is still returned and the assertions report the failure.
        for (int i = 0; i < 500 && shadowOf(activity).getResultCode() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return activity;
    }

    @Test
    public void rightPasswordLogsInAndClosesTheLogin() throws Exception {
        LoginRegisterActivity activity = login("demo", "demo1234");

        // 1 is the code a successful login leaves, unlike the -1 after a wrong password.
        assertEquals(1, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertFalse(LoginDataStorage.getInstance().getCookie().isEmpty());
        assertEquals("Üye girişi başarılı", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLoginFromAGameHandsTheGamesPagesTheSessionOverHttpsOnly() throws Exception {
        LoginRegisterActivity activity = login("webview_game", "demo", "demo1234");

        assertTrue(activity.isFinishing());
        String session = "loginstate=" + LoginDataStorage.getInstance().getCookie();
        // The session reaches the https origin as a loginstate cookie. The plain-http lookup of
        // the same host must find none.
        assertEquals(session, CookieManager.getInstance().getCookie("https://mail.newsportal.example"));
        assertNull(CookieManager.getInstance().getCookie("http://mail.newsportal.example"));
    }

    @Test
    public void wrongPasswordStaysOnTheLogin() throws Exception {
        LoginRegisterActivity activity = login("demo", "yanlis");
        View back = activity.findViewById(R.id.iv_back_login_register);
        DetailActivityTest.assertApart(back, activity.findViewById(R.id.tabs_login_register), activity.findViewById(R.id.vp_login_register));

        // A failed attempt leaves -1, which is non-zero, so it also ends the wait loop in login().
        assertEquals(-1, shadowOf(activity).getResultCode());
        assertFalse(activity.isFinishing());
        assertEquals("Üye girişi başarısız", ShadowToast.getTextOfLatestToast());
        // After a failed login, a tap on back still closes the screen.
        DetailActivityTest.tap(back);
        assertTrue(activity.isFinishing());
    }
}
