/*
 * Robolectric tests of a single feed page's views. Each test builds VideoFeedActivity with an
 * empty video list, waits for the three backend videos, and idles the main looper so the pages are
 * laid out. It then takes the first page from the RecyclerView nested inside recyclerView. One
 * test checks the texts and icons and that the share icon sends the video's share link; the other
 * checks that the fullscreen control opens the fullscreen player on the video's mobile URI. Both
 * end the activity's lifecycle before returning.
 */
package com.lorneto.android.mynetapp.videotab;

import static com.lorneto.android.mynetapp.DetailActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.android.mynetapp.DetailActivityTest;
import com.lorneto.android.mynetapp.FullscreenExoPlayerActivity;
import com.lorneto.android.mynetapp.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import backend.BackendRule;

/** A page of the video feed (module_video_holder). */
@RunWith(RobolectricTestRunner.class)
public class VideoFeedPageTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aVideoPageShowsItsTextsAndIconsApartAndItsShareIconSharesTheVideo() throws Exception {
        ActivityController<VideoFeedActivity> screen = Robolectric.buildActivity(VideoFeedActivity.class,
                new Intent().putExtra("key_videos_list", new ArrayList<>())).setup();
        VideoFeedActivity feed = screen.get();
        waitFor(() -> feed.videosList.size() == 3);
        // Idling runs the pending layout pass, so no manual measure and layout is needed here
        // before getChildAt(0).
        shadowOf(Looper.getMainLooper()).idle();
        View page = ((RecyclerView) feed.recyclerView.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(feed.videosList.get(0).video_info.title, ((TextView) page.findViewById(R.id.videoTitle)).getText().toString());

        // Seven controls of the page, kept in this order so that the last entry, share_other, can
        // be tapped below by index.
        int[] ids = {R.id.videoTitle, R.id.videoSubtitle, R.id.lottie_video_favorite, R.id.txt_video_like_count,
                R.id.share_facebook, R.id.share_whatsapp, R.id.share_other};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = page.findViewById(ids[i]);
        }
        // All seven views are checked together by the same helper the detail tests use.
        DetailActivityTest.assertApart(views);

        DetailActivityTest.tap(views[ids.length - 1]);
        // The share tap starts a wrapper intent; the actual send intent travels in its
        // EXTRA_INTENT extra, as with a chooser.
        Intent sent = shadowOf(feed).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // Only the tail of the text is fixed: it must end with the first video's share_url,
        // whatever text comes before it.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(feed.videosList.get(0).urls.share_url));
        // Drives the activity through pause, stop and destroy, so the test leaves no running
        // screen behind.
        screen.pause().stop().destroy();
    }

    @Test
    public void theFullscreenButtonOpensTheVideoInTheFullscreenPlayer() throws Exception {
        ActivityController<VideoFeedActivity> screen = Robolectric.buildActivity(VideoFeedActivity.class,
                new Intent().putExtra("key_videos_list", new ArrayList<>())).setup();
        VideoFeedActivity feed = screen.get();
        waitFor(() -> feed.videosList.size() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        View page = ((RecyclerView) feed.recyclerView.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView;

        DetailActivityTest.tap(page.findViewById(R.id.exo_fullscreen_enter));
        Intent fullscreen = shadowOf(feed).getNextStartedActivity();
        assertEquals(FullscreenExoPlayerActivity.class.getName(), fullscreen.getComponent().getClassName());
        // The player receives the address in the video_uri extra, taken from the first video's
        // mobile_video_uri.
        assertEquals(feed.videosList.get(0).video_info.mobile_video_uri, fullscreen.getStringExtra("video_uri"));
        screen.pause().stop().destroy();
    }
}
