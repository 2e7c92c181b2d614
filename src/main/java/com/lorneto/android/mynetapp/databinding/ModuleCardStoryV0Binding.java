/*
 * Holds one inflated story-card view tree and exposes its named child views as final fields, so
 * callers can reach each widget without doing their own lookups. Either inflate overload builds
 * the tree from R.layout.module_card_story_v0 and passes its root to bind. bind can also wrap a
 * tree that was inflated elsewhere. It resolves every required id in a fixed order and either
 * builds the binding or throws an exception naming the first id it could not find. Nothing changes
 * after construction; the binding only holds references into the tree it was given.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

/**
 * Instances exist only through bind, so every public field below is a non-null view found under
 * the same root when the binding was built, and it keeps pointing at that view afterwards.
 */
public final class ModuleCardStoryV0Binding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind stores this same object in
   * flBackground as well.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clStoryCardTooltip;

  @NonNull
  public final ConstraintLayout clUserReactions;

  @NonNull
  public final CardView cvBookmark;

  @NonNull
  public final CardView cvNewsCard;

  /**
   * Not looked up by id: bind fills it with the root view itself, so flBackground and getRoot()
   * are the same object in every instance.
   */
  @NonNull
  public final FrameLayout flBackground;

  @NonNull
  public final FrameLayout flNewsPicture;

  @NonNull
  public final ImageView imgBookmark;

  @NonNull
  public final ImageView imgSponsoredContentLogo;

  @NonNull
  public final ImageView ivNewsPicture;

  @NonNull
  public final LinearLayout llCategoryContainer;

  @NonNull
  public final LinearLayout llRelatedNewsContainer;

  @NonNull
  public final LinearLayout llRelatedNewsRootContainer;

  @NonNull
  public final CardView mcvSponsoredContent;

  @NonNull
  public final RecyclerView rcyStoryCardUserReactions;

  @NonNull
  public final RelativeLayout relRootContainer;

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
  public final TextView txtGalleryIndicator;

  @NonNull
  public final TextView txtLike;

  @NonNull
  public final TextView txtMakeCommentOrBookmark;

  @NonNull
  public final TextView txtShare;

  @NonNull
  public final TextView txtShowRelatedNews;

  @NonNull
  public final TextView txtTooltipActionText;

  @NonNull
  public final TextView txtTooltipText;

  @NonNull
  public final View viewSeparator;

  /**
   * Private so that a binding can only come from bind, which has already checked each argument for
   * null; the body only stores each reference in the field of the same name.
   */
  private ModuleCardStoryV0Binding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clStoryCardTooltip, @NonNull ConstraintLayout clUserReactions,
      @NonNull CardView cvBookmark, @NonNull CardView cvNewsCard,
      @NonNull FrameLayout flBackground, @NonNull FrameLayout flNewsPicture,
      @NonNull ImageView imgBookmark, @NonNull ImageView imgSponsoredContentLogo,
      @NonNull ImageView ivNewsPicture, @NonNull LinearLayout llCategoryContainer,
      @NonNull LinearLayout llRelatedNewsContainer,
      @NonNull LinearLayout llRelatedNewsRootContainer, @NonNull CardView mcvSponsoredContent,
      @NonNull RecyclerView rcyStoryCardUserReactions, @NonNull RelativeLayout relRootContainer,
      @NonNull MyTextView tvCommentCount, @NonNull MyTextView tvElapsedTime,
      @NonNull MyTextView tvNewsAdvertorial, @NonNull MyTextView tvNewsCategory,
      @NonNull MyTextView tvNewsTitle, @NonNull TextView txtGalleryIndicator,
      @NonNull TextView txtLike, @NonNull TextView txtMakeCommentOrBookmark,
      @NonNull TextView txtShare, @NonNull TextView txtShowRelatedNews,
      @NonNull TextView txtTooltipActionText, @NonNull TextView txtTooltipText,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.clStoryCardTooltip = clStoryCardTooltip;
    this.clUserReactions = clUserReactions;
    this.cvBookmark = cvBookmark;
    this.cvNewsCard = cvNewsCard;
    this.flBackground = flBackground;
    this.flNewsPicture = flNewsPicture;
    this.imgBookmark = imgBookmark;
    this.imgSponsoredContentLogo = imgSponsoredContentLogo;
    this.ivNewsPicture = ivNewsPicture;
    this.llCategoryContainer = llCategoryContainer;
    this.llRelatedNewsContainer = llRelatedNewsContainer;
    this.llRelatedNewsRootContainer = llRelatedNewsRootContainer;
    this.mcvSponsoredContent = mcvSponsoredContent;
    this.rcyStoryCardUserReactions = rcyStoryCardUserReactions;
    this.relRootContainer = relRootContainer;
    this.tvCommentCount = tvCommentCount;
    this.tvElapsedTime = tvElapsedTime;
    this.tvNewsAdvertorial = tvNewsAdvertorial;
    this.tvNewsCategory = tvNewsCategory;
    this.tvNewsTitle = tvNewsTitle;
    this.txtGalleryIndicator = txtGalleryIndicator;
    this.txtLike = txtLike;
    this.txtMakeCommentOrBookmark = txtMakeCommentOrBookmark;
    this.txtShare = txtShare;
    this.txtShowRelatedNews = txtShowRelatedNews;
    this.txtTooltipActionText = txtTooltipActionText;
    this.txtTooltipText = txtTooltipText;
    this.viewSeparator = viewSeparator;
  }

  /**
   * Returns the FrameLayout that bind received; this is the view to add to a hierarchy when the
   * binding was inflated without attaching.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): no parent is available to generate layout
   * parameters for the root, and the view is left unattached.
   */
  @NonNull
  public static ModuleCardStoryV0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced for addView;
   * when it is false, parent may be null and is only handed to the inflater.
   */
  @NonNull
  public static ModuleCardStoryV0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so parent supplies layout parameters for
    // the root without adding it. The inflater returns the card's own root rather than the parent,
    // and the explicit addView below is the only attachment.
    View root = inflater.inflate(R.layout.module_card_story_v0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached. If it throws for a missing id, a root
    // already added to parent stays attached.
    return bind(root);
  }

  /**
   * Accepts a tree inflated from this layout by any means. rootView must be a FrameLayout;
   * otherwise a ClassCastException is raised once the first four lookups succeed.
   */
  @NonNull
  public static ModuleCardStoryV0Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the single failure exit. Each step writes its resource id into id
    // before the lookup, so when a lookup yields null the break leaves id holding exactly that
    // missing id, and the code after the block reports it. Lookups run in the listed order, so if
    // two views are absent, the earlier one is named.
    missingId: {
      id = R.id.cl_story_card_tooltip;
      // findChildViewById searches the views below rootView. Its result is cast to the declared
      // type by the assignment, so an id that belongs to a view of another class fails with
      // ClassCastException rather than null.
      ConstraintLayout clStoryCardTooltip = ViewBindings.findChildViewById(rootView, id);
      if (clStoryCardTooltip == null) {
        break missingId;
      }

      id = R.id.cl_user_reactions;
      ConstraintLayout clUserReactions = ViewBindings.findChildViewById(rootView, id);
      if (clUserReactions == null) {
        break missingId;
      }

      id = R.id.cv_bookmark;
      CardView cvBookmark = ViewBindings.findChildViewById(rootView, id);
      if (cvBookmark == null) {
        break missingId;
      }

      id = R.id.cv_news_card;
      CardView cvNewsCard = ViewBindings.findChildViewById(rootView, id);
      if (cvNewsCard == null) {
        break missingId;
      }

      // The root itself is the background frame. Because this cast sits between lookups, a root
      // that is not a FrameLayout fails here only after the four views above were found.
      FrameLayout flBackground = (FrameLayout) rootView;

      id = R.id.fl_news_picture;
      FrameLayout flNewsPicture = ViewBindings.findChildViewById(rootView, id);
      if (flNewsPicture == null) {
        break missingId;
      }

      id = R.id.img_bookmark;
      ImageView imgBookmark = ViewBindings.findChildViewById(rootView, id);
      if (imgBookmark == null) {
        break missingId;
      }

      id = R.id.img_sponsored_content_logo;
      ImageView imgSponsoredContentLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgSponsoredContentLogo == null) {
        break missingId;
      }

      id = R.id.iv_news_picture;
      ImageView ivNewsPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsPicture == null) {
        break missingId;
      }

      id = R.id.ll_category_container;
      LinearLayout llCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryContainer == null) {
        break missingId;
      }

      id = R.id.ll_related_news_container;
      LinearLayout llRelatedNewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRelatedNewsContainer == null) {
        break missingId;
      }

      id = R.id.ll_related_news_root_container;
      LinearLayout llRelatedNewsRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRelatedNewsRootContainer == null) {
        break missingId;
      }

      id = R.id.mcv_sponsored_content;
      CardView mcvSponsoredContent = ViewBindings.findChildViewById(rootView, id);
      if (mcvSponsoredContent == null) {
        break missingId;
      }

      id = R.id.rcy_story_card_user_reactions;
      RecyclerView rcyStoryCardUserReactions = ViewBindings.findChildViewById(rootView, id);
      if (rcyStoryCardUserReactions == null) {
        break missingId;
      }

      id = R.id.rel_root_container;
      RelativeLayout relRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (relRootContainer == null) {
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

      id = R.id.txt_make_comment_or_bookmark;
      TextView txtMakeCommentOrBookmark = ViewBindings.findChildViewById(rootView, id);
      if (txtMakeCommentOrBookmark == null) {
        break missingId;
      }

      id = R.id.txt_share;
      TextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      id = R.id.txt_show_related_news;
      TextView txtShowRelatedNews = ViewBindings.findChildViewById(rootView, id);
      if (txtShowRelatedNews == null) {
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

      // Reached only when every lookup returned non-null. rootView is cast again for the rootView
      // field, which gives the same object as flBackground.
      return new ModuleCardStoryV0Binding((FrameLayout) rootView, clStoryCardTooltip,
          clUserReactions, cvBookmark, cvNewsCard, flBackground, flNewsPicture, imgBookmark,
          imgSponsoredContentLogo, ivNewsPicture, llCategoryContainer, llRelatedNewsContainer,
          llRelatedNewsRootContainer, mcvSponsoredContent, rcyStoryCardUserReactions,
          relRootContainer, tvCommentCount, tvElapsedTime, tvNewsAdvertorial, tvNewsCategory,
          tvNewsTitle, txtGalleryIndicator, txtLike, txtMakeCommentOrBookmark, txtShare,
          txtShowRelatedNews, txtTooltipActionText, txtTooltipText, viewSeparator);
    }
    // id still holds the value written just before the failing lookup, for example
    // R.id.cv_bookmark if the bookmark card is absent. getResourceName turns that id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resource name signals the absent view, so binding a tree
    // that was not built from this layout fails at runtime here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
