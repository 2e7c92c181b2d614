/*
 * Defines the player that the ad playback layer drives. It covers playback control, positions and
 * durations in milliseconds, visibility, and PlayerCallback listeners that get playback events and
 * progress ticks.
 */
package com.lorneto.android.videoplayer;

import com.devbrackets.android.exomedia.listener.ExoPlayerListener;

public interface MynetVideoPlayer {

    void play();

    void pause();

    void stopPlayback();

    boolean isPlaying();

    void seekTo(int ms);

    void setVideoVisibility(boolean isVisible);

    long getCurrentPosition();

    long getDuration();

    void removePlayerCallbacks();

    void addPlayerCallback(PlayerCallback playerCallback);

    void setDefaultControlsEnabled(boolean enabled);

    void addExoPlayerListener(ExoPlayerListener exoPlayerListener);

    void setVideoPath(String videoPath);

    interface PlayerCallback {
        void onPlay();

        void onPause();

        void onResume();

        void onStop();

        void onCompleted();

        void onError();

        /**
         * The activity's implementation ignores this value and reads position and duration from
         * the player instead.
         */
        void onProgressChanged(int positionMs);
    }

}
