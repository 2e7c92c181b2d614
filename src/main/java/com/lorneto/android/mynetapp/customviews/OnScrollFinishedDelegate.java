/*
 * Callback with a single method, called to signal that a scroll has ended.
 */
package com.lorneto.android.mynetapp.customviews;

public interface OnScrollFinishedDelegate {
    void scrollFinished();
}
