/*
 * Gives typed access to the three required children of an inflated fragment_astrology_pager_item
 * layout, whose root must be a ConstraintLayout. The inflate overloads inflate the layout,
 * optionally attach it, and pass the root to bind. bind checks the children in order and builds
 * the object only when all of them are found; otherwise it throws NullPointerException naming the
 * first missing ID.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lorneto.android.mynetapp.R;

public final class FragmentAstrologyPagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlAstrologyNotifications;

  @NonNull
  public final SwitchMaterial switchAstrologyDailyReminder;

  @NonNull
  public final TextView txtAstrologyItemDetail;

  /**
   * Only bind calls this, after every argument has been found non-null.
   */
  private FragmentAstrologyPagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlAstrologyNotifications,
      @NonNull SwitchMaterial switchAstrologyDailyReminder,
      @NonNull TextView txtAstrologyItemDetail) {
    this.rootView = rootView;
    this.rlAstrologyNotifications = rlAstrologyNotifications;
    this.switchAstrologyDailyReminder = switchAstrologyDailyReminder;
    this.txtAstrologyItemDetail = txtAstrologyItemDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAstrologyPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAstrologyPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that bind gets the layout's root even when a parent is
    // given; the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_astrology_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAstrologyPagerItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so a failed check leaves it on the missing view for
    // the message below.
    int id;
    missingId: {
      id = R.id.rl_astrology_notifications;
      RelativeLayout rlAstrologyNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rlAstrologyNotifications == null) {
        break missingId;
      }

      id = R.id.switch_astrology_daily_reminder;
      SwitchMaterial switchAstrologyDailyReminder = ViewBindings.findChildViewById(rootView, id);
      if (switchAstrologyDailyReminder == null) {
        break missingId;
      }

      id = R.id.txt_astrology_item_detail;
      TextView txtAstrologyItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtAstrologyItemDetail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // three lookups have passed.
      return new FragmentAstrologyPagerItemBinding((ConstraintLayout) rootView,
          rlAstrologyNotifications, switchAstrologyDailyReminder, txtAstrologyItemDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with switch_astrology_daily_reminder absent, the first check passes and the
    // second breaks, so the message ends in that view's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
