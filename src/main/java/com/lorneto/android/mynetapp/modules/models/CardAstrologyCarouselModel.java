/*
 * Holds a list of AstrologySignItem for a carousel card and reports CARD_CAROUSEL_ASTROLOGY. No
 * constructor takes the list, so signItems stays null until setSignItems is called.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.httpconnections.entities.AstrologySignItem;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

import java.util.ArrayList;

public class CardAstrologyCarouselModel extends BaseModel {

    private ArrayList<AstrologySignItem> signItems;

    public ArrayList<AstrologySignItem> getSignItems() {
        return signItems;
    }

    public void setSignItems(ArrayList<AstrologySignItem> signItems) {
        this.signItems = signItems;
    }

    @Override
    public ModuleType getModulType() {
        return ModuleType.CARD_CAROUSEL_ASTROLOGY;
    }
}
