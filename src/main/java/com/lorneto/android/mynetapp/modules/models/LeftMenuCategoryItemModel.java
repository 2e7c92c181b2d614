/*
 * Row model for a left-menu category entry. Callers fill its public fields directly after the
 * no-argument constructor, and nothing is checked or defaulted beyond Java's zero, false and null.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

public class LeftMenuCategoryItemModel extends BaseModel {

    public String id;
    public int index;
    public int ivResource;
    public String title;
    public boolean isHaveIcon;
    public boolean isHaveEdit;
    public boolean isHaveDivider;
    public boolean isSubMenu;

    public LeftMenuCategoryItemModel(){}


    @Override
    public ModuleType getModulType() {
        return ModuleType.LEFT_MENU_CATEGORY_ITEM;
    }
}
