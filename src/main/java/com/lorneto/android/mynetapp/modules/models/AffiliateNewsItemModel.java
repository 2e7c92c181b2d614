/*
 * Wraps one ItemsEntity for an affiliate news entry and always reports ModuleType.AFFILIATE_NEWS.
 * The entity can be given at construction or set later; the no-argument constructor leaves it null
 * until setItemsEntity is called.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

public class AffiliateNewsItemModel extends BaseModel {
    /**
     * Package-private, so classes in the same package can read or replace it directly without the
     * accessors.
     */
    ItemsEntity itemsEntity;

    public ItemsEntity getItemsEntity() {
        return itemsEntity;
    }

    public AffiliateNewsItemModel() {}

    public AffiliateNewsItemModel(ItemsEntity itemsEntity) {
        this.itemsEntity = itemsEntity;
    }

    public void setItemsEntity(ItemsEntity itemsEntity) {
        this.itemsEntity = itemsEntity;
    }

    @Override
    public ModuleType getModulType() {
        return ModuleType.AFFILIATE_NEWS;
    }
}
