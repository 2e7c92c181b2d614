/*
 * Checks the onboarding pager's swipe-direction limit. A three-page pager sits on its middle page,
 * and a drag feeds it a full touch sequence. With only RIGHT allowed, a left-to-right drag leaves
 * it on page 1 while a right-to-left drag moves it to page 2. With no limit set, a left-to-right
 * drag goes back to page 0.
 */
package com.lorneto.android.mynetapp.onboarding;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.app.Activity;
import android.app.Application;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OnboardingViewPagerTest {

    /**
     * Builds the pager in a plain activity over three empty views, so page changes depend only on
     * the pager's touch handling.
     */
    private OnboardingViewPager pagerOnPage(int page) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OnboardingViewPager pager = new OnboardingViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = new View(container.getContext());
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        // A 1000x1000 px layout gives the pager a known width, so each drag of 700 or 800 px
        // covers most of a page.
        activity.setContentView(pager, new ViewGroup.LayoutParams(1000, 1000));
        // Passing false jumps to the page without a scroll animation, so one idle settles it.
        pager.setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
        return pager;
    }

    /**
     * Sends DOWN at fromX, ten MOVE events spaced evenly 10 ms apart, then UP at 120 ms, all at y
     * 500. For example, 200 to 900 moves 70 px per step: 270, 340, and so on up to 900.
     */
    private void drag(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 500, 0));
        for (int i = 1; i <= 10; i++) {
            // i runs from 1 to 10, so the last MOVE lands exactly on toX, the same x as the UP.
            float x = fromX + (toX - fromX) * i / 10;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 500, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, toX, 500, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rightOnlyPagerMovesOnButNotBack() {
        OnboardingViewPager pager = pagerOnPage(1);
        // The direction is set after the pager has settled on page 1, so it only affects the drags
        // that follow.
        pager.setAllowedSwipeDirection(OnboardingViewPager.SwipeDirection.RIGHT);

        // A finger moving left to right would go back to page 0; with only RIGHT allowed, the
        // pager must stay on page 1.
        drag(pager, 200, 900);
        assertEquals(1, pager.getCurrentItem());

        // A finger moving right to left goes forward, which RIGHT allows, so the pager reaches
        // page 2.
        drag(pager, 900, 100);
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void unlimitedPagerGoesBack() {
        OnboardingViewPager pager = pagerOnPage(1);

        drag(pager, 200, 900);
        // With no direction limit, the same left-to-right drag that was blocked above goes back to
        // page 0.
        assertEquals(0, pager.getCurrentItem());
    }
}
