/*
 * Shows the weather forecast for the stored current city, and lets the user switch cities with a
 * spinner. onCreate binds the views and selects the stored city in the spinner. It then fills the
 * header and up to five day slots through loadData, and finishes straight away if no weather is
 * stored for that city. Choosing a city stores its id from the city_values array, reloads the data
 * and requests a fresh ad. When ads are on, loadAd adds a medium-rectangle ad at the bottom, and
 * reloadAd builds its request from the weather tab's configured URL and the current city id.
 * Leaving the screen posts an UpdateWeather event before the activity closes.
 */
package com.lorneto.android.mynetapp;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.lorneto.android.mynetapp.admanagers.AdManagerTools;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.datastorage.WeatherDataStorage;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.helpers.ImageViewHelper;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.CityEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.UpdateWeather;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.Consts;
import com.lorneto.android.mynetapp.tools.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class WeatherActivity extends BaseActivity {

    @BindView(R.id.iv_back_weather)
    ImageView ivBackWeather;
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
    @BindView(R.id.sp_cities_weather)
    Spinner spCitiesWeather;
    @BindView(R.id.toolbar_weather)
    Toolbar toolbarWeather;
    @BindView(R.id.ll_weather_container)
    LinearLayout linearLayoutContainer;
    @BindView(R.id.tv_weather_title)
    TextView tv_weather_title;
    /**
     * The four slot lists are index-aligned: position i in each list shows forecast day i, and
     * each list holds five views.
     */
    @BindViews({R.id.tv_day_name, R.id.tv_day_name2, R.id.tv_day_name3, R.id.tv_day_name4, R.id.tv_day_name5})
    List<MyTextView> dayNameList;
    @BindViews({R.id.tv_max_degree, R.id.tv_max_degree2, R.id.tv_max_degree3, R.id.tv_max_degree4, R.id.tv_max_degree5})
    List<MyTextView> maxDegreeList;
    @BindViews({R.id.tv_min_degree, R.id.tv_min_degree2, R.id.tv_min_degree3, R.id.tv_min_degree4, R.id.tv_min_degree5})
    List<MyTextView> minDegreeList;
    @BindViews({R.id.iv_weather_icon, R.id.iv_weather_icon2, R.id.iv_weather_icon3, R.id.iv_weather_icon4, R.id.iv_weather_icon5})
    List<ImageView> weatherIconList;

    @BindColor(R.color.colorPrimary)
    int toolbarBackgroundColor;

    /**
     * Stays null when ads are off or no ad unit is configured; reloadAd checks for null, so a city
     * change then requests no ad.
     */
    AdManagerAdView adView;

    /**
     * City id values read by spinner position in the listener; released in onDestroy.
     */
    TypedArray selectedValues;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather);
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(toolbarWeather);

        // The listener reads this array at the spinner position, so city_values must list ids in
        // the same order as the spinner's entries.
        selectedValues = getResources().obtainTypedArray(R.array.city_values);

        String current_city_name = WeatherDataStorage.getInstance().getCurrentCity();
        // The cast assumes the layout gave the spinner an ArrayAdapter of strings; getPosition
        // returns -1 when the stored name is not among its entries.
        ArrayAdapter<String> adapter = (ArrayAdapter<String>) spCitiesWeather.getAdapter();
        int position = adapter.getPosition(current_city_name);
        spCitiesWeather.setSelection(position);

        CityEntity.CityBean city = WeatherDataStorage.getInstance().getCurrentWeatherCondition();
        // With no stored weather for the current city there is nothing to show, so the activity
        // closes before the listener and the ad are set up.
        if (city == null) {
            finish();
            return;
        }
        // The listener is attached only after the null check, so a closing activity never reloads
        // data or ads.
        spCitiesWeather.setOnItemSelectedListener(new CustomOnItemSelectedListener());

        loadData(city);

        // Any ad setup failure is logged and does not stop the screen from showing.
        if (Consts.isAdActive) {
            try {
                loadAd();
            } catch (Exception e) {
                Utils.logExceptionToCrashlytics(e);

            }
        }

        // Dark mode overrides the layout's colours for the container, toolbar, back icon, title
        // and every day label.
        if (CommonUtilities.isDarkModeEnabled(this)) {
            int textColor = AppUIHelper.getDefaultFeedCardTitleColor(this);
            linearLayoutContainer.setBackgroundColor(AppUIHelper.getCollectionViewDefaultBackgroundColor(this));
            toolbarWeather.setBackgroundColor(Color.BLACK);
            ivBackWeather.setImageResource(R.drawable.back_icon_white);
            tv_weather_title.setTextColor(textColor);
            for (TextView textView : dayNameList) {
                textView.setTextColor(textColor);
            }
            for (TextView textView : maxDegreeList) {
                textView.setTextColor(textColor);
            }
            for (TextView textView : minDegreeList) {
                textView.setTextColor(textColor);
            }

        }
    }

    class CustomOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // Null text at this position leaves the stored city and the display unchanged.
            CharSequence sel = selectedValues.getText(pos);
            if (sel != null) {
                // Storing the id first makes getCurrentWeatherCondition return the newly chosen
                // city's data.
                WeatherDataStorage.getInstance().setCurrentCityId(sel.toString());
                CityEntity.CityBean changedCity = WeatherDataStorage.getInstance().getCurrentWeatherCondition();
                if (changedCity != null) {
                    loadData(changedCity);

                    reloadAd();
                }

            }
        }

        public void onNothingSelected(AdapterView<?> parent) {
            // Do nothing.
        }
    }

    /**
     * Copies the conditions and fills min(conditions, 5) slots in order. Slots past the new list
     * keep their old text: after a five-day city, a three-day city leaves slots 4 and 5 unchanged.
     */
    private void loadData(CityEntity.CityBean city) {

        ArrayList<CityEntity.CityBean.ConditionBean> list = new ArrayList<>();

        for (CityEntity.CityBean.ConditionBean c : city.conditions) {
            list.add(c);
        }

        // Any exception stops filling at that day and is logged; slots filled earlier keep their
        // new values.
        try {
            for (int i = 0; (i < list.size()) && (i < dayNameList.size()); i++) {
                CityEntity.CityBean.ConditionBean condition = list.get(i);

                // The first condition also fills the header: condition text, maximum temperature,
                // city name, background and large icon.
                if (i == 0) {
                    tvWeatherConditionsText.setText(condition.iconTitle);
                    tvWeatherConditions.setText(condition.day_max + "°");
                    tvCityNameWeather.setText(WeatherDataStorage.getInstance().getCurrentCity());

                    // Besides returning the background, this call sets the header icon's content
                    // description.
                    ivBackroundWeather.setImageResource(getConditionImageByCode(condition.iconCode));
                    ImageView iv = ivWeatherConditionsIcon;
                    setWeatherIcon(this, condition, iv);

                }

                dayNameList.get(i).setText(condition.dayShort);
                maxDegreeList.get(i).setText(condition.day_max + "°");
                minDegreeList.get(i).setText(condition.day_min + "°");
                ImageView iv = weatherIconList.get(i);
                setWeatherIcon(this, condition, iv);
            }
            // Reached only when every slot filled without an exception.
            setContentDescriptions(list, weatherIconList);
        } catch (Exception ex) {
            Utils.logExceptionToCrashlytics(ex);
        }

    }

    /**
     * Does nothing without an ad view. After logging a failure it retries once, and a second
     * failure is not caught here.
     */
    private void reloadAd() {
        if (adView != null) {
            // Reloading ads for new city
            AdManagerAdRequest.Builder adBuilder = getPublisherAdBuilder(AdManagerTools.getAdUnitIdsEntity("tab_havadurumu"));
            try {
                adView.loadAd(adBuilder.build());
            } catch (Exception e) {
                Utils.logExceptionToCrashlytics(e);
                adView.loadAd(adBuilder.build());
            }
        }
    }

    /**
     * Scans every navigation item, so the last one with id tab_havadurumu wins. Its web_url is
     * used unless empty, then mobile_url; with no match the URL stays empty. The final argument
     * joins "hv_" with the current city id, so id 34 gives "hv_34".
     */
    private AdManagerAdRequest.Builder getPublisherAdBuilder(ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.AdUnitIdsEntity adUnitIdsEntity) {

        String historyWebUrl = "";
        for (ConfigEntity.NavigationEntity item : ConfigStorage.getInstance().getConfigEntity().navigation) {
            if ("tab_havadurumu".equals(item.id)) {
                if (TextUtils.isEmpty(item.urls.web_url)) {
                    historyWebUrl = item.urls.mobile_url;
                } else {
                    historyWebUrl = item.urls.web_url;
                }
            }
        }
        // Without an ad unit entity, service and service category are passed as null.
        if (adUnitIdsEntity == null) {
            return AdManagerTools.getPublisherAdBuilder(this, historyWebUrl, null, null, null, null, null, "hv_" + WeatherDataStorage.getInstance().getCurrentCityId());
        } else {
            return AdManagerTools.getPublisherAdBuilder(this, historyWebUrl, null, null, adUnitIdsEntity.service, adUnitIdsEntity.service_category, null, "hv_" + WeatherDataStorage.getInstance().getCurrentCityId());
        }
    }

    /**
     * Returns early when no ad unit is configured, leaving adView null. Otherwise the request is
     * issued before the view is attached.
     */
    private void loadAd() {
        ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.AdUnitIdsEntity adUnitIdsEntity = AdManagerTools.getAdUnitIdsEntity("tab_havadurumu");
        if (adUnitIdsEntity == null)
            return;
        adView = new AdManagerAdView(this);
        adView.setAdUnitId(adUnitIdsEntity.android_300x250);
        adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);

        reloadAd();
        // The activity's content root is a FrameLayout, hence FrameLayout parameters; the ad is
        // pinned to the bottom centre above the content.
        ViewGroup contentView = findViewById(android.R.id.content);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER | Gravity.BOTTOM;
        contentView.addView(adView, params);
    }

    /**
     * Labels up to five slot icons by the category that getConditionImageByCode picks. That method
     * always returns one of the four drawables handled here, so each processed slot gets a
     * description. Each call also rewrites the header icon's description.
     */
    private void setContentDescriptions(ArrayList<CityEntity.CityBean.ConditionBean> list, List<ImageView> weatherIconList) {
        int max = Math.min(list.size(), 5);
        for (int i = 0; i < max; i++) {
            if (i < list.size()) {
                CityEntity.CityBean.ConditionBean c = list.get(i);
                switch (getConditionImageByCode(c.iconCode)) {
                    case R.drawable.weather_background_acik:
                        weatherIconList.get(i).setContentDescription(getString(R.string.content_description_sunny));
                        break;
                    case R.drawable.weather_background_karli:
                        weatherIconList.get(i).setContentDescription(getString(R.string.content_description_snowy));
                        break;
                    case R.drawable.weather_background_bulutlu:
                        weatherIconList.get(i).setContentDescription(getString(R.string.content_description_cloudy));
                        break;
                    case R.drawable.weather_background_kapali_bulutlu:
                        weatherIconList.get(i).setContentDescription(getString(R.string.content_description_mostly_cloudy));
                        break;
                }
            }
        }

    }

    /**
     * Codes that are missing or not numeric parse to -1, and -1 falls through to the sunny
     * default. For example "26" gives the mostly cloudy image, while null or "abc" gives sunny.
     */
    private int getConditionImageByCode(String conditionCode) {

        int code = -1;
        try {
            code = Integer.parseInt(conditionCode);
        } catch (Exception ex) {
        }

        // Maps the numeric condition code to a background image; unknown codes fall back to sunny
        switch (code) {
            case 32:
            case 34:
                ivWeatherConditionsIcon.setContentDescription(getString(R.string.content_description_sunny));
                return R.drawable.weather_background_acik;

            case 4:
            case 11:
            case 12:
            case 17:
            case 19:
            case 20:
            case 21:
            case 22:
            case 26:
            case 27:
            case 35:
                ivWeatherConditionsIcon.setContentDescription(getString(R.string.content_description_mostly_cloudy));
                return R.drawable.weather_background_kapali_bulutlu;

            case 13:
            case 14:
            case 15:
                ivWeatherConditionsIcon.setContentDescription(getString(R.string.content_description_snowy));
                return R.drawable.weather_background_karli;

            case 23:
            case 28:
            case 30:
                ivWeatherConditionsIcon.setContentDescription(getString(R.string.content_description_cloudy));
                return R.drawable.weather_background_bulutlu;
        }
        ivWeatherConditionsIcon.setContentDescription(getString(R.string.content_description_sunny));
        return R.drawable.weather_background_acik;

    }

    /**
     * Both the toolbar back icon and the system back go through onBackPressed, so each posts the
     * update event.
     */
    @OnClick(R.id.iv_back_weather)
    public void onClickBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Posted before the activity finishes so that subscribers can refresh their weather views.
        BusProvider.getInstance().post(new UpdateWeather());
        super.onBackPressed();
    }

    private void setWeatherIcon(Context context, CityEntity.CityBean.ConditionBean condition, ImageView imageView) {
        // The icon is loaded from the condition's iconHaberUrl with normal Picasso priority; the
        // context parameter is not used.
        ImageViewHelper imageViewHelper = new ImageViewHelper(imageView, condition.iconHaberUrl, -1, -1);
        imageViewHelper.setImage(Picasso.Priority.NORMAL);
    }

    /**
     * Maps a Turkish short day name to the full name by exact match, for example "Sal" to "Salı".
     * Any other value returns an empty string, and null throws a NullPointerException.
     */
    public String getDayName(String dayShort) {

        if (dayShort.equals("Pzt")) return "Pazartesi";
        if (dayShort.equals("Sal")) return "Salı";
        if (dayShort.equals("Çrş")) return "Çarşamba";
        if (dayShort.equals("Prş")) return "Perşembe";
        if (dayShort.equals("Cum")) return "Cuma";
        if (dayShort.equals("Cts")) return "Cumartesi";
        if (dayShort.equals("Paz")) return "Pazar";

        return "";
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen logs another view.
        sendScreenTracking("Hava Durumu");
        TrackingHelper.getInstance().logCategoryPage("Hava Durumu", false, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (selectedValues != null) {
            // Releases the typed array obtained in onCreate, once the activity no longer needs it.
            selectedValues.recycle();
        }
    }
}
