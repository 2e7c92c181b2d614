/*
 * Model whose only role is to report the quote-of-the-day widget module type.
 */
package com.lorneto.android.mynetapp.models;

import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

public class CardForYouQuoteOfTheDayWidgetModel extends BaseModel {
    @Override
    public ModuleType getModulType() {
        return ModuleType.CARD_FOR_YOU_QUOTE_OF_THE_DAY_WIDGET;
    }
}
