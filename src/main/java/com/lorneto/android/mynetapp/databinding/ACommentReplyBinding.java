/*
 * Gives typed, final references to the views of the comment-reply layout so callers need not
 * search the tree themselves. Both inflate overloads build the view tree and pass it to bind. bind
 * finds each child by ID, stops at the first one that is absent, and hands the views it found to
 * the private constructor. The root RelativeLayout also serves as the reply container.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class ACommentReplyBinding implements ViewBinding {
  /**
   * Same object as rlDetailCommentReply; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDetailCommentSend;

  @NonNull
  public final EditText etDetailCommentMessage;

  @NonNull
  public final RelativeLayout rlDetailCommentReply;

  @NonNull
  public final MyTextView tvDetailCommentCharacterLimit;

  private ACommentReplyBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDetailCommentSend, @NonNull EditText etDetailCommentMessage,
      @NonNull RelativeLayout rlDetailCommentReply,
      @NonNull MyTextView tvDetailCommentCharacterLimit) {
    this.rootView = rootView;
    this.btnDetailCommentSend = btnDetailCommentSend;
    this.etDetailCommentMessage = etDetailCommentMessage;
    this.rlDetailCommentReply = rlDetailCommentReply;
    this.tvDetailCommentCharacterLimit = tvDetailCommentCharacterLimit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ACommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout attributes
    // against.
    return inflate(inflater, null, false);
  }

  /**
   * The parent must be non-null whenever attachToParent is true, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ACommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout parameters only; the
    // addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.a__comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ACommentReplyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btn_detail_comment_send;
      Button btnDetailCommentSend = ViewBindings.findChildViewById(rootView, id);
      if (btnDetailCommentSend == null) {
        break missingId;
      }

      id = R.id.et_detail_comment_message;
      EditText etDetailCommentMessage = ViewBindings.findChildViewById(rootView, id);
      if (etDetailCommentMessage == null) {
        break missingId;
      }

      // This is the root itself, taken by cast rather than by a child lookup. A root that is not a
      // RelativeLayout throws a ClassCastException here.
      RelativeLayout rlDetailCommentReply = (RelativeLayout) rootView;

      id = R.id.tv_detail_comment_character_limit;
      MyTextView tvDetailCommentCharacterLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailCommentCharacterLimit == null) {
        break missingId;
      }

      return new ACommentReplyBinding((RelativeLayout) rootView, btnDetailCommentSend,
          etDetailCommentMessage, rlDetailCommentReply, tvDetailCommentCharacterLimit);
    }
    // Reached only by a break, so id still holds the ID that failed. For example, if the EditText
    // is absent, id is R.id.et_detail_comment_message and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
