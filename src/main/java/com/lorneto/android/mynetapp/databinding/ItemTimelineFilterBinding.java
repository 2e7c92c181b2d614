/*
 * Inflates or wraps a timeline filter chip layout and keeps typed references to its root
 * ConstraintLayout, category icon and filter text. bind looks up the icon and text by id and takes
 * root straight from rootView, then builds the binding through the private constructor; both
 * inflate overloads end there. Callers set the icon and text and attach getRoot.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class ItemTimelineFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCategoryIcon;

  /**
   * Holds the same object as rootView, so root and getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView txtFilter;

  private ItemTimelineFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCategoryIcon, @NonNull ConstraintLayout root,
      @NonNull TextView txtFilter) {
    this.rootView = rootView;
    this.imgCategoryIcon = imgCategoryIcon;
    this.root = root;
    this.txtFilter = txtFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root ConstraintLayout gets no parent LayoutParams, so its layout_
    // attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only LayoutParams; attaching is explicit below, and throws
    // NullPointerException if requested with a null parent.
    View root = inflater.inflate(R.layout.item_timeline_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id tracks the lookup in progress; if both the icon and txtFilter are missing, the message
    // names img_category_icon.
    missingId: {
      id = R.id.img_category_icon;
      ImageView imgCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCategoryIcon == null) {
        break missingId;
      }

      // A cast, not a lookup: it throws ClassCastException if rootView is not a ConstraintLayout,
      // before txtFilter is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.txtFilter;
      TextView txtFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtFilter == null) {
        break missingId;
      }

      return new ItemTimelineFilterBinding((ConstraintLayout) rootView, imgCategoryIcon, root,
          txtFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
