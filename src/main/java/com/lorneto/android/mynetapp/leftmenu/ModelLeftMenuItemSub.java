/*
 * Holds the data of one sub-item row of the left menu and reports its module type as SUB_ITEM.
 */
package com.lorneto.android.mynetapp.leftmenu;

public class ModelLeftMenuItemSub extends LeftMenuBaseModel {

    public String title;
    public String id;
    public String type;
    public String imgUrl;
    public boolean isHaveEdit;
    public boolean isHaveIcon;

    /**
     * The empty constructor leaves every field at its default value: null strings and false flags.
     */
    public ModelLeftMenuItemSub() {
    }

    public ModelLeftMenuItemSub(String title, String id, String type, String imgUrl, boolean isHaveEdit,
                                boolean isHaveIcon) {
        this.title = title;
        this.id = id;
        this.type = type;
        this.imgUrl = imgUrl;
        this.isHaveEdit = isHaveEdit;
        this.isHaveIcon = isHaveIcon;
    }

    @Override
    public LeftMenuModuleType getModulType() {
        return LeftMenuModuleType.SUB_ITEM;
    }
}
