/*
 * Wraps the module_comment_reply layout, whose root is a FrameLayout and is also exposed as
 * flCommentReply. inflate creates the layout, optionally adds it to a parent, and passes it to
 * bind, which looks up no children and only casts the root.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorneto.android.mynetapp.R;

public final class ModuleCommentReplyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flCommentReply;

  private ModuleCommentReplyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flCommentReply) {
    this.rootView = rootView;
    this.flCommentReply = flCommentReply;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so bind gets the root; attachToParent true with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.module_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCommentReplyBinding bind(@NonNull View rootView) {
    // Without any child lookup, this explicit check is what rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; a root that is not a FrameLayout throws ClassCastException here.
    FrameLayout flCommentReply = (FrameLayout) rootView;

    return new ModuleCommentReplyBinding((FrameLayout) rootView, flCommentReply);
  }
}
