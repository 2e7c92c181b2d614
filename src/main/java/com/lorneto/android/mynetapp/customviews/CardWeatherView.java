/*
 * A card view that inflates a weather-and-traffic layout, binds its children with ButterKnife and
 * fills them from WeatherDataStorage for one city name. setData looks the city up and shows its
 * name, the day's maximum temperature with a degree sign, a description and an icon loaded through
 * ImageViewHelper. A tap on the traffic area opens NewsActivity with a "traffic_detail" extra. A
 * tap on either weather area opens WeatherForYouActivity. Both activities are started from the
 * context saved at construction.
 */
package com.lorneto.android.mynetapp.customviews;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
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
import com.lorneto.android.mynetapp.datastorage.WeatherDataStorage;
import com.lorneto.android.mynetapp.foryou.weather.WeatherForYouActivity;
import com.lorneto.android.mynetapp.helpers.ImageViewHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.CityEntity;
import com.squareup.picasso.Picasso;

public class CardWeatherView extends FrameLayout {
    @BindView(R.id.tv_city_weather)
    MyTextView tvCityWeather;
    @BindView(R.id.iv_icon_weather)
    ImageView ivIconWeather;
    @BindView(R.id.tv_degree_weather)
    MyTextView tvDegreeWeather;
    @BindView(R.id.tv_description_weather)
    MyTextView tvDescriptionWeather;
    @BindView(R.id.ll_click_traffic)
    ViewGroup llClickTraffic;
    @BindView(R.id.ll_weather1)
    LinearLayout llWeather;
    @BindView(R.id.iv_icon_traffic)
    ImageView ivIconTraffic;
    @BindView(R.id.tv_traffic)
    MyTextView tvTraffic;
    /**
     * Saved in initWidget and used by both click handlers to start activities.
     */
    private Context context;

    public CardWeatherView(Context context) {
        super(context);
        initWidget(context, null, 0);
    }

    public CardWeatherView(Context context, final AttributeSet attrs) {
        super(context, attrs);
        initWidget(context, attrs, 0);
    }

    public CardWeatherView(Context context, final AttributeSet attrs,
                           final int defStyle) {
        super(context, attrs, defStyle);
        initWidget(context, attrs, defStyle);
    }

    /**
     * All three constructors end here. Inflating with this as the parent makes the layout's views
     * children of the card, and binding must come before the font calls because the fields are
     * null until then.
     */
    private void initWidget(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        final View view = inflate(context, R.layout.module_card_weather, this);
        ButterKnife.bind(this, view);
        tvCityWeather.setFont(MyTextView.Type.PT_SANS);
        tvDegreeWeather.setFont(MyTextView.Type.PT_SANS);
        tvTraffic.setFont(MyTextView.Type.PT_SANS);
    }

    public void setData(String cityName) {
        CityEntity.CityBean cityBean = WeatherDataStorage.getInstance().getWeatherCondition(cityName);

        // With no stored data for the city, every view keeps whatever it showed before.
        if (cityBean == null) {
            return;
        }

        // Only the first condition is shown, and the list must hold at least one entry or get(0)
        // throws.
        CityEntity.CityBean.ConditionBean condition = cityBean.conditions.get(0);
        // A null or empty name leaves the previous city text in place.
        if (cityBean.name != null && !cityBean.name.isEmpty()) {
            tvCityWeather.setText(cityBean.name);
        }
        if (condition != null) {
            setWeatherIcon(condition, ivIconWeather);
            // The value is joined with a degree sign, so a day_max of 23 displays as "23°".
            tvDegreeWeather.setText(condition.day_max + "\u00B0");
            tvDescriptionWeather.setText(condition.iconTitle);
        }

    }

    @OnClick(R.id.ll_click_traffic)
    public void onClickTraffic() {

        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("traffic_detail", "http://trafik.example");
        context.startActivity(intent);
    }

    /**
     * ll_weather2 has no field of its own; it is bound only for this handler.
     */
    @OnClick({R.id.ll_weather1, R.id.ll_weather2})
    public void onClickCityList() {
        Intent intent = new Intent(context, WeatherForYouActivity.class);
        context.startActivity(intent);
    }

    private void setWeatherIcon(CityEntity.CityBean.ConditionBean condition, ImageView iconWeather) {
        // The icon URL comes from the condition and is loaded at Picasso's normal priority.
        ImageViewHelper helper = new ImageViewHelper(iconWeather, condition.iconHaberUrl, -1, -1);
        helper.setImage(Picasso.Priority.NORMAL);
    }

}
