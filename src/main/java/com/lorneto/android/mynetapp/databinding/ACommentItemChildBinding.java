/*
 * Holds typed references to the views of the a__comment_item_child layout, whose root is a
 * FrameLayout: like, dislike and report icons, a progress bar, a container and six text views.
 * inflate builds the view tree and passes it to bind, which resolves each child by ID and stops at
 * the first one absent. The private constructor only stores the results, so each instance is fixed
 * once bind returns. Unlike in the parent-item binding, rlCommentContainer here is a child found
 * by ID, not the root.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Every public field is non-null once bind succeeds, because bind throws instead of passing a null
 * in.
 */
public final class ACommentItemChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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

  private ACommentItemChildBinding(@NonNull FrameLayout rootView,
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
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout parameters and stays
   * detached.
   */
  @NonNull
  public static ACommentItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout root rather than parent.
   * When attachToParent is true, the root is added afterwards, which requires a non-null parent.
   */
  @NonNull
  public static ACommentItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.a__comment_item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Matches IDs only below rootView, so rootView must be this layout's FrameLayout root. Any other
   * view type fails with ClassCastException at construction, after all lookups have passed.
   */
  @NonNull
  public static ACommentItemChildBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. A break leaves it pointing at the view that was not
    // found.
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

      id = R.id.rl_comment_container;
      // rl_comment_container is a child in this layout, so it is searched like the other views.
      RelativeLayout rlCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlCommentContainer == null) {
        break missingId;
      }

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

      // The cast happens only after all eleven lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new ACommentItemChildBinding((FrameLayout) rootView, ivDetailCommentDislike,
          ivDetailCommentLike, ivDetailCommentReport, pbDetailCommentProgress, rlCommentContainer,
          tvDetailCommentCount, tvDetailCommentDate, tvDetailCommentReply, tvDetailCommentReport,
          tvDetailCommentText, tvDetailCommentUsername);
    }
    // Resolves the failing numeric ID to its resource name, so the NullPointerException message
    // names the missing view, for example one ending in id/tv_detail_comment_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
