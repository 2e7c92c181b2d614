/*
 * Hosts one scrollable child inside a ViewPager2 so that drags along the pager's axis go to the
 * child while it can still scroll that way, and pass to the pager otherwise. The nearest ancestor
 * pager is found on the first pre-draw by walking up the parent chain. After that, each
 * intercepted touch enables or disables parents' interception based on the gesture's direction and
 * distance.
 */
package com.lorneto.android.mynetapp.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

public class NestedScrollableHost extends FrameLayout {
        /**
         * Set in init from ViewConfiguration. A move must exceed it, after scaling, before a
         * direction is chosen.
         */
        private int touchSlop = 0;
        /**
         * initialX and initialY hold the ACTION_DOWN position that later moves are measured from.
         */
        private float initialX = 0.0f;
        private float initialY = 0.0f;
        private ViewPager2 parentViewPager;
        /**
         * Stores only this flag, because setEnabled does not call super. When it is false, this
         * view stops steering touches but stays enabled as a View.
         */
        private boolean enabled = true;

        @Override
        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public NestedScrollableHost(@NonNull Context context) {
            super(context);
            init(context);
        }

        public NestedScrollableHost(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            init(context);
        }

        public NestedScrollableHost(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init(context);
        }

        public NestedScrollableHost(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int  defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            init(context);
        }

        private void init(Context context){
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

            // Runs once, on the first pre-draw, when the view is attached and its parent chain
            // exists. It then removes itself. Returning false cancels that one drawing pass.
            getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    try{
                        if(!enabled){
                            parentViewPager = findParentViewPager();
                            getViewTreeObserver().removeOnPreDrawListener(this);
                        }else {
                            parentViewPager = findParentViewPager();
                            getViewTreeObserver().removeOnPreDrawListener(this);
                        }
                    }catch(Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                }
            });
        }

        /**
         * Returns null when no ancestor is a ViewPager2, and handleInterceptTouchEvent then does
         * nothing.
         */
        private ViewPager2 findParentViewPager() {
            ViewParent parent = getParent();
            while (parent != null && !(parent instanceof ViewPager2)) {
                parent = parent.getParent();
            }
            return (ViewPager2) parent;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if(enabled) {
                handleInterceptTouchEvent(ev);
            }
            // This view never intercepts for itself. It only changes whether its parents may
            // intercept.
            return super.onInterceptTouchEvent(ev);
        }

        /**
         * The direction is the negated delta, so a finger moving right (delta 20) asks whether the
         * child can scroll toward its start (direction -20). Only the first child is checked, and
         * an unknown orientation throws.
         */
        private boolean canChildScroll(int orientation, float delta) {
            int direction = (int) -delta;

            View child = getChildAt(0);
            switch (orientation) {
                case ViewPager2.ORIENTATION_HORIZONTAL:
                    return child.canScrollHorizontally(direction);
                case ViewPager2.ORIENTATION_VERTICAL:
                    return child.canScrollVertically(direction);
                default:
                    throw new IllegalArgumentException();
            }
        }

        private void handleInterceptTouchEvent(MotionEvent ev) {
            if(parentViewPager == null)
                return;
            int orientation = parentViewPager.getOrientation();

            // Early return if child can't scroll in same direction as parent
            if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f))  {
                return;
            }

            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                initialX = ev.getX();
                initialY = ev.getY();
                // Claims the gesture at once so the pager cannot take it before the direction is
                // known.
                getParent().requestDisallowInterceptTouchEvent(true);
            } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                float dx = ev.getX() - initialX;
                float dy = ev.getY() - initialY;
                boolean isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;

                // assuming ViewPager2 touch-slop is 2x touch-slop of child
                float scaledDx = Math.abs(dx) * (isVpHorizontal ? .5f : 1f);
                float scaledDy = Math.abs(dy) * (isVpHorizontal ? 1f : .5f);

                // For example, with a horizontal pager and touchSlop 8, dx 20 and dy 6 scale to 10
                // and 6. That passes the slop, counts as parallel, and keeps the gesture if the
                // child can still scroll toward its start.
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        // Gesture is perpendicular, allow all parents to intercept
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        // Gesture is parallel, query child if movement in that direction is possible
                        if (canChildScroll(orientation, isVpHorizontal ? dx : dy)) {
                            // Child can scroll, disallow all parents to intercept
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            // Child cannot scroll, allow all parents to intercept
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
            }
        }
    }
