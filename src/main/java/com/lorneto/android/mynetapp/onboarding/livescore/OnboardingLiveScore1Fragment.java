/*
 * Shows the single page of the live-score tour. The page inflates a fixed layout and, once its
 * view exists, lays a MultiLamp highlight over it that points at the fourth item of the host
 * activity's bottom navigation bar. The highlight is built in onViewCreated, not onCreateView,
 * because it needs the fragment's finished root view as its container.
 */
package com.lorneto.android.mynetapp.onboarding.livescore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.libraries.multilamp.Circle;
import com.lorneto.android.mynetapp.libraries.multilamp.MultiLamp;
import com.lorneto.android.mynetapp.libraries.multilamp.Target;

import java.util.ArrayList;

public class OnboardingLiveScore1Fragment extends Fragment {

  public OnboardingLiveScore1Fragment() {
    // Required empty public constructor
  }

  public static OnboardingLiveScore1Fragment newInstance() {
    return new OnboardingLiveScore1Fragment();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View v = inflater.inflate(R.layout.fragment_onboarding_live_score_1, container, false);

    return v;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The fragment's own root view is the container the highlight overlay is drawn into.
    MultiLamp multiLamp = new MultiLamp(getContext(), ((ViewGroup) view));
    ArrayList<Target> targets = new ArrayList<>();
    // The bottom navigation view's child at 0 is cast to its menu view, and that view's child at
    // index 3 is the fourth tab. The chain needs the activity to hold this view id with at least
    // four tabs.
    targets.add(
        new Target(
            ((BottomNavigationMenuView) ((BottomNavigationView) getActivity().findViewById(R.id.fragment_anasayfa_bottom_navigation))
                .getChildAt(0)).getChildAt(3), "Canlı Skor'a\nulaşmak için tıkla!", MultiLamp.TOP, new Circle(30)));
    multiLamp.addViewToExistingLayoutsBehind(true);
    // All targets are collected first, and build receives them together.
    multiLamp.build(targets);
  }
}
