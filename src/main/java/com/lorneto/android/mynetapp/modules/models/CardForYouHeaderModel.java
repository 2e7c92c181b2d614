/*
 * Carries the list of ForYouHeaderItem entries and reports CARD_CAROUSEL_FOR_YOU_HEADER. The list
 * is passed in or set later, and it stays null with the no-argument constructor. The constructor
 * and the getter keep and return the same reference, so changes the caller makes to the list are
 * seen by the model.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.httpconnections.entities.ForYouHeaderItem;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

import java.util.ArrayList;

public class CardForYouHeaderModel extends BaseModel {

    private ArrayList<ForYouHeaderItem> headerItems;

    public CardForYouHeaderModel() {

    }

    public CardForYouHeaderModel(ArrayList<ForYouHeaderItem> headerItems) {
        this.headerItems = headerItems;
    }

    public ArrayList<ForYouHeaderItem> getHeaderItems() {
        return headerItems;
    }

    public void setHeaderItems(ArrayList<ForYouHeaderItem> headerItems) {
        this.headerItems = headerItems;
    }

    @Override
    public ModuleType getModulType() {
        return ModuleType.CARD_CAROUSEL_FOR_YOU_HEADER;
    }
}
