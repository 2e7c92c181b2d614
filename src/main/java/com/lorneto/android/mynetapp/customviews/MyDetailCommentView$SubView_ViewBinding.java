/*
 * Looks up the ten view fields of a MyDetailCommentView.SubView in a given view by resource id and
 * sets them, then clears them on unbind as an Unbinder. The constructor does all the binding, and
 * unbind can succeed only once per instance.
 */
package com.lorneto.android.mynetapp.customviews;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.lorneto.android.mynetapp.R;

public class MyDetailCommentView$SubView_ViewBinding implements Unbinder {
  /**
   * Kept so unbind knows which object's fields to clear; set to null by the first unbind, which is
   * how a second call is detected.
   */
  private MyDetailCommentView.SubView target;

  public MyDetailCommentView$SubView_ViewBinding(MyDetailCommentView.SubView target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from source or the view has
    // another type, so a layout mismatch fails at bind time.
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_detail_comment_username, "field 'tvUsername'", MyTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_detail_comment_date, "field 'tvDate'", MyTextView.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_detail_comment_report, "field 'tvReport'", MyTextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_detail_comment_text, "field 'tvText'", MyTextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_detail_comment_reply, "field 'tvReply'", MyTextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_detail_comment_count, "field 'tvCommentCount'", MyTextView.class);
    target.ivDislike = Utils.findRequiredViewAsType(source, R.id.iv_detail_comment_dislike, "field 'ivDislike'", ImageView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_detail_comment_like, "field 'ivLike'", ImageView.class);
    target.ivReport = Utils.findRequiredViewAsType(source, R.id.iv_detail_comment_report, "field 'ivReport'", ImageView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_detail_comment_progress, "field 'pbProgress'", CircularProgressBar.class);
  }

  @Override
  public void unbind() {
    MyDetailCommentView.SubView target = this.target;
    // The check comes before this.target is cleared, so a repeated unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUsername = null;
    target.tvDate = null;
    target.tvReport = null;
    target.tvText = null;
    target.tvReply = null;
    target.tvCommentCount = null;
    target.ivDislike = null;
    target.ivLike = null;
    target.ivReport = null;
    target.pbProgress = null;
  }
}
