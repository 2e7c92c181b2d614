/*
 * Wraps one ItemsEntity as a story card, optionally with a background color or a current-page
 * string, and reports CARD_STORY. Each constructor sets at most one extra value, so a model gets
 * the color or the page but not both. Having both needs setBackgroundColor or the public
 * currentPage field afterward.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

public class CardStoryModel extends BaseModel {

    private ItemsEntity itemsEntity;
    /**
     * Defaults to 0 when the color constructor is not used.
     */
    private int backgroundColor;
    /**
     * Public with no accessors; set only by the two-argument string constructor or by direct
     * assignment.
     */
    public String currentPage;

    public CardStoryModel() {
    }

    public CardStoryModel(ItemsEntity itemsEntity) {
        this.itemsEntity = itemsEntity;
    }

    public CardStoryModel(ItemsEntity itemsEntity, String currentPage) {
        this.itemsEntity = itemsEntity;
        this.currentPage = currentPage;
    }

    public CardStoryModel(ItemsEntity itemsEntity, int backgroundColor) {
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
        return ModuleType.CARD_STORY;
    }
}
