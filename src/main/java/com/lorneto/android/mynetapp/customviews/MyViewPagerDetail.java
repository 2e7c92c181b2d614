/*
 * Extends ViewPager so that a swipe past the first or last page is reported to a listener.
 * onInterceptTouchEvent records the X of each finger-down, and onTouchEvent compares it with the X
 * at finger-up. The listener fires only when the pager is on an end page and the finger moved more
 * than the threshold in the outward direction. The normal paging behaviour always still runs, and
 * a disable flag turns off all touch handling.
 */
package com.lorneto.android.mynetapp.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class MyViewPagerDetail extends ViewPager {

    /**
     * Threshold on horizontal finger travel, in the pixel units of MotionEvent.getX(), between
     * finger-down and finger-up.
     */
    private static final int MIN_DISTANCE = 150;

    /**
     * -1 means no start position is recorded, so swipe-out detection is skipped until the next
     * finger-down.
     */
    private float mStartDragX = -1;
    private OnSwipeOutListener mListener;

    public interface OnSwipeOutListener {
        public void onSwipeOutAtStart();
        public void onSwipeOutAtEnd();
    }

    public MyViewPagerDetail(Context context) {
        super(context);
    }

    public MyViewPagerDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSwipeOutListener(OnSwipeOutListener listener) {
        mListener = listener;
    }

    boolean isSwipeEnabled = true;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        // Returning false lets child views receive the touch and stops the pager from paging.
        if (!isSwipeEnabled) {
            return false;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mStartDragX = event.getX();
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent evt) {

        if (!isSwipeEnabled) {
            return false;
        }

        if (mStartDragX < 0) {
            return super.onTouchEvent(evt);
        }
        int currentItem = getCurrentItem();
        // Get the num pages
        int count = getAdapter().getCount();
        // With one page or none, the pager does no swipe-out detection and only its normal
        // handling runs.
        if (count <= 1) {
            return super.onTouchEvent(evt);
        }

        boolean atStart = (currentItem == 0);
        boolean atEnd = (currentItem == (count - 1));

        if (!atStart && !atEnd) {
            // can scroll in either direction
            return super.onTouchEvent(evt);
        }

        if (evt.getAction() == MotionEvent.ACTION_UP) {
            float x = evt.getX();
            float totalMovement = x - mStartDragX;
            // Example on the last page: down at x=400 and up at x=200 gives a movement of -200,
            // and 200 > 150, so onSwipeOutAtEnd fires. A movement of 100 fires nothing.
            if (Math.abs(totalMovement) > MIN_DISTANCE) {
                if (x > mStartDragX && atStart) {
                    mListener.onSwipeOutAtStart();
                } else if (x < mStartDragX && atEnd) {
                    mListener.onSwipeOutAtEnd();
                }
                // The reset happens whenever the distance is exceeded, even if the direction did
                // not match an end page.
                mStartDragX = -1;
            }
        }

        return super.onTouchEvent(evt);
    }

    /**
     * Enables or disables paging by swipe.
     */
    public void setSwipeEnabled(boolean swipeEnabled) {
        isSwipeEnabled = swipeEnabled;
    }
}
