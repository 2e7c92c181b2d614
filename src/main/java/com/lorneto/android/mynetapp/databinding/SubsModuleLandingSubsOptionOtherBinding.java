/*
 * Holds typed references into the subs_module_landing_subs_option_other layout: the LinearLayout
 * root, exposed as both rootView and flBackground, and one Button. Both inflate overloads funnel
 * into bind, which is also the entry point for a root inflated elsewhere. bind throws a
 * NullPointerException naming the resource when the button cannot be found, so a returned binding
 * holds non-null views.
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

public final class SubsModuleLandingSubsOptionOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flBackground;

  @NonNull
  public final Button subsOptionButton;

  private SubsModuleLandingSubsOptionOtherBinding(@NonNull LinearLayout rootView,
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
  public static SubsModuleLandingSubsOptionOtherBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubsModuleLandingSubsOptionOtherBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subs_module_landing_subs_option_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubsModuleLandingSubsOptionOtherBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block by break skips the return and falls through to the error path
    // below, with id still holding the lookup that failed.
    missingId: {
      LinearLayout flBackground = (LinearLayout) rootView;

      id = R.id.subsOptionButton;
      Button subsOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (subsOptionButton == null) {
        break missingId;
      }

      return new SubsModuleLandingSubsOptionOtherBinding((LinearLayout) rootView, flBackground,
          subsOptionButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // like ...:id/subsOptionButton rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
