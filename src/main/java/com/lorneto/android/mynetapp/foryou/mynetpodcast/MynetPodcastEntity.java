/*
 * Holds one podcast as parsed by Gson, together with the playback and display state attached to
 * it. The six serialized fields map JSON keys to content. Gson skips the transient fields, so they
 * start at zero or false after parsing and are never written back out. copyFrom overwrites every
 * field with another instance's values, so a held reference can take new content and state without
 * being replaced. isCompleted derives completion from the two times.
 */
package com.lorneto.android.mynetapp.foryou.mynetpodcast;

import com.google.gson.annotations.SerializedName;

/**
 * One podcast of the list (GET podcasts.list_url) and of the feed's "podcast" card. The JSON gives
 * the content; times (ms), play, mute, focus and expand state are kept here by the player and the
 * list while the app runs.
 */
public class MynetPodcastEntity {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("body")
    private String body;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("featured_image")
    private String featuredImage;
    @SerializedName("voice_url")
    private String voiceUrl;

    /**
     * Both times stay zero until the player sets them, and a zero total keeps isCompleted false.
     */
    private transient int currentTime;
    private transient int totalTime;
    private transient boolean playing;
    private transient boolean muted;
    private transient boolean focused;
    private transient boolean expanded;
    private transient int expandIconRotation;

    /**
     * Copies field by field, transient state included, so afterwards this object matches other
     * except in identity. other must not be null.
     */
    public void copyFrom(MynetPodcastEntity other) {
        id = other.id;
        title = other.title;
        body = other.body;
        createdAt = other.createdAt;
        featuredImage = other.featuredImage;
        voiceUrl = other.voiceUrl;
        currentTime = other.currentTime;
        totalTime = other.totalTime;
        playing = other.playing;
        muted = other.muted;
        focused = other.focused;
        expanded = other.expanded;
        expandIconRotation = other.expandIconRotation;
    }

    /**
     * Played to the end: the reported position has reached a known duration.
     */
    public boolean isCompleted() {
        // A position of 180000 against a total of 180000 counts as complete. A total of 0 means
        // the duration is unknown, so the podcast never counts as complete.
        return totalTime > 0 && currentTime >= totalTime;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getFeaturedImage() {
        return featuredImage;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    /**
     * The voice URL is the only content field with a setter, so it can be replaced after parsing.
     */
    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public int getExpandIconRotation() {
        return expandIconRotation;
    }

    public void setExpandIconRotation(int expandIconRotation) {
        this.expandIconRotation = expandIconRotation;
    }
}
