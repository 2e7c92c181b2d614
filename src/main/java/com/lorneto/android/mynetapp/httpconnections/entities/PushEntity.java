/*
 * Carries push notification fields as strings. It is built from an Android Bundle or a Parcel and
 * written back to a Parcel, so it can pass between Android components. toString joins five of the
 * fields, and hashCode derives from it. toJson returns Gson JSON only when there is a message and
 * at least one of il, ol or ju is set.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class PushEntity implements Parcelable {

    public String pid;
    public String action;
    public String message;
    public String il;
    public String ol;
    public String ju;
    public String title;
    public String deeplink;
    public String sound;
    public String channelId;
    public String link;

    public PushEntity(){

    }

    /**
     * Bundle keys match the field names. Any key missing from the bundle leaves its field null.
     */
    public PushEntity(Bundle bundle){
        pid = bundle.getString("pid");
        action = bundle.getString("action");
        message = bundle.getString("message");
        il = bundle.getString("il");
        ol = bundle.getString("ol");
        ju = bundle.getString("ju");
        title = bundle.getString("title");
        deeplink = bundle.getString("deeplink");
        sound = bundle.getString("sound");
        channelId = bundle.getString("channelId");
        link = bundle.getString("link");
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing one order without
     * the other shifts every later field.
     */
    protected PushEntity(Parcel in) {
        pid = in.readString();
        action = in.readString();
        message = in.readString();
        il = in.readString();
        ol = in.readString();
        ju = in.readString();
        title = in.readString();
        deeplink = in.readString();
        sound = in.readString();
        channelId = in.readString();
        link = in.readString();
    }

    public static final Creator<PushEntity> CREATOR = new Creator<PushEntity>() {
        @Override
        public PushEntity createFromParcel(Parcel in) {
            return new PushEntity(in);
        }

        @Override
        public PushEntity[] newArray(int size) {
            return new PushEntity[size];
        }
    };

    @Override
    public String toString() {
        // Joins the fields with no separators, and null fields appear as "null". For example,
        // message "Hi" with the other four fields null gives "Hinullnullnullnull".
        return message + il + ol + deeplink + channelId;
    }

    @Override
    public int hashCode() {
        // Two entities with the same message, il, ol, deeplink and channelId get the same hash,
        // whatever their other fields hold.
        return toString().hashCode();
    }

    /**
     * Returns null when message is null or empty, or when il, ol and ju are all null. For example,
     * message "Hi" with only ju set serializes every field.
     */
    public String toJson(){

        if(message!=null && !message.isEmpty()){
            if(il!=null || ol!=null || ju!=null){
                Gson gson = new Gson();
                return gson.toJson(this);
            }
        }

        return null;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads them
        dest.writeString(pid);
        dest.writeString(action);
        dest.writeString(message);
        dest.writeString(il);
        dest.writeString(ol);
        dest.writeString(ju);
        dest.writeString(title);
        dest.writeString(deeplink);
        dest.writeString(sound);
        dest.writeString(channelId);
        dest.writeString(link);
    }
}
