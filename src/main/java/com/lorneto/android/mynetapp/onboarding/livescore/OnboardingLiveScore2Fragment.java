/*
 * Provides a page of the live-score tour whose highlights are drawn on demand. The fragment
 * inflates a blank container layout and does nothing more until a caller hands it targets, which
 * createOnboardingViews turns into a MultiLamp overlay inside the fragment's own root view.
 */
package com.lorneto.android.mynetapp.onboarding.livescore;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.libraries.multilamp.MultiLamp;
import com.lorneto.android.mynetapp.libraries.multilamp.Target;

import java.util.ArrayList;

public class OnboardingLiveScore2Fragment extends Fragment {

  public OnboardingLiveScore2Fragment() {
    // Required empty public constructor
  }

  public static OnboardingLiveScore2Fragment newInstance() {
    return new OnboardingLiveScore2Fragment();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View v = inflater.inflate(R.layout.empty_category_container, container, false);

    return v;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  /**
   * Must run after onCreateView, since getView() supplies the overlay container. The caller passes
   * the context and targets it has already located.
   */
  public void createOnboardingViews(Context context, ArrayList<Target> targets) {
    MultiLamp multiLamp = new MultiLamp(context, ((ViewGroup) getView()));
    multiLamp.build(targets);
  }

}
