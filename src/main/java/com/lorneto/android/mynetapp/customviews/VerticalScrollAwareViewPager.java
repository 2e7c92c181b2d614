/*
 * ViewPager that decides for each gesture whether horizontal or vertical movement dominates. It
 * keeps its parent from intercepting horizontal swipes but hands vertical drags to the parent.
 * Both the intercept and the touch paths update this state before normal ViewPager handling. An
 * IllegalArgumentException from the superclass is treated as an unhandled event.
 */
package com.lorneto.android.mynetapp.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class VerticalScrollAwareViewPager extends ViewPager {

    private float initialX;
    private float initialY;
    /**
     * Latches once a gesture is judged horizontal and is cleared on down, up and cancel.
     */
    private boolean isScrollingHorizontally = false;

    public VerticalScrollAwareViewPager(Context context) {
        super(context);
    }

    public VerticalScrollAwareViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        handleTouchEvent(event);
        // An IllegalArgumentException from ViewPager's handling is swallowed and reported as not
        // intercepted.
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        handleTouchEvent(event);
        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private void handleTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialX = event.getX();
                initialY = event.getY();
                isScrollingHorizontally = false;
                // Initially disallow intercepting parent's touch event
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_MOVE:
                if (isScrollingHorizontally) {
                    // Continue allowing horizontal swipes without interference from parent
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                }

                // Example: moving 15 right and 4 down gives diffX 15 > 4 and > 10, so the gesture
                // locks as horizontal. Moving 3 right and 20 down lets the parent intercept.
                // Moving 6 right and 8 down crosses neither threshold, so the block set on down
                // stays in place.
                float diffX = Math.abs(event.getX() - initialX);
                float diffY = Math.abs(event.getY() - initialY);

                // Only react once the movement passes a small threshold
                if (diffX > diffY && diffX > 10.0F) {
                    // Allow horizontal scrolling
                    isScrollingHorizontally = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (diffY > diffX && diffY > 10.0F) {
                    // Allow parent to handle vertical scroll
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ending the gesture releases the parent so later touches start undecided.
                isScrollingHorizontally = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
    }
}
