/*
 * Module item wrapping one ItemsEntity news item, reported as TOP_NEWS and read back through
 * getItemsEntity.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

public class TopNewsModel extends BaseModel {

    ItemsEntity itemsEntity;

    public TopNewsModel(ItemsEntity itemsEntity) {
        this.itemsEntity = itemsEntity;
    }

    @Override
    public ModuleType getModulType() {
        return ModuleType.TOP_NEWS;
    }

    public ItemsEntity getItemsEntity() {
        return itemsEntity;
    }
}
