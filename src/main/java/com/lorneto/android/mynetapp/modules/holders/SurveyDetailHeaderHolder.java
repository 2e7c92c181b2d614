/*
 * Builds the header of a survey detail screen from a SurveyDetailHeaderModel. It sets the image,
 * the title, the description converted from HTML to plain text, a reformatted start date and a
 * grid of answer options. The grid's column count and fixed height are chosen from the first
 * question's first option. A SurveyGridOptionsAdapter over the whole survey entity then supplies
 * the cells.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.SurveyGridOptionsAdapter;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.SurveyDetailHeaderModel;
import com.lorneto.android.mynetapp.tools.DeviceUtils;
import com.lorneto.android.mynetapp.tools.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class SurveyDetailHeaderHolder extends GenericViewHolder {

    ImageView surveyHeaderImageView;
    TextView surveyTitleTextView, surveyTitleDescription,
            surveyCreateDateTextView;
    GridView surveyGridViewChoices;

    public SurveyDetailHeaderHolder(@NonNull View itemView) {
        super(itemView);
        surveyHeaderImageView = (ImageView) itemView.findViewById(R.id.img_survey_header);
        surveyTitleTextView = (TextView) itemView.findViewById(R.id.txt_survey_title);
        surveyTitleDescription = (TextView) itemView.findViewById(R.id.txt_survey_desc);
        surveyGridViewChoices = (GridView) itemView.findViewById(R.id.grid_view_survey_choices);
        surveyCreateDateTextView = (TextView) itemView.findViewById(R.id.txt_survey_create_date);
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> items, int position) {
        SurveyDetailHeaderModel surveyDetailHeaderModel = (SurveyDetailHeaderModel) items.get(position);

        Glide.with(itemView.getContext()).load(surveyDetailHeaderModel.surveyEntity.image).into(surveyHeaderImageView);
        surveyTitleTextView.setText(surveyDetailHeaderModel.surveyEntity.title);
        // Html.fromHtml parses the markup, toString drops the styling and trim removes outer
        // whitespace. The result then passes through Utils.noTrailingWhiteLines before display.
        surveyTitleDescription.setText(Utils.noTrailingWhiteLines(Html.fromHtml(surveyDetailHeaderModel.surveyEntity.description).toString().trim()));

        try {
            if (!TextUtils.isEmpty(surveyDetailHeaderModel.surveyEntity.start_date)) {
                // Parses the stored value with the pattern year-month-day hours:minutes:seconds
                // and prints it again as day.month.year hours:minutes, so the seconds are dropped.
                // Both formatters use the device's default locale and time zone, so parsing and
                // printing do not shift the time.
                String surveyDate = new SimpleDateFormat("dd.MM.yyyy HH:mm").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(surveyDetailHeaderModel.surveyEntity.start_date));
                // The label is bold HTML, so the whole text goes through Html.fromHtml rather than
                // being set directly.
                surveyCreateDateTextView.setText(Html.fromHtml("<b>Oluşturma Tarihi: </b>" + surveyDate));
            }
        } catch (ParseException e) {
            e.printStackTrace();
            surveyCreateDateTextView.setText("");
        }

        // The layout depends only on the first option of the first question. Without an image
        // there is one column of 51dp rows, e.g. 4 options give 204dp. With an image there are two
        // columns of 210dp rows, e.g. 4 options give 420dp. The row count is rounded up, so 3
        // options take 2 rows, which is 420dp.
        if (TextUtils.isEmpty(surveyDetailHeaderModel.surveyEntity.questions.get(0).options.get(0).image)) {
            surveyGridViewChoices.setNumColumns(1);
            surveyGridViewChoices.getLayoutParams().height = (int) DeviceUtils.dpToPx((51 * surveyDetailHeaderModel.surveyEntity.questions.get(0).optionsCount));
        } else {
            surveyGridViewChoices.setNumColumns(2);
            surveyGridViewChoices.getLayoutParams().height = (int) DeviceUtils.dpToPx(((surveyDetailHeaderModel.surveyEntity.questions.get(0).optionsCount + 1) / 2) * 210);
        }

        // A new adapter is built on every bind, so the grid always shows the options of the survey
        // bound now.
        SurveyGridOptionsAdapter gridViewChoicesAdapter = new SurveyGridOptionsAdapter(itemView.getContext(), surveyDetailHeaderModel.surveyEntity);
        surveyGridViewChoices.setAdapter(gridViewChoicesAdapter);
    }


}
