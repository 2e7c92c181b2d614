/*
 * Binds the image and title views of the item_for_you_game_2 layout into a binding whose root is a
 * LinearLayout. inflate builds the view tree and delegates to bind. bind checks both children in
 * order and either returns a fully populated instance or throws, naming the first missing id.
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

public final class ItemForYouGame2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgForYouItem;

  @NonNull
  public final TextView txtForYouItemTitle;

  private ItemForYouGame2Binding(@NonNull LinearLayout rootView, @NonNull ImageView imgForYouItem,
      @NonNull TextView txtForYouItemTitle) {
    this.rootView = rootView;
    this.imgForYouItem = imgForYouItem;
    this.txtForYouItemTitle = txtForYouItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForYouGame2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForYouGame2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and the parent, if any, only shapes layout
    // params; addView below attaches when requested.
    View root = inflater.inflate(R.layout.item_for_you_game_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForYouGame2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This view is looked up first, so if both views are missing the error names
      // img_for_you_item.
      id = R.id.img_for_you_item;
      ImageView imgForYouItem = ViewBindings.findChildViewById(rootView, id);
      if (imgForYouItem == null) {
        break missingId;
      }

      id = R.id.txt_for_you_item_title;
      TextView txtForYouItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtForYouItemTitle == null) {
        break missingId;
      }

      // The cast is unchecked, so the layout's root must be a LinearLayout.
      return new ItemForYouGame2Binding((LinearLayout) rootView, imgForYouItem, txtForYouItemTitle);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
