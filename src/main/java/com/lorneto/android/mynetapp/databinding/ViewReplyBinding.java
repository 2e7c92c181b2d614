/*
 * Inflates or wraps the view_reply layout and exposes a LinearLayout root with a send button, an
 * EditText, a RelativeLayout, a TextInputLayout and a MyTextView. bind looks these up by id in
 * field order and builds the binding only when every lookup succeeds. commentTextLayout2 is the
 * root itself rather than a looked-up child, so it and getRoot() refer to one view.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class ViewReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend2;

  /**
   * Holds the root view, not a separate child, so anything set on it applies to the whole layout.
   */
  @NonNull
  public final LinearLayout commentTextLayout2;

  @NonNull
  public final EditText etMessage2;

  @NonNull
  public final RelativeLayout rlayout2;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final MyTextView tvShowAllComments;

  private ViewReplyBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend2,
      @NonNull LinearLayout commentTextLayout2, @NonNull EditText etMessage2,
      @NonNull RelativeLayout rlayout2, @NonNull TextInputLayout textInputLayout,
      @NonNull MyTextView tvShowAllComments) {
    this.rootView = rootView;
    this.btnSend2 = btnSend2;
    this.commentTextLayout2 = commentTextLayout2;
    this.etMessage2 = etMessage2;
    this.rlayout2 = rlayout2;
    this.textInputLayout = textInputLayout;
    this.tvShowAllComments = tvShowAllComments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root instead of parent. addView below
    // attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReplyBinding bind(@NonNull View rootView) {
    // On the first missing child view, jumps out with its id and throws below.
    int id;
    missingId: {
      id = R.id.btn_send2;
      Button btnSend2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSend2 == null) {
        break missingId;
      }

      // Taken from the root by cast, so no id is set or checked for it. A ClassCastException
      // results if rootView is not a LinearLayout.
      LinearLayout commentTextLayout2 = (LinearLayout) rootView;

      id = R.id.et_message2;
      EditText etMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (etMessage2 == null) {
        break missingId;
      }

      id = R.id.rlayout2;
      RelativeLayout rlayout2 = ViewBindings.findChildViewById(rootView, id);
      if (rlayout2 == null) {
        break missingId;
      }

      // The found view is cast implicitly on assignment, so a view with this id that is not a
      // TextInputLayout throws ClassCastException instead of being reported missing.
      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.tv_show_all_comments;
      MyTextView tvShowAllComments = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllComments == null) {
        break missingId;
      }

      return new ViewReplyBinding((LinearLayout) rootView, btnSend2, commentTextLayout2, etMessage2,
          rlayout2, textInputLayout, tvShowAllComments);
    }
    // Example: if et_message2 is missing, the break leaves id at R.id.et_message2 and the later
    // lookups are skipped, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
