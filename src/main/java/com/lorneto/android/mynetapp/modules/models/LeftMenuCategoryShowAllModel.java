/*
 * Left-menu "show all" row holding an int resource and a text. Both are fixed by the two-argument
 * constructor or set later through setters, and the type is always LEFT_MENU_CATEGORY_SHOW_ALL.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

public class LeftMenuCategoryShowAllModel extends BaseModel {

    private int ivResource;
    private String text;

    /**
     * Leaves ivResource at 0 and text at null until the setters are called.
     */
    public LeftMenuCategoryShowAllModel(){}

    public LeftMenuCategoryShowAllModel(int ivResource, String text) {
        this.ivResource = ivResource;
        this.text = text;
    }

    public int getIvResource() {
        return ivResource;
    }

    public void setIvResource(int ivResource) {
        this.ivResource = ivResource;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public ModuleType getModulType() {
        return ModuleType.LEFT_MENU_CATEGORY_SHOW_ALL;
    }
}
