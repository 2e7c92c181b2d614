/*
 * Provides the second page of the my-list tour. The fragment inflates a blank container tinted
 * dark; callers can later replace that tint and draw MultiLamp highlights inside the fragment's
 * root view.
 */
package com.lorneto.android.mynetapp.onboarding.mylist;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.libraries.multilamp.MultiLamp;
import com.lorneto.android.mynetapp.libraries.multilamp.Target;

import java.util.ArrayList;

public class OnboardingMyList2Fragment extends Fragment {

  public OnboardingMyList2Fragment() {
    // Required empty public constructor
  }

  public static OnboardingMyList2Fragment newInstance() {
    return new OnboardingMyList2Fragment();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View v = inflater.inflate(R.layout.empty_category_container, container, false);
    // The colour string is ARGB, a translucent black that stays until setBackgroundColor replaces
    // it.
    v.setBackgroundColor(Color.parseColor("#D9000000"));
    return v;
  }

  /**
   * Needs the view to be created, since getView() serves as the overlay container.
   */
  public void createOnboardingViews(Context context, ArrayList<Target> targets) {
    MultiLamp multiLamp = new MultiLamp(context, ((ViewGroup) getView()));
    multiLamp.build(targets);
  }

  /**
   * Does nothing when the view is not created yet or was already destroyed, so an early or late
   * caller has no effect.
   */
  public void setBackgroundColor(int color) {
    if(getView() != null){
      getView().setBackgroundColor(color);
    }
  }

}
