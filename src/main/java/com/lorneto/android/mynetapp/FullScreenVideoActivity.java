/*
 * Plays a single video full screen from a URI passed in the launching intent, with tap-to-show
 * controls, a seek bar, a mute toggle and analytics events. onCreate reads the entity and finishes
 * early if there is no URI. Otherwise setVideoAvailable registers this activity as the VideoView's
 * prepared and completion listener and the seek bar's listener, then sets the path. onPrepared
 * keeps the player, sizes the seek bar in milliseconds and calls start. start, pause and stop
 * share videoCurrentTime, the playing flags and one Handler that runs a hide-controls task and a
 * once-a-second clock task, and lifecycle callbacks call into them.
 */
package com.lorneto.android.mynetapp;

import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.VideoInfoEntity;
import com.lorneto.android.mynetapp.models.VideoPlayerConfigModel;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.LogUtil;
import com.lorneto.android.mynetapp.tools.ProxyFactory;
import com.lorneto.android.mynetapp.tools.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class FullScreenVideoActivity extends BaseActivity implements MediaPlayer.OnPreparedListener, SeekBar.OnSeekBarChangeListener, MediaPlayer.OnCompletionListener {

    @BindView(R.id.vv_fullscreen_videoview) VideoView videoView;
    @BindView(R.id.progress_fullscreen_videoview) ContentLoadingProgressBar progressBar;
    @BindView(R.id.ib_overlay) ImageButton btnOverlay;
    @BindView(R.id.ib_my_videoview_play_pause) ImageButton btnPlayPause;
    @BindView(R.id.ib_my_videoview_sound) ImageButton btnSound;
    @BindView(R.id.tv_my_videoview_time) MyTextView tvVideoTime;
    @BindView(R.id.sb_my_videoview_progress) SeekBar sbVideoProgress;
    @BindView(R.id.tv_my_videoview_remaining_time) MyTextView tvVideoRemainingTime;
    @BindView(R.id.ib_my_videoview_fullscreen) ImageButton btnFullscreen;
    @BindView(R.id.ll_settings_bar) LinearLayout llSettingsBar;
    @BindView(R.id.fl_fullscreen_video_close) FrameLayout flVideoClose;

    /**
     * Set by stop and cleared by start. While it is true, pause returns at once, so the onPause
     * that follows a back press neither pauses a stopped player nor sends a paused event.
     */
    private boolean didStopPlayer = false;
    private boolean playing = false;
    /**
     * Records in onPause whether playback was running, so onResume restarts only a video that was
     * playing when the activity left the foreground.
     */
    private boolean playOnActivityResume = false;
    /**
     * Playback position in milliseconds. start seeks to it, the clock task advances it, and pause,
     * seek-bar changes, completion and stop overwrite it.
     */
    private int videoCurrentTime = 0;
    private boolean soundEnabled = false;
    private boolean controllerEnabled = false;
    private boolean didActivityDestroy = false;
    /**
     * Set once a configured start time is applied, so later resumes keep the saved position
     * instead of jumping back to it. While no channel matches, every start repeats the lookup.
     */
    private boolean didSetStartTimeToSeekFirst = false;

    private VideoInfoEntity videoInfoEntity;
    /**
     * Chooses between "started" and "resumed" for start's play event. onCompletion clears it, so a
     * replay reports "started" again.
     */
    private boolean isVideoStarted = false;

    /**
     * Created while the activity is constructed on the main thread, so both tasks run there and
     * may update views.
     */
    private Handler handler = new Handler();
    // Hides the playback controls
    private Runnable runnable  = new Runnable() {
        @Override
        public void run() {
            setControllerVisibilty(false);
        }
    };

    // Advances the shown playback time once a second
    private Runnable runnable2  = new Runnable() {
        @Override
        public void run() {
            // Removing any pending copy first leaves a single chain of ticks even if the task had
            // been posted twice.
            handler.removeCallbacks(runnable2);

            videoCurrentTime += 1000;
            // Once the count passes the duration, the task stops rescheduling itself. For example,
            // with a 10,500 ms video a tick from 10,000 gives 11,000 and ends the chain with no
            // further update.
            if(videoCurrentTime > videoDuration)
                return;

            updateSeekBar();
            updateTimeInfos();
            handler.postDelayed(runnable2, 1000);
        }
    };

    /**
     * Player handed over in onPrepared. setSound uses it for volume and skips it while it is still
     * null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Length in milliseconds, taken from the prepared player and used as the seek bar's maximum.
     * It stays 0 until then, which keeps onProgressChanged from sending percentage events.
     */
    private int videoDuration;

    private boolean didSendStartEvent = false;
    /**
     * These flags let each of the 25, 50 and 75 percent events fire at most once per activity. The
     * 100 percent event has no flag and is sent on every completion.
     */
    private boolean didSendPercent75Event = false;
    private boolean didSendPercent50Event = false;
    private boolean didSendPercent25Event = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_video);
        unbinder = ButterKnife.bind(this);

        Bundle b = getIntent().getExtras();
        if(b != null){
            videoInfoEntity = (VideoInfoEntity) b.getSerializable("videoInfoEntity");
        }

        // Without a usable URI there is nothing to play. The return keeps setVideoAvailable from
        // reading a null entity after finish.
        if(videoInfoEntity == null || videoInfoEntity.mobile_video_uri == null || videoInfoEntity.mobile_video_uri.isEmpty()) {
            finish();
            return;
        }

        setVideoAvailable();
    }

    @Override
    protected void onStart() {
        super.onStart();

        sendScreenTracking("Full Screen Video");
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Read before pause clears playing, so onResume sees the state the user left.
        playOnActivityResume = playing;
        pause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(playOnActivityResume)
            start();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity, and stop then sets didStopPlayer, so the
        // onPause that follows does nothing.
        super.onBackPressed();
        stop();
    }

    @Override
    protected void onDestroy() {
        // After a back press stop runs a second time here. Its didStopPlayer check keeps
        // onStopVideo to a single call.
        stop();
        didActivityDestroy = true;
        super.onDestroy();
    }

    /**
     * Lets onPrepared ignore a player that becomes ready after the activity has begun finishing or
     * has been destroyed.
     */
    private boolean isActivityActive() {
        return !isFinishing() && !didActivityDestroy;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reading the position before super and seeking after it keeps the playback place across
        // the configuration change.
        videoCurrentTime = videoView.getCurrentPosition();
        super.onConfigurationChanged(newConfig);
        videoView.seekTo(videoCurrentTime);
    }

    public void setVideoAvailable() {
        sbVideoProgress.setProgress(0);
        sbVideoProgress.setOnSeekBarChangeListener(this);

        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false leaves the error to VideoView's default handling.
                return false;
            }
        });

        // The URI is passed through ProxyFactory's proxy URL before the VideoView loads it.
        videoView.setVideoPath(ProxyFactory.getProxy(this).getProxyUrl(videoInfoEntity.mobile_video_uri));
        videoView.requestFocus();

        // Taps only matter during playback. A tap hides visible controls, or shows hidden ones and
        // sets the hide task for 3 s later, replacing any hide already pending.
        btnOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(videoView.isPlaying()){
                    if(controllerEnabled){
                        setControllerVisibilty(false);
                        handler.removeCallbacks(runnable);
                    } else{
                        setControllerVisibilty(true);
                        handler.removeCallbacks(runnable);
                        handler.postDelayed(runnable, 3000);
                    }
                }
            }
        });
    }

    /**
     * Formats a millisecond count as minutes:seconds, for example 75,000 ms gives "01:15". Setting
     * UTC stops the device's time zone offset from shifting the result.
     */
    private String createCurrentTime(int time) {
        Date date = new Date(time);
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(date);
    }

    private void updateTimeInfos(){
        tvVideoTime.setText(createCurrentTime(videoCurrentTime));
        // Remaining time is duration minus position, for example 200,000 and 75,000 ms give
        // "-02:05".
        tvVideoRemainingTime.setText("-" + createCurrentTime(videoDuration - videoCurrentTime));
    }

    private void updateSeekBar(){
        if(sbVideoProgress != null)
            sbVideoProgress.setProgress(videoCurrentTime);
    }

    /**
     * Both views always change together. controllerEnabled records the result, and the overlay
     * click checks it to decide whether to show or hide.
     */
    public void setControllerVisibilty(boolean isEnable) {
        try{
            if(isEnable){
                llSettingsBar.setVisibility(View.VISIBLE);
                flVideoClose.setVisibility(View.VISIBLE);
                controllerEnabled = true;
            } else{
                flVideoClose.setVisibility(View.GONE);
                llSettingsBar.setVisibility(View.GONE);
                controllerEnabled = false;
            }
        } catch (Exception ex) {
            LogUtil.printStackTrace(ex);
        }
    }

    /**
     * Before onPrepared mediaPlayer is null, so only the icon and flag change, and onPrepared
     * calls this with true once the player exists. Volume 1 is full on both channels and 0 mutes
     * them.
     */
    public void setSound(boolean isEnable) {
        try{
            if(isEnable){
                if(mediaPlayer != null) {
                    mediaPlayer.setVolume(1, 1);
                }
                btnSound.setImageResource(R.drawable.sound_enable_icon_white);
            } else{
                if(mediaPlayer != null) {
                    mediaPlayer.setVolume(0, 0);
                }
                btnSound.setImageResource(R.drawable.sound_disable_icon_white);
            }

            this.soundEnabled = isEnable;
        } catch (Exception ex) {
            LogUtil.printStackTrace(ex);
        }
    }

    @OnClick(R.id.ib_my_videoview_play_pause)
    public void onClickPlayPause(){
        if(videoView.isPlaying())
            pause();
        else
            start();
    }

    @OnClick(R.id.ib_my_videoview_sound)
    public void onClickSound(){
        soundEnabled = !soundEnabled;
        // When sound becomes enabled the description is set to the volume-off string, and when
        // muted to the volume-on string.
        if(soundEnabled)
            btnSound.setContentDescription(btnSound.getContext().getString(R.string.content_description_volume_off));
        else
            btnSound.setContentDescription(btnSound.getContext().getString(R.string.content_description_volume_on));
        setSound(soundEnabled);
    }

    @OnClick(R.id.ib_my_videoview_fullscreen)
    public void onClickFullScreen(){

    }

    @OnClick(R.id.full_screen_video_iv_close)
    public void onCloseClick() {
        finish();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        progressBar.setVisibility(View.GONE);

        try {
            // If the prepared player reports that it is already playing, it is stopped and
            // released, and a new, unprepared MediaPlayer replaces it for the rest of this method.
            if (mp.isPlaying()) {
                mp.stop();
                mp.release();
                mp = new MediaPlayer();
            }

            if (!isActivityActive()) {
                return;
            }

            mediaPlayer = mp;
            videoDuration = mediaPlayer.getDuration();
            // Making the maximum equal the duration puts seek-bar progress in milliseconds, for
            // example a 200,000 ms video gives a maximum of 200,000.
            sbVideoProgress.setMax(videoDuration);

            // Every prepare turns sound on, so playback starts unmuted whatever the toggle showed
            // before.
            soundEnabled = true;
            setSound(soundEnabled);

            tvVideoRemainingTime.setText("-" + createCurrentTime(videoDuration));

            start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Called both for the clock's own setProgress and for user drags. Both update the
        // position, but only a drag seeks the video.
        videoCurrentTime = progress;
        if(fromUser)
            videoView.seekTo(progress);

        if(videoDuration > 0){
            // One call sends every threshold it has crossed that has not been sent yet. For
            // example, a drag to 160,000 of 200,000 ms gives 0.8 and sends 25, 50 and 75 together.
            double percentOfVideoWatched = (float)videoCurrentTime / (float)videoDuration;
            if(percentOfVideoWatched >= 0.25 && !didSendPercent25Event){
                didSendPercent25Event = true;
                TrackingHelper.getInstance().sendFirebaseVideoCompletionEvent(videoInfoEntity, 25);
            }
            if(percentOfVideoWatched >= 0.5 && !didSendPercent50Event){
                didSendPercent50Event = true;
                TrackingHelper.getInstance().sendFirebaseVideoCompletionEvent(videoInfoEntity, 50);
            }
            if(percentOfVideoWatched >= 0.75 && !didSendPercent75Event){
                didSendPercent75Event = true;
                TrackingHelper.getInstance().sendFirebaseVideoCompletionEvent(videoInfoEntity, 75);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Cancels the pending hide so the controls stay visible while the thumb is dragged.
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks to the last drag position, already stored by onProgressChanged, refreshes the
        // labels and hides the controls again after 3 s.
        videoView.seekTo(videoCurrentTime);
        updateTimeInfos();
        handler.postDelayed(runnable, 3000);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        onCompleteVideo();

        btnPlayPause.setImageResource(R.drawable.play_icon_white);
        setControllerVisibilty(true);
        handler.removeCallbacks(runnable);
        handler.removeCallbacks(runnable2);

        // The final position is read first so the seek bar shows the end. The reset to 0 below
        // makes the next start seek to the beginning.
        videoCurrentTime = videoView.getCurrentPosition();
        updateSeekBar();

        videoCurrentTime = 0;

        TrackingHelper.getInstance().sendFirebaseVideoCompletionEvent(videoInfoEntity, 100);

        isVideoStarted = false;
    }

    public void start() {

        // Finds the remote-config entry whose channel id matches the video's. Its start time is in
        // seconds, so 30 becomes 30,000 ms. The loop does not stop at a match, so the last
        // matching entry wins.
        if(!didSetStartTimeToSeekFirst && videoInfoEntity != null) {
            ArrayList<VideoPlayerConfigModel> videoPlayerConfigModels = CommonUtilities.getRemoteConfigVideoPlayersConfig(this);
            if(videoPlayerConfigModels != null) {
                for (VideoPlayerConfigModel cm : videoPlayerConfigModels) {
                    if (cm.getChannelId() == videoInfoEntity.video_channel_id) {
                        videoCurrentTime = cm.getStartTime() * 1000;
                        didSetStartTimeToSeekFirst = true;
                    }
                }
            }
        }

        Utils.requestAudioFocus(this, true);

        didStopPlayer = false;

        playing = true;

        if(!isVideoStarted) {
            TrackingHelper.getInstance().sendFirebaseVideoPlayEvent(videoInfoEntity, "started");
            isVideoStarted = true;
        }
        else
            TrackingHelper.getInstance().sendFirebaseVideoPlayEvent(videoInfoEntity, "resumed");

        // Seeking right after start places playback at videoCurrentTime: the configured start, the
        // paused position, or 0 after completion or stop.
        videoView.start();

        btnPlayPause.setImageResource(R.drawable.pause_icon_white);

        videoView.seekTo(videoCurrentTime);

        handler.removeCallbacks(runnable);
        // Controls hide 2.5 s after playback starts, and the clock's first tick comes 1 s in.
        handler.postDelayed(runnable, 2500);

        handler.postDelayed(runnable2, 1000);

        onPlayVideo();
    }

    public void pause() {

        // After stop there is nothing to pause, and returning here also avoids sending a paused
        // event.
        if(didStopPlayer)
            return;

        Utils.requestAudioFocus(getApplicationContext(), false);

        playing = false;

        videoView.pause();
        // This saved position is where the next start seeks back to.
        videoCurrentTime = videoView.getCurrentPosition();

        TrackingHelper.getInstance().sendFirebaseVideoPlayEvent(videoInfoEntity, "paused");

        btnPlayPause.setImageResource(R.drawable.play_icon_white);

        handler.removeCallbacks(runnable);
        handler.removeCallbacks(runnable2);
        setControllerVisibilty(true);

        onPauseVideo();
    }

    public void stop() {
        Utils.requestAudioFocus(this, false);

        playing = false;

        videoView.stopPlayback();
        videoCurrentTime = videoView.getCurrentPosition();

        btnPlayPause.setImageResource(R.drawable.play_icon_white);

        handler.removeCallbacks(runnable);
        handler.removeCallbacks(runnable2);
        setControllerVisibilty(true);

        // The position is reset to 0 whatever stopPlayback left, so a later start plays from the
        // beginning or the configured start.
        videoCurrentTime = 0;

        // onStopVideo runs only on the first stop since the last start.
        if(!didStopPlayer)
            onStopVideo();

        didStopPlayer = true;
    }

    private void onPlayVideo() {
        LogUtil.d("FullScreenVideoActivity", "onPlayVideo()");

        if(!didSendStartEvent){
            didSendStartEvent = true;
        }
    }

    private void onPauseVideo() {
        LogUtil.d("FullScreenVideoActivity", "onPauseVideo()");
    }

    private void onStopVideo() {
        LogUtil.d("FullScreenVideoActivity", "onStopVideo()");
    }

    private void onCompleteVideo() {
        LogUtil.d("FullScreenVideoActivity", "onCompleteVideo()");
    }

}
