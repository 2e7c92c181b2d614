/*
 * Mirrors CardStoryModel without the current-page string: an ItemsEntity plus an optional
 * background color, reporting CARD_STORY_NO_IMAGE instead. Both values can be set at construction
 * or through setters.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

public class CardStoryNoImageModel extends BaseModel {
    private ItemsEntity itemsEntity;
    /**
     * An int that stays 0 unless the two-argument constructor or setBackgroundColor supplies one.
     */
    private int backgroundColor;

    public CardStoryNoImageModel() {
    }

    public CardStoryNoImageModel(ItemsEntity itemsEntity) {
        this.itemsEntity = itemsEntity;
    }

    public CardStoryNoImageModel(ItemsEntity itemsEntity, int backgroundColor) {
        this.itemsEntity = itemsEntity;
        this.backgroundColor = backgroundColor;
    }

    public ItemsEntity getItemsEntity() {
        return itemsEntity;
    }

    public void setItemsEntity(ItemsEntity itemsEntity) {
        this.itemsEntity = itemsEntity;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Override
    public ModuleType getModulType() {
        return ModuleType.CARD_STORY_NO_IMAGE;
    }
}
