/*
 * Inflates or wraps one timeline entry layout and keeps typed references to its views: an image
 * card and image, an ExoPlayer PlayerView with a play button, a time dot, date, category and
 * description texts, like, dislike, share and show-detail texts inside a reactions block, and a
 * separator. bind resolves fourteen children by id and takes the fifteenth field, container,
 * straight from the root, then builds the binding through the private constructor, so every field
 * is non-null. Both inflate overloads end in bind; callers populate the fields and attach getRoot.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lorneto.android.mynetapp.R;

public final class ItemTimelineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardImageContainer;

  @NonNull
  public final ConstraintLayout clUserReactions;

  /**
   * Holds the same object as rootView, so it and getRoot always refer to one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageButton ibMyVideoviewPlay;

  @NonNull
  public final ImageView imgTimeLineItem;

  /**
   * ExoPlayer's view; the binding only holds the reference and does not create or attach a player
   * to it.
   */
  @NonNull
  public final PlayerView myVideoview;

  @NonNull
  public final ImageView timeDot;

  @NonNull
  public final TextView txtDislike;

  @NonNull
  public final TextView txtItemDate;

  @NonNull
  public final TextView txtLike;

  @NonNull
  public final TextView txtShare;

  @NonNull
  public final TextView txtShowDetail;

  @NonNull
  public final TextView txtTimelineCategory;

  @NonNull
  public final TextView txtTimelineItemDesc;

  /**
   * Typed as plain View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View viewSeparator;

  private ItemTimelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardImageContainer, @NonNull ConstraintLayout clUserReactions,
      @NonNull ConstraintLayout container, @NonNull ImageButton ibMyVideoviewPlay,
      @NonNull ImageView imgTimeLineItem, @NonNull PlayerView myVideoview,
      @NonNull ImageView timeDot, @NonNull TextView txtDislike, @NonNull TextView txtItemDate,
      @NonNull TextView txtLike, @NonNull TextView txtShare, @NonNull TextView txtShowDetail,
      @NonNull TextView txtTimelineCategory, @NonNull TextView txtTimelineItemDesc,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.cardImageContainer = cardImageContainer;
    this.clUserReactions = clUserReactions;
    this.container = container;
    this.ibMyVideoviewPlay = ibMyVideoviewPlay;
    this.imgTimeLineItem = imgTimeLineItem;
    this.myVideoview = myVideoview;
    this.timeDot = timeDot;
    this.txtDislike = txtDislike;
    this.txtItemDate = txtItemDate;
    this.txtLike = txtLike;
    this.txtShare = txtShare;
    this.txtShowDetail = txtShowDetail;
    this.txtTimelineCategory = txtTimelineCategory;
    this.txtTimelineItemDesc = txtTimelineItemDesc;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root ConstraintLayout gets no parent LayoutParams, so its layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is done explicitly below so bind receives
    // the entry's own root.
    View root = inflater.inflate(R.layout.item_timeline, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before each lookup so a break reports the first missing view in field order; with
    // both my_videoview and txt_like missing, the message names my_videoview.
    missingId: {
      id = R.id.card_image_container;
      CardView cardImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardImageContainer == null) {
        break missingId;
      }

      id = R.id.cl_user_reactions;
      ConstraintLayout clUserReactions = ViewBindings.findChildViewById(rootView, id);
      if (clUserReactions == null) {
        break missingId;
      }

      // Taken by casting the root rather than a child lookup; this throws ClassCastException here
      // if rootView is not a ConstraintLayout, before the remaining children are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ib_my_videoview_play;
      ImageButton ibMyVideoviewPlay = ViewBindings.findChildViewById(rootView, id);
      if (ibMyVideoviewPlay == null) {
        break missingId;
      }

      id = R.id.imgTimeLineItem;
      ImageView imgTimeLineItem = ViewBindings.findChildViewById(rootView, id);
      if (imgTimeLineItem == null) {
        break missingId;
      }

      id = R.id.my_videoview;
      // A view under this id that is not a PlayerView throws ClassCastException here, not the
      // missing-view message.
      PlayerView myVideoview = ViewBindings.findChildViewById(rootView, id);
      if (myVideoview == null) {
        break missingId;
      }

      id = R.id.timeDot;
      ImageView timeDot = ViewBindings.findChildViewById(rootView, id);
      if (timeDot == null) {
        break missingId;
      }

      id = R.id.txt_dislike;
      TextView txtDislike = ViewBindings.findChildViewById(rootView, id);
      if (txtDislike == null) {
        break missingId;
      }

      id = R.id.txtItemDate;
      TextView txtItemDate = ViewBindings.findChildViewById(rootView, id);
      if (txtItemDate == null) {
        break missingId;
      }

      id = R.id.txt_like;
      TextView txtLike = ViewBindings.findChildViewById(rootView, id);
      if (txtLike == null) {
        break missingId;
      }

      id = R.id.txt_share;
      TextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      id = R.id.txt_show_detail;
      TextView txtShowDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtShowDetail == null) {
        break missingId;
      }

      id = R.id.txtTimelineCategory;
      TextView txtTimelineCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtTimelineCategory == null) {
        break missingId;
      }

      id = R.id.txtTimelineItemDesc;
      TextView txtTimelineItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtTimelineItemDesc == null) {
        break missingId;
      }

      id = R.id.view_separator;
      // Any view class is accepted here since the target type is View, so only absence can fail
      // this check.
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as container.
      return new ItemTimelineBinding((ConstraintLayout) rootView, cardImageContainer,
          clUserReactions, container, ibMyVideoviewPlay, imgTimeLineItem, myVideoview, timeDot,
          txtDislike, txtItemDate, txtLike, txtShare, txtShowDetail, txtTimelineCategory,
          txtTimelineItemDesc, viewSeparator);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
