/*
 * Holds no data and only reports the module type USER_PROFILE.
 */
package com.lorneto.android.mynetapp.leftmenu;

public class ModelLeftMenuUserProfile extends LeftMenuBaseModel {

    @Override
    public LeftMenuModuleType getModulType() {
        return LeftMenuModuleType.USER_PROFILE;
    }
}
