/*
 * Settings row that holds a MySettingsSwitcher view object directly, not plain data, and reports
 * SETTINGS_SWITCHER.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.customviews.MySettingsSwitcher;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

public class SettingsSwitcherModel extends BaseModel {

    public MySettingsSwitcher mySwitch;

    public SettingsSwitcherModel(MySettingsSwitcher mySwitch) {
        this.mySwitch = mySwitch;
    }

    @Override
    public ModuleType getModulType() {
        return ModuleType.SETTINGS_SWITCHER;
    }
}
