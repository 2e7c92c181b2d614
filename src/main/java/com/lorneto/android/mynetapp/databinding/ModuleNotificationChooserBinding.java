/*
 * Binds a FrameLayout-rooted layout holding one SwitchCompat. The root doubles as
 * notificationChooserFl, so rootView and notificationChooserFl are the same object, and only the
 * switch is found by id. inflate creates the tree unattached, optionally adds it to a parent, and
 * passes it to bind. bind throws a NullPointerException naming the switch's id if it is missing.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class ModuleNotificationChooserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout notificationChooserFl;

  @NonNull
  public final SwitchCompat notificationChooserSwitch;

  private ModuleNotificationChooserBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout notificationChooserFl,
      @NonNull SwitchCompat notificationChooserSwitch) {
    this.rootView = rootView;
    this.notificationChooserFl = notificationChooserFl;
    this.notificationChooserSwitch = notificationChooserSwitch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNotificationChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNotificationChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout's root itself, which bind needs; attaching here
    // would return parent instead.
    View root = inflater.inflate(R.layout.module_notification_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNotificationChooserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is reused as this field rather than looked up, so it needs no null check. It must
      // be a FrameLayout, or the cast throws ClassCastException.
      FrameLayout notificationChooserFl = (FrameLayout) rootView;

      id = R.id.notification_chooser_switch;
      SwitchCompat notificationChooserSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationChooserSwitch == null) {
        break missingId;
      }

      return new ModuleNotificationChooserBinding((FrameLayout) rootView, notificationChooserFl,
          notificationChooserSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
