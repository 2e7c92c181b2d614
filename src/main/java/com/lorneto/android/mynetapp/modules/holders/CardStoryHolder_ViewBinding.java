/*
 * Binds the story card's child views onto a CardStoryHolder and wires five clickable ones to its
 * handlers. The constructor looks up every view in the source layout and stores it in the holder's
 * fields. It also attaches a debounced click listener to each clickable view and keeps a reference
 * to that view in this binding. unbind reverses this by clearing the holder fields and detaching
 * every stored listener. It may run only once per binding.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public class CardStoryHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is how a repeated unbind is detected.
   */
  private CardStoryHolder target;

  /**
   * Clickable views kept here so that unbind can detach their listeners after the holder's own
   * fields have been cleared.
   */
  private View commentCountClickView;
  private View likeClickView;
  private View shareClickView;
  private View bookmarkClickView;
  private View tooltipActionClickView;
  private View bookmarkCardClickView;

  public CardStoryHolder_ViewBinding(CardStoryHolder target, View source) {
    this.target = target;

    // Holds each clickable view between its lookup and its cast, so the same instance is stored,
    // cast and given a listener.
    View view;
    // Throws if the id is absent from the layout or the view is not the requested type; the quoted
    // text names the field in that error.
    target.ivNewsPicture = Utils.findRequiredViewAsType(source, R.id.iv_news_picture, "field 'ivNewsPicture'", ImageView.class);
    target.tvNewsCategory = Utils.findRequiredViewAsType(source, R.id.tv_news_category, "field 'tvNewsCategory'", MyTextView.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", MyTextView.class);
    target.tvElapsedTime = Utils.findRequiredViewAsType(source, R.id.tv_elapsed_time, "field 'tvElapsedTime'", MyTextView.class);
    // Clickable views take two steps: an untyped lookup whose error text also names the handler,
    // then a typed cast onto the holder field.
    view = Utils.findRequiredView(source, R.id.tv_comment_count, "field 'tvCommentCount' and method 'clickShowComments'");
    target.tvCommentCount = Utils.castView(view, R.id.tv_comment_count, "field 'tvCommentCount'", MyTextView.class);
    commentCountClickView = view;
    // The debounced listener drops repeated taps that arrive in quick succession, then passes the
    // tapped view on to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickShowComments(clickedView);
      }
    });
    target.tvAdvertorial = Utils.findRequiredViewAsType(source, R.id.tv_news_advertorial, "field 'tvAdvertorial'", MyTextView.class);
    target.flBackground = Utils.findRequiredViewAsType(source, R.id.fl_background, "field 'flBackground'", FrameLayout.class);
    target.cv_news_card = Utils.findRequiredViewAsType(source, R.id.cv_news_card, "field 'cv_news_card'", CardView.class);
    target.rel_root_container = Utils.findRequiredViewAsType(source, R.id.rel_root_container, "field 'rel_root_container'", RelativeLayout.class);
    target.galleryIndicatorTextView = Utils.findRequiredViewAsType(source, R.id.txt_gallery_indicator, "field 'galleryIndicatorTextView'", TextView.class);
    // onLikeButtonClicked takes no argument, so the tapped view is not passed on.
    view = Utils.findRequiredView(source, R.id.txt_like, "field 'likeTextView' and method 'onLikeButtonClicked'");
    target.likeTextView = Utils.castView(view, R.id.txt_like, "field 'likeTextView'", TextView.class);
    likeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLikeButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_share, "field 'shareTextView' and method 'onShareClicked'");
    target.shareTextView = Utils.castView(view, R.id.txt_share, "field 'shareTextView'", TextView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShareClicked();
      }
    });
    // This text view and the bookmark card below both call onBookmarkButtonClicked, so tapping
    // either one runs the same handler.
    view = Utils.findRequiredView(source, R.id.txt_make_comment_or_bookmark, "field 'bookmarkTextView' and method 'onBookmarkButtonClicked'");
    target.bookmarkTextView = Utils.castView(view, R.id.txt_make_comment_or_bookmark, "field 'bookmarkTextView'", TextView.class);
    bookmarkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBookmarkButtonClicked();
      }
    });
    // Plain, non-clickable bindings; none of them is stored in this binding, so unbind only nulls
    // the holder field.
    target.bookmarkImageView = Utils.findRequiredViewAsType(source, R.id.img_bookmark, "field 'bookmarkImageView'", ImageView.class);
    target.storyCardTooltipLayout = Utils.findRequiredViewAsType(source, R.id.cl_story_card_tooltip, "field 'storyCardTooltipLayout'", ConstraintLayout.class);
    target.tooltipTextView = Utils.findRequiredViewAsType(source, R.id.txt_tooltip_text, "field 'tooltipTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_tooltip_action_text, "field 'tooltipActionTextView' and method 'onTooltipActionClicked'");
    target.tooltipActionTextView = Utils.castView(view, R.id.txt_tooltip_action_text, "field 'tooltipActionTextView'", TextView.class);
    tooltipActionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTooltipActionClicked();
      }
    });
    target.sponsoredContentContainer = Utils.findRequiredViewAsType(source, R.id.mcv_sponsored_content, "field 'sponsoredContentContainer'", CardView.class);
    target.sponsoredContentLogo = Utils.findRequiredViewAsType(source, R.id.img_sponsored_content_logo, "field 'sponsoredContentLogo'", ImageView.class);
    target.userReactionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcy_story_card_user_reactions, "field 'userReactionsRecyclerView'", RecyclerView.class);
    target.relatedNewsLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_related_news_container, "field 'relatedNewsLinearLayout'", LinearLayout.class);
    target.relatedNewsRootLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_related_news_root_container, "field 'relatedNewsRootLinearLayout'", LinearLayout.class);
    target.showRelatedNewsTextView = Utils.findRequiredViewAsType(source, R.id.txt_show_related_news, "field 'showRelatedNewsTextView'", TextView.class);
    // Second entry point to the bookmark handler, with its own stored view so that each listener
    // can be removed separately.
    view = Utils.findRequiredView(source, R.id.cv_bookmark, "field 'bookmarkCardView' and method 'onBookmarkButtonClicked'");
    target.bookmarkCardView = Utils.castView(view, R.id.cv_bookmark, "field 'bookmarkCardView'", CardView.class);
    bookmarkCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBookmarkButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied and nulled before any work, so a second call fails at the guard instead
    // of clearing things twice.
    CardStoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder fields drops its references to the views; it does not change the views
    // themselves.
    target.ivNewsPicture = null;
    target.tvNewsCategory = null;
    target.tvNewsTitle = null;
    target.tvElapsedTime = null;
    target.tvCommentCount = null;
    target.tvAdvertorial = null;
    target.flBackground = null;
    target.cv_news_card = null;
    target.rel_root_container = null;
    target.galleryIndicatorTextView = null;
    target.likeTextView = null;
    target.shareTextView = null;
    target.bookmarkTextView = null;
    target.bookmarkImageView = null;
    target.storyCardTooltipLayout = null;
    target.tooltipTextView = null;
    target.tooltipActionTextView = null;
    target.sponsoredContentContainer = null;
    target.sponsoredContentLogo = null;
    target.userReactionsRecyclerView = null;
    target.relatedNewsLinearLayout = null;
    target.relatedNewsRootLinearLayout = null;
    target.showRelatedNewsTextView = null;
    target.bookmarkCardView = null;

    // Each anonymous listener captures the holder, so removing it stops the view from keeping the
    // holder reachable. Any of these calls would throw if unbind were reached with an unset field.
    commentCountClickView.setOnClickListener(null);
    commentCountClickView = null;
    likeClickView.setOnClickListener(null);
    likeClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    bookmarkClickView.setOnClickListener(null);
    bookmarkClickView = null;
    tooltipActionClickView.setOnClickListener(null);
    tooltipActionClickView = null;
    bookmarkCardClickView.setOnClickListener(null);
    bookmarkCardClickView = null;
  }
}
