/*
 * Shows a survey card with a title and a header image loaded by Glide. Tapping anywhere on the
 * card opens SurveyDetailActivity with the survey id. Views are looked up directly in the
 * constructor, and dark-mode colors are applied only there. Each bind stores the model and sets
 * the title, image and click listener again.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.SurveyDetailActivity;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.CardSurveyModel;
import com.lorneto.android.mynetapp.push.CommonUtilities;

import java.util.ArrayList;

public class CardSurveyHolder extends GenericViewHolder {
    ImageView surveyHeaderImageView;
    MyTextView surveyTitleTextview;
    CardSurveyModel cardSurveyModel;
    LinearLayout rootContainer;

    public CardSurveyHolder(View itemView) {
        super(itemView);
        surveyHeaderImageView = itemView.findViewById(R.id.iv_news_picture);
        surveyTitleTextview = itemView.findViewById(R.id.tv_news_title);
        rootContainer = itemView.findViewById(R.id.ll_root_container);
        // Checked once when the holder is created, so a later dark-mode change does not recolor
        // this card.
        if (CommonUtilities.isDarkModeEnabled(itemView.getContext())) {
            surveyTitleTextview.setTextColor(AppUIHelper.getDefaultFeedCardTitleColor(itemView.getContext()));
            rootContainer.setBackgroundColor(AppUIHelper.getDefaultFeedCardBgColor(itemView.getContext()));
        }
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> list, int position) {
        cardSurveyModel = (CardSurveyModel) list.get(position);
        surveyTitleTextview.setText(cardSurveyModel.surveyEntity.title);
        Glide.with(itemView.getContext()).load(cardSurveyModel.surveyEntity.image).into(surveyHeaderImageView);
        // Replaced on every bind; the click reads the cardSurveyModel field when it fires, so it
        // always opens the survey from the most recent bind.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(v.getContext(), SurveyDetailActivity.class);
                intent.putExtra("surveyId",cardSurveyModel.surveyEntity.id);
                v.getContext().startActivity(intent);
            }
        });
    }
}
