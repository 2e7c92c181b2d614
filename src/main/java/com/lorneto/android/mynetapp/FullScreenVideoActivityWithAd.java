/*
 * Plays a video item full screen with a pre-roll ad, then moves through an optional list of items
 * one after another. onCreate reads the item and the list from the intent extras and builds
 * videoConfig before the base class starts. It then hooks a next-item listener and a player
 * callback onto the fragment's ad playback view. The callback sends tracking events on start and
 * at 25, 50 and 95 percent, and it feeds the remaining-time-to-next-item view.
 * playNextItemIfAvaliable shares the index and the event flags with those callbacks.
 */
package com.lorneto.android.mynetapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.models.PlayerVideoItem;
import com.lorneto.android.mynetapp.models.VideoPlayerConfigModel;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.LogUtil;
import com.lorneto.android.videoplayer.MynetVideoActivity;
import com.lorneto.android.videoplayer.MynetVideoConfig;
import com.lorneto.android.videoplayer.MynetVideoPlayer;
import com.lorneto.android.videoplayer.MynetVideoPlayerController;
import com.lorneto.android.videoplayer.MynetVideoPlayerWithAdPlayback;
import com.lorneto.android.videoplayer.events.AdErrorEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class FullScreenVideoActivityWithAd extends MynetVideoActivity {

    // intent extra keys
    private static final String KEY_PLAYER_VIDEO_ITEM = "player_video_item";
    private static final String KEY_PLAYER_VIDEO_ITEM_LIST = "player_video_item_list";
    private static final String KEY_VIDEO_CONFIG = "video_config";

    /**
     * Reset when the next item starts, so the start event goes out once per item. It also gates
     * the remaining-time view in onProgressChanged until playback has begun.
     */
    private boolean didSendStartEvent = false;
    private boolean didSendPercent95Event = false;
    /**
     * Each of these percent flags is set once and never reset, so each milestone is sent at most once per
     * activity.
     */
    private boolean didSendPercent50Event = false;
    private boolean didSendPercent25Event = false;

    private ArrayList<PlayerVideoItem> videoItems;
    private PlayerVideoItem videoItem;
    /**
     * Starts at 0 whatever item came in the intent, so the first advance plays videoItems.get(1).
     */
    private int currentPlayingItemIndex = 0;

    private MynetVideoPlayer videoPlayer;
    private MynetVideoPlayerController playerController;

    MynetVideoPlayerWithAdPlayback adPlayback;

    public FullScreenVideoActivityWithAd() {
        super();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so that videoConfig is already built when the base class's
        // onCreate runs. The item and list extras use the keys that start() writes.
        setVideoItem((PlayerVideoItem) getIntent().getExtras().getSerializable(KEY_PLAYER_VIDEO_ITEM));
        videoItems = (ArrayList<PlayerVideoItem>) getIntent().getExtras().getSerializable(KEY_PLAYER_VIDEO_ITEM_LIST);
        super.onCreate(savedInstanceState);

        // Every callback below uses this view for the countdown and for moving to the next item.
        adPlayback = getVideoFragment().getMynetVideoPlayerController().getMynetVideoPlayerWithAdPlayback();

        adPlayback.setNextItemListener(new MynetVideoPlayerWithAdPlayback.OnNextItemListener() {
            @Override
            public void onNextItem() {
                // The ad playback layer can request the next item directly, for example from its
                // countdown view.
                playNextItemIfAvaliable();
            }
        });

        videoPlayer = adPlayback.getMynetVideoPlayer();
        playerController = getVideoFragment().getMynetVideoPlayerController();

        videoPlayer.addPlayerCallback(new MynetVideoPlayer.PlayerCallback() {
            @Override
            public void onPlay() {
                LogUtil.d("FullScreenVideoActivityWithAd", "onPlayVideo()");
                if (!didSendStartEvent) {
                    didSendStartEvent = true;
                    sendFirebasePlayerEvent("player_start");
                }
                // The next-item countdown must not show over an ad.
                if (playerController.isAdPlaying()) {
                    hideNextItemView();
                }
            }

            @Override
            public void onPause() {
                LogUtil.d("FullScreenVideoActivityWithAd", "onPauseVideo()");
            }

            @Override
            public void onResume() {
                LogUtil.d("FullScreenVideoActivityWithAd", "onResume()");
            }

            @Override
            public void onStop() {
                LogUtil.d("FullScreenVideoActivityWithAd", "onStopVideo()");
                hideNextItemView();
            }

            @Override
            public void onCompleted() {
                LogUtil.d("FullScreenVideoActivityWithAd", "onCompleteVideo()");
                // Only the end of content moves to the next item; an ad finishing does not.
                if (!playerController.isAdPlaying()) {
                    playNextItemIfAvaliable();
                }
            }

            @Override
            public void onError() {
                LogUtil.d("FullScreenVideoActivityWithAd", "onError()");
            }

            @Override
            public void onProgressChanged(int videoCurrentPosition) {
                // Any tick during an ad, or before the player and controller are set, only hides
                // the countdown.
                if (videoPlayer == null || playerController == null || playerController.isAdPlaying()) {
                    hideNextItemView();
                    return;
                }

                long videoDuration = videoPlayer.getDuration();
                long videoTotalWatchedTime = videoPlayer.getCurrentPosition();

                if (videoDuration > 0) {
                    // Example: 30000 ms watched of 60000 ms gives 0.5, which sends the 50 and 25
                    // events in the same tick. A jump past 0.95 sends 95, 50 and 25 in that order.
                    double totalPercentPlayed = (float) videoTotalWatchedTime / videoDuration;
                    if (totalPercentPlayed >= 0.95 && !didSendPercent95Event) {
                        didSendPercent95Event = true;
                        sendFirebasePlayerEvent("player_percent_played_95");
                    }

                    if (totalPercentPlayed >= 0.5 && !didSendPercent50Event) {
                        didSendPercent50Event = true;
                        sendFirebasePlayerEvent("player_percent_played_50");
                    }

                    if (totalPercentPlayed >= 0.25 && !didSendPercent25Event) {
                        didSendPercent25Event = true;
                        sendFirebasePlayerEvent("player_percent_played_25");
                    }
                }

                if (videoDuration > 0 && videoTotalWatchedTime > 0 && videoItem != null && didSendStartEvent) {
                    // The cast applies to the difference before the integer division. Example:
                    // 60000 - 45500 = 14500 ms, which gives 14 seconds.
                    int remainingSeconds = (int) (videoDuration - videoTotalWatchedTime) / 1000;
                    adPlayback.updateRemainingTimeToNextItem(remainingSeconds, (float) videoTotalWatchedTime / (float) videoDuration, videoItem.videoInfo.title, videoItem.videoInfo.view_count);
                } else {
                    hideNextItemView();
                }
            }
        });

        // With no config, nothing plays and the countdown is left enabled.
        if (videoConfig == null) {
            return;
        }

        if (videoItem != null && videoItem.videoInfo != null) {
            ArrayList<VideoPlayerConfigModel> videoPlayersConfig = CommonUtilities.getRemoteConfigVideoPlayersConfig(this);
            if (videoPlayersConfig != null) {
                for (VideoPlayerConfigModel videoPlayerConfig : videoPlayersConfig) {
                    // Channel ids are compared with ==. The start time is in seconds and is
                    // converted to milliseconds, and when more than one entry matches, the last
                    // one wins.
                    if (videoPlayerConfig.getChannelId() == videoItem.videoInfo.video_channel_id) {
                        playerController.startTimeToSeek = videoPlayerConfig.getStartTime() * 1000;
                    }
                }
            }
        }

        playVideo();

        // With fewer than two items there is never a next item, so the countdown view is turned
        // off.
        if (videoItems == null || videoItems.size() < 2) {
            adPlayback.disableRemainingTimeView();
        }
    }

    /**
     * Resets the countdown values before hiding the view, so stale title and progress are not left
     * behind.
     */
    private void hideNextItemView() {
        if (adPlayback != null) {
            adPlayback.updateRemainingTimeToNextItem(1000, 0, "", 0);
            adPlayback.hideRemainingTimeView();
        }
    }

    private void playNextItemIfAvaliable() {
        // At the end of the list nothing changes except that the countdown is hidden.
        if (videoItems != null && videoItems.size() > currentPlayingItemIndex + 1) {
            currentPlayingItemIndex++;
            didSendStartEvent = false;
            // Only the start and 95 percent flags are reset here. The 25 and 50 percent flags keep
            // their values across items.
            didSendPercent95Event = false;

            // Stops the current item before the config is swapped and the next item is played.
            videoPlayer.stopPlayback();
            setVideoItem(videoItems.get(currentPlayingItemIndex));
            playVideo();
        }
        hideNextItemView();
    }

    private void setVideoItem(PlayerVideoItem videoItem) {
        this.videoItem = videoItem;
        // Keeps videoItem and videoConfig in step, since playVideo and getVideoConfig read the
        // config.
        videoConfig = buildVideoConfig(videoItem);
    }

    /**
     * A null item gives a config with a null URL and no ads. Otherwise the IMA tag becomes the
     * pre-roll, with no mid-roll or post-roll.
     */
    public MynetVideoConfig buildVideoConfig(PlayerVideoItem videoItem) {
        if (videoItem != null) {
            Map<String, String> customParams = new HashMap<String, String>();

            String imaTag = videoItem.imaTag;
            if (videoItem.videoInfo != null) {
                // description_url is added only when video info exists, but mynet_servis is always
                // put, even when it is null.
                customParams.put("description_url", videoItem.videoInfo.url);
            }
            customParams.put("mynet_servis", videoItem.imaTagService);
            String videoUrl = videoItem.videoInfo != null ? videoItem.videoInfo.mobile_video_uri : null;
            return MynetVideoConfig.builder(videoUrl).preRollTag(imaTag).midRollTag(null, 0).postRollTag(null).customParams(customParams).build();
        } else {
            return MynetVideoConfig.builder(null).build();
        }
    }

    @Subscribe
    public void adErrorEventReceiver(AdErrorEvent adErrorEvent) {
    }

    @Override
    public String getVideoDescriptionUrl() {
        if (videoItem != null && videoItem.videoInfo != null) {
            return videoItem.videoInfo.url;
        }
        // Returns an empty string, not null, when there is no item or no video info.
        return "";
    }

    @Override
    public MynetVideoConfig getVideoConfig() {
        if (videoConfig != null) {
            return videoConfig;
        } else {
            // Falls back to a parcelable config extra only when videoConfig is null. start() never
            // writes this key.
            return (MynetVideoConfig) getIntent().getExtras().getParcelable(KEY_VIDEO_CONFIG);
        }
    }

    private void sendFirebasePlayerEvent(String eventName) {
        // Events are dropped when no item is set.
        if (videoItem != null) {
            TrackingHelper.getInstance().sendFirebasePlayerEvent(eventName, videoItem.videoInfo);
        }
    }

    /**
     * Serializes the item and the list into the extras that onCreate reads back under the same
     * keys.
     */
    public static void start(Context context, PlayerVideoItem playerVideoItem, ArrayList<PlayerVideoItem> videoItems) {
        Intent intent = new Intent(context, FullScreenVideoActivityWithAd.class);
        intent.putExtra(KEY_PLAYER_VIDEO_ITEM, playerVideoItem);
        intent.putExtra(KEY_PLAYER_VIDEO_ITEM_LIST, videoItems);
        context.startActivity(intent);
    }

}
