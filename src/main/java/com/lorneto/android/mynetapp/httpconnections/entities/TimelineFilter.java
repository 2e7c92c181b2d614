/*
 * Holds one timeline category filter as parsed by Gson, plus a selection flag that lives only in
 * memory.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import com.google.gson.annotations.SerializedName;

/**
 * A category filter of the express timeline; its id matches ItemsEntity.timelineCategory.
 */
public class TimelineFilter {
    @SerializedName("timeline_category")
    public String timelineCategory;
    @SerializedName("timeline_category_name")
    public String timelineCategoryName;
    public String color;
    @SerializedName("color_dark")
    public String colorDark;
    @SerializedName("icon_url")
    public String iconUrl;

    /**
     * transient keeps the flag out of Gson parsing and serialisation, so every parsed filter
     * starts unselected.
     */
    private transient boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
