/*
 * Gives typed access to the dialog_comment_feedback layout, a LinearLayout root with an image, a
 * title, and a comment container holding date, text and username views. The inflate overloads
 * inflate the layout, add it to a parent when asked, and then call bind. bind resolves six
 * children by id and reuses the root itself for the background layout. A missing child aborts
 * binding with an exception naming that child.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class DialogCommentFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDialogSuccess;

  /**
   * Refers to the same LinearLayout object that getRoot returns, not to a separate child.
   */
  @NonNull
  public final LinearLayout llDialogBg;

  @NonNull
  public final RelativeLayout rlCommentContainer;

  @NonNull
  public final MyTextView tvDetailCommentDate;

  @NonNull
  public final MyTextView tvDetailCommentText;

  @NonNull
  public final MyTextView tvDetailCommentUsername;

  @NonNull
  public final TextView txtDialogTitle;

  /**
   * Only bind calls this private constructor, and it does so after every looked-up child is
   * non-null.
   */
  private DialogCommentFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDialogSuccess, @NonNull LinearLayout llDialogBg,
      @NonNull RelativeLayout rlCommentContainer, @NonNull MyTextView tvDetailCommentDate,
      @NonNull MyTextView tvDetailCommentText, @NonNull MyTextView tvDetailCommentUsername,
      @NonNull TextView txtDialogTitle) {
    this.rootView = rootView;
    this.imgDialogSuccess = imgDialogSuccess;
    this.llDialogBg = llDialogBg;
    this.rlCommentContainer = rlCommentContainer;
    this.tvDetailCommentDate = tvDetailCommentDate;
    this.tvDetailCommentText = tvDetailCommentText;
    this.tvDetailCommentUsername = tvDetailCommentUsername;
    this.txtDialogTitle = txtDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to it separately, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_comment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentFeedbackBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // A break out of this block skips the return and lands on the error path with id set to the
    // failing lookup.
    missingId: {
      id = R.id.img_dialog_success;
      ImageView imgDialogSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogSuccess == null) {
        break missingId;
      }

      // No id lookup is done for this field. The root is cast and reused, so this cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llDialogBg = (LinearLayout) rootView;

      id = R.id.rl_comment_container;
      RelativeLayout rlCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlCommentContainer == null) {
        break missingId;
      }

      id = R.id.tv_detail_comment_date;
      MyTextView tvDetailCommentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailCommentDate == null) {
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

      id = R.id.txt_dialog_title;
      TextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      // Reached only if all six lookups succeed. rootView and llDialogBg are passed as the same
      // object.
      return new DialogCommentFeedbackBinding((LinearLayout) rootView, imgDialogSuccess, llDialogBg,
          rlCommentContainer, tvDetailCommentDate, tvDetailCommentText, tvDetailCommentUsername,
          txtDialogTitle);
    }
    // Converts the numeric id into its resource name for the message. If tv_detail_comment_text is
    // missing, img_dialog_success, rl_comment_container and tv_detail_comment_date have already
    // been found, id holds R.id.tv_detail_comment_text, and the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
