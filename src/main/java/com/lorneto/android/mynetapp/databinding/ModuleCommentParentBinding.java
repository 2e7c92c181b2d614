/*
 * Holds typed references to the views of the module_comment_parent layout, whose root is a
 * LinearLayout. The inflate overloads inflate that layout, add it to a parent only when asked, and
 * pass the root to bind. bind finds fifteen required children by id, takes the root itself as
 * llCommentParent, and builds the binding through the private constructor. Its fields and lookup
 * order are the same as in ModuleCommentChildBinding, so each layout must define the same ids for
 * both bindings to succeed.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.CustomProgressBar;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class ModuleCommentParentBinding implements ViewBinding {
  /**
   * Root returned by getRoot, filled by casting the view passed to bind to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDislike;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivReply;

  /**
   * Filled with the root view itself in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llCommentParent;

  @NonNull
  public final LinearLayout llDislike;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llReply;

  /**
   * Declared as the app's CustomProgressBar; the view behind pb_comment_progress must be of that
   * class for the lookup result to be assigned.
   */
  @NonNull
  public final CustomProgressBar pbCommentProgress;

  @NonNull
  public final MyTextView tvCommentDate;

  @NonNull
  public final MyTextView tvCommentText;

  @NonNull
  public final MyTextView tvCommentUsername;

  @NonNull
  public final MyTextView tvDislikeCount;

  @NonNull
  public final MyTextView tvLikeCount;

  @NonNull
  public final MyTextView tvReply;

  @NonNull
  public final MyTextView tvTotalCommentCount;

  /**
   * Private, so bind is the only source of instances and all arguments are already non-null.
   */
  private ModuleCommentParentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDislike,
      @NonNull ImageView ivLike, @NonNull ImageView ivReply,
      @NonNull LinearLayout llCommentParent, @NonNull LinearLayout llDislike,
      @NonNull LinearLayout llLike, @NonNull LinearLayout llProgress,
      @NonNull LinearLayout llReply, @NonNull CustomProgressBar pbCommentProgress,
      @NonNull MyTextView tvCommentDate, @NonNull MyTextView tvCommentText,
      @NonNull MyTextView tvCommentUsername, @NonNull MyTextView tvDislikeCount,
      @NonNull MyTextView tvLikeCount, @NonNull MyTextView tvReply,
      @NonNull MyTextView tvTotalCommentCount) {
    this.rootView = rootView;
    this.ivDislike = ivDislike;
    this.ivLike = ivLike;
    this.ivReply = ivReply;
    this.llCommentParent = llCommentParent;
    this.llDislike = llDislike;
    this.llLike = llLike;
    this.llProgress = llProgress;
    this.llReply = llReply;
    this.pbCommentProgress = pbCommentProgress;
    this.tvCommentDate = tvCommentDate;
    this.tvCommentText = tvCommentText;
    this.tvCommentUsername = tvCommentUsername;
    this.tvDislikeCount = tvDislikeCount;
    this.tvLikeCount = tvLikeCount;
    this.tvReply = tvReply;
    this.tvTotalCommentCount = tvTotalCommentCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is neither attached nor given layout params by a container.
   */
  @NonNull
  public static ModuleCommentParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommentParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by a separate addView so the value handed to bind is the inflated root. A
    // null parent with attachToParent true fails in addView with NullPointerException.
    View root = inflater.inflate(R.layout.module_comment_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root that contains every one of the fifteen looked-up ids.
   */
  @NonNull
  public static ModuleCommentParentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // The first missing id in this order is the one reported: with iv_reply and tv_comment_date
      // both absent, the message names iv_reply.
      id = R.id.iv_dislike;
      ImageView ivDislike = ViewBindings.findChildViewById(rootView, id);
      if (ivDislike == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_reply;
      ImageView ivReply = ViewBindings.findChildViewById(rootView, id);
      if (ivReply == null) {
        break missingId;
      }

      // Cast placed after the three image lookups, so a wrong root class only throws
      // ClassCastException once those lookups pass.
      LinearLayout llCommentParent = (LinearLayout) rootView;

      id = R.id.ll_dislike;
      LinearLayout llDislike = ViewBindings.findChildViewById(rootView, id);
      if (llDislike == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      LinearLayout llReply = ViewBindings.findChildViewById(rootView, id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.pb_comment_progress;
      CustomProgressBar pbCommentProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbCommentProgress == null) {
        break missingId;
      }

      id = R.id.tv_comment_date;
      MyTextView tvCommentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDate == null) {
        break missingId;
      }

      id = R.id.tv_comment_text;
      MyTextView tvCommentText = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentText == null) {
        break missingId;
      }

      id = R.id.tv_comment_username;
      MyTextView tvCommentUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentUsername == null) {
        break missingId;
      }

      id = R.id.tv_dislike_count;
      MyTextView tvDislikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDislikeCount == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      MyTextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      MyTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_total_comment_count;
      MyTextView tvTotalCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCommentCount == null) {
        break missingId;
      }

      // rootView and llCommentParent receive the same object here.
      return new ModuleCommentParentBinding((LinearLayout) rootView, ivDislike, ivLike, ivReply,
          llCommentParent, llDislike, llLike, llProgress, llReply, pbCommentProgress,
          tvCommentDate, tvCommentText, tvCommentUsername, tvDislikeCount, tvLikeCount, tvReply,
          tvTotalCommentCount);
    }
    // The failed id becomes a full package:type/entry name, and the failure is thrown as
    // NullPointerException rather than a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
