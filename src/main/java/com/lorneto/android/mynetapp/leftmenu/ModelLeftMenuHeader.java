/*
 * Header row model; setPage stores it in pressedItemModel, then closes the drawer and goes back.
 */
package com.lorneto.android.mynetapp.leftmenu;

public class ModelLeftMenuHeader extends LeftMenuBaseModel {
    private int ivResource;

    public ModelLeftMenuHeader() {

    }

    @Override
    public LeftMenuModuleType getModulType() {
        return LeftMenuModuleType.HEADER;
    }
}
