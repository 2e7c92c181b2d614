package com.obsalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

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

    private List<String> crmPaths(int expected) throws InterruptedException {
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < 100 && paths.size() < expected; i++) {
            Thread.sleep(100);
            paths.clear();
            for (JsonObject call : backend.store().records("crm")) {
                paths.add(call.get("path").getAsString());
            }
        }
        return paths;
    }

    @Test
    public void sessionOpensThenQueuedIdentifyAndProfileUpdateReachTheCrmServerInOrder() throws Exception {
        NMMainModule.INSTANCE.initializeDI(RuntimeEnvironment.getApplication());
        // plain HTTP through the stand-in's proxy, so the test does not depend on the JVM's trust store
        NMSDKModule.getStateManager().setBaseUrl("http://push.example/api/crm");

        NMUser user = new NMUser();
        user.setUserId("device-42");
        Obsalio.identifyUser(user);
        Profile profile = new Profile();
        profile.pushSettings.set(true);
        profile.teams.set(new ArrayList<>(List.of("Kartal")));
        profile.teams.add(new ArrayList<>(List.of("Aslan")));
        Obsalio.updateUserProfile(profile);

        List<String> paths = crmPaths(3);
        assertEquals(List.of("/api/crm/v1/session/init", "/api/crm/v1/user/identify", "/api/crm/v1/user/updateProfile"), paths);

        List<JsonObject> calls = backend.store().records("crm");
        String identify = calls.get(1).get("body").getAsString();
        assertTrue(identify, identify.contains("\"xid\":\"device-42\""));
        assertTrue(identify, identify.contains("\"sid\":"));
        String update = calls.get(2).get("body").getAsString();
        assertTrue(update, update.contains("\"cd\":[{\"value\":true,\"opr\":\"SET\"}]"));
        assertTrue(update, update.contains("\"hc\":[{\"value\":[\"Kartal\"],\"opr\":\"SET\"},{\"value\":[\"Aslan\"],\"opr\":\"ADD\"}]"));
    }
}
