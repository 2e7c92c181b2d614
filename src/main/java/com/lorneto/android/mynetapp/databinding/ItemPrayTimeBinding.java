/*
 * Holds the views of the item_pray_time layout, a LinearLayout root with two MyTextView children
 * for an hour and a title. inflate builds the tree and passes it to bind. bind finds both children
 * by id, hour first, and either returns the binding or throws a NullPointerException naming the
 * first missing id.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class ItemPrayTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MyTextView, so the layout must declare that class at this id. The generic result of
   * findChildViewById is cast on assignment, so a different view type there would fail with
   * ClassCastException.
   */
  @NonNull
  public final MyTextView txtPrayTimeItemHour;

  @NonNull
  public final MyTextView txtPrayTimeItemTitle;

  private ItemPrayTimeBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView txtPrayTimeItemHour, @NonNull MyTextView txtPrayTimeItemTitle) {
    this.rootView = rootView;
    this.txtPrayTimeItemHour = txtPrayTimeItemHour;
    this.txtPrayTimeItemTitle = txtPrayTimeItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrayTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrayTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pray_time, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrayTimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.txt_pray_time_item_hour;
      MyTextView txtPrayTimeItemHour = ViewBindings.findChildViewById(rootView, id);
      if (txtPrayTimeItemHour == null) {
        break missingId;
      }

      id = R.id.txt_pray_time_item_title;
      MyTextView txtPrayTimeItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPrayTimeItemTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ItemPrayTimeBinding((LinearLayout) rootView, txtPrayTimeItemHour,
          txtPrayTimeItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
