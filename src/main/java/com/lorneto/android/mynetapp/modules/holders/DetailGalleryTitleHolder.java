/*
 * Shows a gallery's title and summary, taken from the ItemsEntity inside a
 * DetailGalleryTitleModel. setDataOnView takes the model at the given position and setModel writes
 * both texts. A null entity leaves both views as they were.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.DetailGalleryTitleModel;

import java.util.ArrayList;

public class DetailGalleryTitleHolder extends GenericViewHolder {

    @BindView(R.id.tv_detail_gallery_title)
    MyTextView tvGalleryHeaderTitle;
    @BindView(R.id.tv_detail_gallery_summary)
    MyTextView tvGalleryHeaderSpot;

    /**
     * Keeps the last entity passed to setModel, including null.
     */
    private ItemsEntity item;

    public DetailGalleryTitleHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> models, int position) {
        setModel(models.get(position));
    }

    public void setModel(BaseModel model) {
        // Any model that is not a DetailGalleryTitleModel throws ClassCastException here.
        item = ((DetailGalleryTitleModel) model).getItemsEntity();
        if (item == null)
            return;
        tvGalleryHeaderTitle.setText(item.title);
        tvGalleryHeaderSpot.setText(item.summary);
    }


}
