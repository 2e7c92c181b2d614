/*
 * Binds a feed card that shows the current weather plus a second "traffic" row that reuses the
 * weather location. setDataOnView keeps the CardWeatherModel at the position and hands its item to
 * updateViewHolder. That method fills both rows from the shared ForYouDataStorage weather detail,
 * and the item only decides whether the traffic icon loads. Clicking a weather row opens the
 * weather screen, and clicking the traffic row opens the item's content url in NewsActivity.
 * Dark-mode colors are set at construction and refreshed by messageReceived.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorneto.android.mynetapp.NewsActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.datastorage.ForYouDataStorage;
import com.lorneto.android.mynetapp.foryou.weather.WeatherForYouActivity;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.helpers.ImageViewHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.WeatherDetailEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.CardWeatherModel;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CardWeatherHolder extends GenericViewHolder {

    @BindView(R.id.fl_progress_weather)
    FrameLayout progressLayout;

    @BindView(R.id.tv_city_weather)
    MyTextView tvCityWeather;

    @BindView(R.id.iv_icon_weather)
    ImageView ivIconWeather;

    @BindView(R.id.tv_degree_weather)
    MyTextView tvDegreeWeather;

    @BindView(R.id.tv_description_weather)
    MyTextView tvDescriptionWeather;

    /**
     * Traffic row; it is both a click target and one of the views recolored for dark mode.
     */
    @BindView(R.id.ll_click_traffic)
    ViewGroup llClickTraffic;

    @BindView(R.id.ll_weather1)
    LinearLayout llWeather;

    @BindView(R.id.iv_icon_traffic)
    ImageView ivIconTraffic;

    @BindView(R.id.tv_traffic)
    MyTextView tvTraffic;

    @BindView(R.id.ll_weather_container)
    LinearLayout ll_weather_container;

    private Context context;

    /**
     * Model from the last bind; onClickTraffic reads it to find the content url.
     */
    CardWeatherModel itemModel;

    public CardWeatherHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
        tvCityWeather.setFont(MyTextView.Type.PT_SANS);
        tvDegreeWeather.setFont(MyTextView.Type.PT_SANS);
        tvTraffic.setFont(MyTextView.Type.PT_SANS);
        // Dark mode is checked once here; later switches arrive through messageReceived.
        if (CommonUtilities.isDarkModeEnabled(itemView.getContext())) {
            int color = AppUIHelper.getDefaultFeedCardBgColor(context);
            ll_weather_container.setBackgroundColor(color);
            progressLayout.setBackgroundColor(color);
            llClickTraffic.setBackgroundColor(color);

            int textColor = AppUIHelper.getDefaultFeedCardTitleColor(context);
            tvCityWeather.setTextColor(textColor);
            tvDegreeWeather.setTextColor(textColor);
            tvDescriptionWeather.setTextColor(textColor);
            tvTraffic.setTextColor(textColor);
        }
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> dataSet, int position) {
        // The cast is unchecked, so the row at this position must hold a CardWeatherModel.
        itemModel = (CardWeatherModel) dataSet.get(position);
        ItemsEntity itemsEntity = itemModel.getItemsEntity();
        updateViewHolder(itemsEntity);
    }

    @OnClick({R.id.ll_weather1, R.id.ll_weather2} )
    public void onClickCityList() {
        Intent weatherForYouActivityIntent = new Intent(context, WeatherForYouActivity.class);
        context.startActivity(weatherForYouActivityIntent);
    }

    @OnClick(R.id.ll_click_traffic)
    public void onClickTraffic() {
        // Nothing happens until a model with urls is bound; the url comes from urls.contentUrl()
        // and is passed under the "newsUrl" extra.
        if (null != itemModel && itemModel.getItemsEntity() != null && itemModel.getItemsEntity().urls != null) {
            Intent newsIntent = new Intent(context, NewsActivity.class);
            newsIntent.putExtra("newsUrl", itemModel.getItemsEntity().urls.contentUrl());
            context.startActivity(newsIntent);
        }
    }

    /**
     * The item (none when the category config puts weather on top) is only consulted for main_image, which decides whether the traffic row gets an
     * icon. The icon itself is the current weather icon, not main_image.
     */
    public void updateViewHolder(ItemsEntity itemsEntity) {

        // Both rows come from this one stored detail; when it is null nothing below changes and
        // the loading overlay stays visible.
        WeatherDetailEntity forYouWeatherDetail = ForYouDataStorage.getInstance().getForYouWeatherConditions();
        if (forYouWeatherDetail != null) {
            // The traffic row's text is the weather location's city name.
            tvTraffic.setText(forYouWeatherDetail.location.city);
            if(itemsEntity != null && itemsEntity.main_image != null){
                Picasso.get().load(forYouWeatherDetail.weather.current.iconUrl).config(Bitmap.Config.RGB_565).priority(Picasso.Priority.NORMAL).into(ivIconTraffic);
            }

        }
        
        if (forYouWeatherDetail != null) {
            tvCityWeather.setText(forYouWeatherDetail.location.city);
            // The weather icon goes through ImageViewHelper at normal priority, while the traffic
            // icon above is loaded directly by Picasso as RGB_565.
            ImageViewHelper imageViewHelper = new ImageViewHelper(ivIconWeather, forYouWeatherDetail.weather.current.iconUrl, -1, -1);
            imageViewHelper.setImage(Picasso.Priority.NORMAL);
            // Current temperature with a degree sign, e.g. 18 becomes "18°".
            tvDegreeWeather.setText(forYouWeatherDetail.weather.current.temp + "°");
            tvDescriptionWeather.setText(forYouWeatherDetail.weather.current.weather_description);
            // Hides the loading overlay once data is shown; nothing here makes it visible again.
            if (progressLayout.getVisibility() == View.VISIBLE) {
                progressLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Otto handler for dark-mode changes, run only while the holder is registered on a bus;
     * recolors the same views the constructor does.
     */
    @Subscribe
    public void messageReceived(DarkModeChangedEvent message) {
        int color = AppUIHelper.getDefaultFeedCardBgColor(context);
        ll_weather_container.setBackgroundColor(color);
        progressLayout.setBackgroundColor(color);
        llClickTraffic.setBackgroundColor(color);

        int textColor = AppUIHelper.getDefaultFeedCardTitleColor(context);
        tvCityWeather.setTextColor(textColor);
        tvDegreeWeather.setTextColor(textColor);
        tvDescriptionWeather.setTextColor(textColor);
        tvTraffic.setTextColor(textColor);
    }
}
