/*
 * A Gson-filled record of one front page, with two device-side fields kept beside the server's.
 * togglePinned flips pinned in place and leaves position as it is.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.google.gson.annotations.SerializedName;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

/**
 * One newspaper front page of the newspapers list. The position and pinned state are set on the
 * device (NewsPapersActivity.populateNewspapersList); the rest comes from the server.
 */
public class NewsPaperModel extends BaseModel {

    @SerializedName("name")
    private String name;
    @SerializedName("date")
    private String date;
    @SerializedName("thumbnail")
    private String thumbnail;
    @SerializedName("original_image")
    private String originalImage;

    /**
     * These have no annotation, so Gson still maps keys named "position" or "pinned" if they
     * appear. When they are absent, the fields stay 0 and false until the setters run.
     */
    private int position;
    private boolean pinned;

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getOriginalImage() {
        return originalImage;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    /**
     * Toggling twice returns to the starting state.
     */
    public void togglePinned() {
        pinned = !pinned;
    }

    @Override
    public ModuleType getModulType() {
        return ModuleType.NEWS_PAPERS_MODEL;
    }
}
