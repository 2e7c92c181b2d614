/*
 * Binds the view_feedback_dialog_item3 layout, a LinearLayout root holding two EditText fields and
 * two MyTextView children, all required. inflate builds the tree and hands it to bind. bind checks
 * the four ids in declaration order and constructs an instance only when all are found, so callers
 * never see a partly filled binding.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class ViewFeedbackDialogItem3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNot3Feedback;

  @NonNull
  public final EditText etNot3FeedbackMail;

  @NonNull
  public final MyTextView tvNot3Close;

  @NonNull
  public final MyTextView tvNot3SendFeedback;

  private ViewFeedbackDialogItem3Binding(@NonNull LinearLayout rootView,
      @NonNull EditText etNot3Feedback, @NonNull EditText etNot3FeedbackMail,
      @NonNull MyTextView tvNot3Close, @NonNull MyTextView tvNot3SendFeedback) {
    this.rootView = rootView;
    this.etNot3Feedback = etNot3Feedback;
    this.etNot3FeedbackMail = etNot3FeedbackMail;
    this.tvNot3Close = tvNot3Close;
    this.tvNot3SendFeedback = tvNot3SendFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedbackDialogItem3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedbackDialogItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root rather than parent;
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.view_feedback_dialog_item3, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedbackDialogItem3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first miss wins: if both EditTexts are present but
      // tv_not3_close is absent, the exception names tv_not3_close even if tv_not3_send_feedback
      // is also missing.
      id = R.id.et_not3_feedback;
      EditText etNot3Feedback = ViewBindings.findChildViewById(rootView, id);
      if (etNot3Feedback == null) {
        break missingId;
      }

      id = R.id.et_not3_feedback_mail;
      EditText etNot3FeedbackMail = ViewBindings.findChildViewById(rootView, id);
      if (etNot3FeedbackMail == null) {
        break missingId;
      }

      id = R.id.tv_not3_close;
      MyTextView tvNot3Close = ViewBindings.findChildViewById(rootView, id);
      if (tvNot3Close == null) {
        break missingId;
      }

      id = R.id.tv_not3_send_feedback;
      MyTextView tvNot3SendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvNot3SendFeedback == null) {
        break missingId;
      }

      // Reached only with all four views found; fails with ClassCastException if rootView is not a
      // LinearLayout.
      return new ViewFeedbackDialogItem3Binding((LinearLayout) rootView, etNot3Feedback,
          etNot3FeedbackMail, tvNot3Close, tvNot3SendFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
