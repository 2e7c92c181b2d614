/*
 * Left-menu header row holding a single int resource, reported as LEFT_MENU_HEADER.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

public class LeftMenuHeaderModel extends BaseModel {

    private int ivResource;

    /**
     * Leaves ivResource at 0 until setIvResource is called.
     */
    public LeftMenuHeaderModel(){}

    public LeftMenuHeaderModel(int ivResource) {
        this.ivResource = ivResource;
    }

    public int getIvResource() {
        return ivResource;
    }

    public void setIvResource(int ivResource) {
        this.ivResource = ivResource;
    }

    public ModuleType getModulType() {
        return ModuleType.LEFT_MENU_HEADER;
    }
}
