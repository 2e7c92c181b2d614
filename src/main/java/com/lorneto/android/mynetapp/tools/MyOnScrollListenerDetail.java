/*
 * Reacts to RecyclerView scrolling on a detail list. It keeps a running sum of vertical scroll,
 * reports visible item ranges to an optional delegate in gallery mode, and asks for an ads-free
 * bottom sheet within a band of scroll offset. Inside the toolbar check it slides an optional ad
 * view up or back, applies parallax to the item at position 0, and resizes the toolbar when the
 * scroll direction changes. All of this runs in onScrolled in that order. SlideAnimation carries
 * out the toolbar resize by rewriting the view's layout height on each frame.
 */
package com.lorneto.android.mynetapp.tools;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.android.mynetapp.admanagers.AdManagerInterstitialDFP;
import com.lorneto.android.mynetapp.customviews.LinearLayoutManagerWithSmoothScroller;
import com.lorneto.android.mynetapp.customviews.MyAdView;
import com.lorneto.android.mynetapp.customviews.MyToolbarIconic;

public class MyOnScrollListenerDetail extends RecyclerView.OnScrollListener{

    /**
     * Optional hook, assigned directly by the owner; when it is null the gallery visibility
     * reporting is skipped.
     */
    public MyOnScrollListenerDetailDelegate delegate;

    /**
     * Sum of every dy received, so downward scrolls add and upward scrolls subtract.
     */
    private int totalPy = 0;
    /**
     * Value of totalPy at the last visibility report; the next report waits until totalPy is at
     * least 250 beyond it.
     */
    private int lastVisibilityScan = 0;
    /**
     * Parallax factor: the first item moves at half the distance its top has scrolled.
     */
    private float mScrollMultiplier = 0.5f;

    private SlideAnimation animation;
    /**
     * isScrollUp is the direction of the current large move; lastScrollDirection is the direction
     * the toolbar was last animated for, so an animation starts only when the two differ.
     */
    private boolean isScrollUp = false;
    private boolean lastScrollDirection = false;

    private MyToolbarIconic myToolbarIconic;

    /**
     * Full toolbar height; the collapsed height is three fifths of it.
     */
    private int actionbarHeight;

    private MyAdView adView;

    /**
     * Without an ad view, the ad sliding steps are skipped and only the toolbar, parallax and
     * visibility behaviour applies.
     */
    public MyOnScrollListenerDetail(MyToolbarIconic myToolbarIconic) {
        super();
        this.myToolbarIconic = myToolbarIconic;
        actionbarHeight = DeviceUtils.getActionBarHeight(this.myToolbarIconic.getContext());
    }

    public MyOnScrollListenerDetail(MyToolbarIconic myToolbarIconic, MyAdView adView) {
        super();
        this.myToolbarIconic = myToolbarIconic;
        this.adView = adView;
        actionbarHeight = DeviceUtils.getActionBarHeight(this.myToolbarIconic.getContext());
    }

