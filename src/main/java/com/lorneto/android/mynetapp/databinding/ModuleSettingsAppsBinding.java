/*
 * Binds a LinearLayout-rooted settings row to four required children: a CardView, two ImageViews
 * and a MyTextView. The root is not reused as a field; every child is found by id under the root.
 * The inflate overloads build and optionally attach the tree and delegate to bind. bind returns a
 * populated binding or throws a NullPointerException naming the first missing id.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class ModuleSettingsAppsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvSettingsApps;

  @NonNull
  public final ImageView ivSettingsAppsIcon;

  @NonNull
  public final ImageView ivSettingsAppsIcon2;

  @NonNull
  public final MyTextView tvSettingsAppsTitle;

  private ModuleSettingsAppsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvSettingsApps, @NonNull ImageView ivSettingsAppsIcon,
      @NonNull ImageView ivSettingsAppsIcon2, @NonNull MyTextView tvSettingsAppsTitle) {
    this.rootView = rootView;
    this.cvSettingsApps = cvSettingsApps;
    this.ivSettingsAppsIcon = ivSettingsAppsIcon;
    this.ivSettingsAppsIcon2 = ivSettingsAppsIcon2;
    this.tvSettingsAppsTitle = tvSettingsAppsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSettingsAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSettingsAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the row's root for bind. addView then attaches it when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_settings_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSettingsAppsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of checks decides which id is reported: with both icons absent, the break
      // happens at iv_settings_apps_icon and iv_settings_apps_icon2 is never checked.
      id = R.id.cv_settings_apps;
      CardView cvSettingsApps = ViewBindings.findChildViewById(rootView, id);
      if (cvSettingsApps == null) {
        break missingId;
      }

      id = R.id.iv_settings_apps_icon;
      ImageView ivSettingsAppsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingsAppsIcon == null) {
        break missingId;
      }

      id = R.id.iv_settings_apps_icon2;
      ImageView ivSettingsAppsIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingsAppsIcon2 == null) {
        break missingId;
      }

      id = R.id.tv_settings_apps_title;
      MyTextView tvSettingsAppsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsAppsTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, else ClassCastException is thrown
      // before the binding exists.
      return new ModuleSettingsAppsBinding((LinearLayout) rootView, cvSettingsApps, ivSettingsAppsIcon, ivSettingsAppsIcon2, tvSettingsAppsTitle);
    }
    // Reached only through a break, so id is always one of the four ids set above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
