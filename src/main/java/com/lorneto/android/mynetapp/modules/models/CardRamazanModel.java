/*
 * Marker model with no fields whose only job is to report CARD_RAMAZAN as its module type.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

public class CardRamazanModel extends BaseModel {

    public CardRamazanModel(){

    }

    @Override
    public ModuleType getModulType() {
        return ModuleType.CARD_RAMAZAN;
    }
}
