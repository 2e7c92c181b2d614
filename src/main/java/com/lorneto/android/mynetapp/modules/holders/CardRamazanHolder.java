/*
 * Shows a Ramadan countdown card: a city spinner, the next iftar or imsak time, and the time left
 * until it. A city selection reaches updateFields, whether it comes from the user, from
 * setDataOnView restoring the saved city, or from an Otto PrayTimesSelectedCityChanged event.
 * updateFields builds the prayer-times URL (from config when present), fetches the times with
 * Retrofit, and decides which event comes next. A CountDownTimer then refreshes the remaining time
 * each minute and calls updateFields again when it ends.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.datastorage.ForYouDataStorage;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.PrayTimesCityEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.PrayTimesEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.otto.PrayTimesSelectedCityChanged;
import com.lorneto.android.mynetapp.tools.Utils;
import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CardRamazanHolder extends GenericViewHolder {

    /**
     * Zero-padded hours and minutes; 3 hours 5 minutes prints as 03:05.
     */
    private static final String FORMAT = "%02d:%02d";

    TextView timeTitle, timeTextView;
    TextView remainingTimeTitle, remainingTimeTextView;
    ConstraintLayout container;
    Spinner citiesSpinner;
    /**
     * Uses a full day-month-year plus time pattern. onResponse keeps only the time part of its
     * output and parses times onto fixed reference days with it.
     */
    SimpleDateFormat hourMinuteDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", new Locale("tr", "TR"));
    /**
     * Kept so a new fetch can cancel the running countdown before starting another one.
     */
    CountDownTimer countDownTimer;
    String url;

    String[] cityNames;
    /**
     * Read in parallel with cityNames: the spinner shows the names, and the same position picks
     * the slug from this array.
     */
    String[] cityValues;

    public CardRamazanHolder(View itemView) {
        super(itemView);
        citiesSpinner = itemView.findViewById(R.id.spinner_ramazan_cities);
        remainingTimeTitle = itemView.findViewById(R.id.txt_ramazan_remaining_time_title);
        timeTitle = itemView.findViewById(R.id.txt_ramazan_time_title);
        remainingTimeTextView = itemView.findViewById(R.id.txt_ramazan_remaining_time);
        timeTextView = itemView.findViewById(R.id.txt_ramazan_time);
        container = itemView.findViewById(R.id.ramazan_card_container);

        cityNames = itemView.getResources().getStringArray(R.array.city_names);
        cityValues = itemView.getResources().getStringArray(R.array.city_values_ramazan);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(itemView.getContext(), R.layout.item_ramazan_iftar_vakti_cities, cityNames);
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        citiesSpinner.setAdapter(adapter);
        citiesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection stores turkiye as the country, the chosen city and an empty
                // state, then fetches times for that city.
                ForYouDataStorage.getInstance().savePrayTimesCountryPrefs(new PrayTimesCityEntity("country", "turkiye", "Türkiye"));
                ForYouDataStorage.getInstance().savePrayTimesCityPrefs(new PrayTimesCityEntity("city", cityValues[position], cityNames[position]));
                ForYouDataStorage.getInstance().savePrayTimesStatePrefs(new PrayTimesCityEntity("", "", ""));
                updateFields(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Subscribe
    public void onSelectedCityChangedEventReceived(PrayTimesSelectedCityChanged selectedCityChanged) {

        if (selectedCityChanged != null && selectedCityChanged.cityEntity != null) {

            // Cities whose slug is not found map to the fallback index.
            int index = getIndexOfCity(selectedCityChanged.cityEntity);
            citiesSpinner.setSelection(index);

            updateFields(index);
        }
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> newsList, int position) {

        PrayTimesCityEntity savedCity = ForYouDataStorage.getInstance().getPrayTimesCityPrefs();

        if (savedCity == null) {
            // With nothing saved yet, the istanbul slug is looked up.
            savedCity = new PrayTimesCityEntity("city", "istanbul", "İstanbul");
        }

        int index = getIndexOfCity(savedCity);
        // Only moves the spinner; the fetch relies on the spinner's selection listener firing.
        citiesSpinner.setSelection(index);
    }

    private int getIndexOfCity(PrayTimesCityEntity cityEntity) {
        for (int i = 0; i < cityValues.length; i++) {
            // Compares slugs case-insensitively against the values array.
            if (cityEntity.getSlug().equalsIgnoreCase(cityValues[i])) {
                return i;
            }
        }
        return 39; // Default city index.
    }

    public void updateFields(final int position) {
        // Builds the default endpoint from the country and city slug, re-reading the resource
        // array rather than using cityValues.
        url = String.format("https://www.portal.example/yerel-haberler/api/prayer-times/times/%s/%s", "turkiye", itemView.getContext().getResources().getStringArray(R.array.city_values_ramazan)[position]);
        ConfigEntity configEntity = ConfigStorage.getInstance().getConfigEntity();
        // A non-empty times_url from config replaces the default, with turkiye and the slug
        // appended as path segments by OkHttp's HttpUrl builder.
        if (configEntity != null && !TextUtils.isEmpty(configEntity.sections.for_you.prayer_times.times_url)) {
            url = HttpUrl.parse(configEntity.sections.for_you.prayer_times.times_url).newBuilder().addPathSegment("turkiye").addPathSegment(itemView.getContext().getResources().getStringArray(R.array.city_values_ramazan)[position]).toString();
        }

        RetrofitManager.getInstance().getAPI(DataAPI.class).getPrayTimesOfCity(url).enqueue(new Callback<List<PrayTimesEntity>>() {
            @Override
            public void onResponse(Call<List<PrayTimesEntity>> call, Response<List<PrayTimesEntity>> response) {
                try {
                    // Uses entry 0's aksam and entry 1's imsak. A null body or missing entry
                    // throws, which is caught below and leaves the card unchanged.
                    String akşam = response.body().get(0).getAksam();
                    String imsak = response.body().get(1).getImsak();
                    // substring(11) drops the dd-MM-yyyy part and the space, leaving HH:mm:ss.
                    String currentTime = hourMinuteDateFormat.format(new Date()).substring(11);

                    // akşam, imsak, sabah
                    Date StartTime = hourMinuteDateFormat.parse("01-01-1970 " + currentTime);
                    Date EndTime = hourMinuteDateFormat.parse("01-01-1970 " + akşam + ":00");
                    Date sabahImsak = hourMinuteDateFormat.parse("02-01-1970 " + imsak + ":00");

                    // When compareHours(23:59:59, imsak, now) returns 0, both the current time and
                    // imsak are placed on the following day, and imsak is taken from entry 0.
                    if (Utils.compareHours("23:59:59", imsak + ":00", currentTime) == 0) {
                        StartTime = hourMinuteDateFormat.parse("02-01-1970 " + currentTime);
                        sabahImsak = hourMinuteDateFormat.parse("02-01-1970 " + response.body().get(0).getImsak() + ":00");
                    }

                    // A 0 result between aksam and imsak selects the imsak countdown; otherwise
                    // the card counts down to iftar.
                    if (Utils.compareHours(akşam + ":00", imsak + ":00", currentTime) == 0) {
                        remainingTimeTitle.setText("İmsaka Kalan Süre");
                        timeTitle.setText("İmsak Saati");
                        timeTextView.setText(imsak);

                        EndTime = sabahImsak;
                    } else {
                        remainingTimeTitle.setText("İftara Kalan Süre");
                        timeTitle.setText("İftar Saati");
                        timeTextView.setText(akşam);
                    }

                    // For example, now 17:00:00 and aksam 19:30 give 9,000,000 ms, which the first
                    // tick shows as 02:30.
                    long diff = Math.abs(EndTime.getTime() - StartTime.getTime());

                    // A gap of 30 seconds or less shows 00:00 and starts no timer.
                    if (diff > 30000) {

                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }

                        // Ticks every minute across the whole gap.
                        countDownTimer = new CountDownTimer(diff, 60000) {

                            public void onTick(long millisUntilFinished) {
                                String time = String.format(Locale.getDefault(), FORMAT,
                                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)));
                                if (remainingTimeTextView != null) {
                                    remainingTimeTextView.setText(time);
                                }
                            }

                            public void onFinish() {
                                // When the countdown ends, the same city is fetched again to set
                                // up the next countdown.
                                updateFields(position);
                            }
                        }.start();
                    } else {
                        if (remainingTimeTextView != null) {
                            remainingTimeTextView.setText("00:00");
                        }
                    }

                } catch (Exception e) {
                    // Parse errors, null bodies and short lists end up here and are only printed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<List<PrayTimesEntity>> call, Throwable t) {
            }
        });
    }
}
