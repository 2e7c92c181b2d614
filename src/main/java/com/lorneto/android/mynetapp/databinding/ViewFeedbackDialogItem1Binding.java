/*
 * Binds the view_feedback_dialog_item1 layout, a LinearLayout root holding three MyTextView
 * children. The inflate overloads inflate the layout and pass its root to bind. bind finds the
 * three children by id and returns a binding with a final field for each, or throws naming the
 * first absent one.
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

public final class ViewFeedbackDialogItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView tvNot1Close;

  @NonNull
  public final MyTextView tvNot1No;

  @NonNull
  public final MyTextView tvNot1Yes;

  private ViewFeedbackDialogItem1Binding(@NonNull LinearLayout rootView,
      @NonNull MyTextView tvNot1Close, @NonNull MyTextView tvNot1No,
      @NonNull MyTextView tvNot1Yes) {
    this.rootView = rootView;
    this.tvNot1Close = tvNot1Close;
    this.tvNot1No = tvNot1No;
    this.tvNot1Yes = tvNot1Yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedbackDialogItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedbackDialogItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the root itself. attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.view_feedback_dialog_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedbackDialogItem1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Order is tv_not1_close, tv_not1_no, tv_not1_yes. If tv_not1_close is found and tv_not1_no is
    // not, id is left on tv_not1_no and tv_not1_yes is never searched.
    missingId: {
      id = R.id.tv_not1_close;
      MyTextView tvNot1Close = ViewBindings.findChildViewById(rootView, id);
      if (tvNot1Close == null) {
        break missingId;
      }

      id = R.id.tv_not1_no;
      MyTextView tvNot1No = ViewBindings.findChildViewById(rootView, id);
      if (tvNot1No == null) {
        break missingId;
      }

      id = R.id.tv_not1_yes;
      MyTextView tvNot1Yes = ViewBindings.findChildViewById(rootView, id);
      if (tvNot1Yes == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ViewFeedbackDialogItem1Binding((LinearLayout) rootView, tvNot1Close, tvNot1No,
          tvNot1Yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
