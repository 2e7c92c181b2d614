/*
 * Sets each view field of MyCommentView by id and clears them again. The one-argument constructor
 * searches the target itself; the two-argument one searches a given source view. unbind nulls
 * every field and the target reference and may run only once.
 */
package com.lorneto.android.mynetapp.customviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;

public class MyCommentView_ViewBinding implements Unbinder {
  private MyCommentView target;

  /**
   * Uses the view as its own search root, which works because MyCommentView inflates its layout
   * into itself.
   */
  public MyCommentView_ViewBinding(MyCommentView target) {
    this(target, target);
  }

  public MyCommentView_ViewBinding(MyCommentView target, View source) {
    this.target = target;

    // Throws, naming the field in the message, when the id is absent or the view has another type.
    target.tvCommentUsername = Utils.findRequiredViewAsType(source, R.id.tv_comment_username, "field 'tvCommentUsername'", MyTextView.class);
    target.tvCommentDate = Utils.findRequiredViewAsType(source, R.id.tv_comment_date, "field 'tvCommentDate'", MyTextView.class);
    target.tvCommentText = Utils.findRequiredViewAsType(source, R.id.tv_comment_text, "field 'tvCommentText'", MyTextView.class);
    target.ivReply = Utils.findRequiredViewAsType(source, R.id.iv_reply, "field 'ivReply'", ImageView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", MyTextView.class);
    target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
    target.tvTotalCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_total_comment_count, "field 'tvTotalCommentCount'", MyTextView.class);
    target.commentProgress = Utils.findRequiredViewAsType(source, R.id.pb_comment_progress, "field 'commentProgress'", CustomProgressBar.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", MyTextView.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    target.ivDislike = Utils.findRequiredViewAsType(source, R.id.iv_dislike, "field 'ivDislike'", ImageView.class);
    target.tvDislikeCount = Utils.findRequiredViewAsType(source, R.id.tv_dislike_count, "field 'tvDislikeCount'", MyTextView.class);
    target.llDislike = Utils.findRequiredViewAsType(source, R.id.ll_dislike, "field 'llDislike'", LinearLayout.class);
    target.llCommentParent = Utils.findRequiredViewAsType(source, R.id.ll_comment_parent, "field 'llCommentParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCommentView target = this.target;
    // A second unbind throws, because the target reference was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommentUsername = null;
    target.tvCommentDate = null;
    target.tvCommentText = null;
    target.ivReply = null;
    target.tvReply = null;
    target.llReply = null;
    target.tvTotalCommentCount = null;
    target.commentProgress = null;
    target.llProgress = null;
    target.ivLike = null;
    target.tvLikeCount = null;
    target.llLike = null;
    target.ivDislike = null;
    target.tvDislikeCount = null;
    target.llDislike = null;
    target.llCommentParent = null;
  }
}
