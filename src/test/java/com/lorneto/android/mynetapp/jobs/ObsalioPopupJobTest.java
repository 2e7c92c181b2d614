/*
 * Runs the popup SDK's web-view popup through a whole show-and-dismiss cycle against the test
 * backend. It sets up the SDK's dependencies, points its state manager at the backend's CRM path,
 * and stores a popup whose action carries the HTML and the tprms settings. Building the popup
 * activity should load that HTML into its WebView. Pressing back should finish the activity and
 * send an event to the CRM. The test polls the backend's "crm" records for an "/event/send" call
 * whose body names the popup's two ids.
 */
package com.lorneto.android.mynetapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorneto.android.mynetapp.R;
import com.obsalio.NMMainModule;
import com.obsalio.NMSDKModule;
import com.obsalio.ObsalioWebViewPopupActivity;
import com.obsalio.Popup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import backend.BackendRule;

/** Job 55, the CRM's in-app popup: its HTML shows in the popup, and closing it reports the dismiss to the CRM. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ObsalioPopupJobTest {

    /**
     * The backend records each CRM call it receives, with its path and body, under "crm".
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void popupShowsItsHtmlAndBackReportsTheDismissToTheCrm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Sets up the SDK's dependencies; the state manager calls below rely on it.
        NMMainModule.INSTANCE.initializeDI(app);
        // Points the SDK's calls at a CRM path that the backend answers.
        NMSDKModule.getStateManager().setBaseUrl("http://push.example/api/crm");
        JsonObject action = JsonParser.parseString("{\"html\":\"<p>Kampanya</p>\",\"tprms\":{\"COC\":\"true\"}}").getAsJsonObject();
        // The popup and impression ids given here are the ones the dismiss event must carry.
        NMSDKModule.getStateManager().setPopup(new Popup("p-9", "i-3", action));

        ActivityController<ObsalioWebViewPopupActivity> popup =
                Robolectric.buildActivity(ObsalioWebViewPopupActivity.class, ObsalioWebViewPopupActivity.newIntent(app)).setup();
        WebView web = popup.get().findViewById(R.id.obsalio_web_view);
        // The shadow WebView keeps the data of the last loadDataWithBaseURL call, so the check
        // sees exactly the HTML the activity loaded.
        assertEquals("<p>Kampanya</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);

        // Back is the dismiss action: it should finish the activity and start the report.
        popup.get().onBackPressed();
        assertTrue(popup.get().isFinishing());
        String sent = null;
        // Polls up to 100 times at 100 ms steps, idling the main looper each time, because the
        // event is sent after the activity starts finishing.
        for (int i = 0; i < 100 && sent == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            // Each pass rescans every record; if several send events exist, the last one scanned
            // is kept.
            for (JsonObject call : backend.store().records("crm")) {
                if (call.get("path").getAsString().endsWith("/event/send")) sent = call.get("body").getAsString();
            }
        }
        // The message shows the body actually sent, or "null" if no event arrived.
        assertTrue(String.valueOf(sent), sent != null && sent.contains("\"pid\":\"p-9\"") && sent.contains("\"piid\":\"i-3\""));
    }
}
