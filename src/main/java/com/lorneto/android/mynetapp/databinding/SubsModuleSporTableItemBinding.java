/*
 * Maps the subs_module_spor_table_item layout to typed fields: an ImageView, three MyTextView
 * cells and the LinearLayout root, which also appears as llRootContainer. Callers inflate it
 * standalone or under a parent, or bind an existing view. Every path ends in bind, which checks
 * four children in order and throws for the first one absent.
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

public final class SubsModuleSporTableItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTeamIcon;

  /**
   * Points to the root LinearLayout itself, not to a child, because bind fills it by casting
   * rootView.
   */
  @NonNull
  public final LinearLayout llRootContainer;

  @NonNull
  public final MyTextView tvOrder;

  @NonNull
  public final MyTextView tvPoint;

  @NonNull
  public final MyTextView tvTeamName;

  private SubsModuleSporTableItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTeamIcon, @NonNull LinearLayout llRootContainer,
      @NonNull MyTextView tvOrder, @NonNull MyTextView tvPoint, @NonNull MyTextView tvTeamName) {
    this.rootView = rootView;
    this.ivTeamIcon = ivTeamIcon;
    this.llRootContainer = llRootContainer;
    this.tvOrder = tvOrder;
    this.tvPoint = tvPoint;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubsModuleSporTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubsModuleSporTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subs_module_spor_table_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubsModuleSporTableItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Resource ids in this layout use underscores, so field names differ from resource names;
      // for example, iv_team_icon feeds ivTeamIcon.
      id = R.id.iv_team_icon;
      ImageView ivTeamIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamIcon == null) {
        break missingId;
      }

      // This cast sits between lookups, so a missing icon is reported before a root that is not a
      // LinearLayout raises ClassCastException here.
      LinearLayout llRootContainer = (LinearLayout) rootView;

      id = R.id.tv_order;
      MyTextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_point;
      MyTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      MyTextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      return new SubsModuleSporTableItemBinding((LinearLayout) rootView, ivTeamIcon,
          llRootContainer, tvOrder, tvPoint, tvTeamName);
    }
    // Reached only through break, with id holding the last resource tried. For example, it holds
    // R.id.tv_point when tv_order exists but tv_point does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
