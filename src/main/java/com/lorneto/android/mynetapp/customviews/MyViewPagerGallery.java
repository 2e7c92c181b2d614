package com.lorneto.android.mynetapp.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The gallery's pager. Its pages hold zoomable images, whose multi-touch gestures can make ViewPager
 * throw on a pointer index it no longer has; such a touch is dropped instead.
 */
public class MyViewPagerGallery extends ViewPager {

    public MyViewPagerGallery(Context context) {
        super(context);
    }

    public MyViewPagerGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
