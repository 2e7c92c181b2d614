/*
 * Holder for detail image rows that binds nothing: setDataOnView ignores its arguments, so the row
 * shows only what its layout holds.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.view.View;

import com.lorneto.android.mynetapp.modules.BaseModel;

import java.util.ArrayList;

public class DetailImageHolder extends GenericViewHolder {

    public DetailImageHolder(View view) {
        super(view);
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> models, int position) {
        // NO IMPLEMENTATION
    }
}
