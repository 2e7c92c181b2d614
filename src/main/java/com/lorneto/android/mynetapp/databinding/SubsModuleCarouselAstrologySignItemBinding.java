/*
 * Binds the subs_module_carousel_astrology_sign_item layout: a LinearLayout root holding an
 * ImageView and two MyTextView children. Inflation and binding follow the same path as the other
 * bindings, with bind as the single place that checks that each child exists.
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

public final class SubsModuleCarouselAstrologySignItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MyTextView, so bind accepts only a view of that class under this id.
   */
  @NonNull
  public final MyTextView signDate;

  @NonNull
  public final ImageView signIcon;

  @NonNull
  public final MyTextView signName;

  private SubsModuleCarouselAstrologySignItemBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView signDate, @NonNull ImageView signIcon, @NonNull MyTextView signName) {
    this.rootView = rootView;
    this.signDate = signDate;
    this.signIcon = signIcon;
    this.signName = signName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubsModuleCarouselAstrologySignItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubsModuleCarouselAstrologySignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned root is the item layout rather than the
    // parent.
    View root = inflater.inflate(R.layout.subs_module_carousel_astrology_sign_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubsModuleCarouselAstrologySignItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.sign_date;
      // A view of another class under sign_date makes this assignment throw ClassCastException
      // rather than break.
      MyTextView signDate = ViewBindings.findChildViewById(rootView, id);
      if (signDate == null) {
        break missingId;
      }

      id = R.id.sign_icon;
      ImageView signIcon = ViewBindings.findChildViewById(rootView, id);
      if (signIcon == null) {
        break missingId;
      }

      id = R.id.sign_name;
      MyTextView signName = ViewBindings.findChildViewById(rootView, id);
      if (signName == null) {
        break missingId;
      }

      // The arguments follow the constructor order date, icon, name, not the order of the lookups'
      // layout positions.
      return new SubsModuleCarouselAstrologySignItemBinding((LinearLayout) rootView, signDate,
          signIcon, signName);
    }
    // Reached only through a break, with id holding whichever of the three lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
