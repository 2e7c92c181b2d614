/*
 * Everything derives from scrollOffset, a pixel distance in which each card spans one RecyclerView
 * height, and fill discards and rebuilds all children from it. Layout and scrolling clamp the
 * offset and then call fill. When scrolling goes idle, onScrollStateChanged rounds to a whole card
 * and smooth-scrolls the RecyclerView kept from onAttachedToWindow. That motion comes back through
 * scrollVerticallyBy, and the next idle state, now aligned, notifies the listener.
 */
package com.lorneto.android.mynetapp.stacklayoutmanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the items out as a stack of full-size cards: the current card on top, the next ones behind it,
 * each a little smaller and lower. Scrolling in the given orientation slides the top card away and
 * brings the next one forward; when scrolling stops the stack snaps to the nearest card and the
 * listener hears the new position.
 */
public class StackLayoutManager extends RecyclerView.LayoutManager {

    public enum ScrollOrientation { BOTTOM_TO_TOP }

    public interface ItemChangedListener {
        void onItemChanged(int position);
    }

    private static final float SCALE_STEP = 0.05f;
    private static final float OFFSET_STEP = 0.04f;

    private final ScrollOrientation orientation;
    /**
     * Number of cards drawn, the top one included; the setter raises any value below one to one.
     */
    private int visibleItemCount = 3;
    private int scrollOffset;
    /**
     * Last position sent to the listener; it starts at 0, so settling on the first card before any
     * other has been reported does not fire the listener.
     */
    private int currentPosition;
    private ItemChangedListener itemChangedListener;
    private RecyclerView recyclerView;

    public StackLayoutManager(ScrollOrientation orientation) {
        this.orientation = orientation;
    }

    public void setVisibleItemCount(int visibleItemCount) {
        this.visibleItemCount = Math.max(1, visibleItemCount);
    }

    public void setItemChangedListener(ItemChangedListener itemChangedListener) {
        this.itemChangedListener = itemChangedListener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == ScrollOrientation.BOTTOM_TO_TOP;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollOffset = Math.min(scrollOffset, maxOffset(state.getItemCount()));
        fill(recycler, state.getItemCount());
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Example: height 1000 and 5 items give a maximum of 4000; at 3800 with dy 500 the target
        // is 4000 and only 200 is returned as consumed, which tells RecyclerView the end was
        // reached.
        int target = Math.max(0, Math.min(scrollOffset + dy, maxOffset(state.getItemCount())));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        fill(recycler, state.getItemCount());
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        // Jumps without animation; while the height is still zero the offset becomes zero, and the
        // layout pass clamps values past the last card.
        scrollOffset = position * getHeight();
        requestLayout();
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || getHeight() == 0) {
            return;
        }
        // Example: height 1000 and offset 1600 round to card 2, so it scrolls 400 further; at 1400
        // it rounds to card 1 and scrolls back 400.
        int position = Math.round(scrollOffset / (float) getHeight());
        int snapOffset = position * getHeight();
        if (snapOffset != scrollOffset && recyclerView != null) {
            recyclerView.smoothScrollBy(0, snapOffset - scrollOffset);
        } else if (position != currentPosition) {
            currentPosition = position;
            if (itemChangedListener != null) {
                itemChangedListener.onItemChanged(position);
            }
        }
    }

    private int maxOffset(int itemCount) {
        return Math.max(0, itemCount - 1) * getHeight();
    }

    private void fill(RecyclerView.Recycler recycler, int itemCount) {
        detachAndScrapAttachedViews(recycler);
        int height = getHeight();
        if (itemCount == 0 || height == 0) {
            return;
        }
        // Example: height 1000 and offset 1250 give first card 1 and fraction 0.25; with 3 visible
        // cards and 10 items, last is 3.
        int first = scrollOffset / height;
        float fraction = (scrollOffset % height) / (float) height;
        int last = Math.min(first + visibleItemCount - 1, itemCount - 1);
        // Added from the back of the stack to the front, so the current card is drawn on top.
        for (int position = last; position >= first; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            layoutDecorated(view, getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), height - getPaddingBottom());
            // Cards behind move forward by the fraction: card 2 then has depth 0.75, scale 0.9625
            // and a 30 px drop, while card 1 slides up 250 px.
            float depth = position - first - (position == first ? 0 : fraction);
            float scale = 1f - SCALE_STEP * depth;
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setTranslationY(position == first ? -fraction * height : depth * OFFSET_STEP * height);
        }
    }
}