    public int getTotalPy() {
        return this.totalPy;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Updated before any early return, so getTotalPy stays accurate even when the toolbar
        // logic exits early.
        totalPy += dy;

        // The list must use this layout manager class, otherwise the cast throws.
        final LinearLayoutManagerWithSmoothScroller mLayoutManager = (LinearLayoutManagerWithSmoothScroller)recyclerView.getLayoutManager();

        if(delegate != null && delegate.isGallery()) {
            // Reports only while scrolling down: from lastVisibilityScan 0, a totalPy of 260
            // reports and stores 260, and the next report needs 510.
            if ((totalPy - lastVisibilityScan) >= 250) {

                lastVisibilityScan = totalPy;
                int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();

                delegate.onItemsVisibleBetweenPositions(firstVisibleItemPosition, lastVisibleItemPosition);
            }
        }

        int threshold = (int) DeviceUtils.dpToPx(264);

        // Offset computed by the RecyclerView itself. Unlike totalPy, it does not depend on which
        // events this listener has seen.
        int verticalScrollOffSet = recyclerView.computeVerticalScrollOffset();
        float scrollOffSetPx = verticalScrollOffSet;

        // Called on every scroll event while the offset lies strictly between 500dp and 750dp, not
        // only once.
        if (scrollOffSetPx > DeviceUtils.dpToPx(500) && scrollOffSetPx < DeviceUtils.dpToPx(750)) {
            AdManagerInterstitialDFP.getInstance().showAdsFreeBottomSheetIfNeeded();
        }

        if(myToolbarIconic != null) {

            if (dy > 0) {

                // The ad starts moving only after the content has scrolled 264dp. Each downward
                // step shifts it up by dy, clamped at -106dp: with density 1, y = -90 and dy = 30
                // gives -120, which is set to -106.
                if(adView != null && verticalScrollOffSet >= threshold) {

                    float y = adView.getY();
                    float offset = dy * -1;
                    // Slide the ad out, but no further than its full height
                    if (Math.abs((int) (y + offset)) > (int) DeviceUtils.dpToPx(106)) {
                        ViewCompat.setTranslationY(adView, (int) DeviceUtils.dpToPx(-106));
                    } else {
                        ViewCompat.setTranslationY(adView, y + offset);
                    }
                }

            } else {

                // On upward or zero scroll the ad returns only within the top 364dp of content. It
                // moves down by |dy| and is clamped at translation 0.
                if(adView != null && scrollOffSetPx <= DeviceUtils.dpToPx(364)) {

                    float y = adView.getY();
                    float offset = dy * -1;
                    // Slide the ad back in, but not past its resting position
                    if (((int) (y + offset)) > 0) {
                        ViewCompat.setTranslationY(adView, 0);
                    } else {
                        ViewCompat.setTranslationY(adView, y + offset);
                    }
                }
            }

            if(mLayoutManager != null) {
                View firstChild = mLayoutManager.findViewByPosition(0);

                if(firstChild != null) {
                    setParallaxView(firstChild);
                }

            }

            // A toolbar with one item or none is never collapsed or expanded.
            if(myToolbarIconic.getItemCount() <= 1) {
                return;
            }

            // Moves of 50 px or less in either direction leave the toolbar as it is.
            if(dy > 50) {
                // scroll up
                isScrollUp = true;
            } else if(dy < -50) {
                isScrollUp = false;
            } else {
                return;
            }

            if(isScrollUp != lastScrollDirection) {
                // Any running toolbar animation is stopped first, so the new one starts from a
                // known state.
                myToolbarIconic.clearAnimation();
                myToolbarIconic.animate().cancel();

                animation = new SlideAnimation(myToolbarIconic); // see below
                animation.setDuration(300);

                if(isScrollUp) {

                    if(Consts.isToolbarContentVisible) {
                        // With a 56 px bar, this collapses from 56 to 33, since 56 * 3 / 5 is 33
                        // in integer division. It runs only if the toolbar content is marked
                        // visible.
                        animation.setNewHeight(actionbarHeight, actionbarHeight * 3 / 5);
                        animation.setInterpolator(new AccelerateInterpolator());
                        myToolbarIconic.setAnimation(animation);
                        myToolbarIconic.startAnimation(animation);
                        myToolbarIconic.setToolbarContentVisible(false);
                    }

                } else {
                    animation.setNewHeight(actionbarHeight * 3 / 5, actionbarHeight);
                    animation.setInterpolator(new DecelerateInterpolator());
                    myToolbarIconic.setAnimation(animation);
                    myToolbarIconic.startAnimation(animation);
                    myToolbarIconic.setToolbarContentVisible(true);
                }

                // Recorded even when no collapse ran, so a collapse skipped because content was
                // hidden is not retried until the direction flips again.
                lastScrollDirection = isScrollUp;
            }

        }

    }

    public void setParallaxView(View view) {

        try {
            // getTop is negative once the item scrolls above the list. For a top of -200, the
            // final translation is 100.
            float w = -view.getTop();
            view.setTranslationY(w / 2);
            float y = w * mScrollMultiplier;
            ViewCompat.setTranslationY(view, y);

        } catch (Exception e) {
            Utils.catchExceptions(e);
        }
    }

    /**
     * Animates a view's layout height from mFromHeight to mToHeight. setNewHeight must be called
     * before the animation starts.
     */
    public class SlideAnimation extends Animation {
        int mToHeight;
        int mFromHeight;
        View mView;

        public SlideAnimation(View view) {
            mView = view;
        }

        public void setNewHeight(int from, int to) {
            mFromHeight = from;
            mToHeight = to;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation trans) {
            // Frames are skipped once the view already has the target height. Otherwise the height
            // is interpolated: from 56 to 33 at time 0.5 gives 44.5, which truncates to 44.
            if (mView.getHeight() != mToHeight) {
                mView.getLayoutParams().height = (int) (mFromHeight + (float) (mToHeight - mFromHeight) * interpolatedTime);
                mView.requestLayout();
            }
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }

}
