/*
 * Holds no data and only reports the module type SPONSORED.
 */
package com.lorneto.android.mynetapp.leftmenu;

public class ModelLeftMenuSponsored extends LeftMenuBaseModel {

    @Override
    public LeftMenuModuleType getModulType() {
        return LeftMenuModuleType.SPONSORED;
    }
}
