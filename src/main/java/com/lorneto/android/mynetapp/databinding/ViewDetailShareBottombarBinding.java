/*
 * Binds the view_detail_share_bottombar layout, a LinearLayout root holding four ImageViews and a
 * MyTextView. The inflate overloads inflate it and pass the root to bind. bind looks up the five
 * children by id in field order and either returns a binding or throws naming the first absent
 * one. llBottombar is not looked up: it is the root, so it and getRoot refer to the same
 * LinearLayout.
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

public final class ViewDetailShareBottombarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBottombarShareFacebook;

  @NonNull
  public final ImageView ivBottombarShareOther;

  @NonNull
  public final ImageView ivBottombarShareTwitter;

  @NonNull
  public final ImageView ivBottombarShareWhatsapp;

  /**
   * Same object as rootView, exposed publicly while rootView stays private behind getRoot.
   */
  @NonNull
  public final LinearLayout llBottombar;

  @NonNull
  public final MyTextView tvBottombarShareComment;

  private ViewDetailShareBottombarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBottombarShareFacebook, @NonNull ImageView ivBottombarShareOther,
      @NonNull ImageView ivBottombarShareTwitter, @NonNull ImageView ivBottombarShareWhatsapp,
      @NonNull LinearLayout llBottombar, @NonNull MyTextView tvBottombarShareComment) {
    this.rootView = rootView;
    this.ivBottombarShareFacebook = ivBottombarShareFacebook;
    this.ivBottombarShareOther = ivBottombarShareOther;
    this.ivBottombarShareTwitter = ivBottombarShareTwitter;
    this.ivBottombarShareWhatsapp = ivBottombarShareWhatsapp;
    this.llBottombar = llBottombar;
    this.tvBottombarShareComment = tvBottombarShareComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailShareBottombarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailShareBottombarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated root because attachToRoot is false. When attachToParent is
    // true, the root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.view_detail_share_bottombar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailShareBottombarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // id moves through facebook, other, twitter, whatsapp, then comment. If all four ImageViews
    // are found but tv_bottombar_share_comment is not, id ends as R.id.tv_bottombar_share_comment
    // and the message names it.
    missingId: {
      id = R.id.iv_bottombar_share_facebook;
      ImageView ivBottombarShareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivBottombarShareFacebook == null) {
        break missingId;
      }

      id = R.id.iv_bottombar_share_other;
      ImageView ivBottombarShareOther = ViewBindings.findChildViewById(rootView, id);
      if (ivBottombarShareOther == null) {
        break missingId;
      }

      id = R.id.iv_bottombar_share_twitter;
      ImageView ivBottombarShareTwitter = ViewBindings.findChildViewById(rootView, id);
      if (ivBottombarShareTwitter == null) {
        break missingId;
      }

      id = R.id.iv_bottombar_share_whatsapp;
      ImageView ivBottombarShareWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivBottombarShareWhatsapp == null) {
        break missingId;
      }

      // A cast, not a lookup, so it never breaks out. A root that is not a LinearLayout throws
      // ClassCastException here, after four successful lookups.
      LinearLayout llBottombar = (LinearLayout) rootView;

      id = R.id.tv_bottombar_share_comment;
      MyTextView tvBottombarShareComment = ViewBindings.findChildViewById(rootView, id);
      if (tvBottombarShareComment == null) {
        break missingId;
      }

      return new ViewDetailShareBottombarBinding((LinearLayout) rootView, ivBottombarShareFacebook,
          ivBottombarShareOther, ivBottombarShareTwitter, ivBottombarShareWhatsapp, llBottombar,
          tvBottombarShareComment);
    }
    // Only reached by a break; the numeric id becomes a package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
