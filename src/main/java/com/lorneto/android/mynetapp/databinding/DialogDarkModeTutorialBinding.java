/*
 * Gives typed access to the dialog_dark_mode_tutorial layout, a FrameLayout root with two required
 * image views. Inflating runs through bind, which looks up both images by id, fails on the first
 * one that is absent, and otherwise builds an instance holding the root and both images.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class DialogDarkModeTutorialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCloseDialog1;

  @NonNull
  public final ImageView ivCloseDialog2;

  private DialogDarkModeTutorialBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCloseDialog1, @NonNull ImageView ivCloseDialog2) {
    this.rootView = rootView;
    this.ivCloseDialog1 = ivCloseDialog1;
    this.ivCloseDialog2 = ivCloseDialog2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDarkModeTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDarkModeTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params. The add to the parent is done explicitly
    // when attachToParent is set.
    View root = inflater.inflate(R.layout.dialog_dark_mode_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDarkModeTutorialBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // The label gives both lookups a shared exit to the error path, carrying the id that was not
    // found.
    missingId: {
      id = R.id.iv_close_dialog_1;
      ImageView ivCloseDialog1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog1 == null) {
        break missingId;
      }

      id = R.id.iv_close_dialog_2;
      ImageView ivCloseDialog2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new DialogDarkModeTutorialBinding((FrameLayout) rootView, ivCloseDialog1,
          ivCloseDialog2);
    }
    // For example, if only iv_close_dialog_2 is absent, the first lookup passes, id ends at
    // R.id.iv_close_dialog_2, and that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
