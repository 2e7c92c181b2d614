/*
 * Inflates or wraps the view_settings_switcher layout and exposes its LinearLayout root with a
 * CardView, an ImageView, a nested LinearLayout and a MySwitch. The inflate overloads feed bind,
 * which checks the four ids in order and throws a NullPointerException naming the first one not
 * found. Each field is final and set once in the private constructor, so callers get a binding
 * only through inflate or bind.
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
import com.lorneto.android.mynetapp.customviews.MySwitch;

public final class ViewSettingsSwitcherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvSettingsApps;

  @NonNull
  public final ImageView ivSettingsAppsIcon;

  /**
   * A child LinearLayout found by the id ly_container, distinct from the root returned by
   * getRoot().
   */
  @NonNull
  public final LinearLayout lyContainer;

  @NonNull
  public final MySwitch moduleSettingsSwitcher;

  private ViewSettingsSwitcherBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvSettingsApps, @NonNull ImageView ivSettingsAppsIcon,
      @NonNull LinearLayout lyContainer, @NonNull MySwitch moduleSettingsSwitcher) {
    this.rootView = rootView;
    this.cvSettingsApps = cvSettingsApps;
    this.ivSettingsAppsIcon = ivSettingsAppsIcon;
    this.lyContainer = lyContainer;
    this.moduleSettingsSwitcher = moduleSettingsSwitcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingsSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingsSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value the inflated root. Attaching afterwards by hand
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_settings_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingsSwitcherBinding bind(@NonNull View rootView) {
    // On the first missing child view, jumps out with its id and throws below.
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

      id = R.id.ly_container;
      LinearLayout lyContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyContainer == null) {
        break missingId;
      }

      id = R.id.module_settings_switcher;
      // Assignment casts the found view to MySwitch, so a view of another type with this id throws
      // ClassCastException rather than being reported missing.
      MySwitch moduleSettingsSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (moduleSettingsSwitcher == null) {
        break missingId;
      }

      return new ViewSettingsSwitcherBinding((LinearLayout) rootView, cvSettingsApps,
          ivSettingsAppsIcon, lyContainer, moduleSettingsSwitcher);
    }
    // Example: if cv_settings_apps and module_settings_switcher are both absent, only
    // cv_settings_apps is reported, because the first break ends the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
