/*
 * Shows a city name in a list row: ButterKnife fills the text view in the constructor and
 * setDataOnView reads the city from the model at the given position.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.httpconnections.entities.CityEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.AlertDialogItemModel;

import java.util.ArrayList;

public class AlertDialogItemHolder extends GenericViewHolder {

    @BindView(R.id.tv_city_name)
    MyTextView tvCityName;

    public AlertDialogItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> modelList, int position) {
        AlertDialogItemModel model = (AlertDialogItemModel) modelList.get(position);
        CityEntity.CityBean city = model.getCities();

        // A model without a city leaves the text unchanged, so a recycled row keeps the name from
        // its previous bind.
        if (city == null) return;

        tvCityName.setText(city.name);
    }

}
