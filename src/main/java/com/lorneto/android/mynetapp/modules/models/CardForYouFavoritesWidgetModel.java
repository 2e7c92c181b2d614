/*
 * Marker model with no data that only reports CARD_FOR_YOU_FAVORITES_WIDGET, so its module type is
 * all it carries.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

public class CardForYouFavoritesWidgetModel extends BaseModel {

    public CardForYouFavoritesWidgetModel() {
    }

    @Override
    public ModuleType getModulType() {
        return ModuleType.CARD_FOR_YOU_FAVORITES_WIDGET;
    }
}
