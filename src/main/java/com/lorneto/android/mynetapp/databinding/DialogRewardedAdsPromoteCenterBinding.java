/*
 * Binds the centered promotion layout: an accept Button, an ImageView that serves as the decline
 * control, a content LinearLayout, two duration texts, a promotion text and a spacer view, under a
 * LinearLayout root. inflate creates the layout and calls bind, which resolves seven ids in a
 * fixed order. The holder is constructed only when all are present; otherwise bind throws with the
 * first missing id's resource name.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class DialogRewardedAdsPromoteCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  /**
   * Typed as ImageView, unlike the Button of the same name in the bottom promotion binding, so
   * click handling code cannot be shared by field type between the two.
   */
  @NonNull
  public final ImageView btnDecline;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDuration2;

  @NonNull
  public final TextView tvPromote;

  @NonNull
  public final View viewSpace;

  private DialogRewardedAdsPromoteCenterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAccept, @NonNull ImageView btnDecline, @NonNull LinearLayout llContent,
      @NonNull TextView tvDuration, @NonNull TextView tvDuration2, @NonNull TextView tvPromote,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.llContent = llContent;
    this.tvDuration = tvDuration;
    this.tvDuration2 = tvDuration2;
    this.tvPromote = tvPromote;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardedAdsPromoteCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardedAdsPromoteCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching is
    // done below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rewarded_ads_promote_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardedAdsPromoteCenterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error message.
    int id;
    missingId: {
      id = R.id.btn_accept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_decline;
      // A view under btn_decline that is not an ImageView fails at this assignment with
      // ClassCastException, not with the missing-view error.
      ImageView btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // tv_duration and tv_duration_2 are separate ids, so removing either from the layout makes
      // bind throw even if the other is present.
      id = R.id.tv_duration_2;
      TextView tvDuration2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration2 == null) {
        break missingId;
      }

      id = R.id.tv_promote;
      TextView tvPromote = ViewBindings.findChildViewById(rootView, id);
      if (tvPromote == null) {
        break missingId;
      }

      // viewSpace is typed as a plain View, so any view class under this id is accepted.
      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      return new DialogRewardedAdsPromoteCenterBinding((LinearLayout) rootView, btnAccept,
          btnDecline, llContent, tvDuration, tvDuration2, tvPromote, viewSpace);
    }
    // id still holds the last value assigned before the break; for example, if only view_space is
    // absent, all six earlier lookups succeeded and the message names view_space.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
