/*
 * Wraps one CityEntity.CityBean as a list item of type ALERT_DIALOG_ITEM. The city can be given at
 * construction or set later through setCities.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.httpconnections.entities.CityEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

public class AlertDialogItemModel extends BaseModel {

    /**
     * A single CityEntity.CityBean; it stays null after the no-argument constructor until
     * setCities is called.
     */
    private CityEntity.CityBean cities;

    public AlertDialogItemModel() {
    }

    public AlertDialogItemModel(CityEntity.CityBean cities) {
        this.cities = cities;
    }

    public CityEntity.CityBean getCities() {
        return cities;
    }

    public void setCities(CityEntity.CityBean cities) {
        this.cities = cities;
    }

    @Override
    public ModuleType getModulType() {
        return ModuleType.ALERT_DIALOG_ITEM;
    }
}
