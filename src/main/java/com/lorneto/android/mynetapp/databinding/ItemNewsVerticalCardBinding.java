/*
 * Binds a vertical news card whose CardView root holds one required image, imgNewsVerticalCard;
 * inflate creates the card layout and bind finds the image by id or throws.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class ItemNewsVerticalCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgNewsVerticalCard;

  private ItemNewsVerticalCardBinding(@NonNull CardView rootView,
      @NonNull ImageView imgNewsVerticalCard) {
    this.rootView = rootView;
    this.imgNewsVerticalCard = imgNewsVerticalCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsVerticalCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the card comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsVerticalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the card, not the parent; attaching happens
    // only below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_news_vertical_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsVerticalCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_news_vertical_card;
      ImageView imgNewsVerticalCard = ViewBindings.findChildViewById(rootView, id);
      if (imgNewsVerticalCard == null) {
        break missingId;
      }

      // Reached only when the image exists; the root must be a CardView or the cast throws
      // ClassCastException.
      return new ItemNewsVerticalCardBinding((CardView) rootView, imgNewsVerticalCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
