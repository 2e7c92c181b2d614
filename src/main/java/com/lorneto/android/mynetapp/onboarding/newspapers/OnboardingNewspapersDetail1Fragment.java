/*
 * Provides an empty onboarding page whose highlight overlay is built only when another class calls
 * createOnboardingViews with its own targets. Before that call the page stays blank, which lets
 * the caller wait until the views it points at exist.
 */
package com.lorneto.android.mynetapp.onboarding.newspapers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.libraries.multilamp.MultiLamp;
import com.lorneto.android.mynetapp.libraries.multilamp.Target;

import java.util.ArrayList;

public class OnboardingNewspapersDetail1Fragment extends Fragment {
    public static OnboardingNewspapersDetail1Fragment newInstance() {
        return new OnboardingNewspapersDetail1Fragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.empty_category_container, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * getView is null until onCreateView has returned, so this must be called only after the
     * fragment's view exists, as the delayed calls in OnboardingNewspapersView do.
     */
    public void createOnboardingViews(Context context, ArrayList<Target> targets) {
        MultiLamp multiLamp = new MultiLamp(context, (ViewGroup) getView());
        multiLamp.build(targets);
    }
}
