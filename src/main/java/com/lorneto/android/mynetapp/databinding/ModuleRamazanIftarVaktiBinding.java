/*
 * Binds a ConstraintLayout-rooted card layout with a Spinner and five TextViews, all required,
 * exposed as public final fields for callers to fill. The root is also stored as
 * ramazanCardContainer. inflate builds the tree unattached, adds it to parent only on request, and
 * returns bind's result. bind resolves the six children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so one call reports at most one missing
 * view.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class ModuleRamazanIftarVaktiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ramazanCardContainer;

  @NonNull
  public final Spinner spinnerRamazanCities;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView txtRamazanRemainingTime;

  @NonNull
  public final TextView txtRamazanRemainingTimeTitle;

  @NonNull
  public final TextView txtRamazanTime;

  @NonNull
  public final TextView txtRamazanTimeTitle;

  private ModuleRamazanIftarVaktiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ramazanCardContainer, @NonNull Spinner spinnerRamazanCities,
      @NonNull TextView textView3, @NonNull TextView txtRamazanRemainingTime,
      @NonNull TextView txtRamazanRemainingTimeTitle, @NonNull TextView txtRamazanTime,
      @NonNull TextView txtRamazanTimeTitle) {
    this.rootView = rootView;
    this.ramazanCardContainer = ramazanCardContainer;
    this.spinnerRamazanCities = spinnerRamazanCities;
    this.textView3 = textView3;
    this.txtRamazanRemainingTime = txtRamazanRemainingTime;
    this.txtRamazanRemainingTimeTitle = txtRamazanRemainingTimeTitle;
    this.txtRamazanTime = txtRamazanTime;
    this.txtRamazanTimeTitle = txtRamazanTimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRamazanIftarVaktiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRamazanIftarVaktiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes inflate return the root view; parent, when given, only contributes layout
    // params until the explicit addView below.
    View root = inflater.inflate(R.layout.module_ramazan_iftar_vakti, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRamazanIftarVaktiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The container is the root itself, so it is cast rather than searched for and can never be
      // reported missing.
      ConstraintLayout ramazanCardContainer = (ConstraintLayout) rootView;

      // Lookups go in constructor-argument order. Each step assigns id before searching, so a
      // break leaves id pointing at the view that failed.
      id = R.id.spinner_ramazan_cities;
      Spinner spinnerRamazanCities = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRamazanCities == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.txt_ramazan_remaining_time;
      TextView txtRamazanRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (txtRamazanRemainingTime == null) {
        break missingId;
      }

      id = R.id.txt_ramazan_remaining_time_title;
      TextView txtRamazanRemainingTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRamazanRemainingTimeTitle == null) {
        break missingId;
      }

      id = R.id.txt_ramazan_time;
      TextView txtRamazanTime = ViewBindings.findChildViewById(rootView, id);
      if (txtRamazanTime == null) {
        break missingId;
      }

      // Example: if every view but txt_ramazan_time_title exists, the earlier checks all pass and
      // id is set to R.id.txt_ramazan_time_title. The lookup then returns null, and the exception
      // message ends in id/txt_ramazan_time_title.
      id = R.id.txt_ramazan_time_title;
      TextView txtRamazanTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRamazanTimeTitle == null) {
        break missingId;
      }

      return new ModuleRamazanIftarVaktiBinding((ConstraintLayout) rootView, ramazanCardContainer,
          spinnerRamazanCities, textView3, txtRamazanRemainingTime, txtRamazanRemainingTimeTitle,
          txtRamazanTime, txtRamazanTimeTitle);
    }
    // getResourceName returns the full package:type/entry form, so the message carries the id's
    // name, not its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
