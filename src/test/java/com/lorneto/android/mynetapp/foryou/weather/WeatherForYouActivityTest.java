/*
 * Robolectric tests that run the weather screen through its real lifecycle against canned server
 * answers from BackendRule. Each test builds the activity with setup(), polls with waitFor until
 * the asynchronous forecast has arrived, idles the main looper, then checks views or the static
 * lists WeatherForYouActivity.dailyModel and weatherCityModels. Three tests mark the weather
 * onboarding as seen before setup so no overlay covers the page. The opened controller is shared
 * with the @After method, which destroys whatever screen the test built.
 */
package com.lorneto.android.mynetapp.foryou.weather;

import static com.lorneto.android.mynetapp.DetailActivityTest.tap;
import static com.lorneto.android.mynetapp.DetailActivityTest.tapAndPullInTheMiddle;
import static com.lorneto.android.mynetapp.DetailActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.google.gson.JsonArray;
import com.lorneto.android.mynetapp.DetailActivityTest;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.WeatherTodayModel;
import com.lorneto.android.mynetapp.onboarding.OnboardingDataStorage;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;


import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class WeatherForYouActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Each test assigns this so close() can destroy the screen; it stays null if a test fails
     * before building one.
     */
    private ActivityController<WeatherForYouActivity> opened;

    /** Closes the screen, as leaving it would: it leaves the app's bus and drops the page lists. */
    @After
    public void close() {
        if (opened != null) opened.pause().stop().destroy();
    }

    /**
     * Reads the static daily list and returns the city_slug of its first WeatherTodayModel, or
     * null while the list is null or holds no today row; the waitFor predicates rely on that null
     * to keep polling until the forecast loads.
     */
    private static String shownCity() {
        if (WeatherForYouActivity.dailyModel == null) return null;
        for (BaseModel model : WeatherForYouActivity.dailyModel) {
            if (model instanceof WeatherTodayModel) return ((WeatherTodayModel) model).location.city_slug;
        }
        return null;
    }

    /** A finger on the middle of a page, that is of the pull-to-refresh layout holding it: a tap, then a short drag down. */
    public static void tapAndDragDown(View page) {
        // The gesture is aimed at the page's centre, e.g. x = 360, y = 640 on a 720 by 1280 page.
        float x = page.getWidth() / 2f, y = page.getHeight() / 2f;
        // MotionEvent times are on the uptime clock, so this is used as the first down time.
        long t = SystemClock.uptimeMillis();
        // First gesture: a tap, down then up 50 ms later at the same point.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The second gesture gets a new down time 100 ms on, so it is not read as part of the tap.
        page.dispatchTouchEvent(MotionEvent.obtain(t + 100, t + 100, MotionEvent.ACTION_DOWN, x, y, 0));
        // Four moves, 20 ms apart, each 25 px lower: y + 25, 50, 75, 100, and the up at t + 200
        // ends at y + 100.
        for (int i = 1; i <= 4; i++) {
            page.dispatchTouchEvent(MotionEvent.obtain(t + 100, t + 100 + i * 20, MotionEvent.ACTION_MOVE, x, y + i * 25, 0));
        }
        page.dispatchTouchEvent(MotionEvent.obtain(t + 100, t + 200, MotionEvent.ACTION_UP, x, y + 100, 0));
        // Runs the callbacks the gesture posted, so the caller can assert on their effect straight
        // away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void forecastLoadsAndAChosenCityReplacesIt() throws Exception {
        // setup() takes the activity through create, start, resume and visible, which starts the
        // forecast request.
        opened = Robolectric.buildActivity(WeatherForYouActivity.class).setup();
        WeatherForYouActivity activity = opened.get();
        // Without a stored city or a location the default, Istanbul, is asked for.
        waitFor(() -> "istanbul".equals(shownCity()) && WeatherForYouActivity.weatherCityModels.size() > 1);

        // The chooser is shown on the activity's fragment manager, and the looper idled, so its
        // dialog exists before its views are looked up.
        WeatherCityChooserBottomSheet sheet = new WeatherCityChooserBottomSheet();
        sheet.show(activity.getSupportFragmentManager(), "search_dialog");
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) sheet.getDialog().findViewById(R.id.editTextSearch)).setText("ank");
        // The list is measured and laid out by hand; without a layout pass it has no view holders
        // and the lookup below returns null.
        RecyclerView cities = sheet.getDialog().findViewById(R.id.recyclerView);
        cities.measure(0, 0);
        cities.layout(0, 0, 1000, 2000);
        // The filter "ank" must leave exactly one city in the served city list.
        assertEquals(1, cities.getAdapter().getItemCount());
        // Choosing that row should make the screen fetch the chosen city's forecast, which
        // replaces Istanbul.
        cities.findViewHolderForAdapterPosition(0).itemView.performClick();

        waitFor(() -> "ankara".equals(shownCity()));
    }

    /** Today's page shows the served hours under the day's texts, none over another, and takes a finger's tap and pull. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void todayShowsTheServedHoursAndTakesATapAndAPull() throws Exception {
        // A returning user: the first visit's overlay was seen.
        OnboardingDataStorage.setWeather(RuntimeEnvironment.getApplication(), true);
        opened = Robolectric.buildActivity(WeatherForYouActivity.class).setup();
        WeatherForYouActivity activity = opened.get();
        // Waits until the hourly list exists and has its adapter, then idles once more so its rows
        // are laid out.
        waitFor(() -> activity.findViewById(R.id.rcy_current_day_hourly) != null
                && ((RecyclerView) activity.findViewById(R.id.rcy_current_day_hourly)).getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView hours = activity.findViewById(R.id.rcy_current_day_hourly);
        assertTrue(hours.getChildCount() > 0);
        JsonArray served = backend.store().object("weather/istanbul").getAsJsonArray("hourly");
        View hour = hours.getChildAt(0);
        // The served entry is picked by the child's adapter position, so the test does not assume
        // the first child is position 0.
        String temp = served.get(hours.getChildAdapterPosition(hour)).getAsJsonObject().get("temp").getAsString();
        // The degree text is the served temp with a degree sign, e.g. temp "14" is shown as "14°".
        assertEquals(temp + "°", ((TextView) hour.findViewById(R.id.txt_weather_hourly_degree)).getText().toString());
        assertTrue(((TextView) hour.findViewById(R.id.txt_weather_hour)).getText().toString().matches("\\d\\d:00"));

        DetailActivityTest.assertApart(activity.findViewById(R.id.txt_weather_city_chooser), activity.findViewById(R.id.txt_weather_date_today),
                activity.findViewById(R.id.txt_current_weather_degree), activity.findViewById(R.id.txt_weather_status),
                activity.findViewById(R.id.txt_feel_degree), hours);

        // After the tap and pull the screen must stay open and still show Istanbul, so the refresh
        // reloads the same city.
        tapAndPullInTheMiddle(activity);
        assertFalse(activity.isFinishing());
        assertEquals("istanbul", shownCity());
    }

    /** A finger on the "15 Günlük" tab, beneath the bar, turns the page to the fifteen days. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theFifteenDaysTabShowsTheFifteenDays() throws Exception {
        OnboardingDataStorage.setWeather(RuntimeEnvironment.getApplication(), true);
        opened = Robolectric.buildActivity(WeatherForYouActivity.class).setup();
        WeatherForYouActivity activity = opened.get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout_weather);
        // The tabs are added once the data is in, so the test waits for both before tapping.
        waitFor(() -> tabs.getTabCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();

        tap(tabs.getTabAt(1).view);
        ViewPager2 pager = activity.findViewById(R.id.view_pager_weather);
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child; the fifteen-day
        // list is looked up inside page 1 and must be on screen with rows.
        waitFor(() -> {
            RecyclerView.ViewHolder page = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(1);
            RecyclerView days = page == null ? null : page.itemView.findViewById(R.id.rcy_weather);
            return pager.getCurrentItem() == 1 && days != null && days.isShown() && days.getChildCount() > 0;
        });
        assertTrue(tabs.getTabAt(1).isSelected());
    }

    /** A forecast that the server answers with an error status takes the progress overlay away. */
    @Test
    public void aForecastAnsweredWithAnErrorTakesTheProgressAway() throws Exception {
        // Istanbul, asked for by default, has no forecast: the stand-in answers 404.
        backend.store().put("weather/istanbul", "[]");
        OnboardingDataStorage.setWeather(RuntimeEnvironment.getApplication(), true);
        opened = Robolectric.buildActivity(WeatherForYouActivity.class).setup();
        WeatherForYouActivity activity = opened.get();
        // The progress overlay must hide even though the answer holds no forecast, and the screen
        // must not close.
        waitFor(() -> !activity.kProgressHUD.isShowing());
        assertFalse(activity.isFinishing());
    }
}
