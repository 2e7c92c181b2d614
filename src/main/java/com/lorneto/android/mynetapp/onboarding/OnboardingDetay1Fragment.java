/*
 * First onboarding page of the detail flow: inflates its layout and binds it with ButterKnife.
 * Once the view exists, it schedules a MultiLamp pass over controls in the hosting activity. After
 * 100 ms the pass collects five Targets, each pairing an activity view with a caption, a placement
 * constant and a Circle or Rectangle shape. It then hands the list to a MultiLamp built on this
 * fragment's root view. The unbinder made in onCreateView is released in onDestroyView.
 */
package com.lorneto.android.mynetapp.onboarding;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.libraries.multilamp.Circle;
import com.lorneto.android.mynetapp.libraries.multilamp.MultiLamp;
import com.lorneto.android.mynetapp.libraries.multilamp.Rectangle;
import com.lorneto.android.mynetapp.libraries.multilamp.Target;

import java.util.ArrayList;
import java.util.List;

public class OnboardingDetay1Fragment extends Fragment {

    public OnboardingDetay1Fragment() {}

    /**
     * Set in onCreateView and used in onDestroyView, so onDestroyView relies on onCreateView
     * having run first.
     */
    Unbinder unbinder;
    public static OnboardingDetay1Fragment newInstance() {
        return new OnboardingDetay1Fragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding_detail1, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The root view is cast to ViewGroup, so the inflated layout's root must be a ViewGroup.
        MultiLamp builder = new MultiLamp(getContext(), (ViewGroup) view);

        //creating list of targets
        final ArrayList<Target> targets =  new ArrayList<>();

        // Posted to the current thread's looper and run 100 ms later; any exception while
        // collecting targets or building is printed and swallowed, and build does not run if one
        // occurs before it.
        new Handler().postDelayed(() -> {
            try {
                // Views are looked up in the activity, not in this fragment's layout, so each id
                // must be present in the hosting activity's view tree.
                targets.add(new Target(getActivity().findViewById(R.id.iv_detail_share), "Paylaş", MultiLamp.BOTTOM, new Circle(20)));
                targets.add(new Target(getActivity().findViewById(R.id.switch_detail_dark_mode), "Gece\nmodunda\noku", MultiLamp.BOTTOM_START, new Rectangle()));
                targets.add(new Target(getActivity().findViewById(R.id.img_voice_speech), "Sesli haber\ndinle", MultiLamp.TOP, new Rectangle()));
                targets.add(new Target(getActivity().findViewById(R.id.img_content_bookmark), "Haberleri\nlistene kaydet", MultiLamp.BOTTOM, new Rectangle()));
                targets.add(new Target(getActivity().findViewById(R.id.img_letter_size), "Yazıları\nBüyüt", MultiLamp.BOTTOM, new Circle(20)));

                builder.build(targets);
            } catch (Exception e ) {e.printStackTrace();}
        }, 100);  //100 ms delay
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings created in onCreateView.
        unbinder.unbind();
    }
}
