/*
 * Binds the affiliate trending header layout, giving typed access to its title, all-deals image, a
 * RecyclerView and a NestedScrollableHost. Both inflate overloads inflate the layout and pass its
 * root to bind, and bind can also be called on an existing view with that layout. bind requires
 * all four children and throws naming the first missing one, so every public field of a returned
 * binding is non-null. The root is cast to FrameLayout and returned by getRoot.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.NestedScrollableHost;

public final class ModuleAffiliateTrendingHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgAffiliateAllDeals;

  @NonNull
  public final NestedScrollableHost nshNestedScrollableHost;

  @NonNull
  public final RecyclerView rcyAffiliateTrending;

  @NonNull
  public final AppCompatTextView txtAffiliateTrendingModuleTitle;

  private ModuleAffiliateTrendingHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgAffiliateAllDeals,
      @NonNull NestedScrollableHost nshNestedScrollableHost,
      @NonNull RecyclerView rcyAffiliateTrending,
      @NonNull AppCompatTextView txtAffiliateTrendingModuleTitle) {
    this.rootView = rootView;
    this.imgAffiliateAllDeals = imgAffiliateAllDeals;
    this.nshNestedScrollableHost = nshNestedScrollableHost;
    this.rcyAffiliateTrending = rcyAffiliateTrending;
    this.txtAffiliateTrendingModuleTitle = txtAffiliateTrendingModuleTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleAffiliateTrendingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleAffiliateTrendingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_affiliate_trending_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleAffiliateTrendingHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each records its ID in id first, so the first missing view
    // ends the block with id pointing at it.
    missingId: {
      id = R.id.img_affiliate_all_deals;
      ImageView imgAffiliateAllDeals = ViewBindings.findChildViewById(rootView, id);
      if (imgAffiliateAllDeals == null) {
        break missingId;
      }

      id = R.id.nsh_nested_scrollable_host;
      // The lookup result is assigned to the custom type, so a view with this ID but a different
      // class throws ClassCastException rather than taking the missing-view path.
      NestedScrollableHost nshNestedScrollableHost = ViewBindings.findChildViewById(rootView, id);
      if (nshNestedScrollableHost == null) {
        break missingId;
      }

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

      // The root is cast only after every child is found; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new ModuleAffiliateTrendingHeaderBinding((FrameLayout) rootView, imgAffiliateAllDeals,
          nshNestedScrollableHost, rcyAffiliateTrending, txtAffiliateTrendingModuleTitle);
    }
    // Turns the last attempted ID into its resource name so the exception says which required view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
