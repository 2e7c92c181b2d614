/*
 * A vertical LinearLayoutManager that smooth-scrolls targets to the top of the list and lays out
 * about one screen height of extra items. It computes the vertical scroll offset from child
 * heights it has recorded, and notifies a delegate shortly after scrolling stops.
 * smoothScrollToPosition attaches a listener that timestamps every scroll step.
 * onScrollStateChanged, on reaching idle, posts a check 100 ms later that calls scrollFinished
 * once a timestamp exists. onLayoutCompleted records heights by adapter position for
 * computeVerticalScrollOffset.
 */
package com.lorneto.android.mynetapp.customviews;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.view.View;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.android.mynetapp.tools.DeviceUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {

    /**
     * The -1 is replaced by the screen height in the constructor; setExtraLayoutSpace can change
     * it later.
     */
    private int extraLayoutSpace = -1;
    /**
     * Entries are only added or overwritten, so an item keeps its last recorded height until it is
     * laid out again.
     */
    private Map<Integer, Integer> childSizesMap = new HashMap<>();
    OnScrollFinishedDelegate delegate;
    /**
     * Null until the first scroll step after a smoothScrollToPosition call; it is never reset
     * afterwards.
     */
    private Date date;
    /**
     * Once attached, this listener also sees finger-driven scrolls, not only smooth scrolls.
     */
    private final RecyclerView.OnScrollListener dateScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            date = new Date();
        }
    };

    public LinearLayoutManagerWithSmoothScroller(Context context) {
        super(context, VERTICAL, false);
        extraLayoutSpace = DeviceUtils.getScreenHeight(context);
    }

    public void setExtraLayoutSpace(int extraLayoutSpace) {
        this.extraLayoutSpace = extraLayoutSpace;
    }

    public void setDelegate(OnScrollFinishedDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        TopSnappedSmoothScroller topSnappedSmoothScroller = new TopSnappedSmoothScroller(recyclerView.getContext());
        topSnappedSmoothScroller.setTargetPosition(position);
        // Removing before adding keeps repeated calls from registering the listener twice.
        recyclerView.removeOnScrollListener(dateScrollListener);
        recyclerView.addOnScrollListener(dateScrollListener);
        startSmoothScroll(topSnappedSmoothScroller);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view != null) {
                // Stores the decorated height, item decorations included, keyed by adapter
                // position rather than child index.
                childSizesMap.put(getPosition(view), getDecoratedMeasuredHeight(view));
            }
        }
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }

        int firstVisibleItem = findFirstVisibleItemPosition();
        View firstVisibleChild = findViewByPosition(firstVisibleItem);
        if (firstVisibleChild == null) {
            // Falls back to the standard estimate when the first visible position has no view, for
            // example NO_POSITION.
            return super.computeVerticalScrollOffset(state);
        }
        // A child partly scrolled off has a negative top, so a top of -30 counts as 30 pixels
        // scrolled.
        int scrolledY = -getDecoratedTop(firstVisibleChild);

        // With heights of 200 and 150 recorded for positions 0 and 1, first visible item 2 at top
        // -40 and padding 16, the result is 40 + 350 + 16 = 406. Positions never recorded count as
        // 0.
        for (int i = 0; i < firstVisibleItem; i++) {
            Integer childSizeByPosition = childSizesMap.get(i);
            scrolledY += (childSizeByPosition == null) ? 0 : childSizeByPosition;
        }

        return scrolledY + getPaddingTop();
    }

    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        // A larger value lays out more off-screen children, which also means more heights are
        // recorded for the offset.
        return extraLayoutSpace;
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
    }

    private class TopSnappedSmoothScroller extends LinearSmoothScroller {
        TopSnappedSmoothScroller(Context context) {
            super(context);
        }

        @Nullable
        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // The vector comes from the layout manager, so the direction follows its vertical
            // orientation.
            return LinearLayoutManagerWithSmoothScroller.this
                    .computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected int getVerticalSnapPreference() {
            // SNAP_TO_START lines the target's top up with the list's start.
            return SNAP_TO_START;
        }
    }

    private class TopSnappedScroller extends Scroller {
        public TopSnappedScroller(@Nullable Context context) {
            super(context);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        switch (state){
            case RecyclerView.SCROLL_STATE_DRAGGING :
                System.out.println("The RecyclerView Scrolling now");
                break;
            case RecyclerView.SCROLL_STATE_SETTLING :
                System.out.println("The RecyclerView Scroll Settling");
                break;
            case RecyclerView.SCROLL_STATE_IDLE :
                System.out.println("The RecyclerView is not scrolling");
                // The no-argument Handler posts to the looper of the calling thread, and the check
                // runs 100 ms after idle.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(delegate != null) {
                            // The check runs 100 ms later, so any recorded timestamp is earlier
                            // than now. Once one scroll step has been recorded, every later idle,
                            // finger scrolls included, notifies the delegate.
                            if(date != null && date.before(new Date())) {
                                delegate.scrollFinished();
                            }
                        }
                    }
                }, 100);

                break;
        }
    }
}
