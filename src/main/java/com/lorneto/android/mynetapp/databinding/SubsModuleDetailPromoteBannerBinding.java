/*
 * Binds the subs_module_detail_promote_banner layout to its LinearLayout root and five children of
 * mixed types: two MyTextViews, an ImageButton, a Button and a TextView. bind checks each id in
 * order and throws at the first gap. Each child must also have the declared class, or its lookup
 * throws ClassCastException instead.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class SubsModuleDetailPromoteBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only by bind from the cancelMessageTextView id and final afterwards.
   */
  @NonNull
  public final MyTextView cancelMessageTextView;

  @NonNull
  public final ImageButton hidePromoteBannerButton;

  @NonNull
  public final Button subsActionButton;

  @NonNull
  public final MyTextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The parameters differ in type, so most argument mix-ups here fail to compile, though the two
   * MyTextView parameters could still be swapped unnoticed.
   */
  private SubsModuleDetailPromoteBannerBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView cancelMessageTextView, @NonNull ImageButton hidePromoteBannerButton,
      @NonNull Button subsActionButton, @NonNull MyTextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cancelMessageTextView = cancelMessageTextView;
    this.hidePromoteBannerButton = hidePromoteBannerButton;
    this.subsActionButton = subsActionButton;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubsModuleDetailPromoteBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with false, so the root has no parent layout parameters until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubsModuleDetailPromoteBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the banner's own root and not the parent.
    View root = inflater.inflate(R.layout.subs_module_detail_promote_banner, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a failed lookup throws after the root has already been
      // added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubsModuleDetailPromoteBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Exited by break when any of the five lookups returns null; the success path returns from
    // inside.
    missingId: {
      id = R.id.cancelMessageTextView;
      // Example: if both cancelMessageTextView and titleTextView are absent, this lookup fails
      // first and its id is the one reported.
      MyTextView cancelMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelMessageTextView == null) {
        break missingId;
      }

      id = R.id.hidePromoteBannerButton;
      ImageButton hidePromoteBannerButton = ViewBindings.findChildViewById(rootView, id);
      if (hidePromoteBannerButton == null) {
        break missingId;
      }

      id = R.id.subsActionButton;
      // A Button is required, so a view of an unrelated class under subsActionButton throws
      // ClassCastException on assignment.
      Button subsActionButton = ViewBindings.findChildViewById(rootView, id);
      if (subsActionButton == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      MyTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // This cast needs a LinearLayout root and runs only after all five children have been found.
      return new SubsModuleDetailPromoteBannerBinding((LinearLayout) rootView, cancelMessageTextView,
          hidePromoteBannerButton, subsActionButton, subtitleTextView, titleTextView);
    }
    // getResourceName gives package:type/entry, so a missing titleTextView is reported as ending
    // in id/titleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
