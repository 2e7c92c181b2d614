/*
 * Makes a ViewPager wrap around by snapping from its first and last pages to the opposite inner
 * pages once scrolling stops. A dots indicator follows a fake pager whose count leaves out those
 * two end pages. Positions passed on to the optional listener are shifted down by one, so they
 * number the inner pages from zero. The pager must have its adapter before construction, and this
 * handler gets callbacks only once it is registered on the pager.
 */
package com.lorneto.android.mynetapp.tools;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class CircularViewPagerHandler implements ViewPager.OnPageChangeListener {
    
    private ViewPager mViewPager;
    private CirclePageIndicator mIndicator;
    private int currentPosition;
    int max;
    private ViewPager.OnPageChangeListener mListener;
    ViewPager fakeViewPager;

    public CircularViewPagerHandler(final ViewPager viewPager, CirclePageIndicator indicator) {
        mIndicator = indicator;
        mViewPager = viewPager;
        // Inner page count: an adapter of 7 pages gives 5 dots.
        max = mViewPager.getAdapter().getCount()-2;

        fakeViewPager = new ViewPager(mViewPager.getContext());

        // The fake adapter never creates views; only its count matters, because it sets how many
        // dots the indicator draws.
        fakeViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return max;
            }
            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view==o;
            }
        });
        mIndicator.setViewPager(fakeViewPager);
    }

    private void handleSetCurrentItem(int position) {
        // With 7 pages, max is 6: idle on page 0 jumps to page 5, and idle on page 6 jumps to page
        // 1. No animation is used, so the jump is not seen.
        int max = mViewPager.getAdapter().getCount()-1;
        if(position == 0){
            mViewPager.setCurrentItem(max-1,false);
        } else if(position == max){
            mViewPager.setCurrentItem(1,false);
        }
    }

    /**
     * Takes the already-shifted position. With 7 pages, pager page 0 arrives as -1 and lights dot
     * 4, the last one, and pager page 6 arrives as 5 and lights dot 0.
     */
    private void handleSetCurrentItem2(int position) {
        int max = mViewPager.getAdapter().getCount()-1;
        if(position == -1){
            mIndicator.setCurrentItem(max-2);
        } else if(position == max-1){
            mIndicator.setCurrentItem(0);
        } else {
            mIndicator.setCurrentItem(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The jump waits for the idle state so that a swipe or settle still in progress is not cut
        // short.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            handleSetCurrentItem(currentPosition);
        }
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mListener != null) {
            mListener.onPageScrolled(position-1, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;

        handleSetCurrentItem2(position-1);

        if (mListener != null) {
            // Uses the raw pager position minus one, so the end pages report -1 and max.
            mListener.onPageSelected(currentPosition-1);
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

}
