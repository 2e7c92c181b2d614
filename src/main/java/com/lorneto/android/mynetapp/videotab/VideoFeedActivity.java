/*
 * Shows a vertically paged video feed with ad slots mixed in. onCreate takes the videos passed in
 * the intent and asks the server for more. On success or failure it calls
 * prepareMainRecyclerViewList, which requests reaction counts for every id, then registers a Kohii
 * manager and sets a VideoFeedAdapter over the shared videosList. When the reaction reply arrives,
 * like counts are written into the items, null ad placeholders are inserted, and the adapter is
 * told the data changed. onPause and onResume lock and unlock the pager's playback bucket.
 */
package com.lorneto.android.mynetapp.videotab;

import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorneto.android.mynetapp.BaseActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.VideoInfoEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.VideoPostInfoResponseEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.VideoTabResponseEntity;
import com.lorneto.android.mynetapp.tools.Consts;
import com.lorneto.android.mynetapp.tools.DeviceUtils;

import java.util.ArrayList;

import kohii.v1.core.Manager;
import kohii.v1.core.MemoryMode;
import kohii.v1.core.Playable;
import kohii.v1.core.Playback;
import kohii.v1.core.Strategy;
import kohii.v1.exoplayer.Kohii;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoFeedActivity extends BaseActivity implements Playback.StateListener {
    private static final String KEY_VIDEOS_LIST = "key_videos_list";
    /**
     * Static, so every instance shares it; each onCreate sets it again from the device sound
     * state.
     */
    public static boolean isMuted;
    ViewPager2 recyclerView;
    GravitySnapHelper snapHelper;
    int lastPosition;
    LinearLayout videoListContainer;
    ArrayList<ItemsEntity> videosList;
    Kohii kohii;
    /**
     * Lets the page callback skip the first onPageSelected, which comes from the pager showing its
     * first page rather than from a swipe.
     */
    private boolean isInitialFeedLoad = true;
    Playable playable;
    String lastTag;
    Manager manager;
    private PictureInPictureParams.Builder mPictureInPictureParamsBuilder;

    /**
     * Passes the list as a Serializable extra under KEY_VIDEOS_LIST; onCreate reads it back with
     * the same key.
     */
    public static void start(Context context, ArrayList<ItemsEntity> items) {
        Intent starter = new Intent(context, VideoFeedActivity.class);
        Bundle extras = new Bundle();
        extras.putSerializable(KEY_VIDEOS_LIST, items);

        starter.putExtras(extras);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        kohii = Kohii.get(this);

        setContentView(R.layout.fragment_video_recyclerview);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        videoListContainer = findViewById(R.id.ll_video_list_container);

        videosList = new ArrayList();

        recyclerView = (ViewPager2) findViewById(R.id.recyclerView);

        isMuted = !DeviceUtils.isSoundOn(this);

        findViewById(R.id.closeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                TrackingHelper.getInstance().sendFirebaseVideoFeedActionEvent("feed_closed", null);
            }
        });

        recyclerView.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (isInitialFeedLoad) {
                    isInitialFeedLoad = false;
                    return;
                }
                // Ad slots are null entries in videosList, so the null check keeps swipes onto ads
                // out of tracking.
                if (videosList != null && position < videosList.size()) {
                    ItemsEntity item = videosList.get(position);
                    if (item != null) {
                        TrackingHelper.getInstance().sendFirebaseVideoFeedActionEvent("feed_swiped", item.video_info);
                    }
                }

            }
        });

        // The intent's videos are added first, so videos fetched from the server are appended
        // after them.
        ArrayList<ItemsEntity> list = (ArrayList<ItemsEntity>) getIntent().getSerializableExtra(KEY_VIDEOS_LIST);
        videosList.addAll(list);

        // Both callbacks call prepareMainRecyclerViewList, so the feed is still built from the
        // intent's videos when this request fails.
        RetrofitManager.getInstance().getAPI(DataAPI.class).getVideoTabVideos("https://www.newsportal.example/api/video-list?perPage=100").enqueue(new Callback<VideoTabResponseEntity>() {
            @Override
            public void onResponse(Call<VideoTabResponseEntity> call, Response<VideoTabResponseEntity> response) {
                if (response.body() != null) {
                    for (VideoInfoEntity video : response.body().data) {
                        ItemsEntity item = video.toItemsEntity();
                        videosList.add(item);
                    }
                }
                prepareMainRecyclerViewList(true);
            }

            @Override
            public void onFailure(Call<VideoTabResponseEntity> call, Throwable t) {
                prepareMainRecyclerViewList(true);
            }
        });

        // PictureInPictureParams only exists from API 26 (O), so the builder stays null on older
        // devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mPictureInPictureParamsBuilder = new PictureInPictureParams.Builder();
        }

    }


    /**
     * Sets up the adapter and Kohii manager right away and fills in like counts and ad slots later
     * from the reaction callback. Both steps share the same videosList object.
     */
    public void prepareMainRecyclerViewList(boolean addAds) {
        // Called from a network callback that can arrive after the activity is closing, so it
        // stops before touching views.
        if (isDestroyed() || isFinishing()) {
            return;
        }

        // Item ids are joined with commas, e.g. ids 5 and 7 give "...ids=5,7,", and the trailing
        // comma is then deleted.
        StringBuilder idsArray = new StringBuilder("https://plugins.newsportal.example/user-reactions/votes-multiple?type-alias=video&service=video&post-type=video&ids=");
        for (ItemsEntity videoItemEntity : videosList) {
            idsArray.append(videoItemEntity.id);
            idsArray.append(",");
        }
        idsArray.deleteCharAt(idsArray.length() - 1);
        RetrofitManager.getInstance().getAPI(DataAPI.class).getVideoReactionInfo(idsArray.toString()).enqueue(new Callback<VideoPostInfoResponseEntity>() {
            @Override
            public void onResponse(Call<VideoPostInfoResponseEntity> call, Response<VideoPostInfoResponseEntity> response) {
                try {
                    if (response.body() != null) {
                        for (VideoPostInfoResponseEntity.VideoPostInfo video : response.body().data) {
                            for (ItemsEntity item : videosList) {
                                // A server post_id matches an item when it equals the item's
                                // numeric id as text, ignoring case. The first reaction's vote
                                // becomes the like count.
                                if (!video.reactions.isEmpty() && video.post_id.equalsIgnoreCase(String.valueOf(item.id))) {
                                    item.video_info.videoLikeCount = video.reactions.get(0).vote;
                                }
                            }
                        }
                    }
                    ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.OtherAdsEntity.AndroidEntity.OtherAdEntity videoFeed = ConfigStorage.getInstance().getAdsConfigEntity().other_ads.android.video_feed;

                    // Null entries are placeholders for ad slots
                    if (Consts.isAdActive && videoFeed != null && videoFeed.enabled) {
                        // Each inserted null shifts later items, so the step is repeat + 1. With
                        // start 2, repeat 3 and six videos, nulls go in at index 2 (size 7) and
                        // index 6 (size 8), and the loop stops at 10.
                        int position = videoFeed.start;
                        while (position < videosList.size()) {
                            videosList.add(position, null);
                            position = position + videoFeed.repeat + 1;
                        }
                    }
                    // getAdapter() is set at the end of this method, which finishes on the main
                    // thread before this callback is delivered there.
                    recyclerView.getAdapter().notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<VideoPostInfoResponseEntity> call, Throwable t) {

            }
        });
        // The pager becomes a bucket with a single-player strategy, so at most one video in it
        // plays at a time.
        manager = kohii.register(this, MemoryMode.INFINITE).addBucket(recyclerView, Strategy.SINGLE_PLAYER.INSTANCE);
        // The adapter holds the same videosList, so inserts made in the reaction callback show
        // once notifyDataSetChanged runs.
        recyclerView.setAdapter(new VideoFeedAdapter(kohii, manager, videosList));
        // Keeps three pages on each side of the current one built, so neighbouring videos are
        // ready before a swipe.
        recyclerView.setOffscreenPageLimit(3);
    }


    @Override
    protected void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "VideoFeed");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "VideoFeedActivity");
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        TrackingHelper.getInstance().sendFirebaseVideoFeedActionEvent("feed_opened", null);
        // Undoes the lock that onPause puts on the pager's bucket.
        kohii.unlockBucket(recyclerView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        kohii.lockBucket(recyclerView);
    }

    public void scrollNextVideo() {

    }

    /**
     * Divides the first size argument by the second, e.g. 1280 and 720 give about 1.78, and
     * applies it to the playback's container, which is cast to AspectRatioFrameLayout.
     */
    @Override
    public void onVideoSizeChanged(Playback playback, int i, int i1, int i2, float v) {
        ((AspectRatioFrameLayout) playback.getContainer()).setAspectRatio((float) i / i1);
    }
}
