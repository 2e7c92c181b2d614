/*
 * Binds the four children of a notification card, three text views and one image view, to non-null
 * fields under a RelativeLayout root. Both inflate methods funnel into bind, which looks up each
 * child by resource ID. It then either builds the instance or throws an exception naming the first
 * missing ID, and keeps no state beyond the bound views.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

/**
 * Fields are final and set only through bind, so an instance's bound views never change; binding
 * another inflated layout needs a new instance.
 */
public final class ModuleCardNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cardNotificationDate;

  @NonNull
  public final TextView cardNotificationDesc;

  @NonNull
  public final ImageView cardNotificationImage;

  @NonNull
  public final TextView cardNotificationTitle;

  private ModuleCardNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cardNotificationDate, @NonNull TextView cardNotificationDesc,
      @NonNull ImageView cardNotificationImage, @NonNull TextView cardNotificationTitle) {
    this.rootView = rootView;
    this.cardNotificationDate = cardNotificationDate;
    this.cardNotificationDesc = cardNotificationDesc;
    this.cardNotificationImage = cardNotificationImage;
    this.cardNotificationTitle = cardNotificationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCardNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCardNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value the inflated root rather than the parent, while a
    // non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.module_card_notification, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCardNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null, so when several views are missing
    // only the first in this order is reported.
    missingId: {
      id = R.id.card_notification_date;
      TextView cardNotificationDate = ViewBindings.findChildViewById(rootView, id);
      if (cardNotificationDate == null) {
        break missingId;
      }

      id = R.id.card_notification_desc;
      TextView cardNotificationDesc = ViewBindings.findChildViewById(rootView, id);
      if (cardNotificationDesc == null) {
        break missingId;
      }

      id = R.id.card_notification_image;
      ImageView cardNotificationImage = ViewBindings.findChildViewById(rootView, id);
      if (cardNotificationImage == null) {
        break missingId;
      }

      id = R.id.card_notification_title;
      TextView cardNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardNotificationTitle == null) {
        break missingId;
      }

      // The root cast is deferred until all children are found, so a root that is not a
      // RelativeLayout and also lacks a child throws the missing-ID exception first.
      return new ModuleCardNotificationBinding((RelativeLayout) rootView, cardNotificationDate,
          cardNotificationDesc, cardNotificationImage, cardNotificationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
