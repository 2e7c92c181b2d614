/*
 * Assigns SurveyItemViewHolder's three annotated view fields from the item view when constructed,
 * and sets them back to null on unbind. findRequiredViewAsType raises an error naming the field
 * when an id is not found or the view has a different type.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;

public class SurveyItemViewHolder_ViewBinding implements Unbinder {
    private SurveyItemViewHolder target;

    @UiThread
    public SurveyItemViewHolder_ViewBinding(SurveyItemViewHolder target, View source) {
        this.target = target;

        target.surveyTitle = Utils.findRequiredViewAsType(source, R.id.txt_survey_title, "field 'surveyTitle'", TextView.class);
        target.surveyImage = Utils.findRequiredViewAsType(source, R.id.img_survey_image, "field 'surveyImage'", ImageView.class);
        target.surveyGridViewChoices = Utils.findRequiredViewAsType(source, R.id.grid_view_survey_choices, "field 'surveyGridViewChoices'", GridView.class);
    }

    @Override
    public void unbind() {
        SurveyItemViewHolder target = this.target;
        // unbind works once: the target is dropped on the first call, so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.surveyTitle = null;
        target.surveyImage = null;
        target.surveyGridViewChoices = null;
    }
}
