/*
 * Carries an int scroll value, package-visible and read through getScrollTo.
 */
package com.lorneto.android.mynetapp.otto;

public class ScrollDetailByEvent {
    int scrollTo;

    public ScrollDetailByEvent(int scrollTo) {
        this.scrollTo = scrollTo;
    }

    public int getScrollTo() {
        return scrollTo;
    }
}
