/*
 * Hands over a PodcastPlayerService reference in a final field, so it cannot be reassigned after
 * construction.
 */
package com.lorneto.android.mynetapp.otto;

import com.lorneto.android.mynetapp.foryou.mynetpodcast.PodcastPlayerService;

public class PodcastServiceReadyEvent {

    public final PodcastPlayerService service;

    public PodcastServiceReadyEvent(PodcastPlayerService service) {
        this.service = service;
    }
}
