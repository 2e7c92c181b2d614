package com.lorneto.android.videoplayer;

/**
 * When a video ad plays: before, during (every period) or after the content.
 */
public enum VideoAdType {
    PRE_ROLL,
    MID_ROLL,
    POST_ROLL
}
