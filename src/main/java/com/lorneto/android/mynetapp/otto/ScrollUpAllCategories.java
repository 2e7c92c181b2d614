/*
 * Keeps the boolean passed to the constructor in a private field.
 */
package com.lorneto.android.mynetapp.otto;

public class ScrollUpAllCategories {
    private boolean isScrollUp;

    public ScrollUpAllCategories(boolean isScrollUp) {
        this.isScrollUp = isScrollUp;
    }
}
