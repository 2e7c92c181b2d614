/*
 * Calls two RetrofitManager methods that answer through DataLoadInterface callbacks: login, which
 * reads the members' reply into a UserLoginEntity, and loadSportFixture. The call helper turns
 * each outcome into one value the test can compare: the model itself, "null" for a null success,
 * or "failure". It polls with sleeps and main-looper idles until a result is set, so callbacks
 * delivered on either a background thread or the main thread are both caught.
 */
package com.lorneto.android.mynetapp.httpconnections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorneto.android.mynetapp.httpconnections.entities.SportFixtureItemEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.UserLoginEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class RetrofitManagerTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Returns null only when no callback fired within the polling window, which keeps a timeout
     * distinct from a success with a null model.
     */
    private Object call(java.util.function.Consumer<RetrofitManager.DataLoadInterface> request) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        request.accept(new RetrofitManager.DataLoadInterface() {
            @Override
            public void onSuccess(Object aModel) {
                // A null model is stored as the text "null", because an empty reference would look
                // like "still waiting" to the loop below.
                result.set(aModel == null ? "null" : aModel);
            }

            @Override
            public void onFailure() {
                result.set("failure");
            }
        });
        // Up to 200 rounds of 50 ms, about ten seconds; each round idles the main looper so
        // results posted to it are delivered.
        for (int i = 0; i < 200 && result.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result.get();
    }

    @Test
    public void loginParsesTheMembersXml() throws InterruptedException {
        Object ok = call(c -> RetrofitManager.getInstance().login("demo", "demo1234", c));
        assertTrue(ok instanceof UserLoginEntity);
        UserLoginEntity user = (UserLoginEntity) ok;
        assertTrue(user.isValid());
        assertEquals("demo", user.getUsername());
        // A valid login also carries a non-empty session cookie from the reply.
        assertFalse(user.getCookie().isEmpty());

        assertEquals("failure", call(c -> RetrofitManager.getInstance().login("demo", "wrong", c)));
    }

    @Test
    public void sportFixtureAsksForTheLeagueAndWeekAsTheCallersGiveThem() throws InterruptedException {
        // The league and week are passed as 10 and 14; the backend must answer this request with a
        // non-empty list whose first match's first team has the name below.
        Object fixture = call(c -> RetrofitManager.getInstance().loadSportFixture(10, 14, c));
        assertTrue(fixture instanceof List);
        List<?> matches = (List<?>) fixture;
        assertFalse(matches.isEmpty());
        assertEquals("Kırmızı Spor", ((SportFixtureItemEntity) matches.get(0)).team1Name);
    }
}
