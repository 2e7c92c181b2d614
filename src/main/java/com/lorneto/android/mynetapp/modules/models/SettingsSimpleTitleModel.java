/*
 * Settings row holding only a string id, typed SETTINGS_SIMPLE_TITLE.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

public class SettingsSimpleTitleModel extends BaseModel {

    public String id;

    public SettingsSimpleTitleModel(String id) {
        this.id = id;
    }

    @Override
    public ModuleType getModulType() {
        return ModuleType.SETTINGS_SIMPLE_TITLE;
    }
}
