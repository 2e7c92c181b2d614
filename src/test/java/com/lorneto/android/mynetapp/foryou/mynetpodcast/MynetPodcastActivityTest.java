/*
 * Robolectric tests of the podcast screen, driven by episode JSON that a backend rule serves.
 * Before each test the served episodes' audio is registered as one-minute media, and the app's
 * recorded service bindings receive a PodcastPlayerService built by Robolectric, so the tests can
 * read playback state from the same service the screen drives. Each test builds the activity,
 * polls with await until the list or service reaches the wanted state, taps views through shared
 * helpers, then checks the service and the rows' views.
 */
package com.lorneto.android.mynetapp.foryou.mynetpodcast;

import static com.lorneto.android.mynetapp.DetailActivityTest.assertApart;
import static com.lorneto.android.mynetapp.DetailActivityTest.tap;
import static com.lorneto.android.mynetapp.DetailActivityTest.tapAndPullInTheMiddle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class MynetPodcastActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Polls the condition first, so one that already holds returns at once; otherwise each round
     * fails once 15 seconds of wall time have passed, sleeps 20 ms so background work can go on,
     * then runs what was posted to the main looper.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Set in the set-up and handed to the app's connections, so its isPlaying and
     * getCurrentPlayingUrl report the playback that the screen started.
     */
    private PodcastPlayerService service;

    /** The device can play the served episodes' audio (one minute each); Android connects the app's binding (made in MynetHaberApp.onCreate) to the service. */
    @Before
    public void boundService() {
        // Registered before any activity is built, so every original episode's URL is playable by
        // the time the screen loads it.
        playable(backend.store().array("podcasts"));
        MynetHaberApp app = MynetHaberApp.getMynetApp();
        service = Robolectric.setupService(PodcastPlayerService.class);
        // Each recorded connection is given the binder by hand, with a ComponentName naming the
        // service.
        for (ServiceConnection c : shadowOf(app).getBoundServiceConnections()) {
            c.onServiceConnected(new ComponentName(app, PodcastPlayerService.class), service.onBind(new Intent(app, PodcastPlayerService.class)));
        }
    }

    private static void playable(JsonArray episodes) {
        for (JsonElement p : episodes) {
            String url = p.getAsJsonObject().get("voice_url").getAsString();
            // A duration of 60000 ms and a preparation delay of 0, so preparing completes without
            // waiting on the looper's clock.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
            // Keyed by the URL with an empty header map; the duration string "60000" is what the
            // row later shows as "1:00".
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(url, new HashMap<>()), MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
        }
    }

    /** The served episodes are listed; a finger on the first one's play button, beside its times and seek bar, plays it through the bound service, and the button turns to pause and the row shows the length. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void playOnAServedEpisodePlaysItThroughTheBoundService() throws Exception {
        JsonObject first = backend.store().array("podcasts").get(0).getAsJsonObject();
        ActivityController<MynetPodcastActivity> controller = Robolectric.buildActivity(MynetPodcastActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view_mynet_podcast);
        // Adapter position 1 holds the first served episode, as the title check below confirms.
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.scrollToPosition(1);
        // the next frame lays the list out at its new place
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(first.get("title").getAsString(), ((TextView) row.findViewById(R.id.tv_podcast_title)).getText().toString());
        ImageView play = row.findViewById(R.id.iv_podcast_player_play);
        assertApart(play, row.findViewById(R.id.tv_podcast_player_current_time), row.findViewById(R.id.seek_bar_podcast_player),
                row.findViewById(R.id.tv_podcast_player_total_time), row.findViewById(R.id.iv_podcast_player_volume));

        tap(play);
        await(service::isPlaying);
        // The total time is read from a freshly looked-up holder, because the row may have been
        // rebound after playback started.
        await(() -> "1:00".equals(((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_podcast_player_total_time)).getText().toString()));
        assertEquals(first.get("voice_url").getAsString(), service.getCurrentPlayingUrl());
        // Looked up again for the same reason: the holder found before the tap may no longer show
        // position 1.
        ImageView shown = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_podcast_player_play);
        assertEquals(R.drawable.ic_mynet_podcast_pause, shadowOf(shown.getDrawable()).getCreatedFromResId());
        // Tearing the activity down ends its lifecycle before the next test builds another one.
        controller.pause().stop().destroy();
    }

    /** The mini player that a screen shows over itself during playback: a finger on its play button pauses the episode and one on its cancel stops it and takes it away. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void miniPlayerPausesAndCancelsThePlayback() throws Exception {
        ActivityController<MynetPodcastActivity> controller = Robolectric.buildActivity(MynetPodcastActivity.class).setup();
        MynetPodcastActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recycler_view_mynet_podcast);
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_podcast_player_play));
        await(service::isPlaying);

        // A process-wide singleton, so its visible and canceled state carries over between tests
        // unless reset.
        FloatingPodcastViewManager mini = FloatingPodcastViewManager.getInstance();
        mini.show(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(mini.isVisible());
        // The mini player is looked up through the window's decor view, the tree it is attached
        // to; its cancel button's parent is taken as the player's root.
        View cancel = activity.getWindow().getDecorView().findViewById(R.id.iv_podcast_player_cancel);
        View floating = (View) cancel.getParent();
        ImageView play = floating.findViewById(R.id.iv_podcast_player_play);
        assertApart(floating.findViewById(R.id.iv_podcast_logo), play, floating.findViewById(R.id.seek_bar_podcast_player),
                floating.findViewById(R.id.tv_podcast_player_current_time), floating.findViewById(R.id.tv_podcast_player_total_time),
                floating.findViewById(R.id.iv_podcast_player_speed), cancel);
        tap(play);
        // Checked without polling, since the pause is expected to take effect during the tap
        // itself.
        assertFalse(service.isPlaying());
        assertEquals(R.drawable.ic_mynet_podcast_play_white, shadowOf(play.getDrawable()).getCreatedFromResId());

        tap(cancel);
        assertFalse(mini.isVisible());
        assertTrue(mini.isCanceled());
        // A null lookup shows the mini player's views were removed from the window, not just
        // hidden.
        assertNull(activity.getWindow().getDecorView().findViewById(R.id.iv_podcast_player_cancel));
        // Resets the singleton's flag so a later test does not start with playback marked as
        // canceled.
        mini.setIsCanceled(false);
        controller.pause().stop().destroy();
    }

    /** Once every length is known the list can be pulled; a finger's tap and pull on it leave the screen running. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aTapAndAPullOnTheListLeaveTheScreenRunning() throws Exception {
        ActivityController<MynetPodcastActivity> controller = Robolectric.buildActivity(MynetPodcastActivity.class).setup();
        MynetPodcastActivity activity = controller.get();
        // Waits for both the enabled refresh layout and three adapter items before pulling, so the
        // gesture acts on a fully loaded list.
        await(() -> activity.swipeRefreshLayout.isEnabled() && activity.recyclerView.getAdapter().getItemCount() == 3);

        tapAndPullInTheMiddle(activity);
        assertFalse(activity.isFinishing());
        controller.pause().stop().destroy();
    }

    /** A finger on an episode's arrow, beneath the bar, opens the episode's text. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aFingerOnTheArrowOpensTheEpisodesText() throws Exception {
        ActivityController<MynetPodcastActivity> controller = Robolectric.buildActivity(MynetPodcastActivity.class).setup();
        MynetPodcastActivity activity = controller.get();
        await(() -> activity.recyclerView.findViewHolderForAdapterPosition(1) != null);
        activity.recyclerView.scrollToPosition(1);
        // the next frame lays the list out at its new place
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View row = activity.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        // The body starts collapsed; only the expand tap shows it.
        assertFalse(row.findViewById(R.id.linear_layout_podcast_body).isShown());

        tap(row.findViewById(R.id.iv_podcast_expand));
        assertTrue(row.findViewById(R.id.linear_layout_podcast_body).isShown());
        assertFalse(((TextView) row.findViewById(R.id.tv_podcast_body)).getText().toString().trim().isEmpty());
        controller.pause().stop().destroy();
    }

    /** Opened from a push or the feed card (autoplay_and_expand), the screen plays the newest episode once the first four lengths are known. */
    @Test
    public void autoplayStartsTheFirstEpisodeWithoutATap() throws Exception {
        // Copied first so the store's own array is not changed until put replaces it; each added
        // episode clones the first with id 3 or 4 and its own URL.
        JsonArray episodes = backend.store().array("podcasts").deepCopy();
        for (int i = 3; i <= 4; i++) {
            JsonObject more = episodes.get(0).getAsJsonObject().deepCopy();
            more.addProperty("id", i);
            more.addProperty("voice_url", "https://www.newsportal.example/podcast/bolum-" + i + ".mp3");
            episodes.add(more);
        }
        backend.store().put("podcasts", episodes);
        // The two new URLs are not covered by the set-up's registration, so all episodes are
        // registered again.
        playable(episodes);

        Robolectric.buildActivity(MynetPodcastActivity.class,
                new Intent(MynetHaberApp.getMynetApp(), MynetPodcastActivity.class).putExtra("autoplay_and_expand", true)).setup();
        await(service::isPlaying);
        // The episode at index 0 must be the one playing, even though the list now holds the added
        // episodes too.
        assertEquals(episodes.get(0).getAsJsonObject().get("voice_url").getAsString(), service.getCurrentPlayingUrl());
    }

    /** Asked to autoplay with fewer than four episodes, as the stand-in serves, the screen still plays the newest one. */
    @Test
    public void autoplayStartsTheFirstOfFewerThanFourEpisodes() throws Exception {
        JsonArray episodes = backend.store().array("podcasts");
        // Guards the premise: this test only means something while the served list is shorter than
        // four.
        assertTrue(episodes.size() < 4);

        Robolectric.buildActivity(MynetPodcastActivity.class,
                new Intent(MynetHaberApp.getMynetApp(), MynetPodcastActivity.class).putExtra("autoplay_and_expand", true)).setup();
        await(service::isPlaying);
        assertEquals(episodes.get(0).getAsJsonObject().get("voice_url").getAsString(), service.getCurrentPlayingUrl());
    }
}
