/*
 * Binds the view_alert_list_item layout: bind looks up a MyTextView and two plain Views beneath a
 * RelativeLayout root and returns a binding with a final field for each. The inflate overloads
 * inflate the layout first and then call bind. A failed lookup ends bind with a
 * NullPointerException naming the resource.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class ViewAlertListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyTextView tvCityName;

  /**
   * vPriorAlertList2 and vPriorAlertList4 are typed only as View, so callers get no subclass
   * methods without a cast.
   */
  @NonNull
  public final View vPriorAlertList2;

  @NonNull
  public final View vPriorAlertList4;

  private ViewAlertListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull MyTextView tvCityName, @NonNull View vPriorAlertList2,
      @NonNull View vPriorAlertList4) {
    this.rootView = rootView;
    this.tvCityName = tvCityName;
    this.vPriorAlertList2 = vPriorAlertList2;
    this.vPriorAlertList4 = vPriorAlertList4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlertListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlertListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_alert_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlertListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Checks go tv_city_name, then vPriorAlertList2, then vPriorAlertList4. The first null breaks
    // out with id still set to that entry, and later ones are never looked up.
    missingId: {
      id = R.id.tv_city_name;
      MyTextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.vPriorAlertList2;
      View vPriorAlertList2 = ViewBindings.findChildViewById(rootView, id);
      if (vPriorAlertList2 == null) {
        break missingId;
      }

      id = R.id.vPriorAlertList4;
      View vPriorAlertList4 = ViewBindings.findChildViewById(rootView, id);
      if (vPriorAlertList4 == null) {
        break missingId;
      }

      return new ViewAlertListItemBinding((RelativeLayout) rootView, tvCityName, vPriorAlertList2,
          vPriorAlertList4);
    }
    // Converts the failed id to its package:type/entry resource name, so the message is readable
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
