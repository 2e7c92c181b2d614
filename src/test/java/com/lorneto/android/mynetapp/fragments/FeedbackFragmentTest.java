/*
 * Tests of the feedback form, run as an activity against BackendRule. openAndFill opens the form,
 * waits until it has learned its IP address, then fills name, email and message; each test then
 * clicks send and checks the recorded "feedback" post or the dialog shown. The static
 * lastSubmittedDateTime is the form's record of the last send, so it is reset before every test.
 */
package com.lorneto.android.mynetapp.fragments;

import static com.lorneto.android.mynetapp.DetailActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class FeedbackFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void noEarlierForm() {
        // Zero means no earlier send, so the five-minute limit from a previous test cannot block
        // this one.
        FeedbackFragment.lastSubmittedDateTime = 0;
    }

    private FeedbackFragment openAndFill(String email) throws InterruptedException {
        FeedbackFragment form = Robolectric.buildActivity(FeedbackFragment.class).setup().get();
        // The IP lookup is asynchronous; the first test compares the posted ip field with this
        // value, so it must be set before sending.
        waitFor(() -> form.ipAddress != null);
        form.nameSurnameEditText.setText("Ayşe Yılmaz");
        form.emailEditText.setText(email);
        form.messageEditText.setText("Hava durumu açılmıyor");
        return form;
    }

    /**
     * Scans the posted list of key/value objects and returns the value of the first entry with the
     * given key, or null if none matches.
     */
    private static String field(JsonArray data, String key) {
        for (JsonElement e : data) {
            if (key.equals(e.getAsJsonObject().get("key").getAsString())) return e.getAsJsonObject().get("value").getAsString();
        }
        return null;
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void filledFormIsPostedWithTheAddressThatTheIpServiceSaw() throws Exception {
        FeedbackFragment form = openAndFill("ayse@example.org");
        form.sendButton.performClick();
        waitFor(() -> !backend.store().records("feedback").isEmpty());

        JsonObject fields = backend.store().records("feedback").get(0).getAsJsonObject("fields");
        // The form's "data" field is itself a JSON string, so it is parsed a second time to get
        // the array.
        JsonArray data = JsonParser.parseString(fields.get("data").getAsString()).getAsJsonArray();
        assertEquals("Hava durumu açılmıyor", field(data, "message"));
        assertEquals("ayse@example.org", field(data, "email"));
        assertEquals(form.ipAddress, field(data, "ip"));
        // the progress spinner first, then the answer's dialog
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        assertTrue(message(ShadowDialog.getLatestDialog()).startsWith("Paylaştığınız için teşekkür ederiz"));
    }

    @Test
    public void aWrongAddressOrASecondFormWithinFiveMinutesIsNotSent() throws Exception {
        // "ayse@" has no domain, so the send must stop at validation: an error on the
        // TextInputLayout two parents up and no dialog at all.
        FeedbackFragment form = openAndFill("ayse@");
        form.sendButton.performClick();
        assertNotNull(((TextInputLayout) form.emailEditText.getParent().getParent()).getError());
        assertEquals(null, ShadowDialog.getLatestDialog());

        // The same form with a valid address is sent, which starts the five-minute window.
        form.emailEditText.setText("ayse@example.org");
        form.sendButton.performClick();
        waitFor(() -> !backend.store().records("feedback").isEmpty());
        FeedbackFragment again = openAndFill("ayse@example.org");
        again.sendButton.performClick();
        // The second form is refused with a dialog straight away, without a post.
        assertTrue(message(ShadowDialog.getLatestDialog()).startsWith("Bu kadar sık form gönderimi yapamazsınız"));
        // The short wait and idle give any stray post time to be recorded before counting exactly
        // one.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, backend.store().records("feedback").size());
    }
}
