/*
 * Supplies the first page of the my-list tour: a fragment that only inflates its own layout and
 * draws no highlights.
 */
package com.lorneto.android.mynetapp.onboarding.mylist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lorneto.android.mynetapp.R;

public class OnboardingMyList1Fragment extends Fragment {

  public OnboardingMyList1Fragment() {
    // Required empty public constructor
  }

  public static OnboardingMyList1Fragment newInstance() {
    return new OnboardingMyList1Fragment();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // attachToRoot is false because the pager adds the returned view to the container itself.
    View v = inflater.inflate(R.layout.fragment_onboarding_my_list_1, container, false);

    return v;
  }
}
