/*
 * Holds typed references to the notification chooser dialog's views: a switch, a thin view beneath
 * it, an OK button and a RecyclerView, all under a LinearLayout root. Both inflate overloads build
 * the layout and pass its root to bind, which looks each child up by id and either constructs the
 * holder or throws. A holder exists only after all four children were found, so callers can use
 * every field without null checks.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class DialogNotificationChooserBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the layout's top view to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat mainNotificationSwitch;

  @NonNull
  public final View mainNotificationSwitchBottomLine;

  @NonNull
  public final Button notificationChooserOk;

  @NonNull
  public final RecyclerView notificationRecyclerview;

  private DialogNotificationChooserBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat mainNotificationSwitch,
      @NonNull View mainNotificationSwitchBottomLine, @NonNull Button notificationChooserOk,
      @NonNull RecyclerView notificationRecyclerview) {
    this.rootView = rootView;
    this.mainNotificationSwitch = mainNotificationSwitch;
    this.mainNotificationSwitchBottomLine = mainNotificationSwitchBottomLine;
    this.notificationChooserOk = notificationChooserOk;
    this.notificationRecyclerview = notificationRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the real parent but attachToParent false lets the inflater build layout
    // params for that parent's type, and attaching is done separately below; attachToParent true
    // therefore needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.dialog_notification_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationChooserBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error message.
    int id;
    missingId: {
      id = R.id.main_notification_switch;
      SwitchCompat mainNotificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mainNotificationSwitch == null) {
        break missingId;
      }

      id = R.id.main_notification_switch_bottom_line;
      View mainNotificationSwitchBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (mainNotificationSwitchBottomLine == null) {
        break missingId;
      }

      id = R.id.notification_chooser_ok;
      Button notificationChooserOk = ViewBindings.findChildViewById(rootView, id);
      if (notificationChooserOk == null) {
        break missingId;
      }

      id = R.id.notification_recyclerview;
      RecyclerView notificationRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (notificationRecyclerview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all four
      // children were found.
      return new DialogNotificationChooserBinding((LinearLayout) rootView, mainNotificationSwitch,
          mainNotificationSwitchBottomLine, notificationChooserOk, notificationRecyclerview);
    }
    // Reached only through a break, so id holds the first missing child in lookup order; if both
    // the switch and the RecyclerView are absent, the message names main_notification_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
