/*
 * Connects the no-image story card's views to a CardStoryNoImageHolder and routes taps on the
 * comment count to clickShowComments. Lookups fail with an exception naming the field when an id
 * is missing or has the wrong type. unbind clears the holder fields and the listener, and may be
 * called only once.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public class CardStoryNoImageHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind to mark the binding as cleared.
   */
  private CardStoryNoImageHolder target;

  /**
   * Only the comment count is clickable, so this is the single listener that unbind detaches.
   */
  private View commentCountClickView;

  public CardStoryNoImageHolder_ViewBinding(CardStoryNoImageHolder target, View source) {
    this.target = target;

    View view;
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cv_news_card_no_image, "field 'cardView'", CardView.class);
    target.tvNewsCategory = Utils.findRequiredViewAsType(source, R.id.tv_news_category_no_image, "field 'tvNewsCategory'", MyTextView.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title_no_image, "field 'tvNewsTitle'", MyTextView.class);
    target.tvElapsedTime = Utils.findRequiredViewAsType(source, R.id.tv_elapsed_time_no_image, "field 'tvElapsedTime'", MyTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_count_no_image, "field 'tvCommentCount' and method 'clickShowComments'");
    target.tvCommentCount = Utils.castView(view, R.id.tv_comment_count_no_image, "field 'tvCommentCount'", MyTextView.class);
    commentCountClickView = view;
    // The debounced listener ignores rapid repeat taps and passes the tapped view to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickShowComments(clickedView);
      }
    });
    target.tvAdvertorial = Utils.findRequiredViewAsType(source, R.id.tv_news_advertorial_no_image, "field 'tvAdvertorial'", MyTextView.class);
    target.flBackground = Utils.findRequiredViewAsType(source, R.id.fl_background_no_image, "field 'flBackground'", FrameLayout.class);
    target.ll_root_container = Utils.findRequiredViewAsType(source, R.id.ll_root_container, "field 'll_root_container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CardStoryNoImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so a second call throws at the guard above.
    this.target = null;

    target.cardView = null;
    target.tvNewsCategory = null;
    target.tvNewsTitle = null;
    target.tvElapsedTime = null;
    target.tvCommentCount = null;
    target.tvAdvertorial = null;
    target.flBackground = null;
    target.ll_root_container = null;

    // Removing the listener drops the view's reference to the captured holder.
    commentCountClickView.setOnClickListener(null);
    commentCountClickView = null;
  }
}
