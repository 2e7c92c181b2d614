/*
 * Describes one playback: a content URL, a list of ad entries and a map of string parameters for
 * the ad requests. It is created through Builder and passed between components as a Parcelable.
 * writeToParcel writes the URL, the ad list and the params in that order, and CREATOR reads them
 * back in the same order. The params map travels as a Bundle of strings. getDescriptionUrl reads
 * the params entry named by KEY_DESCRIPTION_URL.
 */
package com.lorneto.android.videoplayer;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What a player plays: the content URL, its video ads and the custom parameters of the ad
 * requests (their "description_url" is the page the video belongs to).
 */
public class MynetVideoConfig implements Parcelable {

    private static final String KEY_DESCRIPTION_URL = "description_url";

    private final String videoUrl;
    private final List<VideoAd> videoAds;
    private final Map<String, String> customParams;

    private MynetVideoConfig(String videoUrl, List<VideoAd> videoAds, Map<String, String> customParams) {
        this.videoUrl = videoUrl;
        this.videoAds = videoAds;
        this.customParams = customParams;
    }

    public static Builder builder(String videoUrl) {
        return new Builder(videoUrl);
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public List<VideoAd> getVideoAds() {
        return videoAds;
    }

    public Map<String, String> getCustomParams() {
        return customParams;
    }

    /**
     * Null when there are no params or no such key.
     */
    public String getDescriptionUrl() {
        return customParams != null ? customParams.get(KEY_DESCRIPTION_URL) : null;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoUrl);
        dest.writeTypedList(videoAds);
        // A null params map is written as an empty Bundle, so after a round trip getCustomParams
        // returns an empty map instead of null.
        Bundle params = new Bundle();
        if (customParams != null) {
            for (Map.Entry<String, String> entry : customParams.entrySet()) {
                params.putString(entry.getKey(), entry.getValue());
            }
        }
        dest.writeBundle(params);
    }

    public static final Creator<MynetVideoConfig> CREATOR = new Creator<MynetVideoConfig>() {
        @Override
        public MynetVideoConfig createFromParcel(Parcel in) {
            // The reads must follow writeToParcel's order exactly (string, typed list, bundle); a
            // change on one side has to be mirrored on the other.
            String videoUrl = in.readString();
            List<VideoAd> videoAds = in.createTypedArrayList(VideoAd.CREATOR);
            // The class's own loader is passed so that the Bundle can be read back inside this
            // package.
            Bundle params = in.readBundle(MynetVideoConfig.class.getClassLoader());
            Map<String, String> customParams = new HashMap<>();
            for (String key : params.keySet()) {
                customParams.put(key, params.getString(key));
            }
            return new MynetVideoConfig(videoUrl, videoAds, customParams);
        }

        @Override
        public MynetVideoConfig[] newArray(int size) {
            return new MynetVideoConfig[size];
        }
    };

    /**
     * Each roll is added only with a tag; a null tag leaves that roll out.
     */
    public static final class Builder {
        private final String videoUrl;
        private final List<VideoAd> videoAds = new ArrayList<>();
        private Map<String, String> customParams;

        private Builder(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public Builder preRollTag(String tag) {
            // Pre-rolls and post-rolls get period 0; only the mid-roll keeps periodInMinutes as
            // given.
            if (tag != null) videoAds.add(new VideoAd(VideoAdType.PRE_ROLL, tag, 0));
            return this;
        }

        /**
         * Entries are kept in call order, and repeated calls add more entries of the same type.
         */
        public Builder midRollTag(String tag, int periodInMinutes) {
            if (tag != null) videoAds.add(new VideoAd(VideoAdType.MID_ROLL, tag, periodInMinutes));
            return this;
        }

        public Builder postRollTag(String tag) {
            if (tag != null) videoAds.add(new VideoAd(VideoAdType.POST_ROLL, tag, 0));
            return this;
        }

        public Builder customParams(Map<String, String> customParams) {
            // The map is kept by reference, so later changes by the caller show in the built
            // config until it is parcelled.
            this.customParams = customParams;
            return this;
        }

        public MynetVideoConfig build() {
            // The builder's own list is handed over, so roll calls made on the builder after build
            // also change this config.
            return new MynetVideoConfig(videoUrl, videoAds, customParams);
        }
    }
}
