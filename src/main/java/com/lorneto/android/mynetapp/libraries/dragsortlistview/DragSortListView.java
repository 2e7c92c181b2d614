package com.lorneto.android.mynetapp.libraries.dragsortlistview;

import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.lorneto.android.mynetapp.R;

/**
 * A ListView whose rows are reordered by dragging their drag handle (the view with id drag_handle):
 * the row follows the finger, the list scrolls when the finger nears its top or bottom edge (at the
 * speed that the DragScrollProfile gives), and on release the DropListener hears the adapter
 * positions (headers not counted) that the row moved from and to.
 */
public class DragSortListView extends ListView {

    public interface DropListener {
        void drop(int from, int to);
    }

    public interface DragScrollProfile {
        /**
         * @param w how deep the finger is in the scroll region, from 0 (its inner edge) to 1 (the list's edge)
         * @param t milliseconds since the last scroll step
         * @return the scroll speed in pixels per millisecond
         */
        float getSpeed(float w, long t);
    }

    /**
     * The share of the list's height at its top and at its bottom where a drag scrolls the list.
     */
    private static final float DRAG_SCROLL_REGION = 1f / 3f;

    private DropListener dropListener;
    private DragScrollProfile dragScrollProfile;
    private View dragView;
    private int dragFrom = INVALID_POSITION;
    private float downY;
    private long lastMoveTime;

    public DragSortListView(Context context) {
        super(context);
    }

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDropListener(DropListener dropListener) {
        this.dropListener = dropListener;
    }

    public void setDragScrollProfile(DragScrollProfile dragScrollProfile) {
        this.dragScrollProfile = dragScrollProfile;
    }

    /**
     * Moves the checked states of the rows between from and to (adapter positions) as the rows moved:
     * the state of from goes to to, and the rows in between shift by one towards from.
     */
    public void moveCheckState(int from, int to) {
        if (getChoiceMode() == CHOICE_MODE_NONE || from == to) {
            return;
        }
        int offset = getHeaderViewsCount();
        int step = from < to ? 1 : -1;
        boolean moved = isItemChecked(from + offset);
        for (int i = from; i != to; i += step) {
            setItemChecked(i + offset, isItemChecked(i + step + offset));
        }
        setItemChecked(to + offset, moved);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && startDrag(ev)) {
            return true;
        }
        return dragView != null || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragView == null) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && startDrag(ev)) {
                return true;
            }
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                dragScroll(ev.getY());
                dragView.setTranslationY(ev.getY() - downY);
                break;
            case MotionEvent.ACTION_UP:
                finishDrag(ev.getY(), true);
                break;
            case MotionEvent.ACTION_CANCEL:
                finishDrag(ev.getY(), false);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Starts a drag when the touch is on the drag handle of a row of the adapter (not a header or footer).
     */
    private boolean startDrag(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        int position = pointToPosition(x, y);
        int from = position - getHeaderViewsCount();
        if (position == INVALID_POSITION || from < 0 || from >= getCount() - getHeaderViewsCount() - getFooterViewsCount()) {
            return false;
        }
        View row = getChildAt(position - getFirstVisiblePosition());
        View handle = row.findViewById(R.id.drag_handle);
        if (handle == null || handle.getVisibility() != VISIBLE) {
            return false;
        }
        Rect rect = new Rect();
        handle.getDrawingRect(rect);
        offsetDescendantRectToMyCoords(handle, rect);
        if (!rect.contains(x, y)) {
            return false;
        }
        dragView = row;
        dragFrom = from;
        downY = ev.getY();
        lastMoveTime = SystemClock.uptimeMillis();
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    private void dragScroll(float y) {
        long now = SystemClock.uptimeMillis();
        long t = now - lastMoveTime;
        lastMoveTime = now;
        if (dragScrollProfile == null || getHeight() == 0) {
            return;
        }
        float region = getHeight() * DRAG_SCROLL_REGION;
        if (y < region) {
            scrollListBy(-(int) (dragScrollProfile.getSpeed((region - y) / region, t) * t));
        } else if (y > getHeight() - region) {
            scrollListBy((int) (dragScrollProfile.getSpeed((y - getHeight() + region) / region, t) * t));
        }
    }

    private void finishDrag(float y, boolean drop) {
        dragView.setTranslationY(0);
        dragView = null;
        int lastPosition = getCount() - getHeaderViewsCount() - getFooterViewsCount() - 1;
        int position = pointToPosition(getWidth() / 2, (int) y);
        int to;
        if (position == INVALID_POSITION) {
            to = getChildCount() == 0 || y < getChildAt(0).getTop() ? Math.max(0, getFirstVisiblePosition() - getHeaderViewsCount()) : lastPosition;
        } else {
            to = Math.max(0, Math.min(position - getHeaderViewsCount(), lastPosition));
        }
        if (drop && dropListener != null) {
            dropListener.drop(dragFrom, to);
        }
        dragFrom = INVALID_POSITION;
    }
}
