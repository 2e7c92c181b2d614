package com.lorneto.android.mynetapp.foryou.astrology;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.fragments.BaseFragment;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Chinese sign picker: a tile of the grid, or a birth year from the spinner, opens the sign's
 * detail (a zero-based index into chinese_signs.json, rat first) above this page.
 */
public class AstrologyChineseSignFragment extends BaseFragment {

    static final int FIRST_YEAR = 1930;

    Spinner yearSpinner;

    public static AstrologyChineseSignFragment newInstance() {
        return new AstrologyChineseSignFragment();
    }

    /**
     * 1900 was a year of the rat, so the twelve-year cycle starts at years where (year - 4) % 12
     * is 0: 2020 gives 0 (rat), 2024 gives 4 (dragon).
     */
    public static int signIndexOfYear(int year) {
        return ((year - 4) % 12 + 12) % 12;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_astrology_chinese_sign, container, false);
        yearSpinner = v.findViewById(R.id.spinner_chinese_year);

        // Position 0 is the prompt, so the selection made when the spinner is first laid out opens
        // nothing.
        ArrayList<String> years = new ArrayList<>();
        years.add(getString(R.string.astrology_chinese_year_prompt));
        for (int year = Calendar.getInstance().get(Calendar.YEAR); year >= FIRST_YEAR; year--) {
            years.add(String.valueOf(year));
        }
        ArrayAdapter<String> yearAdapter = new ArrayAdapter<>(getContext(), R.layout.item_astrology_spinner, years);
        yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        yearSpinner.setAdapter(yearAdapter);
        yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    showSignDetail(signIndexOfYear(Integer.parseInt(years.get(position))));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sendScreenTracking("Astroloji : Cin Burcu");
    }

    @Subscribe
    public void onAstrologySignItemSelected(AstrologySelectionItemView.AstrologyItemSelectedEvent event) {
        if (event.isChineseItem && isAdded()) {
            showSignDetail(event.signId);
        }
    }

    void showSignDetail(int signIndex) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom, R.anim.slide_in_bottom, R.anim.slide_out_bottom);
        ft.addToBackStack("AstrologyChineseSignDetailFragment");
        ft.add(R.id.fragmnent_container_chinese_sign_detail, AstrologyChineseSignDetailFragment.newInstance(signIndex));
        ft.commitAllowingStateLoss();
    }
}
