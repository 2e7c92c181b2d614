/*
 * Holder with no views of its own: setDataOnView sets nothing, so the row shows only what its
 * inflated layout contains.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.view.View;

import com.lorneto.android.mynetapp.modules.BaseModel;

import java.util.ArrayList;

public class AvatorOnGoingHolder extends GenericViewHolder {

    public AvatorOnGoingHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> modelList, int position) {
    }
}
