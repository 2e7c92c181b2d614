/*
 * Binds the module_card_video layout, a FrameLayout root holding a news card with a
 * TextureVideoView, play, thumbnail and overlay buttons, category and title labels, a reactions
 * list, a tooltip and like, share and bookmark texts, and exposes each view as a public final
 * field. Both inflate overloads inflate that layout, optionally add it to a parent, and pass the
 * view to bind. bind takes the root by cast as flBackground and finds the other 24 views by id in
 * a fixed order. It throws with the resource name of the first id not found, so a returned binding
 * has every field non-null.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.customviews.TextureVideoView;

public final class ModuleCardVideoBinding implements ViewBinding {
  /**
   * Same object as flBackground; bind passes the root for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clStoryCardTooltip;

  @NonNull
  public final ConstraintLayout clUserReactions;

  @NonNull
  public final CardView cvNewsCard;

  /**
   * Not looked up: bind casts the root itself into this field.
   */
  @NonNull
  public final FrameLayout flBackground;

  @NonNull
  public final FrameLayout flNewsPicture;

  @NonNull
  public final ImageButton ibMyVideoviewPlay;

  @NonNull
  public final ImageButton ibMyVideoviewThumbnail;

  @NonNull
  public final ImageButton ibOverlay;

  @NonNull
  public final LinearLayout llCategoryContainer;

  /**
   * Custom video view; bind fails if no view with my_videoview exists below the root.
   */
  @NonNull
  public final TextureVideoView myVideoview;

  @NonNull
  public final RecyclerView rcyStoryCardUserReactions;

  @NonNull
  public final RelativeLayout relRootContainer;

  @NonNull
  public final RelativeLayout rlVideoviewContainer;

  @NonNull
  public final MyTextView tvCommentCount;

  @NonNull
  public final MyTextView tvElapsedTime;

  @NonNull
  public final MyTextView tvNewsAdvertorial;

  @NonNull
  public final MyTextView tvNewsCategory;

  @NonNull
  public final MyTextView tvNewsTitle;

  @NonNull
  public final TextView txtBookmark;

  @NonNull
  public final TextView txtGalleryIndicator;

  @NonNull
  public final TextView txtLike;

  @NonNull
  public final TextView txtShare;

  @NonNull
  public final TextView txtTooltipActionText;

  @NonNull
  public final TextView txtTooltipText;

  /**
   * Plain View type, so whatever view carries view_separator is accepted.
   */
  @NonNull
  public final View viewSeparator;

  /**
   * Several neighbouring parameters share a type, such as the five MyTextViews and the six
   * TextViews, so the compiler cannot catch a swapped argument; the call at the end of bind must
   * keep this exact order.
   */
  private ModuleCardVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clStoryCardTooltip, @NonNull ConstraintLayout clUserReactions,
      @NonNull CardView cvNewsCard, @NonNull FrameLayout flBackground,
      @NonNull FrameLayout flNewsPicture, @NonNull ImageButton ibMyVideoviewPlay,
      @NonNull ImageButton ibMyVideoviewThumbnail, @NonNull ImageButton ibOverlay,
      @NonNull LinearLayout llCategoryContainer, @NonNull TextureVideoView myVideoview,
      @NonNull RecyclerView rcyStoryCardUserReactions, @NonNull RelativeLayout relRootContainer,
      @NonNull RelativeLayout rlVideoviewContainer, @NonNull MyTextView tvCommentCount,
      @NonNull MyTextView tvElapsedTime, @NonNull MyTextView tvNewsAdvertorial,
      @NonNull MyTextView tvNewsCategory, @NonNull MyTextView tvNewsTitle,
      @NonNull TextView txtBookmark, @NonNull TextView txtGalleryIndicator,
      @NonNull TextView txtLike, @NonNull TextView txtShare, @NonNull TextView txtTooltipActionText,
      @NonNull TextView txtTooltipText, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.clStoryCardTooltip = clStoryCardTooltip;
    this.clUserReactions = clUserReactions;
    this.cvNewsCard = cvNewsCard;
    this.flBackground = flBackground;
    this.flNewsPicture = flNewsPicture;
    this.ibMyVideoviewPlay = ibMyVideoviewPlay;
    this.ibMyVideoviewThumbnail = ibMyVideoviewThumbnail;
    this.ibOverlay = ibOverlay;
    this.llCategoryContainer = llCategoryContainer;
    this.myVideoview = myVideoview;
    this.rcyStoryCardUserReactions = rcyStoryCardUserReactions;
    this.relRootContainer = relRootContainer;
    this.rlVideoviewContainer = rlVideoviewContainer;
    this.tvCommentCount = tvCommentCount;
    this.tvElapsedTime = tvElapsedTime;
    this.tvNewsAdvertorial = tvNewsAdvertorial;
    this.tvNewsCategory = tvNewsCategory;
    this.tvNewsTitle = tvNewsTitle;
    this.txtBookmark = txtBookmark;
    this.txtGalleryIndicator = txtGalleryIndicator;
    this.txtLike = txtLike;
    this.txtShare = txtShare;
    this.txtTooltipActionText = txtTooltipActionText;
    this.txtTooltipText = txtTooltipText;
    this.viewSeparator = viewSeparator;
  }

  /**
   * Returns the FrameLayout root, the same instance as flBackground.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCardVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root receives no container layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the inflated layout itself; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.module_card_video, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCardVideoBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it names the view that was missing.
    int id;
    // Labeled block: any failed lookup jumps to the error path after it; only a full run reaches
    // the constructor.
    missingId: {
      id = R.id.cl_story_card_tooltip;
      // findChildViewById searches below rootView only and returns null when the id is absent.
      ConstraintLayout clStoryCardTooltip = ViewBindings.findChildViewById(rootView, id);
      if (clStoryCardTooltip == null) {
        break missingId;
      }

      id = R.id.cl_user_reactions;
      ConstraintLayout clUserReactions = ViewBindings.findChildViewById(rootView, id);
      if (clUserReactions == null) {
        break missingId;
      }

      id = R.id.cv_news_card;
      CardView cvNewsCard = ViewBindings.findChildViewById(rootView, id);
      if (cvNewsCard == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById never matches the root. It comes after three
      // lookups, so a missing tooltip, reaction container or card is reported before a wrong root
      // type, which throws ClassCastException here.
      FrameLayout flBackground = (FrameLayout) rootView;

      id = R.id.fl_news_picture;
      FrameLayout flNewsPicture = ViewBindings.findChildViewById(rootView, id);
      if (flNewsPicture == null) {
        break missingId;
      }

      id = R.id.ib_my_videoview_play;
      ImageButton ibMyVideoviewPlay = ViewBindings.findChildViewById(rootView, id);
      if (ibMyVideoviewPlay == null) {
        break missingId;
      }

      id = R.id.ib_my_videoview_thumbnail;
      ImageButton ibMyVideoviewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ibMyVideoviewThumbnail == null) {
        break missingId;
      }

      id = R.id.ib_overlay;
      ImageButton ibOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ibOverlay == null) {
        break missingId;
      }

      id = R.id.ll_category_container;
      LinearLayout llCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryContainer == null) {
        break missingId;
      }

      id = R.id.my_videoview;
      // The lookup's type comes from this variable; a view with this id that is not a
      // TextureVideoView throws ClassCastException on assignment rather than returning null.
      TextureVideoView myVideoview = ViewBindings.findChildViewById(rootView, id);
      if (myVideoview == null) {
        break missingId;
      }

      id = R.id.rcy_story_card_user_reactions;
      // Reactions list under the card; looked up after the video view, so its absence is reported
      // only once every earlier child was found.
      RecyclerView rcyStoryCardUserReactions = ViewBindings.findChildViewById(rootView, id);
      if (rcyStoryCardUserReactions == null) {
        break missingId;
      }

      id = R.id.rel_root_container;
      RelativeLayout relRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (relRootContainer == null) {
        break missingId;
      }

      id = R.id.rl_videoview_container;
      RelativeLayout rlVideoviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoviewContainer == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      MyTextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_elapsed_time;
      MyTextView tvElapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvElapsedTime == null) {
        break missingId;
      }

      id = R.id.tv_news_advertorial;
      MyTextView tvNewsAdvertorial = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsAdvertorial == null) {
        break missingId;
      }

      id = R.id.tv_news_category;
      MyTextView tvNewsCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsCategory == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      MyTextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // Start of the six TextView lookups; they run in field order, so the first missing one
      // decides the message.
      id = R.id.txt_bookmark;
      TextView txtBookmark = ViewBindings.findChildViewById(rootView, id);
      if (txtBookmark == null) {
        break missingId;
      }

      id = R.id.txt_gallery_indicator;
      TextView txtGalleryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (txtGalleryIndicator == null) {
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

      id = R.id.txt_tooltip_action_text;
      TextView txtTooltipActionText = ViewBindings.findChildViewById(rootView, id);
      if (txtTooltipActionText == null) {
        break missingId;
      }

      id = R.id.txt_tooltip_text;
      TextView txtTooltipText = ViewBindings.findChildViewById(rootView, id);
      if (txtTooltipText == null) {
        break missingId;
      }

      id = R.id.view_separator;
      // Last lookup; once it succeeds, every one of the 24 child views is non-null.
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Casts the root again to FrameLayout; this cannot fail here, because the same cast already
      // succeeded for flBackground.
      return new ModuleCardVideoBinding((FrameLayout) rootView, clStoryCardTooltip, clUserReactions,
          cvNewsCard, flBackground, flNewsPicture, ibMyVideoviewPlay, ibMyVideoviewThumbnail,
          ibOverlay, llCategoryContainer, myVideoview, rcyStoryCardUserReactions, relRootContainer,
          rlVideoviewContainer, tvCommentCount, tvElapsedTime, tvNewsAdvertorial, tvNewsCategory,
          tvNewsTitle, txtBookmark, txtGalleryIndicator, txtLike, txtShare, txtTooltipActionText,
          txtTooltipText, viewSeparator);
    }
    // If, for example, txt_like is the first id not found, id still equals R.id.txt_like and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
