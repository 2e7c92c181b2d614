/*
 * Binds one summary-of-the-day entry into a header row. It casts the list item at the adapter
 * position to a SummaryOfTheDayNewsModel, shows or hides a promotion card, tints that card when
 * the entry carries a background color, loads the header image with Glide and sets the title.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.SummaryOfTheDayNewsModel;

import java.util.ArrayList;

public class SummaryOfTheDayHeaderHolder extends GenericViewHolder {

    MaterialCardView promotionArea;
    ImageView contentImage;
    TextView contentTitle;
    SummaryOfTheDayNewsModel model;

    public SummaryOfTheDayHeaderHolder(@NonNull View itemView) {
        super(itemView);

        promotionArea = itemView.findViewById(R.id.mcv_promotion_banner_empty_area);
        contentImage = itemView.findViewById(R.id.img_content_image);
        contentTitle = itemView.findViewById(R.id.txt_content_title);
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> items, int position) {
        model = (SummaryOfTheDayNewsModel) items.get(position);


        // The check reads the model's own position field, not the adapter position argument, so
        // the card appears only on the entry whose data marks it first.
        if (model.position==0){
            promotionArea.setVisibility(View.VISIBLE);
        }else {
            promotionArea.setVisibility(View.GONE);
        }


        // Color.parseColor throws IllegalArgumentException on a string it cannot parse. When no
        // color is present, the card keeps whatever background it already has.
        if (model.detailEntity.meta.newsletter_bg_color!=null && !TextUtils.isEmpty(model.detailEntity.meta.newsletter_bg_color)){
            promotionArea.setCardBackgroundColor(Color.parseColor(model.detailEntity.meta.newsletter_bg_color));
        }

        Glide.with(itemView)
                .load(model.getItemsEntity().header_image.url)
                .into(contentImage);

        contentTitle.setText(model.getItemsEntity().title);
    }
}
