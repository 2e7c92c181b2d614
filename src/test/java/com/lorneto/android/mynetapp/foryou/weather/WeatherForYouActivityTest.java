package com.lorneto.android.mynetapp.foryou.weather;

import static com.lorneto.android.mynetapp.DetailActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.WeatherTodayModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class WeatherForYouActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private static String shownCity() {
        if (WeatherForYouActivity.dailyModel == null) return null;
        for (BaseModel model : WeatherForYouActivity.dailyModel) {
            if (model instanceof WeatherTodayModel) return ((WeatherTodayModel) model).location.city_slug;
        }
        return null;
    }

    @Test
    public void forecastLoadsAndAChosenCityReplacesIt() throws Exception {
        WeatherForYouActivity activity = Robolectric.buildActivity(WeatherForYouActivity.class).setup().get();
        // Without a stored city or a location the default, Istanbul, is asked for.
        waitFor(() -> "istanbul".equals(shownCity()) && WeatherForYouActivity.weatherCityModels.size() > 1);

        WeatherCityChooserBottomSheet sheet = new WeatherCityChooserBottomSheet();
        sheet.show(activity.getSupportFragmentManager(), "search_dialog");
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) sheet.getDialog().findViewById(R.id.editTextSearch)).setText("ank");
        RecyclerView cities = sheet.getDialog().findViewById(R.id.recyclerView);
        cities.measure(0, 0);
        cities.layout(0, 0, 1000, 2000);
        assertEquals(1, cities.getAdapter().getItemCount());
        cities.findViewHolderForAdapterPosition(0).itemView.performClick();

        waitFor(() -> "ankara".equals(shownCity()));
    }
}
