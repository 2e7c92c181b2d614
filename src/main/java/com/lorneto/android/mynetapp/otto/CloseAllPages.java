/*
 * Stores the boolean given at construction in a private field.
 */
package com.lorneto.android.mynetapp.otto;

public class CloseAllPages {
    private boolean isClose;

    public CloseAllPages(boolean isClose) {
        this.isClose = isClose;
    }
}
