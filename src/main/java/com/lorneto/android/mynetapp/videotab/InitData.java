/*
 * Carries a string tag and an optional aspect ratio through an Android Parcel. writeToParcel and
 * the Parcel constructor must use the same order: the string, then a presence byte, then the float
 * only when that byte is 1.
 */
package com.lorneto.android.mynetapp.videotab;

import android.os.Parcel;
import android.os.Parcelable;

public class InitData implements Parcelable {
    String tag;
    Float aspectRatio;

    public InitData(String tag, Float aspectRatio) {
        this.tag = tag;
        this.aspectRatio = aspectRatio;
    }

    protected InitData(Parcel in) {
        tag = in.readString();
        if (in.readByte() == 0) {
            aspectRatio = null;
        } else {
            aspectRatio = in.readFloat();
        }
    }

    public static final Creator<InitData> CREATOR = new Creator<InitData>() {
        @Override
        public InitData createFromParcel(Parcel in) {
            return new InitData(in);
        }

        @Override
        public InitData[] newArray(int size) {
            return new InitData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tag);
        // A null ratio writes only byte 0 and no float, so the reader must check the byte before
        // reading a float.
        if (aspectRatio == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(aspectRatio);
        }
    }
}
