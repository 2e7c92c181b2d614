/*
 * Pairs timeline items with their filters. Both lists are stored as given and returned as the same
 * objects, so changes made through a getter are seen by every holder.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import java.util.ArrayList;

public class TimelineData {
    ArrayList<ItemsEntity> items;
    ArrayList<TimelineFilter> filters;

    public TimelineData(ArrayList<ItemsEntity> items, ArrayList<TimelineFilter> filters) {
        this.items = items;
        this.filters = filters;
    }

    public ArrayList<ItemsEntity> getItems() {
        return items;
    }

    public ArrayList<TimelineFilter> getFilters() {
        return filters;
    }
}
