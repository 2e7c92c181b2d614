/*
 * Holds typed references to the views of the a__comment layout, whose root LinearLayout doubles as
 * commentContainer. Both inflate overloads inflate the layout and pass the result to bind. bind
 * looks up each child by ID and builds the instance through the private constructor, so its fields
 * are fixed from then on. getRoot returns the root so a caller can add it to a parent or set it as
 * content.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class ACommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commentContainer;

  @NonNull
  public final RecyclerView rvPeakComments;

  @NonNull
  public final TabLayout tablayoutComment;

  @NonNull
  public final MyTextView tvDetailCommentTitle;

  @NonNull
  public final MyTextView tvShowAllComments;

  @NonNull
  public final View viewBottomDivider;

  private ACommentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout commentContainer,
      @NonNull RecyclerView rvPeakComments, @NonNull TabLayout tablayoutComment,
      @NonNull MyTextView tvDetailCommentTitle, @NonNull MyTextView tvShowAllComments,
      @NonNull View viewBottomDivider) {
    this.rootView = rootView;
    this.commentContainer = commentContainer;
    this.rvPeakComments = rvPeakComments;
    this.tablayoutComment = tablayoutComment;
    this.tvDetailCommentTitle = tvDetailCommentTitle;
    this.tvShowAllComments = tvShowAllComments;
    this.viewBottomDivider = viewBottomDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ACommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it. The
   * inflater always gets false, so parent only supplies layout parameters and the inflater returns
   * the layout root.
   */
  @NonNull
  public static ACommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.a__comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ACommentBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup fails and the block is left, id still
    // holds the ID that was missing.
    int id;
    missingId: {
      // The root is the container itself, so it is cast rather than searched;
      // ViewBindings.findChildViewById only looks beneath rootView. A root that is not a
      // LinearLayout raises ClassCastException.
      LinearLayout commentContainer = (LinearLayout) rootView;

      id = R.id.rv_peak_comments;
      RecyclerView rvPeakComments = ViewBindings.findChildViewById(rootView, id);
      if (rvPeakComments == null) {
        // Lookups run in declaration order, so only the first missing view is reported.
        break missingId;
      }

      id = R.id.tablayout_comment;
      TabLayout tablayoutComment = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutComment == null) {
        break missingId;
      }

      id = R.id.tv_detail_comment_title;
      MyTextView tvDetailCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailCommentTitle == null) {
        break missingId;
      }

      id = R.id.tv_show_all_comments;
      MyTextView tvShowAllComments = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllComments == null) {
        break missingId;
      }

      id = R.id.view_bottom_divider;
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      return new ACommentBinding((LinearLayout) rootView, commentContainer, rvPeakComments,
          tablayoutComment, tvDetailCommentTitle, tvShowAllComments, viewBottomDivider);
    }
    // getResourceName turns the numeric ID into its resource name, for example one ending in
    // id/rv_peak_comments, so the error message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
