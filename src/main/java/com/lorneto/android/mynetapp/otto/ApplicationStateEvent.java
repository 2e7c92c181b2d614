package com.lorneto.android.mynetapp.otto;

/**
 * The app came to the foreground (true) or went to the background (false).
 */
public class ApplicationStateEvent {

    public final boolean foreground;

    public ApplicationStateEvent(boolean foreground) {
        this.foreground = foreground;
    }
}
