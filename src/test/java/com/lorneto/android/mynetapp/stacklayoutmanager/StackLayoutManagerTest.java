/*
 * Checks a stack layout of five text cards in a 400 by 600 list. After the first layout it expects
 * three children, with card 0 drawn last at scale 1 and the card below it scaled down. It then
 * scrolls one full card height, signals idle, and expects card 1 on top and a single report to the
 * listener.
 */
package com.lorneto.android.mynetapp.stacklayoutmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The timeline's shorts stack: the current card lies on top of the next ones, a scroll of a card's
 * height brings the next card forward, and the listener hears the card that the stack settles on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StackLayoutManagerTest {

    @Test
    public void scrollingUpBringsTheNextCardOnTopAndReportsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        // With BOTTOM_TO_TOP, the positive dy of the scroll below is what moves the stack forward.
        StackLayoutManager manager = new StackLayoutManager(StackLayoutManager.ScrollOrientation.BOTTOM_TO_TOP);
        List<Integer> changes = new ArrayList<>();
        // Each reported position is appended here, so the final assertion also proves the listener
        // fired exactly once.
        manager.setItemChangedListener(changes::add);
        // Caps the stack at three children, which is why five items give a child count of 3.
        manager.setVisibleItemCount(3);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass around a
                // bare TextView.
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("card " + position);
            }

            @Override
            public int getItemCount() {
                return 5;
            }
        });
        activity.setContentView(recyclerView, new ViewGroup.LayoutParams(400, 600));
        // Measuring and laying out by hand with exact 400 by 600 specs gives the manager a size to
        // place cards against, without waiting for a frame.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 400, 600);

        // Three cards are stacked, the current one drawn last (on top) at full size.
        assertEquals(3, recyclerView.getChildCount());
        // Index 2 is the last child, the one drawn on top.
        View top = recyclerView.getChildAt(2);
        assertEquals("card 0", ((TextView) top).getText().toString());
        assertEquals(1f, top.getScaleX(), 0f);
        assertTrue(recyclerView.getChildAt(1).getScaleX() < 1f);

        // 600 equals the list's height, so this is exactly one card's worth of scroll.
        recyclerView.scrollBy(0, 600);
        // scrollBy is neither a drag nor a fling, so the test tells the manager itself that
        // scrolling has stopped. The looper run then executes anything posted on the main thread
        // before the assertions.
        manager.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        ShadowLooper.idleMainLooper();

        // Takes the last child rather than index 2, since the child count after the scroll is not
        // asserted.
        View newTop = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
        assertEquals("card 1", ((TextView) newTop).getText().toString());
        // Expects exactly one report, for position 1; no report is expected for the initial card
        // 0.
        assertEquals(List.of(1), changes);
    }
}
