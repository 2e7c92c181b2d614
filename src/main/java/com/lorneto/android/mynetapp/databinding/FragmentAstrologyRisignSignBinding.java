/*
 * Gives typed access to an inflated fragment_astrology_risign_sign layout whose root must be a
 * FrameLayout, exposing eleven required children. The inflate overloads inflate the layout,
 * optionally attach it, and pass the root to bind. bind looks each child up in a fixed order and
 * keeps the current ID in a local, so the first missing one can be named in a
 * NullPointerException. Only when all eleven are found does it call the private constructor, so no
 * field of a returned object is null.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class FragmentAstrologyRisignSignBinding implements ViewBinding {
  /**
   * The layout root given to bind and returned by getRoot; every other field is found beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCalculateRisingSign;

  @NonNull
  public final FrameLayout flAstrologyAdHolder;

  @NonNull
  public final FrameLayout flSpinnerBirthdateIntervalContainer;

  @NonNull
  public final FrameLayout flSpinnerBirthdateTimeIntervalContainer;

  @NonNull
  public final FrameLayout fragmnentContainerRisingSignDetail;

  @NonNull
  public final Spinner spinnerBirthdateInterval;

  @NonNull
  public final Spinner spinnerBirthdateTimeInterval;

  @NonNull
  public final TextView txtBirthdaySpinnerTitle;

  @NonNull
  public final TextView txtBirthdayTimeSpinnerTitle;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtSignTitle;

  /**
   * Private, so bind is the only way in; it assigns the fields as given, without checks.
   */
  private FragmentAstrologyRisignSignBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnCalculateRisingSign, @NonNull FrameLayout flAstrologyAdHolder,
      @NonNull FrameLayout flSpinnerBirthdateIntervalContainer,
      @NonNull FrameLayout flSpinnerBirthdateTimeIntervalContainer,
      @NonNull FrameLayout fragmnentContainerRisingSignDetail,
      @NonNull Spinner spinnerBirthdateInterval, @NonNull Spinner spinnerBirthdateTimeInterval,
      @NonNull TextView txtBirthdaySpinnerTitle, @NonNull TextView txtBirthdayTimeSpinnerTitle,
      @NonNull TextView txtDesc, @NonNull TextView txtSignTitle) {
    this.rootView = rootView;
    this.btnCalculateRisingSign = btnCalculateRisingSign;
    this.flAstrologyAdHolder = flAstrologyAdHolder;
    this.flSpinnerBirthdateIntervalContainer = flSpinnerBirthdateIntervalContainer;
    this.flSpinnerBirthdateTimeIntervalContainer = flSpinnerBirthdateTimeIntervalContainer;
    this.fragmnentContainerRisingSignDetail = fragmnentContainerRisingSignDetail;
    this.spinnerBirthdateInterval = spinnerBirthdateInterval;
    this.spinnerBirthdateTimeInterval = spinnerBirthdateTimeInterval;
    this.txtBirthdaySpinnerTitle = txtBirthdaySpinnerTitle;
    this.txtBirthdayTimeSpinnerTitle = txtBirthdayTimeSpinnerTitle;
    this.txtDesc = txtDesc;
    this.txtSignTitle = txtSignTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAstrologyRisignSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAstrologyRisignSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on. The inflater uses parent only for layout params, and
    // attaching happens next so that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_astrology_risign_sign, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAstrologyRisignSignBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out here, skipping the return and reaching the throw with id still
    // set to the missing view.
    missingId: {
      // Order matters for the error: if btn_calculate_rising_sign and txt_desc are both absent,
      // the first check breaks, so the message names btn_calculate_rising_sign.
      id = R.id.btn_calculate_rising_sign;
      Button btnCalculateRisingSign = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculateRisingSign == null) {
        break missingId;
      }

      id = R.id.fl_astrology_ad_holder;
      FrameLayout flAstrologyAdHolder = ViewBindings.findChildViewById(rootView, id);
      if (flAstrologyAdHolder == null) {
        break missingId;
      }

      id = R.id.fl_spinner_birthdate_interval_container;
      FrameLayout flSpinnerBirthdateIntervalContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSpinnerBirthdateIntervalContainer == null) {
        break missingId;
      }

      id = R.id.fl_spinner_birthdate_time_interval_container;
      FrameLayout flSpinnerBirthdateTimeIntervalContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSpinnerBirthdateTimeIntervalContainer == null) {
        break missingId;
      }

      id = R.id.fragmnent_container_rising_sign_detail;
      FrameLayout fragmnentContainerRisingSignDetail = ViewBindings.findChildViewById(rootView, id);
      if (fragmnentContainerRisingSignDetail == null) {
        break missingId;
      }

      id = R.id.spinner_birthdate_interval;
      // The view class comes from the assignment target, so a view with this ID that is not a
      // Spinner throws ClassCastException instead of the missing-view error.
      Spinner spinnerBirthdateInterval = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBirthdateInterval == null) {
        break missingId;
      }

      id = R.id.spinner_birthdate_time_interval;
      Spinner spinnerBirthdateTimeInterval = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBirthdateTimeInterval == null) {
        break missingId;
      }

      id = R.id.txt_birthday_spinner_title;
      TextView txtBirthdaySpinnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBirthdaySpinnerTitle == null) {
        break missingId;
      }

      id = R.id.txt_birthday_time_spinner_title;
      TextView txtBirthdayTimeSpinnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBirthdayTimeSpinnerTitle == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_sign_title;
      TextView txtSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSignTitle == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is used directly and cast; a
      // root that is not a FrameLayout throws ClassCastException here.
      return new FragmentAstrologyRisignSignBinding((FrameLayout) rootView, btnCalculateRisingSign,
          flAstrologyAdHolder, flSpinnerBirthdateIntervalContainer,
          flSpinnerBirthdateTimeIntervalContainer, fragmnentContainerRisingSignDetail,
          spinnerBirthdateInterval, spinnerBirthdateTimeInterval, txtBirthdaySpinnerTitle,
          txtBirthdayTimeSpinnerTitle, txtDesc, txtSignTitle);
    }
    // Only a break reaches this. getResourceName yields package:type/entry, e.g.
    // "com.lorneto.android.mynetapp:id/txt_desc".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null lets callers of bind and both inflate overloads rely on
    // a non-null result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
