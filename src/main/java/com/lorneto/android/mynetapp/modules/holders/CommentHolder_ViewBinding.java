/*
 * Connects CommentHolder's ten view fields to the views in source by id, and clears them again.
 * The constructor looks up each id with findRequiredViewAsType, which throws IllegalStateException
 * naming the field when a view is missing or has the wrong type. unbind nulls the same ten fields.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public class CommentHolder_ViewBinding implements Unbinder {
  /**
   * This becomes null after unbind, and that null is what makes a second unbind throw.
   */
  private CommentHolder target;

  public CommentHolder_ViewBinding(CommentHolder target, View source) {
    this.target = target;

    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_detail_comment_username, "field 'tvUsername'", MyTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_detail_comment_date, "field 'tvDate'", MyTextView.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_detail_comment_report, "field 'tvReport'", MyTextView.class);
    target.ivReport = Utils.findRequiredViewAsType(source, R.id.iv_detail_comment_report, "field 'ivReport'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_detail_comment_text, "field 'tvText'", MyTextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_detail_comment_reply, "field 'tvReply'", MyTextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_detail_comment_like, "field 'ivLike'", ImageView.class);
    target.ivDislike = Utils.findRequiredViewAsType(source, R.id.iv_detail_comment_dislike, "field 'ivDislike'", ImageView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_detail_comment_progress, "field 'pbProgress'", CircularProgressBar.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_detail_comment_count, "field 'tvCommentCount'", MyTextView.class);
  }

  @Override
  public void unbind() {
    // The reference is read into a local and the field is cleared before the views are nulled, so
    // a repeated call fails at the check instead of touching a released holder.
    CommentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUsername = null;
    target.tvDate = null;
    target.tvReport = null;
    target.ivReport = null;
    target.tvText = null;
    target.tvReply = null;
    target.ivLike = null;
    target.ivDislike = null;
    target.pbProgress = null;
    target.tvCommentCount = null;
  }
}
