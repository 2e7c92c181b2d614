/*
 * Carries a category id string in a public field set at construction.
 */
package com.lorneto.android.mynetapp.otto;

public class VideoStatusUpdate {
    public String categoryId;

    public VideoStatusUpdate(String categoryId)
    {
        this.categoryId = categoryId;
    }
}
