/*
 * Gives typed access to the four required child views of the subs_module_left_menu_user_profile
 * layout: a RelativeLayout, two ImageViews and a MyTextView, all under a LinearLayout root. Each
 * inflate overload ends in bind, which looks the children up in a fixed order and stops at the
 * first one missing. The resulting holder only keeps references and does not create, copy or
 * change any view.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class SubsModuleLeftMenuUserProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout profileContainerLayout;

  @NonNull
  public final ImageView profileIconImageView;

  @NonNull
  public final MyTextView profileNameTextView;

  @NonNull
  public final ImageView profileProImageView;

  private SubsModuleLeftMenuUserProfileBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout profileContainerLayout, @NonNull ImageView profileIconImageView,
      @NonNull MyTextView profileNameTextView, @NonNull ImageView profileProImageView) {
    this.rootView = rootView;
    this.profileContainerLayout = profileContainerLayout;
    this.profileIconImageView = profileIconImageView;
    this.profileNameTextView = profileNameTextView;
    this.profileProImageView = profileProImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubsModuleLeftMenuUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubsModuleLeftMenuUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subs_module_left_menu_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubsModuleLeftMenuUserProfileBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names exactly the child that was
    // not found.
    int id;
    missingId: {
      id = R.id.profileContainerLayout;
      RelativeLayout profileContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileContainerLayout == null) {
        break missingId;
      }

      // Lookups run in field order. If both the icon and the name were missing, the icon is
      // reported, because the block exits at the first null.
      id = R.id.profileIconImageView;
      ImageView profileIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileIconImageView == null) {
        break missingId;
      }

      id = R.id.profileNameTextView;
      MyTextView profileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileNameTextView == null) {
        break missingId;
      }

      id = R.id.profileProImageView;
      ImageView profileProImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileProImageView == null) {
        break missingId;
      }

      // The root cast happens here, after all four lookups, and the constructor receives the views
      // in the same order as the fields.
      return new SubsModuleLeftMenuUserProfileBinding((LinearLayout) rootView,
          profileContainerLayout, profileIconImageView, profileNameTextView, profileProImageView);
    }
    // Worked case: a layout without profileProImageView passes the first three checks and breaks
    // at the fourth, so the thrown message ends in id/profileProImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
