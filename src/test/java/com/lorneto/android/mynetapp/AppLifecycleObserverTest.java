/*
 * Checks that one app-open event is logged per resume, with the source read in the order push,
 * deeplink, then direct, when both launch flags are set beforehand. The test enables the android
 * tracking entry on a copy of the stored default config. It resumes the observer three times and
 * reads the source from each "event app_opened" log line.
 */
package com.lorneto.android.mynetapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class AppLifecycleObserverTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void eachOpenIsCountedOnceFromPushThenDeeplinkThenDirect() {
        // deepCopy leaves the store's default config as it was while the copy turns tracking on.
        JsonObject config = backend.store().object("config/default").deepCopy();
        config.getAsJsonObject("config").getAsJsonObject("tracking_config").getAsJsonObject("appsflyer")
                .getAsJsonObject("android").addProperty("enabled", true);
        ConfigStorage.getInstance().saveConfig(new Gson().fromJson(config, ConfigEntity.class));
        LaunchSourceState.getInstance().setOpenedViaPush(true);
        LaunchSourceState.getInstance().setOpenedViaDeeplink(true);

        AppLifecycleObserver observer = new AppLifecycleObserver();
        List<String> sources = new ArrayList<>();
        for (int open = 0; open < 3; open++) {
            // Clearing the log before each open means only this open's lines are read.
            ShadowLog.clear();
            observer.onResume(ProcessLifecycleOwner.get());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppsFlyer")) {
                if (item.msg.startsWith("event app_opened")) {
                    // Keeps the word after "source=", so "event app_opened source=push" gives
                    // "push".
                    sources.add(item.msg.replaceAll(".*source=(\\w+).*", "$1"));
                }
            }
        }
        assertEquals(List.of("push", "deeplink", "direct"), sources);
        // Saves the unchanged default config back, so the enabled copy does not stay saved after
        // the test.
        ConfigStorage.getInstance().saveConfig(new Gson().fromJson(backend.store().object("config/default"), ConfigEntity.class));
    }
}
