package com.lorneto.android.mynetapp.onboarding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be limited to one direction. RIGHT lets the user only move on to the
 * page on the right (a right-to-left drag); LEFT only back; NONE blocks swiping. Paging from code
 * (setCurrentItem) is never limited.
 */
public class OnboardingViewPager extends ViewPager {

    public enum SwipeDirection {ALL, LEFT, RIGHT, NONE}

    private SwipeDirection allowedSwipeDirection = SwipeDirection.ALL;
    private float downX;

    public OnboardingViewPager(Context context) {
        super(context);
    }

    public OnboardingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAllowedSwipeDirection(SwipeDirection direction) {
        this.allowedSwipeDirection = direction;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isSwipeAllowed(event) && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return isSwipeAllowed(event) && super.onInterceptTouchEvent(event);
    }

    private boolean isSwipeAllowed(MotionEvent event) {
        if (allowedSwipeDirection == SwipeDirection.ALL) {
            return true;
        }
        if (allowedSwipeDirection == SwipeDirection.NONE) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = event.getX() - downX;
            if (dx < 0 && allowedSwipeDirection == SwipeDirection.LEFT) {
                return false;
            }
            if (dx > 0 && allowedSwipeDirection == SwipeDirection.RIGHT) {
                return false;
            }
        }
        return true;
    }
}
