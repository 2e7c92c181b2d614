/*
 * Timeline row pairing one news item with the TimelineFilter category it belongs to, typed
 * TIMELINE_ITEM.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.TimelineFilter;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

public class TimelineItemModel extends BaseModel {

    ItemsEntity item;
    /**
     * The filter this item is listed under. It is stored as given, and may be null if the caller
     * passes null.
     */
    TimelineFilter category;

    public TimelineItemModel(ItemsEntity item, TimelineFilter category) {
        this.item = item;
        this.category=category;
    }

    @Override
    public ModuleType getModulType() {
        return ModuleType.TIMELINE_ITEM;
    }

    public ItemsEntity getItem() {
        return item;
    }

    public TimelineFilter getCategory() {
        return category;
    }
}
