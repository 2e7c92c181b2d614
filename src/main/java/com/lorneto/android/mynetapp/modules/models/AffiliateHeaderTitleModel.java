/*
 * List model that carries only a public title string and always reports
 * ModuleType.AFFILIATE_HEADER_TITLE as its module type.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

public class AffiliateHeaderTitleModel extends BaseModel {
    public String title;

    public AffiliateHeaderTitleModel(String title) {
        this.title = title;
    }

    @Override
    public ModuleType getModulType() {
        return ModuleType.AFFILIATE_HEADER_TITLE;
    }
}
