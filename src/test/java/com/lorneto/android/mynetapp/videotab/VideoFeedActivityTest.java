/*
 * Robolectric tests of VideoFeedActivity against the BackendRule's server. Each test seeds or
 * swaps backend entries and starts the feed with an intent holding an empty or one-item video
 * list. It then polls until videosList is loaded and checks either the first page's views or the
 * shape of the list. Pages are reached by measuring and laying out recyclerView, whose first child
 * is itself a RecyclerView holding the pages. Tests that change process-wide state (the saved
 * config, Consts.isAdActive, the liked-video record) put it back in a finally block, so later
 * tests start from the defaults.
 */
package com.lorneto.android.mynetapp.videotab;

import static com.lorneto.android.mynetapp.DetailActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.VideoInfoEntity;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.Consts;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.stream.Collectors;

import backend.BackendRule;
import backend.ContentStore;

@RunWith(RobolectricTestRunner.class)
public class VideoFeedActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void feedShowsTheVideosWithTheirLikesAndALikeIsCounted() throws Exception {
        // Seeds the like counter that the feed reads for the first video, so the wait below can
        // tell when that count has arrived.
        backend.store().count("vote/video/video/501/47", 4);
        // A bare AppCompatActivity acts as the caller: start() only queues an intent on it, which
        // is taken back here and used to build the real feed.
        AppCompatActivity drawerHost = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VideoFeedActivity.start(drawerHost, new ArrayList<>());
        Intent start = shadowOf(drawerHost).getNextStartedActivity();

        VideoFeedActivity feed = Robolectric.buildActivity(VideoFeedActivity.class, start).setup().get();
        // Polls until the list has three entries and the first one carries the seeded count of 4.
        waitFor(() -> feed.videosList.size() == 3 && feed.videosList.get(0).video_info.videoLikeCount == 4);
        // An exact 1080 by 1920 measure and layout makes the RecyclerView bind its first page;
        // without it getChildAt(0) would have no child to return.
        feed.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        feed.recyclerView.layout(0, 0, 1080, 1920);
        View page = ((RecyclerView) feed.recyclerView.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView;
        TextView likes = page.findViewById(R.id.txt_video_like_count);
        assertEquals("4", likes.getText().toString());

        // The like tap updates the label at once, before the backend sees it: the assert right
        // after the click reads 5, while the counter is only polled for 5 afterwards.
        page.findViewById(R.id.lottie_video_favorite).performClick();
        assertEquals("5", likes.getText().toString());
        waitFor(() -> backend.store().count("vote/video/video/501/47") == 5);
        // a second tap takes the like back
        page.findViewById(R.id.lottie_video_favorite).performClick();
        assertEquals("4", likes.getText().toString());
        waitFor(() -> backend.store().count("vote/video/video/501/47") == 4);
    }

