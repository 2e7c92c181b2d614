/*
 * Exposes the single MyTextView of the subs_module_landing_trial_message_row layout together with
 * its LinearLayout root. Inflation, optional attachment and lookup follow one path: inflate builds
 * the view, adds it to the parent only on request, then calls bind. bind resolves the text view or
 * throws naming the missing id.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class SubsModuleLandingTrialMessageRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView trialMessageTextView;

  private SubsModuleLandingTrialMessageRowBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView trialMessageTextView) {
    this.rootView = rootView;
    this.trialMessageTextView = trialMessageTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubsModuleLandingTrialMessageRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubsModuleLandingTrialMessageRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subs_module_landing_trial_message_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubsModuleLandingTrialMessageRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one lookup guards the block, so after a break id still equals
      // R.id.trialMessageTextView and the exception message names that entry.
      id = R.id.trialMessageTextView;
      MyTextView trialMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (trialMessageTextView == null) {
        break missingId;
      }

      // The root is cast only after the child lookup succeeds, so a missing child is reported
      // before a wrong root type would be.
      return new SubsModuleLandingTrialMessageRowBinding((LinearLayout) rootView,
          trialMessageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
