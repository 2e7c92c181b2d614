package com.lorneto.android.mynetapp.otto;

/**
 * The main content pager moved to another page.
 */
public class OnMainContentViewPagerPagerChanged {

    private final int position;

    public OnMainContentViewPagerPagerChanged(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