    @Test
    public void adSlotsGoBetweenTheVideosOnlyWhileAdsAreOn() throws Exception {
        // Works on a deep copy, so the stored default is left intact for the restore in the
        // finally block.
        JsonObject config = backend.store().object("config/default").deepCopy();
        JsonObject slots = config.getAsJsonObject("config").getAsJsonObject("ads_config").getAsJsonObject("other_ads")
                .getAsJsonObject("android").getAsJsonObject("video_feed");
        // Turns the video_feed ad slots on with start 1 and repeat 1. With three videos this puts
        // a null slot after the first video and after each further one, but not after the last:
        // video, ad, video, ad, video.
        slots.addProperty("enabled", true);
        slots.addProperty("start", 1);
        slots.addProperty("repeat", 1);
        // The edited config is saved through ConfigStorage before either feed is built.
        ConfigStorage.getInstance().saveConfig(new Gson().fromJson(config, ConfigEntity.class));
        backend.store().count("vote/video/video/501/47", 2);
        try {
            // Both feeds use the same config with slots enabled, so the second one flips only this
            // flag to show that the flag alone removes the slots.
            Consts.isAdActive = true;
            VideoFeedActivity withAds = Robolectric.buildActivity(VideoFeedActivity.class,
                    new Intent().putExtra("key_videos_list", new ArrayList<>())).setup().get();
            waitFor(() -> withAds.videosList.size() == 5);
            // Ad slots are the null entries of videosList, so mapping each entry to isNull gives
            // the layout as a list of booleans.
            assertEquals(Arrays.asList(false, true, false, true, false), withAds.videosList.stream().map(Objects::isNull).collect(Collectors.toList()));

            Consts.isAdActive = false;
            VideoFeedActivity adFree = Robolectric.buildActivity(VideoFeedActivity.class,
                    new Intent().putExtra("key_videos_list", new ArrayList<>())).setup().get();
            // the like counts and the ad slots come in the same answer
            waitFor(() -> adFree.videosList.size() == 3 && adFree.videosList.get(0).video_info.videoLikeCount == 2);
            // No null entries remain while the flag is off, even though the saved config still has
            // the slots enabled.
            assertFalse(adFree.videosList.contains(null));
        } finally {
            // Restores the flag to true and the default config whether or not the asserts passed.
            Consts.isAdActive = true;
            ConfigStorage.getInstance().saveConfig(new Gson().fromJson(backend.store().object("config/default"), ConfigEntity.class));
        }
    }

    @Test
    public void aVideoLikedBeforeShowsItsCountAsCounted() throws Exception {
        // the count already holds this user's like
        backend.store().count("vote/video/video/501/47", 5);
        // Marks video 501 as already liked on this device; the label must then show the stored 5
        // rather than add this user's like again.
        CommonUtilities.saveLikedVideo(501);
        try {
            VideoFeedActivity feed = Robolectric.buildActivity(VideoFeedActivity.class,
                    new Intent().putExtra("key_videos_list", new ArrayList<>())).setup().get();
            waitFor(() -> feed.videosList.size() == 3 && feed.videosList.get(0).video_info.videoLikeCount == 5);
            assertEquals("5", ((TextView) firstPage(feed).findViewById(R.id.txt_video_like_count)).getText().toString());
        } finally {
            // Clears the record so the other tests see 501 as not liked.
            CommonUtilities.removeLikedVideo(501);
        }
    }

    @Test
    public void aVideoListAnswerWithAnErrorStatusLeavesThePassedInVideos() throws Exception {
        // The passed-in video is read from the first stored video before the store is swapped, and
        // converted to the ItemsEntity type the feed's extra holds.
        ItemsEntity passed = new Gson().fromJson(backend.store().array("videos").get(0), VideoInfoEntity.class).toItemsEntity();
        // the video list answers 500; the other answers stay
        ContentStore down = new ContentStore() {
            @Override
            public JsonArray array(String name) {
                // Only a read of the videos array throws; every other name falls through to the
                // copied entries.
                if (name.equals("videos")) throw new IllegalStateException("video list down");
                return super.array(name);
            }
        };
        // Copies every entry listed under the empty prefix into the new store, so the swap changes
        // only the video list answer.
        for (String name : backend.store().names("")) down.put(name, backend.store().get(name));
        backend.server().use(down);
        VideoFeedActivity feed = Robolectric.buildActivity(VideoFeedActivity.class,
                new Intent().putExtra("key_videos_list", new ArrayList<>(Arrays.asList(passed)))).setup().get();
        // Waits for an adapter rather than a list size, since the size would not change from the
        // one passed-in video.
        waitFor(() -> feed.recyclerView.getAdapter() != null);
        assertEquals(passed.title, ((TextView) firstPage(feed).findViewById(R.id.videoTitle)).getText().toString());
    }

    /**
     * Lays the feed out at 1080 by 1920 and returns the item view for adapter position 0, as the
     * first test does inline.
     */
    private static View firstPage(VideoFeedActivity feed) {
        feed.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        feed.recyclerView.layout(0, 0, 1080, 1920);
        return ((RecyclerView) feed.recyclerView.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView;
    }
}
