/*
 * Wraps the fragment_astrology_harmony layout, a FrameLayout root with twelve named views: a
 * Button, two Spinners, four FrameLayouts, an ImageView and four TextViews. inflate creates the
 * tree and always finishes in bind, which resolves every ID before any instance exists. If even
 * one view is absent, no binding is returned and bind throws instead. As a result, callers can use
 * every public field without null checks for the lifetime of the object.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class FragmentAstrologyHarmonyBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete FrameLayout type, so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every field here, this is final and assigned once in the constructor, so it keeps
   * pointing at the same view even if the hierarchy later changes.
   */
  @NonNull
  public final Button btnCalculateRisingSign;

  @NonNull
  public final FrameLayout flAstrologyAdHolder;

  @NonNull
  public final FrameLayout flSpinnerBirthdateIntervalContainer;

  @NonNull
  public final FrameLayout flSpinnerBirthdateTimeIntervalContainer;

  @NonNull
  public final FrameLayout fragmnentContainerHarmonyDetail;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final TextView txtBirthdaySpinnerTitle;

  @NonNull
  public final TextView txtBirthdayTimeSpinnerTitle;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtSignTitle;

  /**
   * Private with twelve view parameters in alphabetical order of their IDs; only bind calls it,
   * after each lookup has passed its null check.
   */
  private FragmentAstrologyHarmonyBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnCalculateRisingSign, @NonNull FrameLayout flAstrologyAdHolder,
      @NonNull FrameLayout flSpinnerBirthdateIntervalContainer,
      @NonNull FrameLayout flSpinnerBirthdateTimeIntervalContainer,
      @NonNull FrameLayout fragmnentContainerHarmonyDetail, @NonNull ImageView imageView,
      @NonNull Spinner spinner1, @NonNull Spinner spinner2,
      @NonNull TextView txtBirthdaySpinnerTitle, @NonNull TextView txtBirthdayTimeSpinnerTitle,
      @NonNull TextView txtDesc, @NonNull TextView txtSignTitle) {
    this.rootView = rootView;
    this.btnCalculateRisingSign = btnCalculateRisingSign;
    this.flAstrologyAdHolder = flAstrologyAdHolder;
    this.flSpinnerBirthdateIntervalContainer = flSpinnerBirthdateIntervalContainer;
    this.flSpinnerBirthdateTimeIntervalContainer = flSpinnerBirthdateTimeIntervalContainer;
    this.fragmnentContainerHarmonyDetail = fragmnentContainerHarmonyDetail;
    this.imageView = imageView;
    this.spinner1 = spinner1;
    this.spinner2 = spinner2;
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
  public static FragmentAstrologyHarmonyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no container layout
    // params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAstrologyHarmonyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately false in this call. With true, inflate would return the
    // parent instead of the inflated root, and bind would then search the wrong view. The parent
    // still shapes the root's layout params, and addView below attaches it only when asked; that
    // path requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_astrology_harmony, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAstrologyHarmonyBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups share this labeled block. The first null result breaks out to the throw with
    // id holding that view's ID. The order matters for diagnosis only: with both
    // btn_calculate_rising_sign and spinner_2 absent, the message names btn_calculate_rising_sign,
    // since it comes first alphabetically.
    missingId: {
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

      id = R.id.fragmnent_container_harmony_detail;
      FrameLayout fragmnentContainerHarmonyDetail = ViewBindings.findChildViewById(rootView, id);
      if (fragmnentContainerHarmonyDetail == null) {
        break missingId;
      }

      // The ID name imageView is camelCase unlike its neighbours; the lookup is by numeric ID, so
      // the spelling only affects the name shown in the error message.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.spinner_1;
      Spinner spinner1 = ViewBindings.findChildViewById(rootView, id);
      if (spinner1 == null) {
        break missingId;
      }

      id = R.id.spinner_2;
      Spinner spinner2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner2 == null) {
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

      // Only reachable once all twelve views are found. The root of fragment_astrology_harmony
      // must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentAstrologyHarmonyBinding((FrameLayout) rootView, btnCalculateRisingSign,
          flAstrologyAdHolder, flSpinnerBirthdateIntervalContainer,
          flSpinnerBirthdateTimeIntervalContainer, fragmnentContainerHarmonyDetail, imageView,
          spinner1, spinner2, txtBirthdaySpinnerTitle, txtBirthdayTimeSpinnerTitle, txtDesc,
          txtSignTitle);
    }
    // Resolves the failing numeric ID back to a readable package:id/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
