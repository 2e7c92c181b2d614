/*
 * Gives typed access to the views of the module_detail_gallery_card_item layout: a card, a
 * relative container, an image and three MyTextView labels, all under a FrameLayout root. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up each required
 * child by id in a fixed order and calls the private constructor only when every lookup succeeds.
 * Every field is final, so a binding stays tied to the one tree it was built from.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class ModuleDetailGalleryCardItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvGalleryItem;

  @NonNull
  public final ImageView ivRelatedNews;

  @NonNull
  public final RelativeLayout rlGalleryItem;

  @NonNull
  public final MyTextView tvCaption;

  @NonNull
  public final MyTextView tvDescription;

  @NonNull
  public final MyTextView tvPosition;

  private ModuleDetailGalleryCardItemBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvGalleryItem, @NonNull ImageView ivRelatedNews,
      @NonNull RelativeLayout rlGalleryItem, @NonNull MyTextView tvCaption,
      @NonNull MyTextView tvDescription, @NonNull MyTextView tvPosition) {
    this.rootView = rootView;
    this.cvGalleryItem = cvGalleryItem;
    this.ivRelatedNews = ivRelatedNews;
    this.rlGalleryItem = rlGalleryItem;
    this.tvCaption = tvCaption;
    this.tvDescription = tvDescription;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailGalleryCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached and the root gets no parent-supplied layout params,
    // so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailGalleryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a non-null parent only supplies layout params, and
    // attaching happens in the next step. If attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.module_detail_gallery_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailGalleryCardItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cv_gallery_item;
      CardView cvGalleryItem = ViewBindings.findChildViewById(rootView, id);
      if (cvGalleryItem == null) {
        break missingId;
      }

      id = R.id.iv_related_news;
      ImageView ivRelatedNews = ViewBindings.findChildViewById(rootView, id);
      if (ivRelatedNews == null) {
        break missingId;
      }

      id = R.id.rl_gallery_item;
      RelativeLayout rlGalleryItem = ViewBindings.findChildViewById(rootView, id);
      if (rlGalleryItem == null) {
        break missingId;
      }

      id = R.id.tv_caption;
      MyTextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tv_description;
      MyTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_position;
      MyTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new ModuleDetailGalleryCardItemBinding((FrameLayout) rootView, cvGalleryItem,
          ivRelatedNews, rlGalleryItem, tvCaption, tvDescription, tvPosition);
    }
    // id still holds the value set before the failed lookup. For example, if tv_caption is absent,
    // the card, image and relative layout found before it are dropped, and the message names
    // tv_caption in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
