/*
 * Binds a header layout with a ConstraintLayout root that holds an onboarding help image, a
 * SwitchMaterial and two AppCompatTextViews for a title and a pin indicator. inflate creates the
 * layout and passes the root to bind, which first takes the root as the container and then
 * resolves four child ids in a fixed order. The root is stored both as rootView and as
 * forYouTitleHeaderContainer, so both refer to one view.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lorneto.android.mynetapp.R;

public final class ForYouTitleHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root; bind fills it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout forYouTitleHeaderContainer;

  @NonNull
  public final ImageView imgOnboardingHelp;

  /**
   * Holds a SwitchMaterial despite the txt prefix in its name; a layout view under this id of
   * another class fails at the assignment in bind.
   */
  @NonNull
  public final SwitchMaterial txtForYouHeaderPinSwitch;

  @NonNull
  public final AppCompatTextView txtForYouHeaderTitle;

  @NonNull
  public final AppCompatTextView txtPinIndicator;

  private ForYouTitleHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout forYouTitleHeaderContainer, @NonNull ImageView imgOnboardingHelp,
      @NonNull SwitchMaterial txtForYouHeaderPinSwitch,
      @NonNull AppCompatTextView txtForYouHeaderTitle, @NonNull AppCompatTextView txtPinIndicator) {
    this.rootView = rootView;
    this.forYouTitleHeaderContainer = forYouTitleHeaderContainer;
    this.imgOnboardingHelp = imgOnboardingHelp;
    this.txtForYouHeaderPinSwitch = txtForYouHeaderPinSwitch;
    this.txtForYouHeaderTitle = txtForYouHeaderTitle;
    this.txtPinIndicator = txtPinIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForYouTitleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForYouTitleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attachToParent true with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.for_you_title_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForYouTitleHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing child is reported.
      ConstraintLayout forYouTitleHeaderContainer = (ConstraintLayout) rootView;

      // Lookup order decides the message: with img_onboarding_help and txt_pin_indicator both
      // absent, the error names img_onboarding_help.
      id = R.id.img_onboarding_help;
      ImageView imgOnboardingHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgOnboardingHelp == null) {
        break missingId;
      }

      id = R.id.txt_for_you_header_pin_switch;
      SwitchMaterial txtForYouHeaderPinSwitch = ViewBindings.findChildViewById(rootView, id);
      if (txtForYouHeaderPinSwitch == null) {
        break missingId;
      }

      id = R.id.txt_for_you_header_title;
      // Both header texts are typed as AppCompatTextView, so a plain TextView placed under either
      // id would fail this assignment.
      AppCompatTextView txtForYouHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtForYouHeaderTitle == null) {
        break missingId;
      }

      id = R.id.txt_pin_indicator;
      AppCompatTextView txtPinIndicator = ViewBindings.findChildViewById(rootView, id);
      if (txtPinIndicator == null) {
        break missingId;
      }

      return new ForYouTitleHeaderBinding((ConstraintLayout) rootView,
          forYouTitleHeaderContainer, imgOnboardingHelp, txtForYouHeaderPinSwitch,
          txtForYouHeaderTitle, txtPinIndicator);
    }
    // Reached only through a break; if only txt_pin_indicator is missing, the three earlier
    // lookups succeeded and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
