/*
 * Shows a survey card whose survey entity may not be loaded yet. A model without an entity
 * triggers an asynchronous request for its survey URL. The first entity returned is stored on that
 * model, and the views are filled only if the holder still shows the same model. A model that
 * already holds its entity is drawn at once. setViewsData reads the holder's current surveyModel
 * field, so that field must be set before it runs.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.SurveyGridOptionsAdapter;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.SurveyEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.SurveyModel;
import com.lorneto.android.mynetapp.tools.DeviceUtils;
import com.lorneto.android.mynetapp.tools.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SurveyItemViewHolder extends GenericViewHolder {

    @BindView(R.id.txt_survey_title)
    TextView surveyTitle;
    @BindView(R.id.img_survey_image)
    ImageView surveyImage;
    @BindView(R.id.grid_view_survey_choices)
    GridView surveyGridViewChoices;
    SurveyModel surveyModel;

    public SurveyItemViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> items, int position) {
        surveyModel = (SurveyModel) items.get(position);

        // A null entity means the detail has not been fetched. Once it is stored, later binds of
        // the same model skip the request.
        if (surveyModel.surveyEntity == null) {
            DataAPI surveyDetailAPI = RetrofitManager.getInstance().getAPI(DataAPI.class);
            Call<List<SurveyEntity>> call = surveyDetailAPI.getSurveyDetail(surveyModel.getSurveyUrl());
            // Keeps the model being requested, because the holder can be rebound to another row
            // before the response arrives, and then the surveyModel field changes.
            final SurveyModel requestedModel = surveyModel;
            call.enqueue(new Callback<List<SurveyEntity>>() {
                @Override
                public void onResponse(Call<List<SurveyEntity>> call, Response<List<SurveyEntity>> response) {
                    List<SurveyEntity> body = response.body();
                    // A missing or empty body leaves the entity null, so the next bind of this
                    // model requests it again.
                    if (body == null || body.isEmpty()) {
                        return;
                    }
                    requestedModel.surveyEntity = body.get(0);
                    // Reference comparison. The entity is always stored on its own model, but the
                    // views are drawn only when this holder still shows that model; otherwise
                    // another row's card would get this survey.
                    if (surveyModel == requestedModel) {
                        setViewsData();
                    }
                }

                @Override
                public void onFailure(Call<List<SurveyEntity>> call, Throwable t) {
                    // On failure the model keeps a null entity, so it is requested again on its
                    // next bind.
                    t.printStackTrace();
                }
            });
        } else {
            setViewsData();
        }
    }

    private void setViewsData() {
        // The response can arrive after the screen's context is gone, and in that case nothing is
        // drawn.
        if (Utils.isContextDestroyed(itemView.getContext())) {
            return;
        }
        surveyTitle.setText(surveyModel.surveyEntity.title);
        Glide.with(itemView).load(surveyModel.surveyEntity.questions.get(0).image).into(surveyImage);

        if (TextUtils.isEmpty(surveyModel.surveyEntity.questions.get(0).options.get(0).image)) {
            surveyGridViewChoices.setNumColumns(1);
            // Single column with 50dp rows, so 4 options give 200dp. The two-column branch rounds
            // the row count up at 210dp per row, so 3 options give 2 rows, which is 420dp.
            surveyGridViewChoices.getLayoutParams().height = (int) DeviceUtils.dpToPx((50 * surveyModel.surveyEntity.questions.get(0).optionsCount));
        } else {
            surveyGridViewChoices.setNumColumns(2);
            surveyGridViewChoices.getLayoutParams().height = (int) DeviceUtils.dpToPx(((surveyModel.surveyEntity.questions.get(0).optionsCount + 1) / 2) * 210);
        }

        SurveyGridOptionsAdapter gridViewChoicesAdapter = new SurveyGridOptionsAdapter(itemView.getContext(), surveyModel.surveyEntity);
        surveyGridViewChoices.setAdapter(gridViewChoicesAdapter);
    }
}
