/*
 * Inflates or wraps the summary-of-the-day item layout, whose root is a MaterialCardView, and
 * keeps typed references to its content image, inner image card, subtitle and title. Each inflate
 * overload funnels into bind, which resolves all four children before calling the private
 * constructor, so a returned binding never holds a null view. getRoot returns the outer card for
 * attaching to a parent or list.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lorneto.android.mynetapp.R;

public final class ItemSummaryOfTheDayItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgContentImage;

  @NonNull
  public final MaterialCardView mcvImageContainer;

  @NonNull
  public final TextView txtContentSubtitle;

  @NonNull
  public final TextView txtContentTitle;

  private ItemSummaryOfTheDayItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imgContentImage, @NonNull MaterialCardView mcvImageContainer,
      @NonNull TextView txtContentSubtitle, @NonNull TextView txtContentTitle) {
    this.rootView = rootView;
    this.imgContentImage = imgContentImage;
    this.mcvImageContainer = mcvImageContainer;
    this.txtContentSubtitle = txtContentSubtitle;
    this.txtContentTitle = txtContentTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSummaryOfTheDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams can be built for the root card, so its layout_ attributes
    // are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSummaryOfTheDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; adding to it is left to the explicit step below
    // so the returned binding wraps the card itself.
    View root = inflater.inflate(R.layout.item_summary_of_the_day_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummaryOfTheDayItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in field order and id is reassigned before each, so after a break it names the
    // first missing view: with the subtitle and title both absent, the message reports
    // txt_content_subtitle.
    missingId: {
      id = R.id.img_content_image;
      ImageView imgContentImage = ViewBindings.findChildViewById(rootView, id);
      if (imgContentImage == null) {
        break missingId;
      }

      id = R.id.mcv_image_container;
      // The inner card is a separate view from rootView even though both are MaterialCardView.
      MaterialCardView mcvImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (mcvImageContainer == null) {
        break missingId;
      }

      id = R.id.txt_content_subtitle;
      TextView txtContentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtContentSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_content_title;
      TextView txtContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtContentTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a MaterialCardView.
      return new ItemSummaryOfTheDayItemBinding((MaterialCardView) rootView, imgContentImage,
          mcvImageContainer, txtContentSubtitle, txtContentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
