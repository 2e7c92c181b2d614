/*
 * Immutable holder for a click-through URL, which MynetAdEventHelper posts on the default EventBus
 * when an ad is tapped.
 */
package com.lorneto.android.videoplayer.events;

public final class AdTappedEvent {

    private final String clickThroughUrl;

    public AdTappedEvent(String clickThroughUrl) {
        this.clickThroughUrl = clickThroughUrl;
    }

    public String getClickThroughUrl() {
        return clickThroughUrl;
    }
}
