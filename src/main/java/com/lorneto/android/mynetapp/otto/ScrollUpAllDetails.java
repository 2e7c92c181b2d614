/*
 * Holds the boolean given at construction in a private field.
 */
package com.lorneto.android.mynetapp.otto;

public class ScrollUpAllDetails {
    private boolean isScrollUp;

    public ScrollUpAllDetails(boolean isScrollUp) {
        this.isScrollUp = isScrollUp;
    }
}
