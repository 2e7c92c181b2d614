/*
 * Gives typed access to the five share icons of the layout_quote_of_the_day_share_menu layout,
 * whose root is a LinearLayout. The inflate overloads build the tree and hand its root to bind.
 * bind looks up the icons one by one in a fixed order and builds the holder only when all five are
 * found. Otherwise it throws a NullPointerException naming the first absent icon.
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

public final class LayoutQuoteOfTheDayShareMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgShareItemCopy;

  @NonNull
  public final ImageView imgShareItemDownload;

  @NonNull
  public final ImageView imgShareItemFacebook;

  @NonNull
  public final ImageView imgShareItemInstagram;

  @NonNull
  public final ImageView imgShareItemMore;

  /**
   * Private, so every instance comes out of bind with all five icons present.
   */
  private LayoutQuoteOfTheDayShareMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgShareItemCopy, @NonNull ImageView imgShareItemDownload,
      @NonNull ImageView imgShareItemFacebook, @NonNull ImageView imgShareItemInstagram,
      @NonNull ImageView imgShareItemMore) {
    this.rootView = rootView;
    this.imgShareItemCopy = imgShareItemCopy;
    this.imgShareItemDownload = imgShareItemDownload;
    this.imgShareItemFacebook = imgShareItemFacebook;
    this.imgShareItemInstagram = imgShareItemInstagram;
    this.imgShareItemMore = imgShareItemMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuoteOfTheDayShareMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuoteOfTheDayShareMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the check below does it, so bind always receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.layout_quote_of_the_day_share_menu, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuoteOfTheDayShareMenuBinding bind(@NonNull View rootView) {
    // Records the id of each lookup before it runs, so that after a failure it still points at the
    // missing icon.
    int id;
    // A null lookup breaks out of this block, past the return, to the throw below it.
    missingId: {
      id = R.id.img_share_item_copy;
      ImageView imgShareItemCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgShareItemCopy == null) {
        break missingId;
      }

      id = R.id.img_share_item_download;
      ImageView imgShareItemDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgShareItemDownload == null) {
        break missingId;
      }

      id = R.id.img_share_item_facebook;
      ImageView imgShareItemFacebook = ViewBindings.findChildViewById(rootView, id);
      if (imgShareItemFacebook == null) {
        break missingId;
      }

      id = R.id.img_share_item_instagram;
      ImageView imgShareItemInstagram = ViewBindings.findChildViewById(rootView, id);
      if (imgShareItemInstagram == null) {
        break missingId;
      }

      id = R.id.img_share_item_more;
      ImageView imgShareItemMore = ViewBindings.findChildViewById(rootView, id);
      if (imgShareItemMore == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout root is
      // some other view type.
      return new LayoutQuoteOfTheDayShareMenuBinding((LinearLayout) rootView, imgShareItemCopy,
          imgShareItemDownload, imgShareItemFacebook, imgShareItemInstagram, imgShareItemMore);
    }
    // For example, if copy and download are found but facebook is not, the loop of lookups stops
    // there and the message names img_share_item_facebook.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
