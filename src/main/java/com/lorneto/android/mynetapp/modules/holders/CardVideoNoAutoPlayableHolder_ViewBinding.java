/*
 * Wires a CardVideoNoAutoPlayableHolder to its row layout. The constructor looks up each required
 * view under the source view, stores it in the holder's fields, attaches click listeners that
 * forward to the holder's handler methods, and reads one string resource into the holder. The six
 * private View fields keep the clickable views so unbind can detach their listeners later. unbind
 * clears the holder's view fields and those listeners, and it may run only once per binding,
 * because a second call throws.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public class CardVideoNoAutoPlayableHolder_ViewBinding implements Unbinder {
  private CardVideoNoAutoPlayableHolder target;

  private View viewNewsPicture;

  private View viewLike;

  private View viewShare;

  private View viewBookmark;

  private View viewTooltipAction;

  private View viewPlayButton;

  /**
   * Each lookup is required: a missing id or a view of the wrong type fails here, and the quoted
   * description names the field and handler in the error. The layout must therefore contain every
   * one of these ids.
   */
  public CardVideoNoAutoPlayableHolder_ViewBinding(final CardVideoNoAutoPlayableHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvVideoCategory = Utils.findRequiredViewAsType(source, R.id.tv_video_category, "field 'tvVideoCategory'", MyTextView.class);
    target.tvVideoAdvertorial = Utils.findRequiredViewAsType(source, R.id.tv_video_advertorial, "field 'tvVideoAdvertorial'", MyTextView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", MyTextView.class);
    // The thumbnail is both stored on the holder and made clickable, and the same view is kept in
    // viewNewsPicture so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_news_picture, "field 'ivNewsPicture' and method 'onClickThumbnail'");
    target.ivNewsPicture = Utils.castView(view, R.id.iv_news_picture, "field 'ivNewsPicture'", ImageView.class);
    viewNewsPicture = view;
    // DebouncingOnClickListener drops a click that arrives too soon after another, so quick
    // repeated taps call the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickThumbnail();
      }
    });
    target.tvElapsedTime = Utils.findRequiredViewAsType(source, R.id.tv_video_elapsed_time, "field 'tvElapsedTime'", MyTextView.class);
    target.ll_root_container = Utils.findRequiredViewAsType(source, R.id.ll_root_container, "field 'll_root_container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_like, "field 'likeTextView' and method 'onLikeButtonClicked'");
    target.likeTextView = Utils.castView(view, R.id.txt_like, "field 'likeTextView'", TextView.class);
    viewLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_share, "field 'shareTextView' and method 'onShareClicked'");
    target.shareTextView = Utils.castView(view, R.id.txt_share, "field 'shareTextView'", TextView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_bookmark, "field 'bookmarkTextView' and method 'onBookmarkButtonClicked'");
    target.bookmarkTextView = Utils.castView(view, R.id.txt_bookmark, "field 'bookmarkTextView'", TextView.class);
    viewBookmark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookmarkButtonClicked();
      }
    });
    target.storyCardTooltipLayout = Utils.findRequiredViewAsType(source, R.id.cl_story_card_tooltip, "field 'storyCardTooltipLayout'", ConstraintLayout.class);
    target.tooltipTextView = Utils.findRequiredViewAsType(source, R.id.txt_tooltip_text, "field 'tooltipTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_tooltip_action_text, "field 'tooltipActionTextView' and method 'onTooltipActionClicked'");
    target.tooltipActionTextView = Utils.castView(view, R.id.txt_tooltip_action_text, "field 'tooltipActionTextView'", TextView.class);
    viewTooltipAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTooltipActionClicked();
      }
    });
    target.userReactionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcy_story_card_user_reactions, "field 'userReactionsRecyclerView'", RecyclerView.class);
    // The play button has no holder field and is kept only here. Like the thumbnail, it calls
    // onClickThumbnail, so both views start the same action.
    view = Utils.findRequiredView(source, R.id.ib_my_videoview_play, "method 'onClickThumbnail'");
    viewPlayButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickThumbnail();
      }
    });

    // The string is resolved from the source view's context at bind time, so the holder keeps the
    // text for the configuration in effect then.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.baglantiYok = res.getString(R.string.internet_baglantisi_bulunamadi);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before any clearing, so a second
    // unbind finds null and throws instead of clearing twice.
    CardVideoNoAutoPlayableHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVideoCategory = null;
    target.tvVideoAdvertorial = null;
    target.tvVideoTitle = null;
    target.ivNewsPicture = null;
    target.tvElapsedTime = null;
    target.ll_root_container = null;
    target.likeTextView = null;
    target.shareTextView = null;
    target.bookmarkTextView = null;
    target.storyCardTooltipLayout = null;
    target.tooltipTextView = null;
    target.tooltipActionTextView = null;
    target.userReactionsRecyclerView = null;

    // Detaching the listeners stops the kept views from calling back into a holder whose view
    // fields are now null.
    viewNewsPicture.setOnClickListener(null);
    viewNewsPicture = null;
    viewLike.setOnClickListener(null);
    viewLike = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewBookmark.setOnClickListener(null);
    viewBookmark = null;
    viewTooltipAction.setOnClickListener(null);
    viewTooltipAction = null;
    viewPlayButton.setOnClickListener(null);
    viewPlayButton = null;
  }
}
