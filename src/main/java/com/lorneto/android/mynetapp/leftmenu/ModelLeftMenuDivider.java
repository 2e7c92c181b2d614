/*
 * Row model for a separator; it holds no data, and setPage takes no action when DIVIDER rows are
 * tapped.
 */
package com.lorneto.android.mynetapp.leftmenu;

public class ModelLeftMenuDivider extends LeftMenuBaseModel {
    private int ivResource;

    public ModelLeftMenuDivider() {
    }

    @Override
    public LeftMenuModuleType getModulType() {
        return LeftMenuModuleType.DIVIDER;
    }
}
