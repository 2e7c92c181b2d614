/*
 * Lets the user pick a prayer-times location (country, city, optional state) and reminder options,
 * and writes those choices to ForYouDataStorage. Saved values are read first and used to preselect
 * spinner entries. The three location spinners cascade: a country response fills the countries
 * spinner, selecting a country fetches its cities, and selecting a city fetches its states.
 * Settings are saved when done is tapped, or otherwise in onStop, and a reload event is posted
 * either way. The reminder interval spinner position and stored milliseconds are converted by two
 * switch methods that must stay inverse to each other.
 */
package com.lorneto.android.mynetapp.foryou.praytimes;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.datastorage.ForYouDataStorage;
import com.lorneto.android.mynetapp.fragments.BaseFragment;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.PrayTimesCityEntity;
import com.lorneto.android.mynetapp.onboarding.praytimes.OnboardingPrayTimesView;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.PrayTimesSelectedCityChanged;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrayTimesSettingsFragment  extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    /**
     * Country list from the last countries response; its indices match countriesSpinner positions
     * and are used to look up the selected country's slug.
     */
    List<PrayTimesCityEntity> countries;
    List<PrayTimesCityEntity> cities;
    /**
     * Country spinner position that the current cities list was loaded for, -1 until the first
     * city response; saveSettingsToPrefs compares it with the selected country so a city list left
     * over from another country is never saved.
     */
    int citiesCountryPosition = -1;
    /**
     * Holds the states without the placeholder, so statesSpinner position p maps to states.get(p -
     * 1) because a placeholder is inserted at index 0 of the adapter.
     */
    List<PrayTimesCityEntity> states;
    /**
     * Stored selections read once in onViewCreated; the response callbacks use only their slugs,
     * to preselect matching entries.
     */
    PrayTimesCityEntity savedCountry;
    PrayTimesCityEntity savedCity;
    PrayTimesCityEntity savedState;

    /**
     * One switch per reminder; each is loaded from and saved to its own ForYouDataStorage flag.
     */
    SwitchMaterial imsakCheckBox;
    SwitchMaterial gunesCheckBox;
    SwitchMaterial ogleCheckBox;
    SwitchMaterial ikindiCheckBox;
    SwitchMaterial aksamCheckBox;
    SwitchMaterial yatsiCheckBox;
    SwitchMaterial cumaCheckBox;
    Spinner countriesSpinner;
    Spinner citiesSpinner;
    Spinner statesSpinner;
    Spinner reminderTimesSpinner;

    Button doneButton;

    LinearLayout notificationSettingsLayout;

    public static PrayTimesSettingsFragment newInstance() {
        return new PrayTimesSettingsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_pray_times_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        doneButton = view.findViewById(R.id.txt_pray_times_settings_done);
        countriesSpinner = view.findViewById(R.id.spinner_pray_times_select_country);
        citiesSpinner = view.findViewById(R.id.spinner_pray_times_select_cities);
        statesSpinner = view.findViewById(R.id.spinner_pray_times_select_states);
        reminderTimesSpinner = view.findViewById(R.id.reminderTimesSpinner);
        imsakCheckBox = view.findViewById(R.id.checkboxImsak);
        gunesCheckBox = view.findViewById(R.id.checkboxGunes);
        ogleCheckBox = view.findViewById(R.id.checkboxOgle);
        ikindiCheckBox = view.findViewById(R.id.checkboxIkindi);
        aksamCheckBox = view.findViewById(R.id.checkboxAksam);
        yatsiCheckBox = view.findViewById(R.id.checkboxYatsi);
        cumaCheckBox = view.findViewById(R.id.checkboxCuma);
        notificationSettingsLayout = view.findViewById(R.id.ll_pray_imes_notification_settings_layout);

        // Read before any request is enqueued so the response callbacks can compare slugs against
        // them.
        savedCountry = ForYouDataStorage.getInstance().getPrayTimesCountryPrefs();
        savedCity = ForYouDataStorage.getInstance().getPrayTimesCityPrefs();
        savedState = ForYouDataStorage.getInstance().getPrayTimesStatePrefs();

        // The reminder spinner's positions are the indices of this string array, and position 0 to
        // 4 must follow the order the two switch methods below assume.
        ArrayAdapter<CharSequence> aa = new ArrayAdapter<CharSequence>(view.getContext(), R.layout.item_pray_times_cities_layout, getResources().getStringArray(R.array.pray_times_reminder_intervals));
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        reminderTimesSpinner.setAdapter(aa);

        // A saved value of 600000 ms is 10 minutes, which maps to position 2.
        reminderTimesSpinner.setSelection(getSelectionIndexOfReminderTime(ForYouDataStorage.getInstance().getPrayTimesReminderTimeMillis()));

        imsakCheckBox.setChecked(ForYouDataStorage.getInstance().isPrayTimesImsakReminderEnabled());
        gunesCheckBox.setChecked(ForYouDataStorage.getInstance().isPrayTimesGunesReminderEnabled());
        ogleCheckBox.setChecked(ForYouDataStorage.getInstance().isPrayTimesOgleReminderEnabled());
        ikindiCheckBox.setChecked(ForYouDataStorage.getInstance().isPrayTimesIkindiReminderEnabled());
        aksamCheckBox.setChecked(ForYouDataStorage.getInstance().isPrayTimesAksamReminderEnabled());
        yatsiCheckBox.setChecked(ForYouDataStorage.getInstance().isPrayTimesYatsiReminderEnabled());
        cumaCheckBox.setChecked(ForYouDataStorage.getInstance().isPrayTimesCumaReminderEnabled());

        imsakCheckBox.setOnCheckedChangeListener(this);

        ConfigEntity configEntity = ConfigStorage.getInstance().getConfigEntity();

        // Only hides the notification section; its switches and interval are still written by
        // saveSettingsToPrefs.
        if (!CommonUtilities.isPrayTimesNotificationsActive(view.getContext())) {
            notificationSettingsLayout.setVisibility(View.GONE);
        }

        reminderTimesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                // Only toggle the switches together while they are all on or all off
                if((!imsakCheckBox.isChecked() && !gunesCheckBox.isChecked() && !ogleCheckBox.isChecked() && !ikindiCheckBox.isChecked() && !aksamCheckBox.isChecked() && !yatsiCheckBox.isChecked() && !cumaCheckBox.isChecked())
                    || (imsakCheckBox.isChecked() && gunesCheckBox.isChecked() && ogleCheckBox.isChecked() && ikindiCheckBox.isChecked() && aksamCheckBox.isChecked() && yatsiCheckBox.isChecked() && cumaCheckBox.isChecked())){
                    // Position 0 maps to 0 ms in getReminderTimeInMillis, so each switch ends up
                    // checked and enabled exactly when pos is not 0. With all switches on, picking
                    // position 0 turns them all off and disables them; picking position 3
                    // afterwards finds them all off and turns them all back on. A mixed set of
                    // switches is left untouched.
                    imsakCheckBox.setChecked(pos != 0);
                    imsakCheckBox.setEnabled(pos != 0);
                    gunesCheckBox.setChecked(pos != 0);
                    gunesCheckBox.setEnabled(pos != 0);
                    ogleCheckBox.setChecked(pos != 0);
                    ogleCheckBox.setEnabled(pos != 0);
                    ikindiCheckBox.setChecked(pos != 0);
                    ikindiCheckBox.setEnabled(pos != 0);
                    aksamCheckBox.setChecked(pos != 0);
                    aksamCheckBox.setEnabled(pos != 0);
                    yatsiCheckBox.setChecked(pos != 0);
                    yatsiCheckBox.setEnabled(pos != 0);
                    cumaCheckBox.setChecked(pos != 0);
                    cumaCheckBox.setEnabled(pos != 0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        doneButton.setOnClickListener(clickedView -> {
            // Set before saving so onStop does not save and post the reload event a second time
            // after this handler already did both.
            doneButtonClicked = true;

            saveSettingsToPrefs();

            // Send reload event to reload API
            BusProvider.getInstance().post(new PrayTimesFragment.PrayTimesReloadEvent());

            // getFragmentManager returns null once the fragment is detached, so the pop is skipped
            // then.
            if (getFragmentManager() != null) {
                getFragmentManager().popBackStack();
            }
        });

        // Default used unless the config supplies a non-empty locations_url.
        String countriesUrl = "https://www.newsportal.example/yerel-haberler/api/prayer-times/locations/countries";


        if (configEntity != null && !TextUtils.isEmpty(configEntity.sections.for_you.prayer_times.locations_url)) {
            // Built by plain string concatenation, whereas the city and state URLs below append
            // slugs as HttpUrl path segments.
            countriesUrl = configEntity.sections.for_you.prayer_times.locations_url + "/countries";
        }

        // The same DataAPI call serves all three location levels; only the full URL passed to it
        // differs.
        RetrofitManager.getInstance().getAPI(DataAPI.class).getCitiesOfCountry(countriesUrl).enqueue(new Callback<List<PrayTimesCityEntity>>() {
            @Override
            public void onResponse(Call<List<PrayTimesCityEntity>> call, Response<List<PrayTimesCityEntity>> response) {
                // A null body or a failure leaves countries null and the spinner empty, and
                // saveSettingsToPrefs then writes nothing.
                if (response.body() != null) {
                    countries = response.body();

                    List<String> countryNames = new ArrayList<>();

                    int currentIndex = 0;

                    // Preselection compares slugs case-insensitively, using the saved country if
                    // there is one, else the slug "turkiye"; if nothing matches, index 0 is kept,
                    // and with duplicate matches the last one wins.
                    for(int i=0; i<countries.size(); i++) {

                        if (savedCountry != null) {
                            if (savedCountry.getSlug().equalsIgnoreCase(countries.get(i).getSlug())) {
                                currentIndex = i;
                            }
                        }
                        else {
                            if ("turkiye".equalsIgnoreCase(countries.get(i).getSlug())) {
                                currentIndex = i;
                            }
                        }

                        countryNames.add(countries.get(i).getName());
                    }

                    ArrayAdapter<String> aa = new ArrayAdapter<String>(view.getContext(), R.layout.item_pray_times_cities_layout, countryNames);
                    aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    countriesSpinner.setAdapter(aa);
                    // Selecting a country triggers the countries listener, which starts the city
                    // request.
                    countriesSpinner.setSelection(currentIndex);
                }
            }

            @Override
            public void onFailure(Call<List<PrayTimesCityEntity>> call, Throwable t) {

            }
        });

        countriesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                String citiesUrl = String.format("https://www.newsportal.example/yerel-haberler/api/prayer-times/locations/%s", countries.get(pos).getSlug());


                if (configEntity != null && !TextUtils.isEmpty(configEntity.sections.for_you.prayer_times.locations_url)) {
                    // addPathSegment appends the slug as one encoded segment after locations_url.
                    citiesUrl = HttpUrl.parse(configEntity.sections.for_you.prayer_times.locations_url).newBuilder().addPathSegment(countries.get(pos).getSlug()).toString();
                }


                RetrofitManager.getInstance().getAPI(DataAPI.class).getCitiesOfCountry(citiesUrl).enqueue(new Callback<List<PrayTimesCityEntity>>() {
                    @Override
                    public void onResponse(Call<List<PrayTimesCityEntity>> call, Response<List<PrayTimesCityEntity>> response) {
                        // Discards a response if the user has since picked another country; for
                        // example, after choosing country 2 and then 5, a late reply for 2 no
                        // longer matches the selected position and is dropped.
                        if (response.body() != null && countriesSpinner.getSelectedItemPosition() == pos) {
                            cities = response.body();
                            // Records which country this list belongs to, for the consistency
                            // check in saveSettingsToPrefs.
                            citiesCountryPosition = pos;

                            List<String> cityNames = new ArrayList<>();

                            int currentIndex = 0;

                            // Same preselection rule as for countries, with "istanbul" as the
                            // fallback slug when no city is saved.
                            for(int i=0; i<response.body().size(); i++) {

                                if (savedCity != null) {
                                    if (savedCity.getSlug().equalsIgnoreCase(cities.get(i).getSlug())) {
                                        currentIndex = i;
                                    }
                                }
                                else {
                                    if ("istanbul".equalsIgnoreCase(cities.get(i).getSlug())) {
                                        currentIndex = i;
                                    }
                                }

                                cityNames.add(cities.get(i).getName());
                            }

                            ArrayAdapter<String> aa = new ArrayAdapter<String>(view.getContext(), R.layout.item_pray_times_cities_layout, cityNames);
                            aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            citiesSpinner.setAdapter(aa);
                            // Selecting a city triggers the cities listener, which starts the
                            // state request.
                            citiesSpinner.setSelection(currentIndex);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<PrayTimesCityEntity>> call, Throwable t) {

                    }
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        citiesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                // Reads the country from the spinner's current position rather than from
                // citiesCountryPosition.
                String statesUrl = String.format("https://www.newsportal.example/yerel-haberler/api/prayer-times/locations/%s/%s", countries.get(countriesSpinner.getSelectedItemPosition()).getSlug(), cities.get(pos).getSlug());

                if (configEntity != null && !TextUtils.isEmpty(configEntity.sections.for_you.prayer_times.locations_url)) {
                    statesUrl = HttpUrl.parse(configEntity.sections.for_you.prayer_times.locations_url).newBuilder().addPathSegment(countries.get(countriesSpinner.getSelectedItemPosition()).getSlug()).addPathSegment(cities.get(pos).getSlug()).toString();
                }


                RetrofitManager.getInstance().getAPI(DataAPI.class).getCitiesOfCountry(statesUrl).enqueue(new Callback<List<PrayTimesCityEntity>>() {
                    @Override
                    public void onResponse(Call<List<PrayTimesCityEntity>> call, Response<List<PrayTimesCityEntity>> response) {
                        // Unlike the city callback, this one does not check whether the selected
                        // city is still the one requested.
                        if (response.body() != null) {
                            states = response.body();

                            List<String> stateNames = new ArrayList<>();

                            int currentIndex = 0;

                            // There is no fallback slug for states, so without a saved state
                            // currentIndex stays 0.
                            for(int i=0; i<states.size(); i++) {

                                if (savedState != null) {
                                    if (savedState.getSlug().equalsIgnoreCase(states.get(i).getSlug())) {
                                        currentIndex = i;
                                    }
                                }

                                stateNames.add(states.get(i).getName());
                            }

                            // Prepended after the loop, so every real state sits one position
                            // after its index in states.
                            stateNames.add(0, "Seçiniz...");

                            ArrayAdapter<String> aa = new ArrayAdapter<String>(view.getContext(), R.layout.item_pray_times_cities_layout, stateNames);
                            aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            statesSpinner.setAdapter(aa);

                            // With states [a, b, c] and saved b, currentIndex is 1 and position 2
                            // is selected, which shows b. An empty list leaves only the
                            // placeholder at position 0.
                            if (stateNames.size() > 1) {
                                statesSpinner.setSelection(currentIndex + 1);
                            }
                            else {
                                statesSpinner.setSelection(0);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<PrayTimesCityEntity>> call, Throwable t) {

                    }
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Otto handler for the onboarding close event. It pops back to the back stack entry named
     * "PrayTimesSettingsFragment" inclusively, removing that entry and everything above it.
     */
    @Subscribe
    public void onCloseEventReceived(OnboardingPrayTimesView.ClosePrayTimesFragmentEvent closePrayTimesFragmentEvent) {
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack("PrayTimesSettingsFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Set only by the done button and read in onStop.
     */
    boolean doneButtonClicked = false;


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }

    private void saveSettingsToPrefs() {
        // Nothing is saved, not even the switches or the interval, until both the country and city
        // lists have loaded with at least one entry and the city list belongs to the selected
        // country. Subscribers are told of the city before the prefs are written.
        if (countries != null && cities != null && !countries.isEmpty() && !cities.isEmpty()
                && citiesCountryPosition == countriesSpinner.getSelectedItemPosition()) {
            BusProvider.getInstance().post(new PrayTimesSelectedCityChanged(cities.get(citiesSpinner.getSelectedItemPosition())));

            ForYouDataStorage.getInstance().savePrayTimesCountryPrefs(countries.get(countriesSpinner.getSelectedItemPosition()));
            ForYouDataStorage.getInstance().savePrayTimesCityPrefs(cities.get(citiesSpinner.getSelectedItemPosition()));

            // Position above 0 saves the state at position minus one; position 0, the placeholder,
            // saves an entity built from empty strings in place of any earlier state; any negative
            // position leaves the stored state unchanged.
            if (statesSpinner.getSelectedItemPosition() > 0) {
                ForYouDataStorage.getInstance().savePrayTimesStatePrefs(states.get(statesSpinner.getSelectedItemPosition() - 1));
            }
            else if (statesSpinner.getSelectedItemPosition() == 0) {
                ForYouDataStorage.getInstance().savePrayTimesStatePrefs(new PrayTimesCityEntity("", "", ""));
            }

            ForYouDataStorage.getInstance().setPrayTimesImsakReminderEnabled(imsakCheckBox.isChecked());
            ForYouDataStorage.getInstance().setPrayTimesGunesReminderEnabled(gunesCheckBox.isChecked());
            ForYouDataStorage.getInstance().setPrayTimesOgleReminderEnabled(ogleCheckBox.isChecked());
            ForYouDataStorage.getInstance().setPrayTimesIkindiReminderEnabled(ikindiCheckBox.isChecked());
            ForYouDataStorage.getInstance().setPrayTimesAksamReminderEnabled(aksamCheckBox.isChecked());
            ForYouDataStorage.getInstance().setPrayTimesYatsiReminderEnabled(yatsiCheckBox.isChecked());
            ForYouDataStorage.getInstance().setPrayTimesCumaReminderEnabled(cumaCheckBox.isChecked());

            // Stores the interval as milliseconds; position 0 is stored as 0.
            ForYouDataStorage.getInstance().savePrayTimesReminderTimeMillis(getReminderTimeInMillis(reminderTimesSpinner.getSelectedItemPosition()));
        }
    }

    /**
     * Converts to whole minutes first, so 90000 ms becomes 1 minute and falls through to position
     * 0. 300000 ms gives 5 minutes and position 1; any value outside 5, 10, 30 and 60 minutes,
     * including 0, gives 0.
     */
    public int getSelectionIndexOfReminderTime(long savedReminderTime) {
        long savedInMinutes = TimeUnit.MILLISECONDS.toMinutes(savedReminderTime);

        switch ((int) savedInMinutes) {
            case 5:
                return 1;
            case 10:
                return 2;
            case 30:
                return 3;
            case 60:
                return 4;
            default:
                return 0;
        }
    }

    /**
     * Inverse of getSelectionIndexOfReminderTime: position 3 gives 1800000 ms, which converts back
     * to 30 minutes and position 3. Position 0 or any unknown position gives 0.
     */
    public long getReminderTimeInMillis(int position) {

        switch (position) {
            case 1:
                return TimeUnit.MINUTES.toMillis(5);
            case 2:
                return TimeUnit.MINUTES.toMillis(10);
            case 3:
                return TimeUnit.MINUTES.toMillis(30);
            case 4:
                return TimeUnit.MINUTES.toMillis(60);
            default:
                return 0;
        }
    }

    @Override
    public void onStop() {
        // Leaving the screen without tapping done still saves and asks for a reload; after done,
        // both already happened in the click handler.
        if (!doneButtonClicked) {
            saveSettingsToPrefs();
            BusProvider.getInstance().post(new PrayTimesFragment.PrayTimesReloadEvent());
        }

        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reports the screen to tracking on every start, including a return to this fragment.
        sendScreenTracking("Namaz Vakti : Ayarlar");
    }
}
