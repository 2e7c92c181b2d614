/*
 * Ad module item whose ModuleType depends on a FEED or VIDEO choice fixed at construction.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

public class TaboolaAdModel extends BaseModel {

    public enum TaboolaViewType {FEED, VIDEO}

    private final TaboolaViewType type;


    public TaboolaAdModel(TaboolaViewType type) {
        this.type = type;
    }

    @Override
    public ModuleType getModulType() {
        // Any value other than FEED, including null, maps to TABOOLA_VIDEO.
        if (type == TaboolaViewType.FEED)
            return ModuleType.TABOOLA_FEED;
        else
            return ModuleType.TABOOLA_VIDEO;

    }
}
