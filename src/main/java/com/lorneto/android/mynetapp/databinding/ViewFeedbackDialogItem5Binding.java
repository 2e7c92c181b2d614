/*
 * Binds the view_feedback_dialog_item5 layout, a LinearLayout root with two required MyTextView
 * children, tvNot5No and tvNot5Yes. Both inflate overloads route through bind, which finds each
 * child by id. The binding is built only when both children exist; otherwise bind throws, naming
 * the missing id.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class ViewFeedbackDialogItem5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView tvNot5No;

  @NonNull
  public final MyTextView tvNot5Yes;

  private ViewFeedbackDialogItem5Binding(@NonNull LinearLayout rootView,
      @NonNull MyTextView tvNot5No, @NonNull MyTextView tvNot5Yes) {
    this.rootView = rootView;
    this.tvNot5No = tvNot5No;
    this.tvNot5Yes = tvNot5Yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedbackDialogItem5Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; adding getRoot() to the screen is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedbackDialogItem5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; parent, if given, shapes its
    // layout parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_feedback_dialog_item5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedbackDialogItem5Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_not5_no;
      MyTextView tvNot5No = ViewBindings.findChildViewById(rootView, id);
      if (tvNot5No == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so if tv_not5_no is found and tv_not5_yes is not,
      // the message names tv_not5_yes.
      id = R.id.tv_not5_yes;
      MyTextView tvNot5Yes = ViewBindings.findChildViewById(rootView, id);
      if (tvNot5Yes == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, otherwise ClassCastException.
      return new ViewFeedbackDialogItem5Binding((LinearLayout) rootView, tvNot5No, tvNot5Yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
