/*
 * Gives typed access to an inflated fragment_astrology_rising_sign_detail layout with a
 * ConstraintLayout root and five required children. The inflate overloads inflate the layout,
 * optionally attach it to a parent, and pass the root to bind. bind looks the children up in order
 * and builds the object only when all of them are present. The first missing one ends the search
 * with a NullPointerException naming its ID.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class FragmentAstrologyRisingSignDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAstrologyAdHolder;

  @NonNull
  public final ImageView imgAstrologySignIcon;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtPageTitle;

  @NonNull
  public final TextView txtSignTitle;

  /**
   * Called only from bind, after every child has been found.
   */
  private FragmentAstrologyRisingSignDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAstrologyAdHolder, @NonNull ImageView imgAstrologySignIcon,
      @NonNull TextView txtDesc, @NonNull TextView txtPageTitle, @NonNull TextView txtSignTitle) {
    this.rootView = rootView;
    this.flAstrologyAdHolder = flAstrologyAdHolder;
    this.imgAstrologySignIcon = imgAstrologySignIcon;
    this.txtDesc = txtDesc;
    this.txtPageTitle = txtPageTitle;
    this.txtSignTitle = txtSignTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAstrologyRisingSignDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAstrologyRisingSignDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so that bind gets the layout's root; the parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.fragment_astrology_rising_sign_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAstrologyRisingSignDetailBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the throw below can name whichever view was missing.
    int id;
    missingId: {
      id = R.id.fl_astrology_ad_holder;
      FrameLayout flAstrologyAdHolder = ViewBindings.findChildViewById(rootView, id);
      if (flAstrologyAdHolder == null) {
        break missingId;
      }

      id = R.id.img_astrology_sign_icon;
      ImageView imgAstrologySignIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAstrologySignIcon == null) {
        break missingId;
      }

      // If this lookup fails, id already holds txt_desc, so the message names it even when later
      // views are missing too.
      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_page_title;
      TextView txtPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPageTitle == null) {
        break missingId;
      }

      id = R.id.txt_sign_title;
      TextView txtSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSignTitle == null) {
        break missingId;
      }

      // The root is cast without a lookup; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new FragmentAstrologyRisingSignDetailBinding((ConstraintLayout) rootView,
          flAstrologyAdHolder, imgAstrologySignIcon, txtDesc, txtPageTitle, txtSignTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
