/*
 * A RecyclerView that can stop passing touch events on once the last visible item reaches a chosen
 * position. dispatchTouchEvent passes every event through while maxScrollPosition is -1.
 * Otherwise, with a LinearLayoutManager, it returns false whenever the last visible position
 * equals the limit.
 */
package com.lorneto.android.mynetapp.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DetailRecyclerView extends RecyclerView{

    /**
     * An int field starts at 0, not -1, so blocking already applies at position 0 until
     * setMaxScrollPosition is called.
     */
    private int maxScrollPosition;
    private boolean isScrollEnabled = true;

    public DetailRecyclerView(Context context) {
        super(context);
    }

    public DetailRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMaxScrollPosition(int position){
        maxScrollPosition = position;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if(maxScrollPosition == -1) {
            Log.d("RCY_DISABLE_SCROLL", "RecyclerView scroll enabled.");
            return super.dispatchTouchEvent(ev);
        }

        if (getLayoutManager() != null && getLayoutManager() instanceof LinearLayoutManager) {
            int lastVisibleItemPosition =
                    ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();

            Log.d("RCY_DISABLE_SCROLL", "lastVisibleItemPosition: " + lastVisibleItemPosition + " maxScrollPosition: " + maxScrollPosition + " ev.getY: " + ev.getY());

            // With a limit of 5, a last visible item of 5 and a touch at y 120, the event is
            // refused. Returning false leaves it unhandled, so it reaches neither the children nor
            // the scrolling code.
            if(lastVisibleItemPosition == maxScrollPosition && ev.getY() > 0f) {
                Log.d("RCY_DISABLE_SCROLL", "RecyclerView scroll disabled!!!");
                return false;
            }

        }

        Log.d("RCY_DISABLE_SCROLL", "RecyclerView scroll enabled.");
        return super.dispatchTouchEvent(ev);
    }

}
