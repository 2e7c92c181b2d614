/*
 * Gives typed access to the seven named child views of the fragment_astrology_chinese_sign layout,
 * which has a FrameLayout at its root. Both inflate methods build the view tree and pass its root
 * to bind. bind looks up each child by ID and throws as soon as one is absent. Once an instance
 * exists, every public field holds a non-null view, and getRoot hands back the root for attaching
 * or returning as content.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class FragmentAstrologyChineseSignBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it already typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSpinnerBirthdateTimeIntervalContainer;

  @NonNull
  public final FrameLayout fragmnentContainerChineseSignDetail;

  @NonNull
  public final GridLayout glAstrologySigns;

  @NonNull
  public final LinearLayout llSpinnerContainer;

  @NonNull
  public final Spinner spinnerChineseYear;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtSignTitle;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private FragmentAstrologyChineseSignBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flSpinnerBirthdateTimeIntervalContainer,
      @NonNull FrameLayout fragmnentContainerChineseSignDetail,
      @NonNull GridLayout glAstrologySigns, @NonNull LinearLayout llSpinnerContainer,
      @NonNull Spinner spinnerChineseYear, @NonNull TextView txtDesc,
      @NonNull TextView txtSignTitle) {
    this.rootView = rootView;
    this.flSpinnerBirthdateTimeIntervalContainer = flSpinnerBirthdateTimeIntervalContainer;
    this.fragmnentContainerChineseSignDetail = fragmnentContainerChineseSignDetail;
    this.glAstrologySigns = glAstrologySigns;
    this.llSpinnerContainer = llSpinnerContainer;
    this.spinnerChineseYear = spinnerChineseYear;
    this.txtDesc = txtDesc;
    this.txtSignTitle = txtSignTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAstrologyChineseSignBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAstrologyChineseSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is wanted. The parent still supplies layout params for the
    // root, but the call returns the layout's own root rather than the parent, which is what bind
    // needs. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_astrology_chinese_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAstrologyChineseSignBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block straight to the error code below, with
    // id still holding the ID that was not found. Lookups run in alphabetical order of ID name, so
    // only the first gap is reported: if both spinner_chinese_year and txt_desc were absent, the
    // message would name spinner_chinese_year.
    missingId: {
      id = R.id.fl_spinner_birthdate_time_interval_container;
      FrameLayout flSpinnerBirthdateTimeIntervalContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSpinnerBirthdateTimeIntervalContainer == null) {
        break missingId;
      }

      id = R.id.fragmnent_container_chinese_sign_detail;
      FrameLayout fragmnentContainerChineseSignDetail = ViewBindings.findChildViewById(rootView, id);
      if (fragmnentContainerChineseSignDetail == null) {
        break missingId;
      }

      id = R.id.gl_astrology_signs;
      GridLayout glAstrologySigns = ViewBindings.findChildViewById(rootView, id);
      if (glAstrologySigns == null) {
        break missingId;
      }

      id = R.id.ll_spinner_container;
      LinearLayout llSpinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSpinnerContainer == null) {
        break missingId;
      }

      id = R.id.spinner_chinese_year;
      Spinner spinnerChineseYear = ViewBindings.findChildViewById(rootView, id);
      if (spinnerChineseYear == null) {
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

      // Reached only when all seven lookups succeed. The cast requires the layout's root to be a
      // FrameLayout, and any other root type throws ClassCastException.
      return new FragmentAstrologyChineseSignBinding((FrameLayout) rootView,
          flSpinnerBirthdateTimeIntervalContainer, fragmnentContainerChineseSignDetail,
          glAstrologySigns, llSpinnerContainer, spinnerChineseYear, txtDesc, txtSignTitle);
    }
    // getResourceName converts the numeric ID to its full name in the form package:id/name, so the
    // error points at the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
