package com.lorneto.android.mynetapp.models;

import com.google.gson.annotations.SerializedName;

/**
 * A video channel's player setting of the remote config: the second its videos start at.
 */
public class VideoPlayerConfigModel {

    @SerializedName("channel_id")
    private int channelId;
    @SerializedName("start_time")
    private int startTime;

    public int getChannelId() {
        return channelId;
    }

    public int getStartTime() {
        return startTime;
    }
}
