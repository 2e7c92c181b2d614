/*
 * Binds the item_affiliate_trending_old layout, a CardView root holding an image container card, a
 * title container card, a browse image, a product image, and description and price text views.
 * inflate turns the layout into views and passes the root to bind. bind fetches each child by id
 * in a fixed order, reuses the root for cvAffiliateTrendingItemRoot, and throws
 * NullPointerException naming the first id it cannot find.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class ItemAffiliateTrendingOldBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is typed ImageView, so the view in this layout under btn_affiliate_trending_browse must
   * be an ImageView, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView btnAffiliateTrendingBrowse;

  @NonNull
  public final CardView cvAffiliateTrendingImageContainer;

  /**
   * This is the same object as rootView, set in bind by casting the root.
   */
  @NonNull
  public final CardView cvAffiliateTrendingItemRoot;

  @NonNull
  public final CardView cvAffiliateTrendingTitleContainer;

  @NonNull
  public final ImageView imgAffiliateTrendingView;

  @NonNull
  public final TextView txtAffiliateTrendingDesc;

  @NonNull
  public final TextView txtAffiliateTrendingPrice;

  private ItemAffiliateTrendingOldBinding(@NonNull CardView rootView,
      @NonNull ImageView btnAffiliateTrendingBrowse,
      @NonNull CardView cvAffiliateTrendingImageContainer,
      @NonNull CardView cvAffiliateTrendingItemRoot,
      @NonNull CardView cvAffiliateTrendingTitleContainer,
      @NonNull ImageView imgAffiliateTrendingView, @NonNull TextView txtAffiliateTrendingDesc,
      @NonNull TextView txtAffiliateTrendingPrice) {
    this.rootView = rootView;
    this.btnAffiliateTrendingBrowse = btnAffiliateTrendingBrowse;
    this.cvAffiliateTrendingImageContainer = cvAffiliateTrendingImageContainer;
    this.cvAffiliateTrendingItemRoot = cvAffiliateTrendingItemRoot;
    this.cvAffiliateTrendingTitleContainer = cvAffiliateTrendingTitleContainer;
    this.imgAffiliateTrendingView = imgAffiliateTrendingView;
    this.txtAffiliateTrendingDesc = txtAffiliateTrendingDesc;
    this.txtAffiliateTrendingPrice = txtAffiliateTrendingPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAffiliateTrendingOldBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflate takes no parent, so the result is detached and the caller adds it to a
    // container if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAffiliateTrendingOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_affiliate_trending_old, parent, false);
    if (attachToParent) {
      // parent is marked Nullable but is used unchecked here, so passing true with a null parent
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAffiliateTrendingOldBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.btn_affiliate_trending_browse;
      ImageView btnAffiliateTrendingBrowse = ViewBindings.findChildViewById(rootView, id);
      if (btnAffiliateTrendingBrowse == null) {
        break missingId;
      }

      id = R.id.cv_affiliate_trending_image_container;
      CardView cvAffiliateTrendingImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvAffiliateTrendingImageContainer == null) {
        break missingId;
      }

      // This line leaves id untouched, and the next lookup overwrites it. As a result, the error
      // message names a looked-up child, never the root.
      CardView cvAffiliateTrendingItemRoot = (CardView) rootView;

      id = R.id.cv_affiliate_trending_title_container;
      CardView cvAffiliateTrendingTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvAffiliateTrendingTitleContainer == null) {
        break missingId;
      }

      id = R.id.img_affiliate_trending_view;
      ImageView imgAffiliateTrendingView = ViewBindings.findChildViewById(rootView, id);
      if (imgAffiliateTrendingView == null) {
        break missingId;
      }

      id = R.id.txt_affiliate_trending_desc;
      TextView txtAffiliateTrendingDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtAffiliateTrendingDesc == null) {
        break missingId;
      }

      id = R.id.txt_affiliate_trending_price;
      TextView txtAffiliateTrendingPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtAffiliateTrendingPrice == null) {
        break missingId;
      }

      return new ItemAffiliateTrendingOldBinding((CardView) rootView, btnAffiliateTrendingBrowse,
          cvAffiliateTrendingImageContainer, cvAffiliateTrendingItemRoot,
          cvAffiliateTrendingTitleContainer, imgAffiliateTrendingView, txtAffiliateTrendingDesc,
          txtAffiliateTrendingPrice);
    }
    // For example, if the title container is missing, id equals
    // R.id.cv_affiliate_trending_title_container and the image and text lookups after it never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
