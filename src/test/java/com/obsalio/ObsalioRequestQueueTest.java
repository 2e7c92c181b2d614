/*
 * Checks that user calls made through the SDK reach the CRM endpoint in the order they were
 * queued. The identify call must carry the external id and a non-empty session id, and the profile
 * update must carry each attribute's operations in order. A test subclass of the profile class
 * declares two attributes serialized as "cd" and "hc". After both calls, the test polls the
 * store's crm records, filtered to user paths, until two have arrived.
 */
package com.obsalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.BackendRule;

import com.google.gson.JsonObject;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ObsalioRequestQueueTest {

    @Rule
    public BackendRule backend = new BackendRule();

    static class Profile extends NMUserProfile {
        @Expose
        @SerializedName("cd")
        NMProfileAttribute<Boolean> pushSettings = new NMProfileAttribute<>();
        @Expose
        @SerializedName("hc")
        NMProfileAttributeCollection<List<String>> teams = new NMProfileAttributeCollection<>();
    }

    /** The CRM calls of user requests, once both have arrived (the session may have been opened by an earlier test). */
    private List<JsonObject> userCalls() throws InterruptedException {
        List<JsonObject> calls = new ArrayList<>();
        // Polls up to 100 times, every 100 ms, idling the main looper so queued work moves on. The
        // list is rebuilt each round, so no record is counted twice. The path prefix drops crm
        // records that are not user calls.
        for (int i = 0; i < 100 && calls.size() < 2; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            calls.clear();
            for (JsonObject call : backend.store().records("crm")) {
                if (call.get("path").getAsString().startsWith("/api/crm/v1/user/")) calls.add(call);
            }
        }
        return calls;
    }

    @Test
    public void queuedIdentifyAndProfileUpdateReachTheCrmServerInOrderWithTheSessionId() throws Exception {
        NMMainModule.INSTANCE.initializeDI(RuntimeEnvironment.getApplication());
        // plain HTTP through the stand-in's proxy, so the test does not depend on the JVM's trust store
        NMSDKModule.getStateManager().setBaseUrl("http://push.example/api/crm");

        NMUser user = new NMUser();
        user.setUserId("device-42");
        Obsalio.identifyUser(user);
        Profile profile = new Profile();
        profile.pushSettings.set(true);
        // set then add records two operations in order; the body assertion expects them as SET
        // then ADD.
        profile.teams.set(new ArrayList<>(List.of("Kartal")));
        profile.teams.add(new ArrayList<>(List.of("Aslan")));
        Obsalio.updateUserProfile(profile);

        List<JsonObject> calls = userCalls();
        assertEquals(2, calls.size());
        assertEquals("/api/crm/v1/user/identify", calls.get(0).get("path").getAsString());
        assertEquals("/api/crm/v1/user/updateProfile", calls.get(1).get("path").getAsString());
        String identify = calls.get(0).get("body").getAsString();
        assertTrue(identify, identify.contains("\"xid\":\"device-42\""));
        // The session id has no fixed value, so the check is only that a non-empty sid is present.
        assertTrue(identify, identify.matches(".*\"sid\":\"[^\"]+\".*"));
        String update = calls.get(1).get("body").getAsString();
        assertTrue(update, update.contains("\"cd\":[{\"value\":true,\"opr\":\"SET\"}]"));
        assertTrue(update, update.contains("\"hc\":[{\"value\":[\"Kartal\"],\"opr\":\"SET\"},{\"value\":[\"Aslan\"],\"opr\":\"ADD\"}]"));
    }
}
