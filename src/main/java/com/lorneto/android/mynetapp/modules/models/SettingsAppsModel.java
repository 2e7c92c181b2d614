/*
 * Settings-screen row for an app entry taken from ConfigEntity.AppsEntity.AndroidAppsEntity,
 * always typed SETTINGS_APPS.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

public class SettingsAppsModel extends BaseModel {
    private ConfigEntity.AppsEntity.AndroidAppsEntity itemsEntity;

    /**
     * Leaves itemsEntity null, so setItemsEntity must run before anything reads getItemsEntity.
     */
    public SettingsAppsModel() {
    }

    public SettingsAppsModel(ConfigEntity.AppsEntity.AndroidAppsEntity itemsEntity) {
        this.itemsEntity = itemsEntity;
    }

    public ConfigEntity.AppsEntity.AndroidAppsEntity getItemsEntity() {
        return itemsEntity;
    }

    public void setItemsEntity(ConfigEntity.AppsEntity.AndroidAppsEntity itemsEntity) {
        this.itemsEntity = itemsEntity;
    }

    @Override
    public ModuleType getModulType() {
        return ModuleType.SETTINGS_APPS;
    }
}
