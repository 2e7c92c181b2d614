/*
 * One test checks that opening an article sends its read event to the CRM. It builds a lone story
 * item whose json_url ends in 1001, opens DetailActivity with it, then polls the backend's
 * recorded "crm" calls for one whose path ends in /event/send and checks that body for the event
 * name and the detail id.
 */
package com.lorneto.android.mynetapp.fragments;

import com.lorneto.android.mynetapp.DetailActivityTest;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.lorneto.android.mynetapp.DetailActivity;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.UrlsEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import backend.BackendRule;

/** Job 50, the read event: an article's page tells the CRM which article of which category was read. */
@RunWith(RobolectricTestRunner.class)
public class DetailStoryFragmentCrmTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void readingAnArticleSendsItsReadEventToTheCrm() throws Exception {
        DetailActivityTest.prepare(backend);
        // Only json_url and type are set; the id 1001 at the end of the url is what the body must
        // carry as detail_id.
        ItemsEntity item = new ItemsEntity();
        item.urls = new UrlsEntity();
        item.urls.json_url = "https://www.newsportal.example/api/app/detail/1001";
        item.type = "story";
        ArrayList<ItemsEntity> items = new ArrayList<>();
        items.add(item);

        Intent intent = DetailActivity.createDetailIntent(RuntimeEnvironment.getApplication(), items, item);
        ActivityController<DetailActivity> detail = Robolectric.buildActivity(DetailActivity.class, intent).setup();

        String sent = null;
        // Up to 150 rounds of 100 ms, about 15 seconds, stopping as soon as a send is found.
        for (int i = 0; i < 150 && sent == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            for (JsonObject call : backend.store().records("crm")) {
                // If several sends are recorded in one round, the last one read is kept.
                if (call.get("path").getAsString().endsWith("/event/send")) sent = call.get("body").getAsString();
            }
        }
        // The screen is destroyed before asserting, so a failed assertion still leaves no live
        // activity behind.
        detail.pause().stop().destroy();
        // The message is the body itself, or "null", so a failure shows what was sent.
        assertTrue(String.valueOf(sent), sent != null && sent.contains("read_news") && sent.contains("\"detail_id\":\"1001\""));
    }
}
