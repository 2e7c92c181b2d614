/*
 * Shows a two-page weather screen for one city: a today page and a fifteen-day page. Each page is
 * a list of module models held in static lists that WeatherFragment reads. onCreate takes the
 * stored city, or resolves one from the device's last location through a nearby-city request, and
 * then calls loadData; every failure on that path still ends in loadData with the default slugs.
 * loadData fetches the forecast, refills both static lists, mixes in ad models when ads are
 * active, and installs a fresh pager adapter and tab mediator. A separate request fills
 * weatherCityModels, and a fragment result from the city sheet saves a new city and reloads.
 */
package com.lorneto.android.mynetapp.foryou.weather;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentResultListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorneto.android.mynetapp.BaseActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.ForYouTitleHeader;
import com.lorneto.android.mynetapp.customviews.MyToolbarIconic;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.datastorage.ForYouDataStorage;
import com.lorneto.android.mynetapp.fragments.TabAnasayfaFragment;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.WeatherCityResponseEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.WeatherDetailEntity;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuView2;
import com.lorneto.android.mynetapp.models.ForYouItemModel;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.AdModel;
import com.lorneto.android.mynetapp.modules.models.DailyWeatherInfoModel;
import com.lorneto.android.mynetapp.modules.models.DetailTextModel;
import com.lorneto.android.mynetapp.modules.models.WeatherTodayModel;
import com.lorneto.android.mynetapp.onboarding.OnboardingDataStorage;
import com.lorneto.android.mynetapp.onboarding.weather.OnboardingWeatherView;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.CloseAllPages;
import com.lorneto.android.mynetapp.otto.DetailShareEvent;
import com.lorneto.android.mynetapp.otto.ForYouItemPinStateChangedEvent;
import com.lorneto.android.mynetapp.otto.ScrollUpCategory;
import com.lorneto.android.mynetapp.otto.UpdateWeather;
import com.lorneto.android.mynetapp.tools.Consts;
import com.lorneto.android.mynetapp.tools.DeviceUtils;
import com.lorneto.android.mynetapp.tools.ShareContent;
import com.squareup.otto.Subscribe;

