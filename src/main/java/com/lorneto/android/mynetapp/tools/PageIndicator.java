package com.lorneto.android.mynetapp.tools;

import androidx.viewpager.widget.ViewPager;

/**
 * Indicator bound to a ViewPager. It is itself a page change listener, and setOnPageChangeListener
 * supplies the listener that receives the events it forwards.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {

    /**
     *
     * @param view
     * The view for indicator
     */
    void setViewPager(ViewPager view);

    /**
     * @param view
     * The view for indicator
     * @param initialPosition
     * Set the current page of both the ViewPager and indicator.
     */
    void setViewPager(ViewPager view, int initialPosition);

    /**
     * Set the current page of both the ViewPager and indicator.
     */
    void setCurrentItem(int item);

    /**
     * Set a page change listener which will receive forwarded events.
     */
    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    /**
     * Notify the indicator that the fragment list has changed.
     */
    void notifyDataSetChanged();

}
