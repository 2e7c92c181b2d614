/*
 * Opens the detail screen for item "2002" of the "spor" feed and waits until the header row shows
 * its video. It then clicks the full-screen button and checks that the started intent targets
 * FullscreenExoPlayerActivity with the video URI. The test builds that screen, fetches the player
 * from ExoPlayerViewManager by the same URI, and checks the media, the play state and the sound
 * toggle. Clicking the full-screen button inside that screen must finish it. Teardown ends the
 * full-screen activity's lifecycle, closes the detail through the shared helper, and releases
 * every player.
 */
package com.lorneto.android.mynetapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;
import com.lorneto.android.mynetapp.helpers.ExoPlayerViewManager;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.modules.holders.DetailHeaderHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class FullscreenExoPlayerActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private static final String VIDEO = "https://www.newsportal.example/videos/haftanin-golleri.mp4";

    @Test
    public void theVideoHeaderOpensItsVideoFullScreenWithSoundControlAndExit() throws Exception {
        DetailActivityTest.prepare(backend);
        ArrayList<ItemsEntity> items = DetailActivityTest.feed("spor");
        // findFirst().get() throws NoSuchElementException if the feed has no item with id "2002".
        ItemsEntity video = items.stream().filter(i -> "2002".equals(i.getId())).findFirst().get();
        DetailActivity detail = DetailActivityTest.open(items, video);
        View header = DetailActivityTest.row(detail, DetailHeaderHolder.class).itemView;
        // The full-screen button is the video's: the reader taps it once the detail's video shows in the header.
        DetailActivityTest.waitFor(() -> header.findViewById(R.id.my_videoview).isShown());
        header.findViewById(R.id.exo_fullscreen_enter).performClick();
        Intent fullscreen = shadowOf(detail).getNextStartedActivity();
        assertEquals(FullscreenExoPlayerActivity.class.getName(), fullscreen.getComponent().getClassName());
        // The "video_uri" extra is compared with VIDEO, so that constant must match the video URL
        // that the feed item carries.
        assertEquals(VIDEO, fullscreen.getStringExtra("video_uri"));

        ActivityController<FullscreenExoPlayerActivity> controller = Robolectric.buildActivity(FullscreenExoPlayerActivity.class, fullscreen).setup();
        FullscreenExoPlayerActivity activity = controller.get();
        // idleFor advances the main looper's clock by one second and runs every task due within
        // that span, including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The player is looked up by the same URI that the full-screen screen received.
        ExoPlayer player = ExoPlayerViewManager.getInstance(VIDEO).getPlayer();
        assertEquals(VIDEO, player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(player.getPlayWhenReady());

        float volume = player.getVolume();
        activity.btnSound.performClick();
        // Expects the click to toggle the volume: a starting volume of 1 must become 0, and any
        // other value, such as 0 or 0.5, must become 1. The zero tolerance demands an exact match.
        assertEquals(volume == 1f ? 0f : 1f, player.getVolume(), 0f);

        // Inside the full-screen screen, the same button id leaves full screen, and so it finishes
        // the activity.
        activity.findViewById(R.id.exo_fullscreen_enter).performClick();
        assertTrue(activity.isFinishing());
        // Drives the activity to destroyed so that its lifecycle teardown runs before the shared
        // player is released.
        controller.pause().stop().destroy();
        DetailActivityTest.close();
        // The detail's player outlives these screens in a static map (the app keeps it for the detail): let it go, so that
        // its playback thread does not run on into the next test.
        ExoPlayerViewManager.releaseAllPlayers();
    }
}
