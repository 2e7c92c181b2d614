/*
 * Data for a regular tappable menu row. LeftMenuView2.setPage branches on its type and id; the
 * other fields travel with the row for its consumers. It can be filled from a NavigationEntity or
 * from explicit values, and it always reports ITEM.
 */
package com.lorneto.android.mynetapp.leftmenu;

import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity.NavigationEntity;

public class ModelLeftMenuItem extends LeftMenuBaseModel {
    public String title;
    public String id;
    public String type;
    public String imgUrl;
    public String serverUrl;
    public String navigationType;
    public boolean isHaveEdit;
    public boolean isHaveIcon;

    /**
     * Set only by the NavigationEntity constructor or the setter; the explicit-values constructor
     * leaves it null.
     */
    private NavigationEntity navigationEntity;

    public NavigationEntity getNavigationEntity() {
        return navigationEntity;
    }

    public void setNavigationEntity(NavigationEntity navigationEntity) {
        this.navigationEntity = navigationEntity;
    }

    public ModelLeftMenuItem() {

    }

    /**
     * Copies name, id, server_url, navigation_type and the theme icon from the entity. With a null
     * entity these fields stay null, and a null theme gives a null imgUrl. type and both flags are
     * always set.
     */
    public ModelLeftMenuItem(String type, boolean isHaveEdit, boolean isHaveIcon, NavigationEntity navigationEntity) {
        this.navigationEntity = navigationEntity;
        if(this.navigationEntity != null) {
            this.title = navigationEntity.name;
            this.id = navigationEntity.id;
            this.serverUrl = navigationEntity.server_url;
            this.navigationType = navigationEntity.navigation_type;
            this.imgUrl = navigationEntity.theme != null ? navigationEntity.theme.icon_url : null;
        }
        this.type = type;
        this.isHaveEdit = isHaveEdit;
        this.isHaveIcon = isHaveIcon;
    }

    public ModelLeftMenuItem(String title, String id, String type, String imgUrl, String serverUrl, String navigationType, boolean isHaveEdit, boolean isHaveIcon) {
        this.title = title;
        this.id = id;
        this.type = type;
        this.imgUrl = imgUrl;
        this.serverUrl = serverUrl;
        this.navigationType = navigationType;
        this.isHaveEdit = isHaveEdit;
        this.isHaveIcon = isHaveIcon;
    }

    @Override
    public LeftMenuModuleType getModulType() {
        return LeftMenuModuleType.ITEM;
    }

}
