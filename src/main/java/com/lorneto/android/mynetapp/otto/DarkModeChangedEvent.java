/*
 * Carries whether dark mode is enabled, as a public boolean set at construction.
 */
package com.lorneto.android.mynetapp.otto;

public class DarkModeChangedEvent {

    public boolean isDarkModeEnabled;

    public DarkModeChangedEvent(boolean isDarkModeEnabled)
    {
        this.isDarkModeEnabled = isDarkModeEnabled;
    }
}
