/*
 * A LinearLayoutManager whose smooth scrolls stop with the target item aligned to the start edge
 * rather than the nearest edge. smoothScrollToPosition builds a SnapTopLinearSmoothScroller,
 * points it at the requested position and hands it to startSmoothScroll. Only the vertical snap
 * preference is overridden, so horizontal layouts keep the default snapping.
 */
package com.lorneto.android.mynetapp.helpers;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SnapTopLinearLayoutManager extends LinearLayoutManager {

    public SnapTopLinearLayoutManager(Context context) {
        super(context);
    }

    public SnapTopLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public SnapTopLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The anonymous subclass sends direction queries back to this manager, so the scroller
        // knows which way to move toward targetPosition before that item is laid out.
        SnapTopLinearSmoothScroller modStroller = new SnapTopLinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return SnapTopLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }
        };


        // Any exception from setting the target or starting the scroll is printed and swallowed,
        // so a failed scroll leaves the list where it is.
        try {
            modStroller.setTargetPosition(position);

            //code to snap position to top.
            startSmoothScroll(modStroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class SnapTopLinearSmoothScroller extends LinearSmoothScroller {

        public SnapTopLinearSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getVerticalSnapPreference() {
            // SNAP_TO_START aligns the target's top with the parent's top. For example, scrolling
            // down to item 20 ends with it at the top instead of at the bottom edge.
            return SNAP_TO_START;
        }
    }
}
