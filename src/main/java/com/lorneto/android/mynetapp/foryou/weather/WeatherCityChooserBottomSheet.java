/*
 * Shows a bottom sheet that lists the weather cities held in WeatherForYouActivity's static list
 * and filters them as the user types. When a city is tapped, its payload goes to the parent
 * fragment manager as a fragment result and the sheet dismisses. onCreateDialog builds the view,
 * puts click listeners on the DetailTextModel rows and captures the sheet's BottomSheetBehavior.
 * onStart then expands the sheet, so it relies on onCreateDialog having run first.
 */
package com.lorneto.android.mynetapp.foryou.weather;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.ModulesRVA;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.DetailTextModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * City search over the cities WeatherForYouActivity loaded. A tap hands the city back under
 * "weather_city_entity" as the "weather_bottom_sheet_result" fragment result and closes the sheet.
 */
public class WeatherCityChooserBottomSheet extends BottomSheetDialogFragment {

    /**
     * Set in onCreateDialog from the content view's parent and read in onStart.
     */
    private BottomSheetBehavior<View> mBehavior;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        final View view = View.inflate(getContext(), R.layout.layout_weather_city_search, null);

        // A copy, since filtering rebuilds the adapter's list in place.
        ArrayList<BaseModel> cities = new ArrayList<>();
        // When no list has been loaded, the sheet opens empty instead of failing.
        if (WeatherForYouActivity.weatherCityModels != null) {
            cities.addAll(WeatherForYouActivity.weatherCityModels);
        }
        for (BaseModel model : cities) {
            if (model instanceof DetailTextModel) {
                DetailTextModel city = (DetailTextModel) model;
                // Only DetailTextModel rows get a listener; other models in the list react to no
                // tap from here.
                city.setClickListener(v -> onCitySelected(city));
            }
        }

        ModulesRVA adapter = new ModulesRVA();
        adapter.setList(cities, true);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(adapter);

        ((EditText) view.findViewById(R.id.editTextSearch)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change refilters with the whole current text, not just the changed
                // part.
                adapter.filterWeatherCities(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        view.findViewById(R.id.btnClose).setOnClickListener(v -> dismiss());

        dialog.setContentView(view);
        // The behaviour belongs to the container that setContentView placed the view in, which is
        // why the parent is used rather than the view itself.
        mBehavior = BottomSheetBehavior.from((View) view.getParent());
        return dialog;
    }

    private void onCitySelected(DetailTextModel city) {
        Bundle result = new Bundle();
        // The cast requires the payload to be Serializable; any other type throws
        // ClassCastException here.
        result.putSerializable("weather_city_entity", (Serializable) city.getPayload());
        // Only a listener registered on the parent fragment manager under this key receives the
        // result.
        getParentFragmentManager().setFragmentResult("weather_bottom_sheet_result", result);
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Expanding in onStart opens the sheet at full height instead of its collapsed peek
        // height.
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
