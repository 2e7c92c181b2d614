/*
 * Uses the DataAPI Retrofit interface from RetrofitManager against the test backend. The first
 * test chains three calls: the config gives a category's server URL, that feed gives an item's
 * JSON URL, and that URL gives the full article. These calls run synchronously with execute. The
 * login test instead uses RetrofitManager.login, which answers through callbacks; the login helper
 * waits on a latch and drains the main looper so that callbacks posted to the main thread can
 * still run.
 */
package com.lorneto.android.mynetapp.httpconnections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorneto.android.mynetapp.httpconnections.entities.CategoryEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.DetailEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.UserLoginEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendRule;

/** RetrofitManager's client against the backend stand-in, reached through the proxy setting with the URLs as written. */
@RunWith(RobolectricTestRunner.class)
public class RetrofitManagerBackendTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void configFeedAndArticleArriveThroughTheSetting() throws Exception {
        DataAPI api = RetrofitManager.getInstance().getAPI(DataAPI.class);
        // Returns the parsed body; a non-2xx reply would give null here and a NullPointerException
        // on the next line.
        ConfigEntity config = api.getConfig("https://plugins.newsportal.example/api/mobile/config/v9?country_code=TR").execute().body();
        // The category at index 2 is expected to be the one with id "spor", whose server_url leads
        // to the sports feed.
        ConfigEntity.CategoriesEntity sport = config.categories.get(2);
        assertEquals("spor", sport.id);

        // Appends the mini flag to the URL that the config supplied, as the app does, and reads
        // the first item of that feed.
        CategoryEntity feed = api.getData(sport.server_url + "?mini=1").execute().body();
        ItemsEntity first = feed.items.get(0);
        assertEquals("Derbide kazanan çıkmadı", first.title);

        DetailEntity article = api.getDetail(first.urls.json_url + "?mini=1").execute().body();
        assertEquals(first.title, article.detail.title);
        // The article also carries related items, and the backend must supply at least one.
        assertFalse(article.related.items.isEmpty());
    }

    @Test
    public void loginFailsWithAWrongPasswordAndPassesWithTheUsersOwn() throws Exception {
        // A wrong password ends in onFailure, which the helper turns into null.
        assertNull(login("demo", "wrong"));
        UserLoginEntity user = login("demo", "demo1234");
        assertEquals("demo", user.getUsername());
        assertEquals("Deniz Örnek", user.getUserfullname());
    }

    /** The entity that RetrofitManager.login hands to onSuccess, or null after onFailure. */
    private UserLoginEntity login(String username, String password) throws InterruptedException {
        // A single count: whichever callback runs first releases the wait.
        CountDownLatch done = new CountDownLatch(1);
        // Left empty by onFailure, so the helper returns null in that case.
        AtomicReference<Object> result = new AtomicReference<>();
        RetrofitManager.getInstance().login(username, password, new RetrofitManager.DataLoadInterface() {
            @Override
            public void onSuccess(Object aModel) {
                result.set(aModel);
                done.countDown();
            }

            @Override
            public void onFailure() {
                done.countDown();
            }
        });
        // Waits up to 100 rounds of 100 ms, about ten seconds, and idles the main looper after
        // each timed-out wait so callbacks posted there can run.
        for (int i = 0; i < 100 && !done.await(100, TimeUnit.MILLISECONDS); i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails here if neither callback came, instead of wrongly reading the missing result as a
        // failed login.
        assertEquals(0, done.getCount());
        return (UserLoginEntity) result.get();
    }
}
