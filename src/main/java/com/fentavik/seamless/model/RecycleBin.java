/*
 * Keeps detached views in one list per view type and hands back the most recently added view
 * first. Only types from 0 to viewTypeCount minus 1 are stored.
 */
package com.fentavik.seamless.model;

import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the views of pages that left the screen, by view type, to be bound again.
 */
public class RecycleBin {

    private final SparseArray<List<View>> scrapViews = new SparseArray<>();
    /**
     * Defaults to one type, so only type 0 is accepted until setViewTypeCount raises it.
     */
    private int viewTypeCount = 1;

    public void setViewTypeCount(int viewTypeCount) {
        if (viewTypeCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }
        this.viewTypeCount = viewTypeCount;
    }

    public void addScrapView(View view, int viewType) {
        // A view whose type is out of range is dropped, not stored.
        if (viewType < 0 || viewType >= viewTypeCount) return;
        List<View> views = scrapViews.get(viewType);
        if (views == null) {
            views = new ArrayList<>();
            scrapViews.put(viewType, views);
        }
        views.add(view);
    }

    public View getScrapView(int viewType) {
        List<View> views = scrapViews.get(viewType);
        // Takes from the end of the list, so the last view in is the first out.
        return views == null || views.isEmpty() ? null : views.remove(views.size() - 1);
    }
}
