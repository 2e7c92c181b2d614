/*
 * Binds the subs_module_carousel_for_you_header_item layout: a LinearLayout root, one ImageView
 * and one MyTextView. Callers either inflate the layout or pass an existing tree to bind, and bind
 * throws if either child is absent.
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

public final class SubsModuleCarouselForYouHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by img_header among the root's descendants; it is never null once bound.
   */
  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final MyTextView txtHeaderTitle;

  private SubsModuleCarouselForYouHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgHeader, @NonNull MyTextView txtHeaderTitle) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.txtHeaderTitle = txtHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubsModuleCarouselForYouHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubsModuleCarouselForYouHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; attaching is decided by the flag
    // below.
    View root = inflater.inflate(R.layout.subs_module_carousel_for_you_header_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException at this point.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubsModuleCarouselForYouHeaderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_header;
      // Looked up first, so when both children are missing the message names img_header.
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.txt_header_title;
      // The declared type is MyTextView, so a plain TextView under this id throws
      // ClassCastException.
      MyTextView txtHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTitle == null) {
        break missingId;
      }

      return new SubsModuleCarouselForYouHeaderItemBinding((LinearLayout) rootView, imgHeader,
          txtHeaderTitle);
    }
    // Builds the name reported in the exception from the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
