/*
 * Carries one public flag, isClose, set when the object is created.
 */
package com.lorneto.android.mynetapp.otto;

public class ActivityBack {
    public boolean isClose;

    public ActivityBack(boolean isClose) {
        this.isClose = isClose;
    }
}
