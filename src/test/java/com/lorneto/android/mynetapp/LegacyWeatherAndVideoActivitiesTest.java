/*
 * The weather test loads the forecast through RetrofitManager and polls until its callback fires,
 * so WeatherActivity is built only after the data has arrived. The video tests pass a
 * VideoInfoEntity to FullScreenVideoActivity and check the path set on its VideoView, the
 * placement of its controls, closing, and playback after the screen is covered and uncovered. The
 * fixed screen size gives the layouts real sizes for DetailActivityTest.assertApart.
 */
package com.lorneto.android.mynetapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.VideoInfoEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendRule;

/** The legacy five-day weather screen (on the hd.js forecast that RetrofitManager loads) and the full-screen video. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@RunWith(RobolectricTestRunner.class)
public class LegacyWeatherAndVideoActivitiesTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void weatherShowsTheStoredCitysForecast() throws Exception {
        // Carries the callback's result back to the test thread; "failed" marks a failure so the
        // loop ends either way.
        AtomicReference<Object> loaded = new AtomicReference<>();
        RetrofitManager.getInstance().loadWeather(RuntimeEnvironment.getApplication(), false, new RetrofitManager.DataLoadInterface() {
            @Override
            public void onSuccess(Object aModel) {
                loaded.set(aModel);
            }

            @Override
            public void onFailure() {
                loaded.set("failed");
            }
        });
        long end = System.currentTimeMillis() + 15000;
        // Polls for up to 15 s, idling the main looper so the callback can run.
        while (loaded.get() == null) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        // Built only after loading ends, so the screen reads the forecast that was just loaded.
        WeatherActivity weather = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        assertEquals("İstanbul", ((TextView) weather.findViewById(R.id.tv_city_name_weather)).getText().toString());
        assertEquals("10°", ((TextView) weather.findViewById(R.id.tv_weather_conditions)).getText().toString());
        assertEquals("Güneşli", ((TextView) weather.findViewById(R.id.tv_weather_conditions_text)).getText().toString());
        // The title, city, today's values and the five day names are checked together.
        int[] shown = {R.id.iv_back_weather, R.id.tv_weather_title, R.id.tv_city_name_weather, R.id.tv_weather_conditions,
                R.id.tv_weather_conditions_text, R.id.tv_day_name, R.id.tv_day_name2, R.id.tv_day_name3, R.id.tv_day_name4, R.id.tv_day_name5};
        View[] views = new View[shown.length];
        for (int i = 0; i < shown.length; i++) views[i] = weather.findViewById(shown[i]);
        DetailActivityTest.assertApart(views);
    }

    @Test
    public void fullScreenVideoPlaysTheVideosUri() {
        VideoInfoEntity video = new VideoInfoEntity();
        video.mobile_video_uri = "https://www.newsportal.example/videos/v-501.mp4";
        FullScreenVideoActivity player = Robolectric.buildActivity(FullScreenVideoActivity.class,
                new Intent().putExtra("videoInfoEntity", video)).setup().get();
        // Only the file name is checked in the path the screen set on its VideoView.
        String path = shadowOf((VideoView) player.findViewById(R.id.vv_fullscreen_videoview)).getVideoPath();
        assertTrue(path, path.contains("v-501.mp4"));
        View close = player.findViewById(R.id.full_screen_video_iv_close);
        DetailActivityTest.assertApart(close, player.findViewById(R.id.ib_my_videoview_play_pause), player.findViewById(R.id.sb_my_videoview_progress),
                player.findViewById(R.id.ib_my_videoview_sound), player.findViewById(R.id.ib_my_videoview_fullscreen));
        DetailActivityTest.tap(close);
        assertTrue(player.isFinishing());
    }

    @Test
    public void fullScreenVideoPlaysOnAfterTheScreenComesBack() {
        VideoInfoEntity video = new VideoInfoEntity();
        video.mobile_video_uri = "https://www.newsportal.example/videos/v-501.mp4";
        ActivityController<FullScreenVideoActivity> screen = Robolectric.buildActivity(FullScreenVideoActivity.class,
                new Intent().putExtra("videoInfoEntity", video)).setup();
        VideoView view = screen.get().findViewById(R.id.vv_fullscreen_videoview);
        // Starts playback with the play/pause button.
        DetailActivityTest.tap(screen.get().findViewById(R.id.ib_my_videoview_play_pause));
        assertTrue(view.isPlaying());

        // Another app comes over the video and goes again.
        screen.pause().stop().restart().start().resume();
        // Playback must be on again after resume.
        assertTrue(view.isPlaying());
        // Takes the screen through the rest of its lifecycle.
        screen.pause().stop().destroy();
    }
}
