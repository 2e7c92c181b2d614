// Stand-in for ExoMedia 2.x (not served in that version): ExoPlayerListener. Playback states are ExoPlayer 1's:
// 1 idle, 2 preparing, 3 buffering, 4 ready, 5 ended.
package com.devbrackets.android.exomedia.listener;

public interface ExoPlayerListener {
    void onStateChanged(boolean playWhenReady, int playbackState);

    void onError(Exception e);

    void onVideoSizeChanged(int width, int height, int unAppliedRotationDegrees, float pixelWidthHeightRatio);
}
