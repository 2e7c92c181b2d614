/*
 * Wraps the campaign bottom sheet layout, whose root is a CardView, and holds typed references to
 * its instruction button, container, four images and root card. Both inflate methods end in bind,
 * and bind can also be called on a view tree that already exists. bind looks up every required
 * child by ID once, so later code reads the public fields instead of searching the tree again. A
 * missing child, or a root that is not a CardView, fails inside bind and not later on.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class LayoutAvatorCampaignBottomSheetBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. The same object is also exposed as rootCard.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnAvatorPhotoInstructions;

  @NonNull
  public final ConstraintLayout containerRoot;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imgAvatorLogo;

  @NonNull
  public final ImageView imgBtnClose;

  /**
   * Same object as rootView: bind casts the root itself rather than searching its children for it.
   */
  @NonNull
  public final CardView rootCard;

  private LayoutAvatorCampaignBottomSheetBinding(@NonNull CardView rootView,
      @NonNull Button btnAvatorPhotoInstructions, @NonNull ConstraintLayout containerRoot,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull ImageView imgAvatorLogo, @NonNull ImageView imgBtnClose,
      @NonNull CardView rootCard) {
    this.rootView = rootView;
    this.btnAvatorPhotoInstructions = btnAvatorPhotoInstructions;
    this.containerRoot = containerRoot;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imgAvatorLogo = imgAvatorLogo;
    this.imgBtnClose = imgBtnClose;
    this.rootCard = rootCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvatorCampaignBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAvatorCampaignBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent can supply the root's layout params.
    // Attaching happens as a separate step below. If attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.layout_avator_campaign_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so a freshly inflated tree is checked the same way as one
    // passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static LayoutAvatorCampaignBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each lookup stores its ID in id before searching, so after a break, id names the first view
    // not found. For example, if the button is found but container_root is not, id holds
    // R.id.container_root.
    missingId: {
      id = R.id.btn_avator_photo_instructions;
      Button btnAvatorPhotoInstructions = ViewBindings.findChildViewById(rootView, id);
      if (btnAvatorPhotoInstructions == null) {
        break missingId;
      }

      id = R.id.container_root;
      ConstraintLayout containerRoot = ViewBindings.findChildViewById(rootView, id);
      if (containerRoot == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.img_avator_logo;
      ImageView imgAvatorLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatorLogo == null) {
        break missingId;
      }

      id = R.id.img_btn_close;
      ImageView imgBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnClose == null) {
        break missingId;
      }

      // If the layout's root is not a CardView, this throws ClassCastException instead of the
      // missing-view error.
      CardView rootCard = (CardView) rootView;

      return new LayoutAvatorCampaignBottomSheetBinding((CardView) rootView,
          btnAvatorPhotoInstructions, containerRoot, imageView4, imageView5, imgAvatorLogo,
          imgBtnClose, rootCard);
    }
    // The numeric ID is turned into its resource name only on failure, so the message names the
    // missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
