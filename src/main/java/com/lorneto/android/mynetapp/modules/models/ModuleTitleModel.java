package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

/**
 * A title row. The style fields are optional: zero, negative or null values keep the layout's own
 * style (see ModuleTitleHolder). Colours are "#RRGGBB" or "#AARRGGBB" strings.
 */
public class ModuleTitleModel extends BaseModel {

    public String text;
    public boolean isBold;
    public int textSizeDp;
    public int paddingLeftDp;
    public int paddingTopDp;
    public int paddingRightDp;
    public int paddingBottomDp;
    public String textColor;
    public String backgroundColor;
    public float lineSpacing;

    public ModuleTitleModel(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public ModuleType getModulType() {
        return ModuleType.MODULE_TITLE;
    }
}
