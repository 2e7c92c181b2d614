/*
 * Wraps one ItemsEntity as a notification card and reports CARD_NOTIFICATION. The entity is set
 * only in the constructor and has no setter, so a different item needs a new model.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

public class CardNotificationModel extends BaseModel {
    private ItemsEntity itemsEntity;

    public CardNotificationModel(ItemsEntity itemsEntity) {
        this.itemsEntity = itemsEntity;
    }

    public ItemsEntity getItemsEntity() {
        return itemsEntity;
    }

    @Override
    public ModuleType getModulType() {
        return ModuleType.CARD_NOTIFICATION;
    }
}
