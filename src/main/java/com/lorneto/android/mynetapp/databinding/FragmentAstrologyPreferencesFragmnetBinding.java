/*
 * Gives typed access to the two required children of an inflated
 * fragment_astrology_preferences_fragmnet layout under a ConstraintLayout root. bind looks up
 * flAstrologyAdHolder and then glAstrologySigns, and returns an instance only when both exist;
 * otherwise it throws NullPointerException naming the first missing ID.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class FragmentAstrologyPreferencesFragmnetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAstrologyAdHolder;

  @NonNull
  public final GridLayout glAstrologySigns;

  private FragmentAstrologyPreferencesFragmnetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAstrologyAdHolder, @NonNull GridLayout glAstrologySigns) {
    this.rootView = rootView;
    this.flAstrologyAdHolder = flAstrologyAdHolder;
    this.glAstrologySigns = glAstrologySigns;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAstrologyPreferencesFragmnetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAstrologyPreferencesFragmnetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_astrology_preferences_fragmnet, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAstrologyPreferencesFragmnetBinding bind(@NonNull View rootView) {
    int id;
    // A break from this label skips the constructor; with gl_astrology_signs missing, id still
    // holds that ID when the throw below builds its message.
    missingId: {
      id = R.id.fl_astrology_ad_holder;
      FrameLayout flAstrologyAdHolder = ViewBindings.findChildViewById(rootView, id);
      if (flAstrologyAdHolder == null) {
        break missingId;
      }

      id = R.id.gl_astrology_signs;
      GridLayout glAstrologySigns = ViewBindings.findChildViewById(rootView, id);
      if (glAstrologySigns == null) {
        break missingId;
      }

      // Both children were found; the cast fails with ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragmentAstrologyPreferencesFragmnetBinding((ConstraintLayout) rootView,
          flAstrologyAdHolder, glAstrologySigns);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
