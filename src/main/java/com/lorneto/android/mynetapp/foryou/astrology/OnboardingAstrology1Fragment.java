/*
 * Onboarding page that draws spotlight hints over views of the hosting activity. It inflates an
 * empty container and, once the view exists, builds a MultiLamp over that container with five
 * targets. Each target pairs an activity view with a hint text, a position constant and a
 * Rectangle shape.
 */
package com.lorneto.android.mynetapp.foryou.astrology;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.libraries.multilamp.MultiLamp;
import com.lorneto.android.mynetapp.libraries.multilamp.Rectangle;
import com.lorneto.android.mynetapp.libraries.multilamp.Target;

import java.util.ArrayList;

public class OnboardingAstrology1Fragment extends Fragment {

    public OnboardingAstrology1Fragment() {
        // Required empty public constructor
    }

    public static OnboardingAstrology1Fragment newInstance() {
        return new OnboardingAstrology1Fragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The empty container is used only as the overlay surface handed to MultiLamp.
        View view = inflater.inflate(R.layout.empty_category_container, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The target views are found through getActivity() because they belong to the activity's
        // layout, so they must already be inflated when this runs.
        MultiLamp mMultiLamp = new MultiLamp(getContext(), (ViewGroup) view);
        ArrayList<Target> mTargets = new ArrayList<>();

        // The hint texts contain \n so each one breaks onto several lines; the targets are passed
        // to build in the order they are added.
        mTargets.add(new Target(getActivity().findViewById(R.id.txt_love_harmony), "Aşk uyumunuza\nbakabilirsiniz", MultiLamp.TOP, new Rectangle()));
        mTargets.add(new Target(getActivity().findViewById(R.id.txt_chinese_sign), "Çin burcuna\nbakabilirsiniz", MultiLamp.TOP, new Rectangle()));
        mTargets.add(new Target(getActivity().findViewById(R.id.txt_astrology_rising_sign), "Yükselen burcuna\nbakabilirsiniz", MultiLamp.TOP, new Rectangle()));
        mTargets.add(new Target(getActivity().findViewById(R.id.tablayout_astrology), "Burç yorumlarını buradan\ntakip edebilirsiniz", MultiLamp.TOP, new Rectangle()));
        // Only this last target uses LEFT; the other four use TOP.
        mTargets.add(new Target(getActivity().findViewById(R.id.txt_astrology_change_sign), "Diğer burçlara\nburadan\nulaşabilirsiniz", MultiLamp.LEFT, new Rectangle()));

        mMultiLamp.build(mTargets);
    }
}
