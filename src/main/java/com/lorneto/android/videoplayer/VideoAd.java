/*
 * Carries a video ad's type, publisher tag and mid-roll period between Android components as a
 * Parcelable. writeToParcel writes the type by enum name, then the tag, then the period, and
 * CREATOR reads them back in that same order. Changing the order on only one side would misread
 * the fields.
 */
package com.lorneto.android.videoplayer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One video ad of a video: its type, its publisher (VAST) tag and, for a mid-roll, its period in
 * minutes.
 */
public class VideoAd implements Parcelable {

    private final VideoAdType type;
    private final String publisherTag;
    private final int period;

    public VideoAd(VideoAdType type, String publisherTag, int period) {
        this.type = type;
        this.publisherTag = publisherTag;
        this.period = period;
    }

    public VideoAdType getType() {
        return type;
    }

    public String getPublisherTag() {
        return publisherTag;
    }

    public int getPeriod() {
        return period;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The enum is written by name, not ordinal, so reordering the constants keeps old parcels
        // readable; valueOf in CREATOR throws on a name it doesn't know.
        dest.writeString(type.name());
        dest.writeString(publisherTag);
        dest.writeInt(period);
    }

    public static final Creator<VideoAd> CREATOR = new Creator<VideoAd>() {
        @Override
        public VideoAd createFromParcel(Parcel in) {
            // Kotlin and Java evaluate arguments left to right, so these reads follow the write
            // order: type, then tag, then period.
            return new VideoAd(VideoAdType.valueOf(in.readString()), in.readString(), in.readInt());
        }

        @Override
        public VideoAd[] newArray(int size) {
            return new VideoAd[size];
        }
    };
}
