/*
 * Start, stop and pause hooks for a video view; CardVideoModel keeps one instance in a public
 * field.
 */
package com.lorneto.android.mynetapp.modules.interfaces;

public interface CardVideoInterface {
    void startVideoView();
    void stopVideoView();
    void pauseVideoView();
}
