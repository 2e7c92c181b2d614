/*
 * Holds typed references to the views of the a__comment_item_parent layout: three icons, a
 * circular progress bar and six text views, plus rlCommentContainer, which is the RelativeLayout
 * root itself. inflate builds the tree and passes it to bind, which checks each child ID in turn
 * and throws, naming the first one missing. The private constructor just stores what bind found.
 * The field names match the child-item binding, so code that fills either row can use the same
 * names.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

/**
 * Once bind succeeds, rootView and rlCommentContainer refer to the same RelativeLayout object.
 */
public final class ACommentItemParentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDetailCommentDislike;

  @NonNull
  public final ImageView ivDetailCommentLike;

  @NonNull
  public final ImageView ivDetailCommentReport;

  @NonNull
  public final CircularProgressBar pbDetailCommentProgress;

  @NonNull
  public final RelativeLayout rlCommentContainer;

  @NonNull
  public final MyTextView tvDetailCommentCount;

  @NonNull
  public final MyTextView tvDetailCommentDate;

  @NonNull
  public final MyTextView tvDetailCommentReply;

  @NonNull
  public final MyTextView tvDetailCommentReport;

  @NonNull
  public final MyTextView tvDetailCommentText;

  @NonNull
  public final MyTextView tvDetailCommentUsername;

  private ACommentItemParentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDetailCommentDislike, @NonNull ImageView ivDetailCommentLike,
      @NonNull ImageView ivDetailCommentReport,
      @NonNull CircularProgressBar pbDetailCommentProgress,
      @NonNull RelativeLayout rlCommentContainer, @NonNull MyTextView tvDetailCommentCount,
      @NonNull MyTextView tvDetailCommentDate, @NonNull MyTextView tvDetailCommentReply,
      @NonNull MyTextView tvDetailCommentReport, @NonNull MyTextView tvDetailCommentText,
      @NonNull MyTextView tvDetailCommentUsername) {
    this.rootView = rootView;
    this.ivDetailCommentDislike = ivDetailCommentDislike;
    this.ivDetailCommentLike = ivDetailCommentLike;
    this.ivDetailCommentReport = ivDetailCommentReport;
    this.pbDetailCommentProgress = pbDetailCommentProgress;
    this.rlCommentContainer = rlCommentContainer;
    this.tvDetailCommentCount = tvDetailCommentCount;
    this.tvDetailCommentDate = tvDetailCommentDate;
    this.tvDetailCommentReply = tvDetailCommentReply;
    this.tvDetailCommentReport = tvDetailCommentReport;
    this.tvDetailCommentText = tvDetailCommentText;
    this.tvDetailCommentUsername = tvDetailCommentUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no parent to build parameters
   * from, and the view stays detached.
   */
  @NonNull
  public static ACommentItemParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the inflated root. A true
   * attachToParent then adds that root by hand and needs a non-null parent.
   */
  @NonNull
  public static ACommentItemParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.a__comment_item_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ACommentItemParentBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so that after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_detail_comment_dislike;
      ImageView ivDetailCommentDislike = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailCommentDislike == null) {
        break missingId;
      }

      id = R.id.iv_detail_comment_like;
      ImageView ivDetailCommentLike = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailCommentLike == null) {
        break missingId;
      }

      id = R.id.iv_detail_comment_report;
      ImageView ivDetailCommentReport = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailCommentReport == null) {
        break missingId;
      }

      id = R.id.pb_detail_comment_progress;
      CircularProgressBar pbDetailCommentProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbDetailCommentProgress == null) {
        break missingId;
      }

      // The container is the root, not a child, so it is cast instead of looked up; the lookup
      // helper searches only beneath rootView. No id assignment is needed here, because this step
      // cannot break out. A root that is not a RelativeLayout raises ClassCastException here, and
      // only after the first four lookups have succeeded.
      RelativeLayout rlCommentContainer = (RelativeLayout) rootView;

      id = R.id.tv_detail_comment_count;
      MyTextView tvDetailCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_detail_comment_date;
      MyTextView tvDetailCommentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailCommentDate == null) {
        break missingId;
      }

      id = R.id.tv_detail_comment_reply;
      MyTextView tvDetailCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailCommentReply == null) {
        break missingId;
      }

      id = R.id.tv_detail_comment_report;
      MyTextView tvDetailCommentReport = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailCommentReport == null) {
        break missingId;
      }

      id = R.id.tv_detail_comment_text;
      MyTextView tvDetailCommentText = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailCommentText == null) {
        break missingId;
      }

      id = R.id.tv_detail_comment_username;
      MyTextView tvDetailCommentUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailCommentUsername == null) {
        break missingId;
      }

      // Reached only when all ten child lookups found their views. Each result is passed in the
      // constructor's parameter order.
      return new ACommentItemParentBinding((RelativeLayout) rootView, ivDetailCommentDislike,
          ivDetailCommentLike, ivDetailCommentReport, pbDetailCommentProgress, rlCommentContainer,
          tvDetailCommentCount, tvDetailCommentDate, tvDetailCommentReply, tvDetailCommentReport,
          tvDetailCommentText, tvDetailCommentUsername);
    }
    // getResourceName converts the stored ID into a name, for example one ending in
    // id/tv_detail_comment_text, so the error names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
