/*
 * Shows the weather onboarding hint page. It inflates an empty container layout and, once the view
 * exists, builds a MultiLamp overlay on it that points at two views of the host activity, each
 * with its own message, placement constant and Rectangle shape.
 */
package com.lorneto.android.mynetapp.onboarding.weather;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.libraries.multilamp.MultiLamp;
import com.lorneto.android.mynetapp.libraries.multilamp.Rectangle;
import com.lorneto.android.mynetapp.libraries.multilamp.Target;

import java.util.ArrayList;
import java.util.List;

public class OnboardingWeather1Fragment extends Fragment {
    public OnboardingWeather1Fragment()
    {

    }
    /**
     * Factory used by the onboarding pager; it takes no arguments and sets no Bundle.
     */
    public static OnboardingWeather1Fragment newInstance()
    {
        return new OnboardingWeather1Fragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.empty_category_container,container,false);
        return  view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast needs the root of the inflated layout to be a ViewGroup; otherwise it throws
        // ClassCastException.
        MultiLamp multiLamp = new MultiLamp(getContext(), (ViewGroup) view);

        ArrayList<Target> targets = new ArrayList<>();
        // Targets are looked up in the activity, not in this fragment's view, so the tab layout
        // and the city chooser must already be in the activity's hierarchy. findViewById returns
        // null if either is missing.
        targets.add(new Target(getActivity().findViewById(R.id.tab_layout_weather), "Şimdi ya da 15 günlük hava\ntahminine buradan erişebilirsiniz",
                MultiLamp.TOP, new Rectangle()));

        targets.add(new Target(getActivity().findViewById(R.id.txt_weather_city_chooser),
                "Diğer şehirlerdeki hava tahminlerini\ngörüntülemek için buradan lokasyon\ndeğiştirebilirsin", MultiLamp.BOTTOM, new Rectangle()));



        multiLamp.build(targets);

    }
}
