package com.lorneto.android.mynetapp.models;

import java.util.ArrayList;
import java.util.List;

/**
 * A category of the "for you" page as the remote config lists it: its type, title, icon and items.
 */
public class ForYouCategoryModel {

    private String type;
    private String category_title;
    private String category_icon;
    private final List<ForYouItemModel> items = new ArrayList<>();

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory_title() {
        return category_title;
    }

    public void setCategory_title(String category_title) {
        this.category_title = category_title;
    }

    public String getCategory_icon() {
        return category_icon;
    }

    public void setCategory_icon(String category_icon) {
        this.category_icon = category_icon;
    }

    public List<ForYouItemModel> getItems() {
        return items;
    }
}
