/*
 * Shows an onboarding page that, as soon as its view exists, covers its empty container with a
 * MultiLamp overlay. The overlay has one circular highlight on the activity's
 * view_onboarding_focus view, with the text placed below and aligned left. Unlike the first detail
 * page, the targets are fixed here rather than passed in by a caller.
 */
package com.lorneto.android.mynetapp.onboarding.newspapers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.libraries.multilamp.Circle;
import com.lorneto.android.mynetapp.libraries.multilamp.MultiLamp;
import com.lorneto.android.mynetapp.libraries.multilamp.Target;

import java.util.ArrayList;

public class OnboardingNewspapersDetail2Fragment extends Fragment {
    public static OnboardingNewspapersDetail2Fragment newInstance() {
        return new OnboardingNewspapersDetail2Fragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.empty_category_container, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        MultiLamp multiLamp = new MultiLamp(getContext(), (ViewGroup) view);

        ArrayList<Target> targets = new ArrayList<>();
        // The focus view is looked up in the activity, not in this fragment, so it must already be
        // in the activity's layout when this page's view is created.
        targets.add(new Target(getActivity().findViewById(R.id.view_onboarding_focus), "Gazeteyi b\u00fcy\u00fcterek\ndetaylar\u0131 daha rahat\n okuyabilirsiniz", MultiLamp.BOTTOM_ALIGN_TEXT_LEFT, new Circle(150f)));
        multiLamp.build(targets);
    }
}
