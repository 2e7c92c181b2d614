/*
 * Wraps one MynetPodcastEntity reference in a public, mutable field set by the constructor.
 */
package com.lorneto.android.mynetapp.otto;

import com.lorneto.android.mynetapp.foryou.mynetpodcast.MynetPodcastEntity;

public class PodcastEvent {

    public MynetPodcastEntity podcastEntity;

    public PodcastEvent(MynetPodcastEntity podcastEntity) {
        this.podcastEntity = podcastEntity;
    }
}
