/*
 * Walks the login screen's two links through Robolectric. It builds LoginRegisterActivity with a
 * "sender" extra and clicks the register button, then checks that the second tab is selected and
 * that the mail WebView loaded Consts.MynetMembetRegisterUrl. It then clicks the forgot-password
 * button and builds the ForgotPasswordActivity that the click asked for. It checks the reminder
 * page's address, and that a finished page load shows the WebView and hides the progress bar.
 */
package com.lorneto.android.mynetapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.lorneto.android.mynetapp.tools.Consts;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void loginScreenOpensTheRegisterAndPasswordReminderPages() throws Exception {
        // setup() drives the activity through create, start and resume, so its views exist before
        // any click.
        LoginRegisterActivity login = Robolectric.buildActivity(LoginRegisterActivity.class,
                new Intent().putExtra("sender", "comment")).setup().get();
        // Running the main looper's queued tasks here lets work posted during setup settle before
        // the first click.
        shadowOf(Looper.getMainLooper()).idle();

        login.findViewById(R.id.btn_register).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tab positions are zero-based, so 1 is the second tab.
        assertEquals(1, login.getTabLayout().getSelectedTabPosition());
        WebView register = login.findViewById(R.id.webview_mail);
        assertEquals(Consts.MynetMembetRegisterUrl, shadowOf(register).getLastLoadedUrl());

        login.findViewById(R.id.button_forgot_password).performClick();
        // Robolectric records the started intent instead of launching it, so the next screen has
        // to be built by hand from this intent.
        Intent open = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgotPasswordActivity.class.getName(), open.getComponent().getClassName());
        ForgotPasswordActivity reminder = Robolectric.buildActivity(ForgotPasswordActivity.class, open).setup().get();
        assertEquals("https://members.portal.example/index/newregister/v4passwordRemind.htm", shadowOf(reminder.webview).getLastLoadedUrl());
        // the page's load ends: the spinner gives way to the page
        shadowOf(reminder.webview).getWebViewClient().onPageFinished(reminder.webview, shadowOf(reminder.webview).getLastLoadedUrl());
        assertEquals(View.VISIBLE, reminder.webview.getVisibility());
        assertEquals(View.GONE, reminder.contentLoadingProgressBar.getVisibility());
    }
}
