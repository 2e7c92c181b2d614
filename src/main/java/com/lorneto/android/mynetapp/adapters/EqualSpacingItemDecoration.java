package com.lorneto.android.mynetapp.adapters;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces a list's items: each item gets the given top, right, bottom and left space, except that the
 * space between two items is given once (a linear list's last item gets no trailing space, a grid's
 * rows after the first no top space). The display mode is HORIZONTAL (0), VERTICAL (1) or GRID (2);
 * with one spacing value it is taken from the layout manager.
 */
public class EqualSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int GRID = 2;

    private final int top;
    private final int right;
    private final int bottom;
    private final int left;
    private int displayMode;

    public EqualSpacingItemDecoration(int spacing) {
        this(spacing, spacing, spacing, spacing, -1);
    }

    public EqualSpacingItemDecoration(int top, int right, int bottom, int left, int displayMode) {
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.left = left;
        this.displayMode = displayMode;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (displayMode == -1) {
            displayMode = resolveDisplayMode(layoutManager);
        }
        boolean last = position == state.getItemCount() - 1;
        if (displayMode == HORIZONTAL) {
            outRect.set(left, top, last ? right : 0, bottom);
        } else if (displayMode == VERTICAL) {
            outRect.set(left, top, right, last ? bottom : 0);
        } else if (displayMode == GRID && layoutManager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            int column = position % spanCount;
            outRect.set(left - column * left / spanCount, position < spanCount ? top : 0,
                    (column + 1) * right / spanCount, bottom);
        } else {
            outRect.set(left, top, right, bottom);
        }
    }

    private int resolveDisplayMode(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            return GRID;
        }
        if (layoutManager != null && layoutManager.canScrollHorizontally()) {
            return HORIZONTAL;
        }
        return VERTICAL;
    }
}