import io.github.rupinderjeet.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeatherForYouActivity extends BaseActivity {
    ViewPager2 viewPager2;
    TabLayout tabLayout;
    MyToolbarIconic toolbar;
    ForYouTitleHeader forYouTitleHeader;
    private LeftMenuView2 leftMenu;
    private DrawerLayout drawerLayout;
    /**
     * Pin state when the screen opened. onDestroy compares it with the header's pin to decide
     * whether to post a pin change event.
     */
    boolean isPinned = false;
    KProgressHUD kProgressHUD;
    SwipeRefreshLayout swipeRefreshLayout;
    TabLayoutMediator tabLayoutMediator;
    /**
     * True while the onboarding overlay is attached; removeOnboarding sets it back to false.
     */
    boolean isShowingOnboarding = false;
    OnboardingWeatherView onboardingView;
    /**
     * City whose slugs loadData sends. While it is null, loadData uses the default slugs.
     */
    WeatherCityResponseEntity.WeatherCityEntity selectedCity;
    /**
     * These lists are static so WeatherFragment can read them. onCreate allocates them, loadData
     * clears and refills them, and onDestroy sets them to null.
     */
    public static ArrayList<BaseModel> fifteenDaysModel;
    public static ArrayList<BaseModel> dailyModel;
    /**
     * City entries built from the cities request. Each is a DetailTextModel whose payload is the
     * full city entity.
     */
    public static ArrayList<BaseModel> weatherCityModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_weather_for_you);

        viewPager2 = findViewById(R.id.view_pager_weather);
        tabLayout = findViewById(R.id.tab_layout_weather);
        toolbar = findViewById(R.id.toolbar_activity_weather);
        forYouTitleHeader = findViewById(R.id.fyth_weather_header);
        drawerLayout = findViewById(R.id.drawer_layout_detail);
        leftMenu = findViewById(R.id.left_menu_weather);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_weather);

        // setup toolbar
        setSupportActionBar(toolbar);
        toolbar.setDrawerLayout(drawerLayout);
        toolbar.getIvTextSize().setVisibility(View.GONE);
        toolbar.setShareVisibility(View.VISIBLE);
        toolbar.setDarkModeSwitchVisibility(View.GONE);
        toolbar.setup(this, "", "");

        // setup left menu
        if(leftMenu != null){
            leftMenu.setupDrawerListener(drawerLayout);
        }

        kProgressHUD = KProgressHUD.create(this, KProgressHUD.Style.SPIN_INDETERMINATE);
        // Pulling to refresh reruns loadData for the current selectedCity. loadData hides the
        // swipe spinner at once and shows the HUD instead.
        swipeRefreshLayout.setOnRefreshListener(this::loadData);
        // The slingshot limit and the refresh trigger are both 100 dp, so a refresh fires only at
        // the full pull distance.
        swipeRefreshLayout.setSlingshotDistance((int) DeviceUtils.dpToPx(100));
        swipeRefreshLayout.setDistanceToTriggerSync((int) DeviceUtils.dpToPx(100));

        // An isPinned extra of true wins. When it is false or absent, the stored pinned items are
        // scanned for the id weatherapp, matched ignoring case, so the header still shows a pin
        // made elsewhere.
        if(getIntent() != null){
            isPinned = getIntent().getBooleanExtra("isPinned",false);
            forYouTitleHeader.setPinChecked(isPinned);
        }

        if(!isPinned) {
            for(ForYouItemModel model : ForYouDataStorage.getInstance().getPinnedForYouItems()) {
                if(model.getId().equalsIgnoreCase("weatherapp")) {
                    isPinned = true;
                    forYouTitleHeader.setPinChecked(true);
                    break;
                }
            }
        }

        GradientDrawable gradient = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[] {0xff8ec6f5,0xff008aff});
        gradient.setCornerRadius(0f);
        // The hour runs from 0 to 23 in the device's time zone and picks one of six colour pairs.
        // For example, 15:30 gives hour 15, which fails the first four tests and takes the fifth
        // branch.
        int hour =  Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        int[] background;

        if (hour <= 4) {
            // 00:00 - 04:59
            background = new int[]{0xff1b1b1c, 0xff7791b0};
        } else if (hour <= 6) {
            // 05:00 - 06:59
            background = new int[]{0xff765599, 0xffff9696};
        } else if (hour <= 8) {
            // 07:00 - 08:59
            background = new int[]{0xffeeaeca, 0xff8ec6f5};
        } else if (hour <= 14) {
            // 09:00 - 14:59
            background = new int[]{0xff8ec6f5, 0xff008aff};
        } else if (hour <= 19) {
            // 15:00 - 19:59
            background = new int[]{0xff008aff, 0xff48355b};
        } else {
            // 20:00 - 23:59
            background = new int[]{0xff48355b, 0xff201d23};
        }

        // The root and the tab strip each get their own drawable built from the same pair, so both
        // match the chosen time band.
        findViewById(R.id.cl_weather_root).setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, background));
        tabLayout.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, background));


        // Fresh lists are needed for each instance, because an earlier instance's onDestroy sets
        // these static fields to null, and loadData calls clear on them.
        dailyModel = new ArrayList<>();
        fifteenDaysModel = new ArrayList<>();
        // cleared in onDestroy, so a new instance needs a fresh list
        weatherCityModels = new ArrayList<>();
        // A stored city skips the location lookup entirely.
        if(ForYouDataStorage.getInstance().getForYouWeatherSelectedCity() != null){
            selectedCity = ForYouDataStorage.getInstance().getForYouWeatherSelectedCity();
            loadData();
        } else {
            // With no stored city, the last known location, if there is one, is sent to the
            // nearby-city endpoint. Every outcome ends in loadData: no location, a failed call, or
            // a body without a data object. loadData then uses the default slugs unless a city was
            // parsed.
            FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            fusedLocationClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
                @Override
                public void onComplete(@NonNull Task<Location> task) {
                    if(task.isSuccessful() && task.getResult() != null) {
                        RetrofitManager.getInstance().getAPI(DataAPI.class).getCityFromLocation(
                                "https://www.portalim.example/hava-durumu/api/near-location",
                                task.getResult().getLatitude(),
                                task.getResult().getLongitude()
                        ).enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                JsonObject body = response.body();
                                // Only a JSON object under data is parsed. A city found this way
                                // is saved, so later launches take the stored-city branch.
                                if(body != null && body.get("data") != null && body.get("data").isJsonObject()) {
                                    selectedCity = new Gson().fromJson(body.get("data").getAsJsonObject(), WeatherCityResponseEntity.WeatherCityEntity.class);
                                    ForYouDataStorage.getInstance().saveForYouWeatherSelectedCity(selectedCity);
                                }
                                loadData();
                            }

                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                loadData();
                            }
                        });
                    } else {
                        loadData();
                    }
                }
            });
        }

        // Runs alongside the forecast load and only fills the city list. A failure is ignored and
        // leaves the list empty.
        RetrofitManager.getInstance().getAPI(DataAPI.class).getWeatherCities("https://www.portalim.example/hava-durumu/api/cities")
                .enqueue(new Callback<WeatherCityResponseEntity>() {
                    @Override
                    public void onResponse(Call<WeatherCityResponseEntity> call, Response<WeatherCityResponseEntity> response) {
                        // isDestroyed and the null check cover a response that arrives after
                        // onDestroy, which sets weatherCityModels to null.
                        if(response.isSuccessful() && !isDestroyed()) {
                            if(response.body() != null) {
                                for(WeatherCityResponseEntity.WeatherCityEntity entity : response.body().data) {
                                    // The label is the city and admin name joined by a comma. The
                                    // entity goes along as payload, so a picked row carries the
                                    // whole city.
                                    DetailTextModel model = new DetailTextModel(entity.city + ", " + entity.admin_name);
                                    model.payload = entity;
                                    if(weatherCityModels != null)
                                        weatherCityModels.add(model);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<WeatherCityResponseEntity> call, Throwable t) {

                    }
                });

        // The city sheet posts a result under this key, with the chosen entity under
        // weather_city_entity. That entity becomes selectedCity, is persisted and triggers a
        // reload. With this activity as lifecycle owner, results are delivered only while it is at
        // least started.
        getSupportFragmentManager().setFragmentResultListener("weather_bottom_sheet_result", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                selectedCity = (WeatherCityResponseEntity.WeatherCityEntity) result.getSerializable("weather_city_entity");
                ForYouDataStorage.getInstance().saveForYouWeatherSelectedCity(selectedCity);
                loadData();
            }
        });
    }

    /**
     * Shows the HUD and requests the full forecast for selectedCity's slugs. On success it
     * rebuilds both static page lists and the pager. It returns at once on a destroyed activity,
     * because the location and sheet callbacks can arrive late.
     */
    public void loadData() {
        if(isDestroyed()) return;
        kProgressHUD.show();
        // The HUD stands in for the swipe spinner, so a pull-to-refresh never shows both.
        swipeRefreshLayout.setRefreshing(false);

        // Both defaults are the same slug. A selected city replaces them with its city_slug and
        // admin_slug.
        String city = "istanbul";
        String country = "istanbul";

        if(selectedCity != null) {
            city = selectedCity.city_slug;
            country = selectedCity.admin_slug;
        }

        RetrofitManager.getInstance().getAPI(DataAPI.class).getWeatherDetail("https://www.portalim.example/hava-durumu/api/weather",
                city,country, "all").enqueue(
                new Callback<WeatherDetailEntity>() {
                    @Override
                    public void onResponse(Call<WeatherDetailEntity> call, Response<WeatherDetailEntity> response) {
                        // A successful response after destroy is dropped. An error status only
                        // dismisses the HUD, in the else branch.
                        if(response.isSuccessful() && !isDestroyed()) {
                            WeatherDetailEntity entity = response.body();
                            // The response is persisted before the page lists are built from it.
                            ForYouDataStorage.getInstance().saveForYouWeatherConditions(entity);
                            // The lists are cleared in place rather than replaced, so the static
                            // fields keep pointing at the same list objects.
                            dailyModel.clear();
                            fifteenDaysModel.clear();
                            // With ads on, the today page gets a large banner above and below the
                            // current-conditions card. Every ad here uses the widget footer unit
                            // id from config.
                            if (Consts.isAdActive) {
                                AdModel upperAdModel = new AdModel();
                                upperAdModel.setAdSize(AdSize.LARGE_BANNER);
                                upperAdModel.setAdUnitId(ConfigStorage.getInstance().getConfigEntity().config.ads_config.other_ads.android.widget_footer.code);
                                upperAdModel.setAdLinesEnabled(View.VISIBLE);
                                upperAdModel.setAdLinesColor(Color.WHITE);
                                upperAdModel.setBackgroundColor(getResources().getColor(R.color.transparent));
                                dailyModel.add(upperAdModel);
                            }
                            dailyModel.add(new WeatherTodayModel(entity.weather.current,entity.location,entity.weather.hourly));

                            if (Consts.isAdActive) {
                                AdModel upperAdModel = new AdModel();
                                upperAdModel.setAdSize(AdSize.LARGE_BANNER);
                                upperAdModel.setAdUnitId(ConfigStorage.getInstance().getConfigEntity().config.ads_config.other_ads.android.widget_footer.code);
                                upperAdModel.setAdLinesEnabled(View.VISIBLE);
                                upperAdModel.setAdLinesColor(Color.WHITE);
                                upperAdModel.setBackgroundColor(getResources().getColor(R.color.transparent));
                                dailyModel.add(upperAdModel);
                            }
                            DetailTextModel textModel1 = new DetailTextModel("5 Günlük Hava Tahmini");
                            textModel1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                            textModel1.setTextStyle(Typeface.BOLD);
                            textModel1.setTextSizeInSp(16);
                            textModel1.setBackgroundColor(Color.TRANSPARENT);
                            textModel1.setTextColor(Color.WHITE);
                            dailyModel.add(textModel1);
                            // Takes exactly the first five daily entries, so the response must
                            // carry at least five. The fifteen-day page gets all of them below.
                            dailyModel.add(new DailyWeatherInfoModel(entity.weather.daily.get(0)));
                            dailyModel.add(new DailyWeatherInfoModel(entity.weather.daily.get(1)));
                            dailyModel.add(new DailyWeatherInfoModel(entity.weather.daily.get(2)));
                            dailyModel.add(new DailyWeatherInfoModel(entity.weather.daily.get(3)));
                            dailyModel.add(new DailyWeatherInfoModel(entity.weather.daily.get(4)));



                            DetailTextModel textModel = new DetailTextModel("15 Günlük Hava Tahminini Gör >");
                            textModel.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                            textModel.setTextStyle(Typeface.BOLD);
                            textModel.setTextSizeInSp(16);
                            textModel.setBackgroundColor(Color.TRANSPARENT);
                            textModel.setTextColor(Color.WHITE);
                            // Tapping the link row moves the pager to page 1, the fifteen-day tab,
                            // with smooth scrolling.
                            textModel.setClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    viewPager2.setCurrentItem(1, true);
                                }
                            });
                            dailyModel.add(textModel);

                            for(WeatherDetailEntity.Daily daily : entity.weather.daily) {
                                fifteenDaysModel.add(new DailyWeatherInfoModel(daily));
                            }



                            // With ads on, the today page ends with a medium rectangle. The
                            // fifteen-day list gets one ad in every fifth slot plus one at the
                            // end.
                            if (Consts.isAdActive) {
                                AdModel upperAdModel = new AdModel();
                                upperAdModel.setAdSize(AdSize.MEDIUM_RECTANGLE);
                                upperAdModel.setAdLinesEnabled(View.VISIBLE);
                                upperAdModel.setAdUnitId(ConfigStorage.getInstance().getConfigEntity().config.ads_config.other_ads.android.widget_footer.code);
                                upperAdModel.setAdLinesColor(Color.WHITE);
                                upperAdModel.setBackgroundColor(getResources().getColor(R.color.transparent));
                                dailyModel.add(upperAdModel);

                                // Each insert at i shifts the later days right, and i then steps
                                // by five, so four days sit between ads. With 15 days, ads land at
                                // 4, 9 and 14 and the size becomes 18; i = 19 stops the loop, and
                                // the trailing add puts a fourth ad at 18.
                                for (int i = 4; i < fifteenDaysModel.size() ; i = i + 5) {
                                    AdModel model = new AdModel();
                                    model.setAdSize(AdSize.MEDIUM_RECTANGLE);
                                    model.setAdLinesEnabled(View.VISIBLE);
                                    model.setAdUnitId(ConfigStorage.getInstance().getConfigEntity().config.ads_config.other_ads.android.widget_footer.code);
                                    model.setQueueStructureEnabled(true);
                                    model.setAdLinesColor(Color.WHITE);
                                    model.setBackgroundColor(getResources().getColor(R.color.transparent));
                                    fifteenDaysModel.add(i, model);

                                    if (i >= fifteenDaysModel.size() - 1) {
                                        fifteenDaysModel.add(model);
                                    }
                                }

                                AdModel model = new AdModel();
                                model.setAdSize(AdSize.MEDIUM_RECTANGLE);
                                model.setAdLinesEnabled(View.VISIBLE);
                                model.setAdUnitId(ConfigStorage.getInstance().getConfigEntity().config.ads_config.other_ads.android.widget_footer.code);
                                model.setQueueStructureEnabled(true);
                                model.setAdLinesColor(Color.WHITE);
                                model.setBackgroundColor(getResources().getColor(R.color.transparent));
                                fifteenDaysModel.add(model);
                            }

                            // Order in data is page order in the pager: index 0 is today and index
                            // 1 is fifteen days, matching the tab labels below.
                            List<ArrayList<BaseModel>> data = new ArrayList<>();
                            data.add(dailyModel);
                            data.add(fifteenDaysModel);
                            // A new adapter is set on every successful load, so each reload
                            // rebuilds the pages from the refilled lists.
                            viewPager2.setAdapter(new WeatherPagerAdapter(WeatherForYouActivity.this, data));

                            // The previous mediator is detached before a new one is attached, so
                            // only one mediator keeps the tab strip in sync with the pager.
                            if(tabLayoutMediator != null) {
                                tabLayoutMediator.detach();
                            }
                            tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> {
                                if(position == 0) {
                                    tab.setText("Bugün");
                                } else {
                                    tab.setText("15 Günlük");
                                }
                            });
                            tabLayoutMediator.attach();

                            // The HUD is dismissed here, on an error status and in onFailure. A
                            // successful response on a destroyed activity leaves it as it is.
                            kProgressHUD.dismiss();

                            // Onboarding appears once. The stored flag stays false until
                            // showOnboardingView's delayed step sets it, and the first show waits
                            // one second after the pages are built.
                            if (OnboardingDataStorage.getWeather(WeatherForYouActivity.this) == false) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showOnboardingView();
                                    }
                                }, 1000);
                            }

                            BusProvider.getInstance().post(new UpdateWeather());
                        } else if(!response.isSuccessful()) {
                            kProgressHUD.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<WeatherDetailEntity> call, Throwable t) {
                        kProgressHUD.dismiss();
                    }
                }
        );
    }

    /**
     * Resets to the first page and posts a scroll-up event for the for-you category. After 600 ms
     * it attaches the overlay to the drawer layout and records onboarding as seen.
     */
    public void showOnboardingView() {
        viewPager2.setCurrentItem(0);
        viewPager2.scrollTo(0, 0);
        // WeatherFragment's subscriber scrolls its list to position 0 when it gets this category.
        BusProvider.getInstance().post(new ScrollUpCategory(ScrollUpCategory.CategoryId.CATEGORY_FOR_YOU));

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isShowingOnboarding = true;
                onboardingView = new OnboardingWeatherView(WeatherForYouActivity.this);
                onboardingView.setFitsSystemWindows(true);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                // The overlay is added and the seen flag is set in the same delayed step, so the
                // flag is recorded only once the overlay is really shown.
                drawerLayout.addView(onboardingView, params);
                OnboardingDataStorage.setWeather(WeatherForYouActivity.this, true);
            }
        }, 600);
    }

    /**
     * Precondition: onboardingView must be set, that is, showOnboardingView's delayed step has
     * run. The overlay is hidden, detached and dropped, so a later show builds a new one.
     */
    public void removeOnboarding() {
        isShowingOnboarding = false;
        onboardingView.setVisibility(View.GONE);
        drawerLayout.removeView(onboardingView);
        onboardingView = null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        sendScreenTracking("Sana Özel : Hava Durumu");
    }

    @Override
    protected void onDestroy() {
        // A pin event keyed by weatherapp is posted only when the header's pin differs from the
        // state at open. The static lists are then set to null, which is why onCreate allocates
        // new ones.
        if(forYouTitleHeader.isPinChecked() != isPinned)
            BusProvider.getInstance().post(new ForYouItemPinStateChangedEvent("weatherapp", forYouTitleHeader.isPinChecked()));
        fifteenDaysModel = null;
        dailyModel = null;
        weatherCityModels = null;
        super.onDestroy();
    }

    /**
     * The title header's onboarding event shows the overlay on demand, whatever the stored flag
     * says.
     */
    @Subscribe public void onShowOnboardingEventReceived(ForYouTitleHeader.ForYouOnBoardingStartEvent event) {
        showOnboardingView();
    }

    @Subscribe
    public void messageReceived(DetailShareEvent moduleCategoryShareEvent) {
        try{
            String replaced_title = "";
            String shareText = "Bu özelliği Portalim uygulamasında siz de deneyimleyin. \nhttps://www.portalim.example/applink/size-ozel/hava-durumu";
            ShareContent.share(this, replaced_title, shareText);
        }catch (Exception ex){
            FirebaseCrashlytics.getInstance().recordException(ex);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Marks the home tab fragment as selected, then finishes unless the activity is already
     * finishing.
     */
    @Subscribe public void messageReceived(CloseAllPages obj) {
        TabAnasayfaFragment.isSelected=true;
        if (!isFinishing()) {
            finish();
        }
    }
}
