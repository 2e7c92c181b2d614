/*
 * Binds the item_for_you layout, a LinearLayout root holding two image views and a title text
 * view, to typed final fields. inflate builds the tree from the layout and passes it to bind. bind
 * finds each required child by id and throws if any is missing, so every returned binding has all
 * three references set.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class ItemForYouBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgForYouItem;

  @NonNull
  public final ImageView imgForYouItemPin;

  @NonNull
  public final TextView txtForYouItemTitle;

  private ItemForYouBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgForYouItem,
      @NonNull ImageView imgForYouItemPin, @NonNull TextView txtForYouItemTitle) {
    this.rootView = rootView;
    this.imgForYouItem = imgForYouItem;
    this.imgForYouItemPin = imgForYouItemPin;
    this.txtForYouItemTitle = txtForYouItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForYouBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens explicitly below and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_for_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForYouBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves the missing view's id in place for
    // the message below.
    missingId: {
      id = R.id.img_for_you_item;
      ImageView imgForYouItem = ViewBindings.findChildViewById(rootView, id);
      if (imgForYouItem == null) {
        break missingId;
      }

      id = R.id.img_for_you_item_pin;
      ImageView imgForYouItemPin = ViewBindings.findChildViewById(rootView, id);
      if (imgForYouItemPin == null) {
        break missingId;
      }

      id = R.id.txt_for_you_item_title;
      TextView txtForYouItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtForYouItemTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout fails with
      // ClassCastException after all children are found.
      return new ItemForYouBinding((LinearLayout) rootView, imgForYouItem, imgForYouItemPin,
          txtForYouItemTitle);
    }
    // Turns the numeric id into its resource name for the error; for example, a missing pin image
    // produces a message naming img_for_you_item_pin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
