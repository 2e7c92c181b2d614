/*
 * Wraps a hand-built VideoInfoEntity in a PlayerVideoItem that carries a VAST pre-roll URL, and
 * opens FullScreenVideoActivityWithAd through its static start helper. The screen is built from
 * the intent that the helper started. The ExoPlayer is reached through the video fragment's
 * controller chain and a field read by reflection. The test then checks that no ad is playing,
 * that the current media item is the video's mobile URI, and that play-when-ready is set.
 */
package com.lorneto.android.mynetapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.exoplayer2.ExoPlayer;
import com.lorneto.android.mynetapp.httpconnections.entities.VideoInfoEntity;
import com.lorneto.android.mynetapp.models.PlayerVideoItem;
import com.lorneto.android.videoplayer.MynetVideoView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;

import backend.BackendRule;

/** The video player package with its VAST pre-roll: the ad request fails, the content plays. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenVideoActivityWithAdTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void failedPreRollLeavesTheContentPlaying() throws Exception {
        VideoInfoEntity video = new VideoInfoEntity();
        video.title = "Haftanın golleri";
        video.url = "https://www.newsportal.example/video/v-501";
        video.mobile_video_uri = "https://www.newsportal.example/videos/v-501.mp4";
        PlayerVideoItem item = new PlayerVideoItem(video, "https://video.adservice.example/vast/preroll", "haber", true);
        ArrayList<PlayerVideoItem> items = new ArrayList<>();
        items.add(item);
        // The bare Activity exists only so that start() has a caller whose started intent can be
        // captured.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FullScreenVideoActivityWithAd.start(caller, item, items);
        Intent start = shadowOf(caller).getNextStartedActivity();
        FullScreenVideoActivityWithAd screen = Robolectric.buildActivity(FullScreenVideoActivityWithAd.class, start).setup().get();
        // Lets work posted to the main looper during setup run before the player state is read.
        shadowOf(Looper.getMainLooper()).idle();

        MynetVideoView view = (MynetVideoView) screen.getVideoFragment().getMynetVideoPlayerController()
                .getMynetVideoPlayerWithAdPlayback().getMynetVideoPlayer();
        // getDeclaredField only searches the class it is called on, so the "player" field, which
        // is declared one level up, is looked up on the superclass.
        Field field = view.getClass().getSuperclass().getDeclaredField("player");
        // Lifts access checks so the field can be read even if it is not public.
        field.setAccessible(true);
        ExoPlayer player = (ExoPlayer) field.get(view);
        assertFalse(screen.getVideoFragment().getMynetVideoPlayerController().isAdPlaying());
        // The media item's local configuration holds the URI the player was given, which must be
        // the mobile URI and not the page URL.
        assertEquals(video.mobile_video_uri, player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(player.getPlayWhenReady());
    }
}
