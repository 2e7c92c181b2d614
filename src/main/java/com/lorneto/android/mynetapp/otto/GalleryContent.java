/*
 * Carries one visibility flag in a public field set at construction.
 */
package com.lorneto.android.mynetapp.otto;

public class GalleryContent {
    public boolean isVisible;

    public GalleryContent(boolean isVisible){
        this.isVisible = isVisible;
    }
}
