/*
 * Inflates the view_feedback_dialog_item2 layout and exposes its LinearLayout root plus seven
 * required child views as typed final fields. Both inflate overloads end in bind. bind looks each
 * child up by id and stops with a NullPointerException naming the first absent id. Only when every
 * child is found does it call the private constructor, so every field of a returned instance is
 * non-null. An instance holds only these view references and never reads the tree again.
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
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class ViewFeedbackDialogItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final LinearLayout rlNot2WriteComment;

  @NonNull
  public final MyTextView tvNot2Choice1;

  @NonNull
  public final MyTextView tvNot2Choice2;

  @NonNull
  public final MyTextView tvNot2Choice3;

  @NonNull
  public final MyTextView tvNot2Close;

  /**
   * Reachable only through bind, which has already checked every argument.
   */
  private ViewFeedbackDialogItem2Binding(@NonNull LinearLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull LinearLayout rlNot2WriteComment,
      @NonNull MyTextView tvNot2Choice1, @NonNull MyTextView tvNot2Choice2,
      @NonNull MyTextView tvNot2Choice3, @NonNull MyTextView tvNot2Close) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.rlNot2WriteComment = rlNot2WriteComment;
    this.tvNot2Choice1 = tvNot2Choice1;
    this.tvNot2Choice2 = tvNot2Choice2;
    this.tvNot2Choice3 = tvNot2Choice3;
    this.tvNot2Close = tvNot2Close;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedbackDialogItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so adding getRoot() to a hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedbackDialogItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflated root comes back rather than parent;
    // parent only supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_feedback_dialog_item2, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedbackDialogItem2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.rl_not2_write_comment;
      LinearLayout rlNot2WriteComment = ViewBindings.findChildViewById(rootView, id);
      if (rlNot2WriteComment == null) {
        break missingId;
      }

      id = R.id.tv_not2_choice1;
      MyTextView tvNot2Choice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNot2Choice1 == null) {
        break missingId;
      }

      id = R.id.tv_not2_choice2;
      MyTextView tvNot2Choice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNot2Choice2 == null) {
        break missingId;
      }

      id = R.id.tv_not2_choice3;
      MyTextView tvNot2Choice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNot2Choice3 == null) {
        break missingId;
      }

      id = R.id.tv_not2_close;
      MyTextView tvNot2Close = ViewBindings.findChildViewById(rootView, id);
      if (tvNot2Close == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ViewFeedbackDialogItem2Binding((LinearLayout) rootView, iv1, iv2,
          rlNot2WriteComment, tvNot2Choice1, tvNot2Choice2, tvNot2Choice3, tvNot2Close);
    }
    // Example: if iv1 and iv2 exist but rl_not2_write_comment does not, id still holds
    // R.id.rl_not2_write_comment and the message ends with its full resource name, of the form
    // package:id/rl_not2_write_comment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
