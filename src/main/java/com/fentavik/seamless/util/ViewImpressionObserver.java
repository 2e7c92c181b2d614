/*
 * Tracks each observed view with a pre-draw listener, kept in a map keyed by the view. Before each
 * draw, the listener measures the view's visible rectangle. Once that covers at least half the
 * view's area, the listener unregisters itself and tells the impression listener, so each observe
 * call yields at most one report.
 */
package com.fentavik.seamless.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reports an ad's impression once, the first time at least half of its view is on screen.
 */
public class ViewImpressionObserver {

    private final SeamlessOnViewImpressionObservedListener listener;
    private final Map<View, ViewTreeObserver.OnPreDrawListener> observed = new HashMap<>();

    private ViewImpressionObserver(SeamlessOnViewImpressionObservedListener listener) {
        this.listener = listener;
    }

    public static ViewImpressionObserver newInstance(SeamlessOnViewImpressionObservedListener listener) {
        return new ViewImpressionObserver(listener);
    }

    public void observe(final View view, final Object ad) {
        if (view == null) {
            return;
        }
        // Drops any earlier listener on this view, so observing a view again restarts tracking
        // instead of adding a second listener.
        remove(view);
        ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                Rect visible = new Rect();
                // The areas are compared in long and doubled instead of divided: a 1080x300 view
                // needs at least 162,000 visible pixels, for example 1080x150.
                if (view.getGlobalVisibleRect(visible)
                        && (long) visible.width() * visible.height() * 2 >= (long) view.getWidth() * view.getHeight()) {
                    remove(view);
                    listener.onViewImpressionObserved(view, ad);
                }
                // Returning true lets the draw go ahead whether or not the impression fired.
                return true;
            }
        };
        observed.put(view, preDrawListener);
        view.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    private void remove(View view) {
        ViewTreeObserver.OnPreDrawListener preDrawListener = observed.remove(view);
        // A view with no entry in the map is ignored.
        if (preDrawListener != null) {
            view.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        }
    }

    public void removeAll() {
        for (Iterator<View> it = observed.keySet().iterator(); it.hasNext(); ) {
            View view = it.next();
            view.getViewTreeObserver().removeOnPreDrawListener(observed.get(view));
            // Removing through the iterator empties the map while it is walked, which calling the
            // map's own remove inside the loop would not allow.
            it.remove();
        }
    }

    /**
     * Logs each observed impression.
     */
    public static class SeamlessOnViewImpressionObservedListener {
        /**
         * The default listener only logs the ad's string form under the "Seamless" tag.
         */
        public void onViewImpressionObserved(View view, Object ad) {
            android.util.Log.d("Seamless", "impression of " + ad);
        }
    }
}
