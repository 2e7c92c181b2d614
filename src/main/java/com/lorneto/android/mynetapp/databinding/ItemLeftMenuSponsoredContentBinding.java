/*
 * Binds the item_left_menu_sponsored_content layout, a FrameLayout root with one image view, to a
 * final field. inflate builds the tree and calls bind. bind returns the binding only when the
 * image is found and otherwise throws, naming its id.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class ItemLeftMenuSponsoredContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgSponsoredContentImage;

  private ItemLeftMenuSponsoredContentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgSponsoredContentImage) {
    this.rootView = rootView;
    this.imgSponsoredContentImage = imgSponsoredContentImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeftMenuSponsoredContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeftMenuSponsoredContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; addView below attaches the view when requested and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_left_menu_sponsored_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeftMenuSponsoredContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a failure here is the only path to the error below, so the message
      // always names img_sponsored_content_image.
      id = R.id.img_sponsored_content_image;
      ImageView imgSponsoredContentImage = ViewBindings.findChildViewById(rootView, id);
      if (imgSponsoredContentImage == null) {
        break missingId;
      }

      // Unchecked cast, so the layout root must be a FrameLayout or ClassCastException is thrown.
      return new ItemLeftMenuSponsoredContentBinding((FrameLayout) rootView,
          imgSponsoredContentImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
