/*
 * Callbacks through which the podcast rows ask the player to play, pause, seek, or change mute.
 */
package com.lorneto.android.mynetapp.foryou.mynetpodcast;

public interface PodcastControlListener {
    void onPlayPodcast(MynetPodcastEntity podcast);
    void onPausePodcast();
    void onSeekTo(int seekToPosition);
    void onSetMuteState(boolean mute);
}
