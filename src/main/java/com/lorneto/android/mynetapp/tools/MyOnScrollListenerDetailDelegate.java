/*
 * Callbacks the scroll listener uses to check gallery mode and report visible item ranges.
 */
package com.lorneto.android.mynetapp.tools;

public interface MyOnScrollListenerDetailDelegate {

    boolean isGallery();

    void onItemsVisibleBetweenPositions(int startPosition, int endPosition);

}
