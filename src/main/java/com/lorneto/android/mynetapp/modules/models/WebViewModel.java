/*
 * Describes one embedded web page module by its url and a height kept as text, both public fields.
 * It is typed WEB_VIEW and is Serializable.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

import java.io.Serializable;

public class WebViewModel extends BaseModel implements Serializable{

    public String url, height;

    public WebViewModel(String url, String height) {
        this.url = url;
        this.height = height;
    }

    @Override
    public ModuleType getModulType() {
        return ModuleType.WEB_VIEW;
    }
}
