/*
 * Carries the 1-based image index that GalleryActivity posts on closing.
 */
package com.lorneto.android.mynetapp;

public class GalleryLastIndexWrapper {

    public int getIndex() {
        return index;
    }

    int index;

    public GalleryLastIndexWrapper(int index) {
        this.index = index;
    }
}
