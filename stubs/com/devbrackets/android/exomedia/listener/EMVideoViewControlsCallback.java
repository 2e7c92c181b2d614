// Stand-in for ExoMedia 2.x (not served in that version): EMVideoViewControlsCallback. Returning true means the
// app handled the click or visibility change itself.
package com.devbrackets.android.exomedia.listener;

public interface EMVideoViewControlsCallback {
    boolean onPlayPauseClicked();

    boolean onPreviousClicked();

    boolean onNextClicked();

    boolean onControlsShown();

    boolean onControlsHidden();
}
