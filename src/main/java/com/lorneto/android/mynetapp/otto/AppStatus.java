/*
 * Carries whether the app is in the foreground, as a public flag.
 */
package com.lorneto.android.mynetapp.otto;

public class AppStatus {

    public boolean isAppForeground;

    public AppStatus(boolean isAppForeground) {
        this.isAppForeground = isAppForeground;
    }
}
