/*
 * Wraps the live-score bottom sheet layout, rooted at a CardView, and holds its image button,
 * container, nested CardView divider, five images, close image and root card. Both inflate methods
 * hand the inflated tree to bind, which callers can also use on a tree they already hold. bind
 * finds each of the nine required children once, in declaration order, and exits at the first
 * absent one with its ID. The root is cast rather than searched for, so the root card and the
 * returned root are one object. A root of the wrong type fails with ClassCastException instead of
 * the missing-view message.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class LayoutCanliSkorBottomSheetBinding implements ViewBinding {
  /**
   * getRoot returns this. rootCard refers to the same CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * This is an ImageView, not a Button, so any click handling is set on an image view.
   */
  @NonNull
  public final ImageView btnCanliSkor;

  @NonNull
  public final ConstraintLayout containerRoot;

  /**
   * A CardView found as a child, distinct from the root CardView.
   */
  @NonNull
  public final CardView divider2;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgBtnClose;

  /**
   * Identical to rootView, because bind obtains it by casting the root.
   */
  @NonNull
  public final CardView rootCard;

  private LayoutCanliSkorBottomSheetBinding(@NonNull CardView rootView,
      @NonNull ImageView btnCanliSkor, @NonNull ConstraintLayout containerRoot,
      @NonNull CardView divider2, @NonNull ImageView imageView6, @NonNull ImageView imageView7,
      @NonNull ImageView imageView8, @NonNull ImageView imageView9, @NonNull ImageView img,
      @NonNull ImageView imgBtnClose, @NonNull CardView rootCard) {
    this.rootView = rootView;
    this.btnCanliSkor = btnCanliSkor;
    this.containerRoot = containerRoot;
    this.divider2 = divider2;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.img = img;
    this.imgBtnClose = imgBtnClose;
    this.rootCard = rootCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCanliSkorBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCanliSkorBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent produce the root's layout params. The
    // optional attach is a separate step, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_canli_skor_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCanliSkorBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Before each search, id is set to that view's ID, so a break carries the ID of the first
    // missing view. For example, if imageView6 through imageView8 exist but imageView9 does not,
    // the exit reports R.id.imageView9.
    missingId: {
      id = R.id.btn_canli_skor;
      ImageView btnCanliSkor = ViewBindings.findChildViewById(rootView, id);
      if (btnCanliSkor == null) {
        break missingId;
      }

      id = R.id.container_root;
      ConstraintLayout containerRoot = ViewBindings.findChildViewById(rootView, id);
      if (containerRoot == null) {
        break missingId;
      }

      id = R.id.divider2;
      CardView divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      // This ID is resolved through the same R class as every other lookup here.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_btn_close;
      ImageView imgBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnClose == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. A non-CardView root throws ClassCastException
      // here.
      CardView rootCard = (CardView) rootView;

      return new LayoutCanliSkorBottomSheetBinding((CardView) rootView, btnCanliSkor, containerRoot,
          divider2, imageView6, imageView7, imageView8, imageView9, img, imgBtnClose, rootCard);
    }
    // Resource name lookup happens only on failure, turning the numeric ID into a readable name
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
