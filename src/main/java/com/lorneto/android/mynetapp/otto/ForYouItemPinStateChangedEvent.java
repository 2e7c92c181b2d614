package com.lorneto.android.mynetapp.otto;

/**
 * A "for you" item was pinned or unpinned on its own screen.
 */
public class ForYouItemPinStateChangedEvent {

    private final String id;
    private final boolean pinned;

    public ForYouItemPinStateChangedEvent(String id, boolean pinned) {
        this.id = id;
        this.pinned = pinned;
    }

    public String getId() {
        return id;
    }

    public boolean isPinned() {
        return pinned;
    }
}
