/*
 * Binds the item_affiliate_trending layout, rooted at a CardView, to fields for a browse button,
 * an image inside its own card container, and description, current price and old price text views.
 * inflate creates the tree and defers to bind, which resolves each child by id and raises
 * NullPointerException naming the first absent one. The root card is exposed twice, through
 * getRoot and as cvAffiliateTrendingItemRoot, because bind takes that field from the root itself
 * rather than looking it up.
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

import com.google.android.material.button.MaterialButton;
import com.lorneto.android.mynetapp.R;

public final class ItemAffiliateTrendingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnAffiliateTrendingBrowse;

  /**
   * This card is found by id among the root's descendants, unlike cvAffiliateTrendingItemRoot,
   * which is the root.
   */
  @NonNull
  public final CardView cvAffiliateTrendingImageContainer;

  /**
   * This is the same object as rootView.
   */
  @NonNull
  public final CardView cvAffiliateTrendingItemRoot;

  @NonNull
  public final ImageView imgAffiliateTrendingView;

  @NonNull
  public final TextView txtAffiliateTrendingCurrentPrice;

  @NonNull
  public final TextView txtAffiliateTrendingDesc;

  @NonNull
  public final TextView txtAffiliateTrendingOldPrice;

  /**
   * The argument order must match the call in bind. Several CardView and TextView parameters sit
   * side by side, so swapping two of the same type would still compile.
   */
  private ItemAffiliateTrendingBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnAffiliateTrendingBrowse,
      @NonNull CardView cvAffiliateTrendingImageContainer,
      @NonNull CardView cvAffiliateTrendingItemRoot, @NonNull ImageView imgAffiliateTrendingView,
      @NonNull TextView txtAffiliateTrendingCurrentPrice,
      @NonNull TextView txtAffiliateTrendingDesc, @NonNull TextView txtAffiliateTrendingOldPrice) {
    this.rootView = rootView;
    this.btnAffiliateTrendingBrowse = btnAffiliateTrendingBrowse;
    this.cvAffiliateTrendingImageContainer = cvAffiliateTrendingImageContainer;
    this.cvAffiliateTrendingItemRoot = cvAffiliateTrendingItemRoot;
    this.imgAffiliateTrendingView = imgAffiliateTrendingView;
    this.txtAffiliateTrendingCurrentPrice = txtAffiliateTrendingCurrentPrice;
    this.txtAffiliateTrendingDesc = txtAffiliateTrendingDesc;
    this.txtAffiliateTrendingOldPrice = txtAffiliateTrendingOldPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAffiliateTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAffiliateTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and attached by hand only when asked, so bind receives the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.item_affiliate_trending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAffiliateTrendingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.btn_affiliate_trending_browse;
      MaterialButton btnAffiliateTrendingBrowse = ViewBindings.findChildViewById(rootView, id);
      if (btnAffiliateTrendingBrowse == null) {
        break missingId;
      }

      id = R.id.cv_affiliate_trending_image_container;
      CardView cvAffiliateTrendingImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvAffiliateTrendingImageContainer == null) {
        break missingId;
      }

      // No id check is made here. If the root is not a CardView, the cast throws
      // ClassCastException before the text lookups run.
      CardView cvAffiliateTrendingItemRoot = (CardView) rootView;

      id = R.id.img_affiliate_trending_view;
      ImageView imgAffiliateTrendingView = ViewBindings.findChildViewById(rootView, id);
      if (imgAffiliateTrendingView == null) {
        break missingId;
      }

      id = R.id.txt_affiliate_trending_current_price;
      TextView txtAffiliateTrendingCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtAffiliateTrendingCurrentPrice == null) {
        break missingId;
      }

      id = R.id.txt_affiliate_trending_desc;
      TextView txtAffiliateTrendingDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtAffiliateTrendingDesc == null) {
        break missingId;
      }

      id = R.id.txt_affiliate_trending_old_price;
      TextView txtAffiliateTrendingOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtAffiliateTrendingOldPrice == null) {
        break missingId;
      }

      return new ItemAffiliateTrendingBinding((CardView) rootView, btnAffiliateTrendingBrowse,
          cvAffiliateTrendingImageContainer, cvAffiliateTrendingItemRoot, imgAffiliateTrendingView,
          txtAffiliateTrendingCurrentPrice, txtAffiliateTrendingDesc, txtAffiliateTrendingOldPrice);
    }
    // For example, if every view except the old-price text is present, id is
    // R.id.txt_affiliate_trending_old_price here and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
