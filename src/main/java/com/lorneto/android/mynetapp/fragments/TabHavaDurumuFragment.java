/*
 * Shows a five-day weather forecast for one city and lets the user switch city from a spinner or
 * open the navigation drawer. Data comes from the WeatherDataStorage singleton, which holds the
 * current city and its conditions. onCreateView binds the views, selects the stored city in the
 * spinner and renders the stored condition through loadData. Choosing a city writes back to the
 * store, re-renders and posts UpdateWeather on the bus. The first condition drives the headline
 * text, the large icon and the background, and each of the first five conditions fills one day
 * column.
 */
package com.lorneto.android.mynetapp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.customviews.MyToolbar;
import com.lorneto.android.mynetapp.datastorage.WeatherDataStorage;
import com.lorneto.android.mynetapp.helpers.ImageViewHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.CityEntity;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.UpdateWeather;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class TabHavaDurumuFragment extends BaseFragment {

    /**
     * ButterKnife assigns these fields from the binding class by id, so they must stay accessible
     * within the package rather than private.
     */
    @BindView(R.id.sp_cities_weather)
    Spinner spCitiesWeather;
    @BindView(R.id.iv_backround_weather)
    ImageView ivBackroundWeather;
    @BindView(R.id.iv_weather_conditions_icon)
    ImageView ivWeatherConditionsIcon;
    @BindView(R.id.tv_weather_conditions_text)
    MyTextView tvWeatherConditionsText;
    @BindView(R.id.tv_weather_conditions)
    MyTextView tvWeatherConditions;
    @BindView(R.id.tv_city_name_weather)
    MyTextView tvCityNameWeather;
    @BindView(R.id.tv_day_name)
    MyTextView tvDayName1;
    @BindView(R.id.tv_max_degree)
    MyTextView tvMaxDegree1;
    @BindView(R.id.tv_min_degree)
    MyTextView tvMinDegree1;
    @BindView(R.id.iv_weather_icon)
    ImageView ivWeatherIcon1;
    @BindView(R.id.tv_day_name2)
    MyTextView tvDayName2;
    @BindView(R.id.tv_max_degree2)
    MyTextView tvMaxDegree2;
    @BindView(R.id.tv_min_degree2)
    MyTextView tvMinDegree2;
    @BindView(R.id.iv_weather_icon2)
    ImageView ivWeatherIcon2;
    @BindView(R.id.tv_day_name3)
    MyTextView tvDayName3;
    @BindView(R.id.tv_max_degree3)
    MyTextView tvMaxDegree3;
    @BindView(R.id.tv_min_degree3)
    MyTextView tvMinDegree3;
    @BindView(R.id.iv_weather_icon3)
    ImageView ivWeatherIcon3;
    @BindView(R.id.tv_day_name4)
    MyTextView tvDayName4;
    @BindView(R.id.tv_max_degree4)
    MyTextView tvMaxDegree4;
    @BindView(R.id.tv_min_degree4)
    MyTextView tvMinDegree4;
    @BindView(R.id.iv_weather_icon4)
    ImageView ivWeatherIcon4;
    @BindView(R.id.tv_day_name5)
    MyTextView tvDayName5;
    @BindView(R.id.tv_max_degree5)
    MyTextView tvMaxDegree5;
    @BindView(R.id.tv_min_degree5)
    MyTextView tvMinDegree5;
    @BindView(R.id.iv_weather_icon5)
    ImageView ivWeatherIcon5;
    @BindView(R.id.iv_havadurumu_menu)
    ImageView ivHavadurumuMenu;
    @BindView(R.id.toolbar_havadurumu)
    MyToolbar toolbarHavadurumu;
    /**
     * Filled with the resolved colorPrimary value during binding, before onCreateView applies it
     * to the toolbar.
     */
    @BindColor(R.color.colorPrimary)
    int toolbarBackgroundColor;
    private View myView;
    /**
     * Taken from the host activity, so it is null when that layout has no drawer_layout, and
     * onClick checks for this.
     */
    private DrawerLayout drawerLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        myView = inflater.inflate(R.layout.fragment_tab_weather, container, false);
        // Binding must come before any bound field is used; the inherited unbinder later releases
        // these views.
        unbinder = ButterKnife.bind(this, myView);

        drawerLayout = getActivity().findViewById(R.id.drawer_layout);

        toolbarHavadurumu.setBackgroundColor(toolbarBackgroundColor);

        // The stored city is selected before the listener is attached, and the stored condition is
        // then rendered by a direct loadData call.
        setSpinnerSelectionByValue(WeatherDataStorage.getInstance().getCurrentCity());
        CityEntity.CityBean cityBean = WeatherDataStorage.getInstance().getCurrentWeatherCondition();
        spCitiesWeather.setOnItemSelectedListener(new CustomOnItemSelectedListener());

        loadData(cityBean);
        return myView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports a screen view through the inherited sendScreenTracking each time the fragment
        // starts.
        sendScreenTracking("Tab: Hava Durumu");
    }

    /**
     * Requires cityBean.conditions to hold at least five entries, because get(0) through get(4)
     * throw IndexOutOfBoundsException otherwise; index 0 is shown as the headline day.
     */
    private void loadData(CityEntity.CityBean cityBean) {
        CityEntity.CityBean.ConditionBean firstDayCondition = cityBean.conditions.get(0);
        CityEntity.CityBean.ConditionBean secondDayCondition = cityBean.conditions.get(1);
        CityEntity.CityBean.ConditionBean thirdDayCondition = cityBean.conditions.get(2);
        CityEntity.CityBean.ConditionBean fourthDayCondition = cityBean.conditions.get(3);
        CityEntity.CityBean.ConditionBean fifthDayCondition = cityBean.conditions.get(4);

        tvWeatherConditionsText.setText(firstDayCondition.iconTitle);
        // A degree sign is appended, so a day_max of 24 becomes "24°"; the headline repeats the
        // first day's maximum.
        tvWeatherConditions.setText(firstDayCondition.day_max + "°");
        tvCityNameWeather.setText(WeatherDataStorage.getInstance().getCurrentCity());

        setWeatherIcon(mContext, firstDayCondition, ivWeatherConditionsIcon);

        // getDayName expands the short day codes, and unknown codes show as empty text.
        tvDayName1.setText(getDayName(firstDayCondition.dayShort));
        tvDayName2.setText(getDayName(secondDayCondition.dayShort));
        tvDayName3.setText(getDayName(thirdDayCondition.dayShort));
        tvDayName4.setText(getDayName(fourthDayCondition.dayShort));
        tvDayName5.setText(getDayName(fifthDayCondition.dayShort));

        tvMaxDegree1.setText(firstDayCondition.day_max + "°");
        tvMaxDegree2.setText(secondDayCondition.day_max + "°");
        tvMaxDegree3.setText(thirdDayCondition.day_max + "°");
        tvMaxDegree4.setText(fourthDayCondition.day_max + "°");
        tvMaxDegree5.setText(fifthDayCondition.day_max + "°");

        tvMinDegree1.setText(firstDayCondition.day_min + "°");
        tvMinDegree2.setText(secondDayCondition.day_min + "°");
        tvMinDegree3.setText(thirdDayCondition.day_min + "°");
        tvMinDegree4.setText(fourthDayCondition.day_min + "°");
        tvMinDegree5.setText(fifthDayCondition.day_min + "°");

        setWeatherIcon(mContext, firstDayCondition, ivWeatherIcon1);
        setWeatherIcon(mContext, secondDayCondition, ivWeatherIcon2);
        setWeatherIcon(mContext, thirdDayCondition, ivWeatherIcon3);
        setWeatherIcon(mContext, fourthDayCondition, ivWeatherIcon4);
        setWeatherIcon(mContext, fifthDayCondition, ivWeatherIcon5);

        // The background uses the same code-to-drawable mapping as the descriptions, so both agree
        // on the first day's category.
        setContentDescriptions(cityBean.conditions);
        int weatherDrawable = getConditionImageByCode(firstDayCondition.iconCode);
        ivBackroundWeather.setImageResource(weatherDrawable);
    }

    /**
     * Sets each forecast icon's accessibility description from the category its iconCode maps to.
     * At most five entries are handled: with seven conditions, count is min(7, 5) = 5.
     * getConditionImageByCode always returns one of the four drawables in the switch, so every
     * handled icon gets a description.
     */
    private void setContentDescriptions(ArrayList<CityEntity.CityBean.ConditionBean> weatherList) {
        ImageView[] weatherIcons = new ImageView[]{ivWeatherIcon1, ivWeatherIcon2, ivWeatherIcon3, ivWeatherIcon4, ivWeatherIcon5};
        int count = Math.min(weatherList.size(), weatherIcons.length);
        for (int i = 0; i < count; i++) {
            int weatherId = getConditionImageByCode(weatherList.get(i).iconCode);

            switch (weatherId) {
                case R.drawable.weather_background_acik:
                    weatherIcons[i].setContentDescription(getString(R.string.content_description_sunny));
                    break;
                case R.drawable.weather_background_bulutlu:
                    weatherIcons[i].setContentDescription(getString(R.string.content_description_cloudy));
                    break;
                case R.drawable.weather_background_kapali_bulutlu:
                    weatherIcons[i].setContentDescription(getString(R.string.content_description_mostly_cloudy));
                    break;
                case R.drawable.weather_background_karli:
                    weatherIcons[i].setContentDescription(getString(R.string.content_description_snowy));
                    break;
            }
        }
    }

    /**
     * Selects the spinner row whose adapter item equals the city name. The adapter is cast to
     * ArrayAdapter without a check.
     */
    private void setSpinnerSelectionByValue(String currentCityName) {
        ArrayAdapter arrayAdapter = (ArrayAdapter) spCitiesWeather.getAdapter();
        int position = arrayAdapter.getPosition(currentCityName);
        spCitiesWeather.setSelection(position);
    }

    /**
     * Maps a numeric icon code to one of four backgrounds: overcast, snowy, cloudy, or clear as
     * the fallback. Text that does not parse, including null, becomes -1 and falls to clear. For
     * example, "14" gives snowy, "28" cloudy and "32" clear.
     */
    private int getConditionImageByCode(String iconCode) {
        int code;
        try {
            code = Integer.parseInt(iconCode);
        } catch (Exception e) {
            code = -1;
        }

        switch (code) {
            case 12:
            case 11:
            case 35:
            case 19:
            case 20:
            case 21:
            case 22:
            case 26:
            case 27:
            case 17:
            case 4:
                return R.drawable.weather_background_kapali_bulutlu;
            case 13:
            case 14:
            case 15:
                return R.drawable.weather_background_karli;
            case 30:
            case 23:
            case 28:
                return R.drawable.weather_background_bulutlu;
            default:
                return R.drawable.weather_background_acik;
        }
    }

    /**
     * Loads the image at conditionBean.iconHaberUrl into the given view through ImageViewHelper,
     * at normal Picasso priority.
     */
    private void setWeatherIcon(Context context, CityEntity.CityBean.ConditionBean conditionBean, ImageView destinationImageView) {
        ImageViewHelper imageViewHelper = new ImageViewHelper(destinationImageView, conditionBean.iconHaberUrl, -1, -1);
        imageViewHelper.setImage(Picasso.Priority.NORMAL);
    }

    /**
     * On a spinner pick, stores the chosen text as the current city id and re-renders if the store
     * returns a condition for it. It then posts UpdateWeather so bus subscribers can refresh, and
     * ignores an empty item.
     */
    class CustomOnItemSelectedListener implements AdapterView.OnItemSelectedListener {
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            String itemValue = parent.getItemAtPosition(pos).toString();
            if (itemValue != null && !itemValue.isEmpty()) {
                WeatherDataStorage.getInstance().setCurrentCityId(itemValue);
                CityEntity.CityBean cityBean = WeatherDataStorage.getInstance().getCurrentWeatherCondition();
                // A null result skips re-rendering, but the event below is still posted.
                if (cityBean != null) {
                    loadData(cityBean);
                }
                BusProvider.getInstance().post(new UpdateWeather());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Maps the seven Turkish short day codes to full day names by exact, case-sensitive match. Any
     * other code, such as "Mon", yields "", and a null day throws NullPointerException because
     * equals is called on it.
     */
    public String getDayName(String day) {
        String dayName = "";
        if (day.equals("Pzt")) {
            dayName = "Pazartesi";
        } else if (day.equals("Sal")) {
            dayName = "Salı";
        } else if (day.equals("Çrş")) {
            dayName = "Çarşamba";
        } else if (day.equals("Prş")) {
            dayName = "Perşembe";
        } else if (day.equals("Cum")) {
            dayName = "Cuma";
        } else if (day.equals("Cts")) {
            dayName = "Cumartesi";
        } else if (day.equals("Paz")) {
            dayName = "Pazar";
        }

        return dayName;
    }

    /**
     * Toggles the start-side drawer, closing it if open and opening it otherwise; without a drawer
     * it does nothing.
     */
    @OnClick(R.id.iv_havadurumu_menu)
    public void onClick() {
        if (drawerLayout == null) {
            return;
        }

        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            drawerLayout.openDrawer(Gravity.START);
        }
    }
}
