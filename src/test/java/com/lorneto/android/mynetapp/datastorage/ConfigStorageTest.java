/*
 * Runs ConfigStorage.checkConfig against the BackendRule backend and checks what the singleton
 * keeps afterwards. The listener writes which callback fired into an AtomicReference, so the value
 * can be set from another thread and then read through waitFor.
 */
package com.lorneto.android.mynetapp.datastorage;

import static com.lorneto.android.mynetapp.widget.news.NewsAppWidgetBigTest.waitFor;
import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class ConfigStorageTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void checkConfigFetchesAndKeepsTheServersConfig() throws Exception {
        AtomicReference<String> answer = new AtomicReference<>();
        ConfigStorage.getInstance().checkConfig(new ConfigStorage.ConfigListener() {
            @Override
            public void onSuccess() {
                answer.set("success");
            }

            @Override
            public void onError() {
                answer.set("error");
            }
        });

        assertEquals("success", waitFor(answer::get));
        // kept for the next start, marked with the app version that fetched it
        assertEquals(686, ConfigStorage.getInstance().getLastSavedConfigAppVersionCode());
        // The kept config must hold as many categories as the backend's default config array, so a
        // parse that drops entries fails here.
        assertEquals(backend.store().object("config/default").getAsJsonArray("categories").size(),
                ConfigStorage.getInstance().getConfigEntity().categories.size());
    }
}
