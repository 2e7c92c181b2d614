/*
 * Builds a DragSortListView with one header row and five adapter rows, all exactly ROW pixels
 * tall, lays it out by hand at 480x1200, and drives it with synthetic touch sequences. The drop
 * listener writes each reported (from, to) pair into the field dropped, which stays null until a
 * drop happens, so the tests read it after each drag. Check-mark movement is tested separately by
 * calling moveCheckState directly, with no touch.
 */
package com.lorneto.android.mynetapp.libraries;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.libraries.dragsortlistview.DragSortItemView;
import com.lorneto.android.mynetapp.libraries.dragsortlistview.DragSortListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The category reordering rests on these rules: a drag starts only on a row's drag handle, the drop
 * reports adapter positions (the pinned header not counted), and check marks follow the moved row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DragSortListViewTest {

    /**
     * Height in pixels of the header and of every row, and the side of each square drag handle.
     * The tests compute touch coordinates from it: screen row k, with the header as row 0, spans y
     * from k * ROW to (k + 1) * ROW.
     */
    private static final int ROW = 100;

    private DragSortListView list;
    /**
     * Last from/to pair passed to the drop listener. JUnit creates a new instance for each test,
     * so it starts null in every test.
     */
    private int[] dropped;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.AppTheme);
        list = new DragSortListView(app);
        // The header is a DragSortItemView holding a plain view ROW pixels tall, so it fills the
        // first ROW pixels at the top of the list.
        DragSortItemView header = new DragSortItemView(app);
        header.addView(new View(app), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ROW));
        list.addHeaderView(header);
        list.setAdapter(new ArrayAdapter<String>(app, R.layout.view_category_edit_list_item, R.id.text,
                new String[]{"Gündem", "Spor", "Ekonomi", "Magazin", "Teknoloji"}) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                // Fixing the row and handle sizes keeps the touch arithmetic exact. The tests use
                // x = ROW / 2 as a point on the handle and x = 400 as a point off it.
                row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ROW));
                row.findViewById(R.id.drag_handle).setLayoutParams(new FrameLayout.LayoutParams(ROW, ROW));
                return row;
            }
        });
        list.setDropListener((from, to) -> dropped = new int[]{from, to});
        // Adding the list to a parent gives it a parent and layout params before it is measured
        // and laid out by hand.
        new FrameLayout(app).addView(list);
        // The exact 480x1200 spec has room for the header and all five rows (6 * 100 = 600
        // pixels), so every row is laid out with no scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1200);
    }

    /**
     * Sends a down, a move to the midpoint, a move to the target and an up, all at the same x, 50
     * ms apart and sharing one down time t.
     */
    private void drag(float x, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, (fromY + toY) / 2, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, toY, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, toY, 0));
    }

    @Test
    public void draggingTheHandleDropsAtAdapterPositionsWithoutTheHeader() {
        // Row "Spor" (adapter position 1, below the header) is dragged down onto "Magazin" (3).
        drag(ROW / 2f, 2 * ROW + ROW / 2f, 4 * ROW + ROW / 2f);
        // Traced: fromY = 250 is in screen row 2, which is adapter position 1 once the header is
        // skipped. toY = 450 is in screen row 4, adapter position 3.
        assertArrayEquals(new int[]{1, 3}, dropped);

        // Dragged upwards onto the header, the row goes to the first adapter position.
        drag(ROW / 2f, 3 * ROW + ROW / 2f, ROW / 2f);
        // fromY = 350 is in screen row 3, adapter position 2. toY = 50 is inside the header, and
        // the drop is reported as adapter position 0.
        assertArrayEquals(new int[]{2, 0}, dropped);
    }

    @Test
    public void aTouchOutsideTheHandleOrOnTheHeaderStartsNoDrag() {
        // x = 400 is past the handle's 100-pixel width, so the down lands on the row body and no
        // drop is expected.
        drag(400, 2 * ROW + ROW / 2f, 4 * ROW + ROW / 2f);
        assertNull(dropped);
        // y = 50 is inside the header, which has no handle.
        drag(ROW / 2f, ROW / 2f, 4 * ROW + ROW / 2f);
        assertNull(dropped);
    }

    @Test
    public void moveCheckStateMovesTheCheckMarksWithTheRow() {
        // ListView records checked items only in a choice mode other than none.
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // setItemChecked and isItemChecked take list positions that count the header, while
        // moveCheckState takes adapter positions. Each list index is therefore offset by the
        // header count, which is 1 here.
        int header = list.getHeaderViewsCount();
        list.setItemChecked(header, true);
        list.setItemChecked(header + 2, true);

        list.moveCheckState(0, 3);

        // Row 0 is now at 3; rows 1..3 moved up by one, so the checked row 2 is now at 1.
        assertFalse(list.isItemChecked(header));
        assertTrue(list.isItemChecked(header + 1));
        assertFalse(list.isItemChecked(header + 2));
        assertTrue(list.isItemChecked(header + 3));
    }
}
