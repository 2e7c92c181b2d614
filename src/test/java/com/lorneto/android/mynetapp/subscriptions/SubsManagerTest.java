/*
 * Tests the ads decision of SubsManager against saved subscription users, and the user fetch over
 * the backend rule. setUp passes null to the billing status fetch and to saveSubsUser before each
 * test. user builds a SubsUser from JSON so that each case changes only its products array. The
 * fetch test waits with await, which alternates real sleeps with main-looper runs until a listener
 * writes its result.
 */
package com.lorneto.android.mynetapp.subscriptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.lorneto.android.mynetapp.httpconnections.entities.SubsUser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class SubsManagerTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private SubsManager subs;

    @Before
    public void setUp() {
        subs = SubsManager.getInstance();
        subs.fetchSubscriptionStatusRevenueCat(null);
        subs.saveSubsUser(null);
    }

    private static SubsUser user(String products) {
        // Gson fills only the fields this JSON names; isValid and the username are fixed, and
        // products is spliced in as raw JSON text.
        return new Gson().fromJson("{\"isValid\":true,\"user\":{\"username\":\"demo\"},\"products\":" + products + "}", SubsUser.class);
    }

    @Test
    public void adsStayOnUnlessAnActiveAdsFreeProductSaysOtherwise() {
        // billing answers unpaid and there is no subscription user
        assertTrue(subs.isAdsEnabled());
        assertFalse(SubsManager.isProUser());

        // Type 1 is the ads-free product here; status 0 leaves it inactive, and its management URL
        // is then not reported either.
        subs.saveSubsUser(user("[{\"type\":1,\"status\":0,\"subscription_management_url\":\"https://abone.portal.example/manage\"}]"));
        assertTrue("an inactive ads-free product keeps the ads", subs.isAdsEnabled());
        assertNull(subs.getSubsManagementUrl());

        // Status 1 on type 2: active, but of a type that does not turn the ads off.
        subs.saveSubsUser(user("[{\"type\":2,\"status\":1}]"));
        assertTrue("an active product of another type keeps the ads", subs.isAdsEnabled());

        // Only type 1 with status 1 turns ads off and pro on, and only then is the management URL
        // returned.
        subs.saveSubsUser(user("[{\"type\":1,\"status\":1,\"subscription_management_url\":\"https://abone.portal.example/manage\"}]"));
        assertFalse(subs.isAdsEnabled());
        // isProUser is static, yet it follows the instance's saved user, as this check right after
        // saveSubsUser shows.
        assertTrue(SubsManager.isProUser());
        assertEquals("https://abone.portal.example/manage", subs.getSubsManagementUrl());

        // logging out forgets the user: the ads come back
        subs.saveSubsUser(null);
        assertTrue(subs.isAdsEnabled());
    }

    @Test
    public void fetchSubsUserKeepsTheServersAnswer() throws InterruptedException {
        AtomicReference<String> result = new AtomicReference<>();
        subs.fetchSubsUser("demo", new SubsUserResponseListener() {
            @Override
            public void onSubsUserSucceed(SubsUser subsUser) {
                result.set("ok:" + subsUser.getUsername());
            }

            @Override
            public void onSubsUserFailed() {
                result.set("failed");
            }
        });
        // await gives up after 200 rounds of 50 ms, about 10 s, and the assertEquals then fails on
        // null instead of hanging.
        await(result);
        assertEquals("ok:demo", result.get());
        assertTrue("the demo user has no products", subs.isAdsEnabled());

        // Clearing the reference lets await tell the second answer from the first.
        result.set(null);
        subs.fetchSubsUser("nobody", new SubsUserResponseListener() {
            @Override
            public void onSubsUserSucceed(SubsUser subsUser) {
                result.set("ok");
            }

            @Override
            public void onSubsUserFailed() {
                result.set("failed");
            }
        });
        await(result);
        assertEquals("failed", result.get());
    }

    /**
     * Each round sleeps first, giving the request's thread time to work, then runs the main looper
     * so that a callback posted there reaches the listener. It is package-private and static, so
     * other tests in this package may use it.
     */
    static void await(AtomicReference<?> result) throws InterruptedException {
        for (int i = 0; i < 200 && result.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
