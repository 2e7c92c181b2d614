/*
 * Gives typed access to the views of the item_express_shorts layout: a MaterialCardView root
 * holding layout containers, a PlayerView with its play ImageButton, three ImageViews and eight
 * TextViews. inflate creates the view tree and hands the root to bind, which resolves fifteen
 * children by id under the root in a fixed order and stops at the first missing one with a
 * NullPointerException naming it. The root card is kept both as the private rootView returned by
 * getRoot and as the public mcvTimelineItemShortsCard, so those two fields always refer to the
 * same view.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;
import com.lorneto.android.mynetapp.R;

public final class ItemExpressShortsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout flHeaderImageContainer;

  @NonNull
  public final ImageButton ibMyVideoviewPlay;

  @NonNull
  public final ImageView imgArrowSwipeUp;

  @NonNull
  public final ImageView imgTimeLineItem;

  /**
   * Not a child view: bind assigns the root card itself, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final MaterialCardView mcvTimelineItemShortsCard;

  /**
   * ExoPlayer UI view; this holder only stores the reference, so attaching a player to it and
   * releasing that player are left to whoever uses the binding.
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
  public final TextView txtSwipeUpToReadMore;

  @NonNull
  public final TextView txtTimelineCategory;

  @NonNull
  public final TextView txtTimelineItemDesc;

  /**
   * Private; argument order must match the call in bind, because many parameters share the
   * TextView or ImageView type, and a swapped pair would still compile but wire the wrong views.
   */
  private ItemExpressShortsBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout container, @NonNull FrameLayout flHeaderImageContainer,
      @NonNull ImageButton ibMyVideoviewPlay, @NonNull ImageView imgArrowSwipeUp,
      @NonNull ImageView imgTimeLineItem, @NonNull MaterialCardView mcvTimelineItemShortsCard,
      @NonNull PlayerView myVideoview, @NonNull ImageView timeDot, @NonNull TextView txtDislike,
      @NonNull TextView txtItemDate, @NonNull TextView txtLike, @NonNull TextView txtShare,
      @NonNull TextView txtShowDetail, @NonNull TextView txtSwipeUpToReadMore,
      @NonNull TextView txtTimelineCategory, @NonNull TextView txtTimelineItemDesc) {
    this.rootView = rootView;
    this.container = container;
    this.flHeaderImageContainer = flHeaderImageContainer;
    this.ibMyVideoviewPlay = ibMyVideoviewPlay;
    this.imgArrowSwipeUp = imgArrowSwipeUp;
    this.imgTimeLineItem = imgTimeLineItem;
    this.mcvTimelineItemShortsCard = mcvTimelineItemShortsCard;
    this.myVideoview = myVideoview;
    this.timeDot = timeDot;
    this.txtDislike = txtDislike;
    this.txtItemDate = txtItemDate;
    this.txtLike = txtLike;
    this.txtShare = txtShare;
    this.txtShowDetail = txtShowDetail;
    this.txtSwipeUpToReadMore = txtSwipeUpToReadMore;
    this.txtTimelineCategory = txtTimelineCategory;
    this.txtTimelineItemDesc = txtTimelineItemDesc;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpressShortsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have no parent to turn them into
    // layout params, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpressShortsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflating with attach set would return the parent, while
    // bind needs the layout's own MaterialCardView root.
    View root = inflater.inflate(R.layout.item_express_shorts, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException; the
    // view is added before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpressShortsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the first missing view; for
    // example, if container and fl_header_image_container exist but ib_my_videoview_play does not,
    // the block exits with id equal to R.id.ib_my_videoview_play and nothing after it is checked.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fl_header_image_container;
      FrameLayout flHeaderImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (flHeaderImageContainer == null) {
        break missingId;
      }

      id = R.id.ib_my_videoview_play;
      ImageButton ibMyVideoviewPlay = ViewBindings.findChildViewById(rootView, id);
      if (ibMyVideoviewPlay == null) {
        break missingId;
      }

      id = R.id.img_arrow_swipe_up;
      ImageView imgArrowSwipeUp = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowSwipeUp == null) {
        break missingId;
      }

      // This id is spelled in camelCase, unlike the snake_case ids around it; the R.id name has to
      // match the layout's spelling exactly, while the field name stays camelCase either way.
      id = R.id.imgTimeLineItem;
      ImageView imgTimeLineItem = ViewBindings.findChildViewById(rootView, id);
      if (imgTimeLineItem == null) {
        break missingId;
      }

      // No lookup and no change to id: the root is reused as this card, and the cast throws a
      // ClassCastException if the root is not a MaterialCardView, before the remaining children
      // are checked.
      MaterialCardView mcvTimelineItemShortsCard = (MaterialCardView) rootView;

      id = R.id.my_videoview;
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

      id = R.id.txt_swipe_up_to_read_more;
      TextView txtSwipeUpToReadMore = ViewBindings.findChildViewById(rootView, id);
      if (txtSwipeUpToReadMore == null) {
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

      // Arguments follow the constructor's parameter order; the root is passed twice, as rootView
      // and again through mcvTimelineItemShortsCard.
      return new ItemExpressShortsBinding((MaterialCardView) rootView, container,
          flHeaderImageContainer, ibMyVideoviewPlay, imgArrowSwipeUp, imgTimeLineItem,
          mcvTimelineItemShortsCard, myVideoview, timeDot, txtDislike, txtItemDate, txtLike, txtShare,
          txtShowDetail, txtSwipeUpToReadMore, txtTimelineCategory, txtTimelineItemDesc);
    }
    // getResourceName converts the id left by the break into its resource name for the message,
    // and the failure is raised as a NullPointerException rather than returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
