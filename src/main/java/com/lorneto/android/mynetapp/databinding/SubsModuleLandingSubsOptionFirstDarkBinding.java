/*
 * Wraps the view tree of the subs_module_landing_subs_option_first_dark layout so callers reach
 * its LinearLayout root and its one Button through typed fields instead of repeated lookups. Both
 * inflate overloads end in bind, and callers holding an already inflated root can call bind
 * directly. bind checks the single required child and builds an immutable holder, or throws when
 * the child is absent.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class SubsModuleLandingSubsOptionFirstDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flBackground;

  @NonNull
  public final Button subsOptionButton;

  private SubsModuleLandingSubsOptionFirstDarkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flBackground, @NonNull Button subsOptionButton) {
    this.rootView = rootView;
    this.flBackground = flBackground;
    this.subsOptionButton = subsOptionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubsModuleLandingSubsOptionFirstDarkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubsModuleLandingSubsOptionFirstDarkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the next step. That step needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.subs_module_landing_subs_option_first_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubsModuleLandingSubsOptionFirstDarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout flBackground = (LinearLayout) rootView;

      id = R.id.subsOptionButton;
      Button subsOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (subsOptionButton == null) {
        break missingId;
      }

      return new SubsModuleLandingSubsOptionFirstDarkBinding((LinearLayout) rootView, flBackground,
          subsOptionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
