/*
 * Row model with no data whose only behavior is to report ADS_FREE; setPage has no branch for it.
 */
package com.lorneto.android.mynetapp.leftmenu;

public class ModelLeftMenuAdsFree extends LeftMenuBaseModel {
    public ModelLeftMenuAdsFree() {
    }

    @Override
    public LeftMenuModuleType getModulType() {
        return LeftMenuModuleType.ADS_FREE;
    }
}
