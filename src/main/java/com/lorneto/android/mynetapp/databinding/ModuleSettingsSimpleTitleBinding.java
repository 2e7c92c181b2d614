/*
 * Binds a LinearLayout-rooted settings title row to a CardView, an ImageView and a plain TextView,
 * all required. It uses the same ids cv_settings_apps and iv_settings_apps_icon as
 * ModuleSettingsAppsBinding, resolved here within this layout. inflate creates the tree,
 * optionally attaches it, and hands it to bind. bind either returns the binding or throws a
 * NullPointerException naming the first absent id.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class ModuleSettingsSimpleTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvSettingsApps;

  @NonNull
  public final ImageView ivSettingsAppsIcon;

  @NonNull
  public final TextView tvTitle;

  private ModuleSettingsSimpleTitleBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvSettingsApps, @NonNull ImageView ivSettingsAppsIcon,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvSettingsApps = cvSettingsApps;
    this.ivSettingsAppsIcon = ivSettingsAppsIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSettingsSimpleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSettingsSimpleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation makes the call return this layout's root, which bind casts to
    // LinearLayout. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.module_settings_simple_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSettingsSimpleTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      // Checked last, so a missing tv_title is reported only when the card and the icon were both
      // found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ModuleSettingsSimpleTitleBinding((LinearLayout) rootView, cvSettingsApps, ivSettingsAppsIcon, tvTitle);
    }
    // The message uses the resource entry name, so a missing title yields a message ending in
    // id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
