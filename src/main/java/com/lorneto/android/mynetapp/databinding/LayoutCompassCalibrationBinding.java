/*
 * Wraps the compass calibration layout, a LinearLayout root with one required ImageView, and
 * builds the binding through bind after either inflate method.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class LayoutCompassCalibrationBinding implements ViewBinding {
  /**
   * Root returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCompassCalibration;

  private LayoutCompassCalibrationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCompassCalibration) {
    this.rootView = rootView;
    this.imgCompassCalibration = imgCompassCalibration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompassCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompassCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params without being attached to. Attaching happens separately below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_compass_calibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompassCalibrationBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // With a single lookup, a break can only mean img_compass_calibration is missing, and id holds
    // that ID.
    missingId: {
      id = R.id.img_compass_calibration;
      ImageView imgCompassCalibration = ViewBindings.findChildViewById(rootView, id);
      if (imgCompassCalibration == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new LayoutCompassCalibrationBinding((LinearLayout) rootView, imgCompassCalibration);
    }
    // Turns the ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
