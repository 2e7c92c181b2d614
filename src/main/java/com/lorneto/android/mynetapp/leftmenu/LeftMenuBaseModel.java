/*
 * Base type for left-menu rows; each subclass reports its LeftMenuModuleType row kind.
 */
package com.lorneto.android.mynetapp.leftmenu;

public abstract class LeftMenuBaseModel {

    public abstract LeftMenuModuleType getModulType();
}
