/*
 * Inflates the module_card_video_no_autoplay layout and holds typed, non-null references to
 * seventeen of its views plus its FrameLayout root. Both inflate overloads end in bind, which
 * looks the views up by id beneath the root in a fixed order. It builds an instance only when
 * every lookup succeeds; otherwise it throws, naming the first id it could not find. The object
 * keeps no state beyond these final references, so one instance belongs to one inflated view tree
 * and is valid for as long as that tree is.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class ModuleCardVideoNoAutoplayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field is assigned once, by the private constructor, from a lookup that bind has
   * already checked for null, so each one is non-null for the binding's whole lifetime.
   */
  @NonNull
  public final ConstraintLayout clStoryCardTooltip;

  @NonNull
  public final ConstraintLayout clUserReactions;

  @NonNull
  public final ImageButton ibMyVideoviewPlay;

  @NonNull
  public final ImageView ivNewsPicture;

  @NonNull
  public final LinearLayout llRootContainer;

  @NonNull
  public final RecyclerView rcyStoryCardUserReactions;

  @NonNull
  public final RelativeLayout rlThumbImageContainer;

  @NonNull
  public final MyTextView tvVideoAdvertorial;

  @NonNull
  public final MyTextView tvVideoCategory;

  @NonNull
  public final MyTextView tvVideoElapsedTime;

  @NonNull
  public final MyTextView tvVideoTitle;

  @NonNull
  public final TextView txtBookmark;

  @NonNull
  public final TextView txtLike;

  @NonNull
  public final TextView txtShare;

  @NonNull
  public final TextView txtTooltipActionText;

  @NonNull
  public final TextView txtTooltipText;

  @NonNull
  public final View viewSeparator;

  /**
   * Private, so bind is the only way to create an instance; the arguments are stored unchecked
   * because bind only calls this after all of them came back non-null.
   */
  private ModuleCardVideoNoAutoplayBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clStoryCardTooltip, @NonNull ConstraintLayout clUserReactions,
      @NonNull ImageButton ibMyVideoviewPlay, @NonNull ImageView ivNewsPicture,
      @NonNull LinearLayout llRootContainer, @NonNull RecyclerView rcyStoryCardUserReactions,
      @NonNull RelativeLayout rlThumbImageContainer, @NonNull MyTextView tvVideoAdvertorial,
      @NonNull MyTextView tvVideoCategory, @NonNull MyTextView tvVideoElapsedTime,
      @NonNull MyTextView tvVideoTitle, @NonNull TextView txtBookmark, @NonNull TextView txtLike,
      @NonNull TextView txtShare, @NonNull TextView txtTooltipActionText,
      @NonNull TextView txtTooltipText, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.clStoryCardTooltip = clStoryCardTooltip;
    this.clUserReactions = clUserReactions;
    this.ibMyVideoviewPlay = ibMyVideoviewPlay;
    this.ivNewsPicture = ivNewsPicture;
    this.llRootContainer = llRootContainer;
    this.rcyStoryCardUserReactions = rcyStoryCardUserReactions;
    this.rlThumbImageContainer = rlThumbImageContainer;
    this.tvVideoAdvertorial = tvVideoAdvertorial;
    this.tvVideoCategory = tvVideoCategory;
    this.tvVideoElapsedTime = tvVideoElapsedTime;
    this.tvVideoTitle = tvVideoTitle;
    this.txtBookmark = txtBookmark;
    this.txtLike = txtLike;
    this.txtShare = txtShare;
    this.txtTooltipActionText = txtTooltipActionText;
    this.txtTooltipText = txtTooltipText;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCardVideoNoAutoplayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root from,
    // and nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCardVideoNoAutoplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching, so the call returns the layout's own root
    // rather than the parent; the parent still supplies layout params suited to it.
    View root = inflater.inflate(R.layout.module_card_video_no_autoplay, parent, false);
    // attachToParent true with a null parent fails here with a NullPointerException, before any
    // view is looked up.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCardVideoNoAutoplayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labeled block: a break skips the constructor call and falls through to the throw, with id
    // still holding the id that failed. For example, if only tv_video_title were absent, the first
    // ten lookups succeed, id is left at R.id.tv_video_title, and that name goes into the message.
    missingId: {
      id = R.id.cl_story_card_tooltip;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // Its generic result is cast to the declared type, so a view with this id but a different
      // class throws ClassCastException instead of breaking out.
      ConstraintLayout clStoryCardTooltip = ViewBindings.findChildViewById(rootView, id);
      if (clStoryCardTooltip == null) {
        break missingId;
      }

      id = R.id.cl_user_reactions;
      ConstraintLayout clUserReactions = ViewBindings.findChildViewById(rootView, id);
      if (clUserReactions == null) {
        break missingId;
      }

      id = R.id.ib_my_videoview_play;
      ImageButton ibMyVideoviewPlay = ViewBindings.findChildViewById(rootView, id);
      if (ibMyVideoviewPlay == null) {
        break missingId;
      }

      id = R.id.iv_news_picture;
      ImageView ivNewsPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsPicture == null) {
        break missingId;
      }

      id = R.id.ll_root_container;
      LinearLayout llRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRootContainer == null) {
        break missingId;
      }

      id = R.id.rcy_story_card_user_reactions;
      RecyclerView rcyStoryCardUserReactions = ViewBindings.findChildViewById(rootView, id);
      if (rcyStoryCardUserReactions == null) {
        break missingId;
      }

      id = R.id.rl_thumb_image_container;
      RelativeLayout rlThumbImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlThumbImageContainer == null) {
        break missingId;
      }

      id = R.id.tv_video_advertorial;
      MyTextView tvVideoAdvertorial = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAdvertorial == null) {
        break missingId;
      }

      id = R.id.tv_video_category;
      MyTextView tvVideoCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCategory == null) {
        break missingId;
      }

      id = R.id.tv_video_elapsed_time;
      MyTextView tvVideoElapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoElapsedTime == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      MyTextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.txt_bookmark;
      TextView txtBookmark = ViewBindings.findChildViewById(rootView, id);
      if (txtBookmark == null) {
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
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // This cast needs the layout's root element to be a FrameLayout, and it is reached only
      // after all seventeen lookups have returned non-null.
      return new ModuleCardVideoNoAutoplayBinding((FrameLayout) rootView, clStoryCardTooltip,
          clUserReactions, ibMyVideoviewPlay, ivNewsPicture, llRootContainer,
          rcyStoryCardUserReactions, rlThumbImageContainer, tvVideoAdvertorial, tvVideoCategory,
          tvVideoElapsedTime, tvVideoTitle, txtBookmark, txtLike, txtShare, txtTooltipActionText,
          txtTooltipText, viewSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name, for example
    // "com.lorneto.android.mynetapp:id/txt_like", so the message names the first view the layout
    // lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
