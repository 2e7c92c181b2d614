/*
 * Shows a feed card that combines current weather with an astrology entry, and sends taps on it to
 * the weather and astrology screens. The binding class fills the @BindView fields and connects the
 * @OnClick methods, and the constructor needs those fields already set. Dark colors are applied in
 * the constructor when dark mode is on at creation, and in messageReceived when a
 * DarkModeChangedEvent arrives. setDataOnView stores the CardWeatherModel from the list but fills
 * the weather views from ForYouDataStorage. The sign handlers read itemModel, so they do nothing
 * until a model is set.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.datastorage.ForYouDataStorage;
import com.lorneto.android.mynetapp.foryou.astrology.AstrologyActivity;
import com.lorneto.android.mynetapp.foryou.weather.WeatherForYouActivity;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.WeatherDetailEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.CardWeatherModel;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class CardWeatherAstrologyHolder extends GenericViewHolder {
    private Context context;
    @BindView(R.id.fl_progress_weather)
    FrameLayout progressLayout;
    @BindView(R.id.tv_city_weather)
    MyTextView tvCityWeather;
    @BindView(R.id.tv_degree_weather)
    MyTextView tvDegreeWeather;
    @BindView(R.id.tv_description_weather)
    MyTextView tvDescriptionWeather;
    @BindView(R.id.ll_weather1)
    LinearLayout llWeather;

    @BindView(R.id.lottie_icon_weather)
    LottieAnimationView ivIconWeather;

    @BindView(R.id.ll_click_traffic)
    ViewGroup llClickTraffic;

    @BindView(R.id.ll_weather_container)
    LinearLayout ll_weather_container;

    @BindView(R.id.iv_icon_astro)
    ImageView iv_icon_astro;

    @BindView(R.id.tv_astro_sign_title)
    TextView tv_astro_sign_title;


    @BindView(R.id.tv_astro_title)
    TextView tv_astro_title;


    @BindView(R.id.card_astrology_container)
    CardView card_astrology_container;

    /**
     * Set by setDataOnView or setItemModel and null until then; the click handlers check it before
     * reading sign items.
     */
    CardWeatherModel itemModel;


    public CardWeatherModel getItemModel() {
        return itemModel;
    }

    public void setItemModel(CardWeatherModel itemModel) {
        this.itemModel = itemModel;
    }


    /**
     * ButterKnife.bind must run first because it fills the view fields that the font and color
     * calls below use.
     */
    public CardWeatherAstrologyHolder(View rowView) {
        super(rowView);
        ButterKnife.bind(this, rowView);
        context = rowView.getContext();
        tvCityWeather.setFont(MyTextView.Type.PT_SANS);
        tvDegreeWeather.setFont(MyTextView.Type.PT_SANS);

        if (CommonUtilities.isDarkModeEnabled(rowView.getContext())) {
            int color = AppUIHelper.getDefaultFeedCardBgColor(context);
            this.ll_weather_container.setBackgroundColor(color);
            this.progressLayout.setBackgroundColor(color);
            this.llClickTraffic.setBackgroundColor(color);
            int textColor = AppUIHelper.getDefaultFeedCardTitleColor(context);
            this.tvCityWeather.setTextColor(textColor);
            this.tvDegreeWeather.setTextColor(textColor);
            this.tvDescriptionWeather.setTextColor(textColor);


            this.iv_icon_astro.setImageResource(R.drawable.tarot_card_dark);
            this.tv_astro_sign_title.setTextColor(textColor);
            this.card_astrology_container.setCardBackgroundColor(color);
            this.tv_astro_title.setTextColor(textColor);
        }
    }

    /**
     * Otto calls this for each posted DarkModeChangedEvent while the holder is registered on the
     * bus. It applies the same colors and tarot icon as the constructor's dark-mode branch.
     */
    @Subscribe
    public void messageReceived(DarkModeChangedEvent event) {
        int color = AppUIHelper.getDefaultFeedCardBgColor(context);
        this.ll_weather_container.setBackgroundColor(color);
        this.progressLayout.setBackgroundColor(color);
        this.llClickTraffic.setBackgroundColor(color);
        int textColor = AppUIHelper.getDefaultFeedCardTitleColor(context);
        this.tvCityWeather.setTextColor(textColor);
        this.tvDegreeWeather.setTextColor(textColor);
        this.tvDescriptionWeather.setTextColor(textColor);
        this.iv_icon_astro.setImageResource(R.drawable.tarot_card_dark);
        this.tv_astro_sign_title.setTextColor(textColor);
        this.card_astrology_container.setCardBackgroundColor(color);
        this.tv_astro_title.setTextColor(textColor);
    }


    @Override
    public void setDataOnView(ArrayList<BaseModel> model, int position) {
        itemModel = (CardWeatherModel) model.get(position);
        updateViewHolder(itemModel.getItemsEntity());
    }

    public void updateSignName(String newSign) {
        // Guarded because unbind nulls this field, so a sign update that arrives after unbinding
        // is ignored.
        if (tv_astro_sign_title == null) {
            return;
        }
        tv_astro_sign_title.setText(newSign);
    }

    public void updateViewHolder(ItemsEntity item) {
        // The weather comes from the shared ForYouDataStorage, not from item. If no conditions are
        // stored yet, the views keep their current content and the progress overlay stays visible.
        WeatherDetailEntity entity = ForYouDataStorage.getInstance().getForYouWeatherConditions();
        if (entity != null) {
            tvCityWeather.setText(entity.location.city);
            try {
                // The Lottie animation is loaded from the app's assets by icon name plus ".json".
                // If setting it throws, Glide loads the image from iconUrl into the same view
                // instead.
                ivIconWeather.setAnimation(entity.weather.current.icon + ".json");
            } catch (Exception e) {
                Glide.with(itemView.getContext())
                        .load(entity.weather.current.iconUrl)
                        .into(ivIconWeather);
            }

            // The degree sign is appended to the raw temp value, so temp 21 shows as "21°".
            tvDegreeWeather.setText(entity.weather.current.temp + "\u00B0");
            tvDescriptionWeather.setText(entity.weather.current.weather_description);
            if (progressLayout.getVisibility() == View.VISIBLE) {
                progressLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Bound to the horoscope selector. Names are listed in model order, so the dialog's index
     * matches the sign item at that index.
     */
    @OnClick(R.id.fl_horoscope_selector)
    public void onClickHoroscopeSelector() {
        if (itemModel == null || itemModel.getSignItems() == null) {
            return;
        }
        ArrayList<String> arrayListSign = new ArrayList<>();
        for (int i = 0; i < itemModel.getSignItems().size(); i++) {
            arrayListSign.add(itemModel.getSignItems().get(i).name);
        }

        String[] arraySign = arrayListSign.toArray(new String[0]);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle("Burç Seçiniz");
        // The checks run again at tap time because itemModel and context can change while the
        // dialog is open.
        builder.setItems(arraySign, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    if (itemModel == null || itemModel.getSignItems() == null) {
                        return;
                    }
                    if (context == null) {
                        return;
                    }
                    // The chosen index is stored zero-based in shared preferences, while signId is
                    // sent one-based. For example, tapping the first name saves 0 and opens
                    // AstrologyActivity with signId 1 and the flag to go straight to that sign's
                    // detail.
                    CommonUtilities.saveIntegerToSharedPrefs(context, "MynetHaberAndroidDefaultPrefFileName", "last_selected_astrology_sign_index", which);
                    Intent i = new Intent(itemView.getContext(), AstrologyActivity.class);
                    i.putExtra("signId", which + 1);
                    i.putExtra("shouldOpenSignDetailDirectly", true);
                    itemView.getContext().startActivity(i);

                    // The card's sign title changes to the chosen name only after the activity has
                    // been started.
                    updateSignName(itemModel.getSignItems().get(which).name);
                } catch (Exception e) {
                }
            }
        });
        android.app.AlertDialog alert = builder.create();
        alert.show();
    }

    @OnClick(R.id.ll_click_traffic)
    public void onHoroscopeCardClicked() {
        // Opens the astrology screen without a chosen sign, but only once a model with sign items
        // is bound.
        if (itemModel == null || itemModel.getSignItems() == null) {
            return;
        }
        Intent i = new Intent(itemView.getContext(), AstrologyActivity.class);
        itemView.getContext().startActivity(i);
    }

    @OnClick(R.id.ll_weather1)
    public void onClickCityList() {
        // Opens WeatherForYouActivity whether or not a model is bound, using the context captured
        // in the constructor.
        Intent i = new Intent(context, WeatherForYouActivity.class);
        context.startActivity(i);
    }
}
