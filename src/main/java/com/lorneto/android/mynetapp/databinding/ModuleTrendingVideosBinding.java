/*
 * Exposes the views of the module_trending_videos layout, a card root holding a list and its
 * title, as typed final fields. inflate inflates the layout and delegates to bind, which checks
 * both required children before constructing the binding. After that, callers drive the list and
 * title through the fields without further lookups.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lorneto.android.mynetapp.R;

public final class ModuleTrendingVideosBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RecyclerView rcyAffiliateTrending;

  @NonNull
  public final AppCompatTextView txtAffiliateTrendingModuleTitle;

  private ModuleTrendingVideosBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView rcyAffiliateTrending,
      @NonNull AppCompatTextView txtAffiliateTrendingModuleTitle) {
    this.rootView = rootView;
    this.rcyAffiliateTrending = rcyAffiliateTrending;
    this.txtAffiliateTrendingModuleTitle = txtAffiliateTrendingModuleTitle;
  }

  /**
   * Narrows the interface's View return type to MaterialCardView, so callers can use card methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleTrendingVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTrendingVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; the root is added separately below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.module_trending_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTrendingVideosBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing required child; its ID goes into the exception.
    int id;
    missingId: {
      // The list is checked before the title, so when both are absent the exception names
      // rcy_affiliate_trending.
      id = R.id.rcy_affiliate_trending;
      RecyclerView rcyAffiliateTrending = ViewBindings.findChildViewById(rootView, id);
      if (rcyAffiliateTrending == null) {
        break missingId;
      }

      id = R.id.txt_affiliate_trending_module_title;
      AppCompatTextView txtAffiliateTrendingModuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAffiliateTrendingModuleTitle == null) {
        break missingId;
      }

      // The root is cast last; a root that is not a MaterialCardView throws ClassCastException
      // rather than the missing-view exception.
      return new ModuleTrendingVideosBinding((MaterialCardView) rootView, rcyAffiliateTrending,
          txtAffiliateTrendingModuleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
