/*
 * Binds a podcast list item whose ConstraintLayout root holds a card, a podcast image, an expand
 * icon, a title, a creation-time text, a body text and two LinearLayouts. bind checks eight
 * required children in a fixed order and throws on the first one absent; otherwise it builds the
 * binding with each view held in a final public field. The inflate methods feed bind a freshly
 * inflated root and can also add that root to a parent.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class ItemMynetPodcastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewPodcastImage;

  @NonNull
  public final ImageView ivPodcastExpand;

  @NonNull
  public final ImageView ivPodcastImage;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayoutPodcastBody;

  @NonNull
  public final TextView tvPodcastBody;

  @NonNull
  public final TextView tvPodcastCreatedAt;

  @NonNull
  public final TextView tvPodcastTitle;

  private ItemMynetPodcastBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewPodcastImage, @NonNull ImageView ivPodcastExpand,
      @NonNull ImageView ivPodcastImage, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayoutPodcastBody, @NonNull TextView tvPodcastBody,
      @NonNull TextView tvPodcastCreatedAt, @NonNull TextView tvPodcastTitle) {
    this.rootView = rootView;
    this.cardViewPodcastImage = cardViewPodcastImage;
    this.ivPodcastExpand = ivPodcastExpand;
    this.ivPodcastImage = ivPodcastImage;
    this.linearLayout2 = linearLayout2;
    this.linearLayoutPodcastBody = linearLayoutPodcastBody;
    this.tvPodcastBody = tvPodcastBody;
    this.tvPodcastCreatedAt = tvPodcastCreatedAt;
    this.tvPodcastTitle = tvPodcastTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMynetPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMynetPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the item root because attachToRoot is false. When attachToParent is
    // true the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.item_mynet_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMynetPodcastBinding bind(@NonNull View rootView) {
    // Holds the id being searched; after a break it is the first required id the layout lacks.
    int id;
    missingId: {
      // Lookups run in field order. A root that is not a ViewGroup has no children to search, so
      // the first lookup already fails and the error names card_view_podcast_image.
      id = R.id.card_view_podcast_image;
      CardView cardViewPodcastImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPodcastImage == null) {
        break missingId;
      }

      id = R.id.iv_podcast_expand;
      ImageView ivPodcastExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivPodcastExpand == null) {
        break missingId;
      }

      id = R.id.iv_podcast_image;
      ImageView ivPodcastImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPodcastImage == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linear_layout_podcast_body;
      LinearLayout linearLayoutPodcastBody = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPodcastBody == null) {
        break missingId;
      }

      id = R.id.tv_podcast_body;
      TextView tvPodcastBody = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastBody == null) {
        break missingId;
      }

      id = R.id.tv_podcast_created_at;
      TextView tvPodcastCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastCreatedAt == null) {
        break missingId;
      }

      id = R.id.tv_podcast_title;
      TextView tvPodcastTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastTitle == null) {
        break missingId;
      }

      // The root cast happens only once all eight children are found, so a wrong root type
      // surfaces as ClassCastException after the lookups.
      return new ItemMynetPodcastBinding((ConstraintLayout) rootView, cardViewPodcastImage,
          ivPodcastExpand, ivPodcastImage, linearLayout2, linearLayoutPodcastBody, tvPodcastBody,
          tvPodcastCreatedAt, tvPodcastTitle);
    }
    // Resolves the id to its package:type/entry name so the message names the missing view. For
    // example, it ends in id/tv_podcast_title when only the title text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
