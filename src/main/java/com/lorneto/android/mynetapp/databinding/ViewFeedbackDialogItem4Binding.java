/*
 * Binds the view_feedback_dialog_item4 layout, a LinearLayout root with a single required
 * MyTextView, tvNot4Close. inflate produces the tree and defers to bind. Because bind needs only
 * one lookup, it checks it directly instead of using a labeled block.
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

public final class ViewFeedbackDialogItem4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView tvNot4Close;

  private ViewFeedbackDialogItem4Binding(@NonNull LinearLayout rootView,
      @NonNull MyTextView tvNot4Close) {
    this.rootView = rootView;
    this.tvNot4Close = tvNot4Close;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedbackDialogItem4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedbackDialogItem4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the inflated root comes back, not parent; attaching happens
    // below when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_feedback_dialog_item4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedbackDialogItem4Binding bind(@NonNull View rootView) {
    int id = R.id.tv_not4_close;
    MyTextView tvNot4Close = ViewBindings.findChildViewById(rootView, id);
    // Names the absent id in the message, for example ending in id/tv_not4_close, instead of
    // returning a binding with a null field.
    if (tvNot4Close == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if rootView is not a LinearLayout.
    return new ViewFeedbackDialogItem4Binding((LinearLayout) rootView, tvNot4Close);
  }
}
