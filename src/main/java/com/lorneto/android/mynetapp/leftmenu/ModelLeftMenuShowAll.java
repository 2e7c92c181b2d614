/*
 * Carries a text and an int resource for an entry whose module type is SHOW_ALL.
 */
package com.lorneto.android.mynetapp.leftmenu;

public class ModelLeftMenuShowAll extends LeftMenuBaseModel {

    public String text;
    public int ivResource;

    @Override
    public LeftMenuModuleType getModulType() {
        return LeftMenuModuleType.SHOW_ALL;
    }
}
