/*
 * Module item holding the list of timeline filters shown as one TIMELINE_FILTER_ITEM row.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.httpconnections.entities.TimelineFilter;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

import java.util.ArrayList;

public class TimelineFilterItemModel extends BaseModel {

    /**
     * Package-private, and holds the caller's list itself, so getFilters returns that same list.
     */
    ArrayList<TimelineFilter> filters;

    public TimelineFilterItemModel(ArrayList<TimelineFilter> filters) {
        this.filters=filters;
    }

    @Override
    public ModuleType getModulType() {
        return ModuleType.TIMELINE_FILTER_ITEM;
    }

    public ArrayList<TimelineFilter> getFilters(){
        return filters;
    }
}
