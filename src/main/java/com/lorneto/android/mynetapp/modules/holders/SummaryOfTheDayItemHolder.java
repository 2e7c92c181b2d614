/*
 * Binds one summary-of-the-day entry into a plain list row. The model cast from the list fills the
 * image with its header image through Glide, and fills the two text views with its title and
 * category name.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.SummaryOfTheDayNewsModel;

import java.util.ArrayList;

public class SummaryOfTheDayItemHolder extends GenericViewHolder {

    ImageView contentImage;
    TextView contentTitle;
    TextView contentSubtitle;
    SummaryOfTheDayNewsModel model;

    public SummaryOfTheDayItemHolder(@NonNull View itemView) {
        super(itemView);

        contentImage = itemView.findViewById(R.id.img_content_image);
        contentTitle = itemView.findViewById(R.id.txt_content_title);
        contentSubtitle = itemView.findViewById(R.id.txt_content_subtitle);
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> items, int position) {
        model = (SummaryOfTheDayNewsModel) items.get(position);
        // Glide.with(itemView) ties the load to the view's lifecycle. Loading into the same
        // ImageView again replaces a request still pending from an earlier bind of this recycled
        // holder.
        Glide.with(itemView)
                .load(model.getItemsEntity().header_image.url)
                .into(contentImage);

        contentTitle.setText(model.getItemsEntity().title);
        contentSubtitle.setText(model.getItemsEntity().category_name);
    }
}
