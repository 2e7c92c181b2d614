/*
 * Carries a MynetPodcastEntity in a public field; the constructor stores the reference it is
 * given.
 */
package com.lorneto.android.mynetapp.otto;

import com.lorneto.android.mynetapp.foryou.mynetpodcast.MynetPodcastEntity;

public class PodcastDurationReceivedEvent {
    public MynetPodcastEntity podcastEntity;

    public PodcastDurationReceivedEvent(MynetPodcastEntity podcastEntity) {
        this.podcastEntity = podcastEntity;
    }
}
