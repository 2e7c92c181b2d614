/*
 * Fixed module item that wraps one web URL and reports itself as IDEAL_MEDIA, so code that
 * dispatches on ModuleType can pick its view.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

public class IdealMedyaModel extends BaseModel {
    /**
     * Final, so the URL given to the constructor cannot change afterwards.
     */
    private final String webUrl;

    public IdealMedyaModel(String webUrl) {

        this.webUrl = webUrl;
    }

    @Override
    public ModuleType getModulType() {
        return ModuleType.IDEAL_MEDIA;
    }

    public String getWebUrl() {
        return webUrl;
    }
}
