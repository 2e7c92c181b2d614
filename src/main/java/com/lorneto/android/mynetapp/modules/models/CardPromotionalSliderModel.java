/*
 * Holds the list of ItemsEntity slides for a promotional slider and reports PROMOTIONAL_SLIDER.
 * The list is given only through the constructor, and getSliderItems returns that same reference.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

import java.util.ArrayList;

public class CardPromotionalSliderModel extends BaseModel {
    public CardPromotionalSliderModel(ArrayList<ItemsEntity> sliderItems) {
        this.sliderItems = sliderItems;
    }

    /**
     * Package-private with no setter, so only same-package code can replace the list after
     * construction.
     */
    ArrayList<ItemsEntity> sliderItems;
    @Override
    public ModuleType getModulType() {
        return ModuleType.PROMOTIONAL_SLIDER;
    }

    public ArrayList<ItemsEntity> getSliderItems() {
        return sliderItems;
    }
}
