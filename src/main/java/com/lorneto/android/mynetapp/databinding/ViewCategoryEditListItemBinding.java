/*
 * Binds the view_category_edit_list_item layout, a FrameLayout root holding a CardView, two
 * ImageViews, a LinearLayout and a MyTextView. The inflate overloads inflate the layout and hand
 * it to bind. bind fills each field in declaration order, by id lookup, and throws naming the
 * first absent id. llCheckable is not a child: it is the root, so it and getRoot return the same
 * object.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class ViewCategoryEditListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardDrag;

  @NonNull
  public final ImageView dragHandle;

  @NonNull
  public final ImageView ivCategoryIcon;

  /**
   * Same object as rootView; bind sets it by cast, not by an id lookup.
   */
  @NonNull
  public final FrameLayout llCheckable;

  @NonNull
  public final LinearLayout llCheckable2;

  @NonNull
  public final MyTextView text;

  private ViewCategoryEditListItemBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardDrag, @NonNull ImageView dragHandle, @NonNull ImageView ivCategoryIcon,
      @NonNull FrameLayout llCheckable, @NonNull LinearLayout llCheckable2,
      @NonNull MyTextView text) {
    this.rootView = rootView;
    this.cardDrag = cardDrag;
    this.dragHandle = dragHandle;
    this.ivCategoryIcon = ivCategoryIcon;
    this.llCheckable = llCheckable;
    this.llCheckable2 = llCheckable2;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategoryEditListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCategoryEditListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's root because attachToRoot is false. attachToParent alone
    // decides whether it is added to parent.
    View root = inflater.inflate(R.layout.view_category_edit_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCategoryEditListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Each check overwrites id first, so a break carries the id that failed. If card_drag and
    // drag_handle are found but iv_category_icon is not, the message names iv_category_icon.
    missingId: {
      id = R.id.card_drag;
      CardView cardDrag = ViewBindings.findChildViewById(rootView, id);
      if (cardDrag == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      ImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.iv_category_icon;
      ImageView ivCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryIcon == null) {
        break missingId;
      }

      // Placed among the lookups but does no search, so it can never break. The cast throws
      // ClassCastException if rootView is not a FrameLayout.
      FrameLayout llCheckable = (FrameLayout) rootView;

      id = R.id.ll_checkable2;
      LinearLayout llCheckable2 = ViewBindings.findChildViewById(rootView, id);
      if (llCheckable2 == null) {
        break missingId;
      }

      id = R.id.text;
      MyTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewCategoryEditListItemBinding((FrameLayout) rootView, cardDrag, dragHandle,
          ivCategoryIcon, llCheckable, llCheckable2, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
