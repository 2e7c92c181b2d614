package com.lorneto.android.mynetapp.helpers;

import com.google.gson.annotations.SerializedName;

/**
 * A version entry of the app versions config: the version, whether the update is forced, and the
 * dialog's title and message.
 */
public class VersionModel {
    private String version;
    @SerializedName("is_forced")
    private boolean isForced;
    private String title;
    private String message;

    public String getVersion() {
        return version;
    }

    public boolean getIsForced() {
        return isForced;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
