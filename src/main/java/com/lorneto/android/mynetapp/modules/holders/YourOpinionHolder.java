/*
 * Shows one survey card in a list. On bind, it fetches the survey's details over Retrofit when the
 * model has none cached, stores the first result on the model, and then fills in the title, image,
 * option grid, vote count and remaining time. The root container stays at height 0 until a survey
 * is ready, and it collapses again when the fetch fails or returns nothing. The model's expanded
 * flag decides whether the option grid shows; tapping the count area flips the flag and asks the
 * adapter to rebind. Tapping the all-surveys text posts a left-menu item on the event bus.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.SurveyGridOptionsAdapter;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.SurveyEntity;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuView;
import com.lorneto.android.mynetapp.leftmenu.ModelLeftMenuItem;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.YourOpinionModel;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.tools.DeviceUtils;
import com.lorneto.android.mynetapp.tools.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YourOpinionHolder extends GenericViewHolder {
    @BindView(R.id.txt_survey_title)
    TextView surveyTitle;
    @BindView(R.id.img_survey_image)
    ImageView surveyImage;
    @BindView(R.id.img_your_opinion_chevron)
    ImageView yourOpinionChevron;
    @BindView(R.id.grid_view_survey_choices)
    GridView surveyGridViewChoices;
    @BindView(R.id.ll_your_opinion_grid_container)
    LinearLayoutCompat gridContainer;
    @BindView(R.id.txt_total_vote_count)
    TextView totalVoteCount;
    @BindView(R.id.txt_your_opinion_time_left)
    TextView txtYourOpinionTimeLeft;

    @BindString(R.string.your_opinion_time_left)
    String yourOpinionTimeLeftText;

    @BindView(R.id.fl_your_opinion_root_container)
    FrameLayout rootContainer;

    /**
     * Model of the item currently bound here. It is replaced on each bind, so async callbacks
     * compare against it to tell whether the holder has been recycled.
     */
    YourOpinionModel surveyModel;

    public YourOpinionHolder(View itemView) {
        super(itemView);
        // Binding must come first, because rootContainer is null until ButterKnife assigns it.
        ButterKnife.bind(this, itemView);
        // first make sure root is gone
        final ViewGroup.LayoutParams params = rootContainer.getLayoutParams();
        params.height = 0;
        rootContainer.setLayoutParams(params);
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> models, int currentPosition) {
        surveyModel = (YourOpinionModel) models.get(currentPosition);
        // Copy captured for the callback. If the holder is rebound to another item before the
        // response arrives, surveyModel no longer equals boundModel, and the stale response must
        // not touch these views.
        final YourOpinionModel boundModel = surveyModel;
        if (surveyModel.surveyEntity == null) {
            RetrofitManager.getInstance().getAPI(DataAPI.class).getSurveyDetail(surveyModel.getSurveyUrl()).enqueue(new Callback<List<SurveyEntity>>() {
                @Override
                public void onResponse(Call<List<SurveyEntity>> call, Response<List<SurveyEntity>> response) {
                    if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                        // The entity is cached on its own model even when the holder has moved on,
                        // so a later bind of that item skips the network call.
                        boundModel.surveyEntity = response.body().get(0);
                        if (surveyModel == boundModel) {
                            setViewsData();
                        }
                    } else if (surveyModel == boundModel) {
                        // hide layout without survey
                        final ViewGroup.LayoutParams params = rootContainer.getLayoutParams();
                        params.height = 0;
                        rootContainer.setLayoutParams(params);
                    }
                }

                @Override
                public void onFailure(Call<List<SurveyEntity>> call, Throwable t) {
                    t.printStackTrace();
                    if (surveyModel != boundModel) return;
                    // hide layout without survey
                    final ViewGroup.LayoutParams params = rootContainer.getLayoutParams();
                    params.height = 0;
                    rootContainer.setLayoutParams(params);
                }
            });
        } else {
            setViewsData();
        }
    }

    @OnClick(R.id.fl_your_opinion_count_container)
    public void onCountContainerClicked() {
        // Flipping the flag alone changes nothing on screen. notifyItemChanged makes the adapter
        // rebind this row, and setViewsData then shows or hides the grid from the cached entity.
        surveyModel.switchExpandedState();
        // The holder can be detached from any adapter, in which case there is nothing to refresh.
        if (getBindingAdapter() != null) {
            getBindingAdapter().notifyItemChanged(getBindingAdapterPosition());
        }
    }

    @OnClick(R.id.txt_all_surveys)
    public void onShowAllSurveysClicked() {
        // Builds a custom navigation entry for the survey category by hand, with empty url and
        // theme objects plus a local drawable icon. It then posts the entry, wrapped in a
        // ModelLeftMenuItem, for the bus subscribers that handle left-menu items.
        ConfigEntity.NavigationEntity navigationEntity = new ConfigEntity.NavigationEntity();
        navigationEntity.id = "survey";
        navigationEntity.navigation_type = "custom";
        navigationEntity.name = "Listem";
        navigationEntity.urls = new ConfigEntity.NavigationEntity.UrlsEntity();
        navigationEntity.theme = new ConfigEntity.NavigationEntity.ThemeEntity();
        navigationEntity.theme.icon_url = "android.resource://com.lorneto.android.mynetapp/drawable/ic_left_menu_surveys";

        ModelLeftMenuItem modelLeftMenuItem = new ModelLeftMenuItem(LeftMenuView.TYPE_DYNAMIC_CATEGORY, false, false, navigationEntity);
        BusProvider.getInstance().post(modelLeftMenuItem);

    }

    private void setViewsData() {
        // Glide rejects loads for a destroyed activity, so binding is skipped when the context is
        // gone.
        if (Utils.isContextDestroyed(itemView.getContext())) return;
        // Expects surveyEntity to be set and to hold at least one question with at least one
        // option, since index 0 is read below without checks.
        surveyTitle.setText(surveyModel.surveyEntity.title);
        Glide.with(itemView).load(surveyModel.surveyEntity.questions.get(0).image).into(surveyImage);
        // set root size
        final ViewGroup.LayoutParams params = rootContainer.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        rootContainer.setLayoutParams(params);
        // depending on options type change gridview
        if (TextUtils.isEmpty(surveyModel.surveyEntity.questions.get(0).options.get(0).image)) {
            surveyGridViewChoices.setNumColumns(1);
            surveyGridViewChoices.getLayoutParams().height = (int) DeviceUtils.dpToPx(surveyModel.surveyEntity.questions.get(0).optionsCount * 50);
        } else {
            surveyGridViewChoices.setNumColumns(2);
            // Two columns at 210dp per row, e.g. 5 options give 3 × 210 = 630dp.
            surveyGridViewChoices.getLayoutParams().height = (int) DeviceUtils.dpToPx((float) Math.ceil(surveyModel.surveyEntity.questions.get(0).optionsCount / 2.0F) * 210.0F);
        }
        if (surveyModel.isExpanded) {
            yourOpinionChevron.setImageResource(R.drawable.ic_chevron_up);
            gridContainer.setVisibility(View.VISIBLE);
        } else {
            yourOpinionChevron.setImageResource(R.drawable.ic_chevron_down);
            gridContainer.setVisibility(View.GONE);
        }

        // Counts above 10000 get dot grouping from the German locale, so 12345 becomes "12.345".
        // Smaller counts show a fixed text instead.
        if (surveyModel.surveyEntity.getTotalVoteCount() > 10000) {
            totalVoteCount.setText(String.format(Locale.GERMANY, "%,d", surveyModel.surveyEntity.getTotalVoteCount()) + " kişi katıldı");
        } else {
            totalVoteCount.setText("SEN DE KATIL!");
        }

        // A parse failure or a missing end_date lands in the catch block, which logs the error and
        // clears the label.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date endDate = dateFormat.parse(surveyModel.surveyEntity.end_date);
            Date currentDate = new Date();
            long difference = endDate.getTime() - new Date().getTime();
            // Splits the remaining milliseconds into whole days, hours and minutes by truncating
            // division. For 98,400,000 ms that gives 1 day, 27 − 24 = 3 hours and 1640 − 1440 −
            // 180 = 20 minutes.
            int days = (int) (difference / (24 * 60 * 60 * 1000));
            int hours = (int) (difference / (60 * 60 * 1000) - days * 24);
            int minutes = (int) (difference / (60 * 1000) - days * 24 * 60 - hours * 60);
            if (endDate.after(currentDate)) {
                String finalTimeLeftString = String.format(yourOpinionTimeLeftText, days, hours, minutes);
                SpannableString boldString = new SpannableString(finalTimeLeftString);
                SpannableStringBuilder ssbLiveLabel = new SpannableStringBuilder();
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                int startSpanReference = 0;
                // Bold starts at the first digit in the formatted text; if the text has no digit,
                // the start stays at 0.
                for (int i = 0; i < finalTimeLeftString.length(); i++) {
                    if (Character.isDigit(finalTimeLeftString.charAt(i))) {
                        startSpanReference = i;
                        break;
                    }
                }
                boldString.setSpan(boldSpan, startSpanReference, finalTimeLeftString.length() - 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ssbLiveLabel.append(boldString);
                txtYourOpinionTimeLeft.setText(boldString);
            } else {
                txtYourOpinionTimeLeft.setText("Bu ankete katılım sonlanmıştır.");
            }
        } catch (Exception e) {
            Utils.logExceptionToCrashlytics(e);
            txtYourOpinionTimeLeft.setText("");
        }

        // A new adapter is built on every bind from the current entity, so the grid always shows
        // this item's options.
        SurveyGridOptionsAdapter surveyGridOptionsAdapter = new SurveyGridOptionsAdapter(itemView.getContext(), surveyModel.surveyEntity);
        surveyGridViewChoices.setAdapter(surveyGridOptionsAdapter);
    }
}
