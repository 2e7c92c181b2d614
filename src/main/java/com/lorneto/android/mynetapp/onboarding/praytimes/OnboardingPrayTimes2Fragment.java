/*
 * Page fragment that shows only an inflated empty container; on request, it lets MultiLamp build
 * the given targets inside that container. OnboardingPrayTimesView uses it for all four pager
 * pages and calls createOnboardingViews for each page after a delay.
 */
package com.lorneto.android.mynetapp.onboarding.praytimes;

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

public class OnboardingPrayTimes2Fragment extends Fragment {
    public static OnboardingPrayTimes2Fragment newInstance() {
        return new OnboardingPrayTimes2Fragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.empty_category_container, container, false);
    }

    /**
     * getView() is non-null only between onCreateView and the destruction of the view, so calls
     * must fall in that window; the root of empty_category_container must be a ViewGroup for the
     * cast.
     */
    public void createOnboardingViews(Context context, ArrayList<Target> targets) {
        MultiLamp multiLamp = new MultiLamp(context, (ViewGroup) this.getView());
        multiLamp.build(targets);
    }

}
