/*
 * Binds the views of the activity_qibla_finder layout under a RelativeLayout root to typed final
 * fields. The two inflate methods create the tree, optionally attach it, and pass it to bind. bind
 * looks up nine children by ID in field order and stops at the first one missing, reporting it by
 * resource name. Unlike the drawer layouts, the root is not exposed as a public field; it is
 * reached only through getRoot.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class ActivityQiblaFinderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView angle;

  @NonNull
  public final TextView angleDesc;

  @NonNull
  public final Button btnCalibrationDialogTest;

  @NonNull
  public final ImageView dial;

  @NonNull
  public final FrameLayout flPrayTimeAdHolderQiblaFinder;

  @NonNull
  public final FrameLayout flQiblaFinderCompassLayout;

  @NonNull
  public final ImageView qiblaIndicator;

  /**
   * root is a LinearLayout child found by the ID R.id.root, a separate view from the
   * RelativeLayout held in rootView.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView txtQiblaCloseBtn;

  /**
   * Private, so bind is the only way to build an instance, and each argument has passed a null
   * check first.
   */
  private ActivityQiblaFinderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView angle, @NonNull TextView angleDesc,
      @NonNull Button btnCalibrationDialogTest, @NonNull ImageView dial,
      @NonNull FrameLayout flPrayTimeAdHolderQiblaFinder,
      @NonNull FrameLayout flQiblaFinderCompassLayout, @NonNull ImageView qiblaIndicator,
      @NonNull LinearLayout root, @NonNull TextView txtQiblaCloseBtn) {
    this.rootView = rootView;
    this.angle = angle;
    this.angleDesc = angleDesc;
    this.btnCalibrationDialogTest = btnCalibrationDialogTest;
    this.dial = dial;
    this.flPrayTimeAdHolderQiblaFinder = flPrayTimeAdHolderQiblaFinder;
    this.flQiblaFinderCompassLayout = flQiblaFinderCompassLayout;
    this.qiblaIndicator = qiblaIndicator;
    this.root = root;
    this.txtQiblaCloseBtn = txtQiblaCloseBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * parent.
   */
  @NonNull
  public static ActivityQiblaFinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQiblaFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the root to it happens below, and that
    // step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qibla_finder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first missing child, or ClassCastException at the end if
   * rootView is not a RelativeLayout.
   */
  @NonNull
  public static ActivityQiblaFinderBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the ID of the first missing view.
    missingId: {
      // Each ID is stored before its search, so breaking out leaves id on the view that was not
      // found; for example, a missing dial stops the search there, and the four lookups after it
      // never run.
      id = R.id.angle;
      AppCompatTextView angle = ViewBindings.findChildViewById(rootView, id);
      if (angle == null) {
        break missingId;
      }

      id = R.id.angle_desc;
      TextView angleDesc = ViewBindings.findChildViewById(rootView, id);
      if (angleDesc == null) {
        break missingId;
      }

      id = R.id.btn_calibration_dialog_test;
      Button btnCalibrationDialogTest = ViewBindings.findChildViewById(rootView, id);
      if (btnCalibrationDialogTest == null) {
        break missingId;
      }

      id = R.id.dial;
      ImageView dial = ViewBindings.findChildViewById(rootView, id);
      if (dial == null) {
        break missingId;
      }

      id = R.id.fl_pray_time_ad_holder_qibla_finder;
      FrameLayout flPrayTimeAdHolderQiblaFinder = ViewBindings.findChildViewById(rootView, id);
      if (flPrayTimeAdHolderQiblaFinder == null) {
        break missingId;
      }

      id = R.id.fl_qibla_finder_compass_layout;
      FrameLayout flQiblaFinderCompassLayout = ViewBindings.findChildViewById(rootView, id);
      if (flQiblaFinderCompassLayout == null) {
        break missingId;
      }

      id = R.id.qibla_indicator;
      ImageView qiblaIndicator = ViewBindings.findChildViewById(rootView, id);
      if (qiblaIndicator == null) {
        break missingId;
      }

      // findChildViewById searches only beneath rootView, so the root itself cannot satisfy this
      // lookup, even if it also carried R.id.root.
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.txt_qibla_close_btn;
      TextView txtQiblaCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (txtQiblaCloseBtn == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a missing child is
      // reported before a wrong root type.
      return new ActivityQiblaFinderBinding((RelativeLayout) rootView, angle, angleDesc,
          btnCalibrationDialogTest, dial, flPrayTimeAdHolderQiblaFinder, flQiblaFinderCompassLayout,
          qiblaIndicator, root, txtQiblaCloseBtn);
    }
    // getResourceName returns the package:id/entry name, which is appended to the fixed message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
