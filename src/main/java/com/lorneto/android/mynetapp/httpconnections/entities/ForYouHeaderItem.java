/*
 * Serializable header entry built in one of two ways: from a custom category, which leaves title
 * null and drawableRes 0, or from a title and drawable resource id, which leaves customCategory
 * null.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import java.io.Serializable;

public class ForYouHeaderItem implements Serializable {
    public int drawableRes;
    public String title;
    public CategoryEntity.CustomCategory customCategory;

    public ForYouHeaderItem(CategoryEntity.CustomCategory customCategory) {

        this.customCategory = customCategory;
    }

    public ForYouHeaderItem(String title, int drawableRes) {

        this.title = title;
        this.drawableRes = drawableRes;
    }
}
