/*
 * Binds the older variant of the affiliate trending header, whose root is a CardView. It exposes
 * the same four child views as the other header binding plus mcvAffiliateTrendingRoot, which is
 * the root itself. inflate inflates the layout and passes its root to bind; bind finds each
 * required child by ID and throws naming the first one it cannot find. getRoot returns that root.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.NestedScrollableHost;

public final class ModuleAffiliateTrendingHeaderOldBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgAffiliateAllDeals;

  /**
   * Same object as rootView; bind fills it by casting the root rather than searching for it.
   */
  @NonNull
  public final CardView mcvAffiliateTrendingRoot;

  @NonNull
  public final NestedScrollableHost nshNestedScrollableHost;

  @NonNull
  public final RecyclerView rcyAffiliateTrending;

  @NonNull
  public final AppCompatTextView txtAffiliateTrendingModuleTitle;

  private ModuleAffiliateTrendingHeaderOldBinding(@NonNull CardView rootView,
      @NonNull ImageView imgAffiliateAllDeals, @NonNull CardView mcvAffiliateTrendingRoot,
      @NonNull NestedScrollableHost nshNestedScrollableHost,
      @NonNull RecyclerView rcyAffiliateTrending,
      @NonNull AppCompatTextView txtAffiliateTrendingModuleTitle) {
    this.rootView = rootView;
    this.imgAffiliateAllDeals = imgAffiliateAllDeals;
    this.mcvAffiliateTrendingRoot = mcvAffiliateTrendingRoot;
    this.nshNestedScrollableHost = nshNestedScrollableHost;
    this.rcyAffiliateTrending = rcyAffiliateTrending;
    this.txtAffiliateTrendingModuleTitle = txtAffiliateTrendingModuleTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleAffiliateTrendingHeaderOldBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleAffiliateTrendingHeaderOldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view to parent only on request, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.module_affiliate_trending_header_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleAffiliateTrendingHeaderOldBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id before searching, so a break leaves id holding the ID of the
    // missing view.
    missingId: {
      id = R.id.img_affiliate_all_deals;
      ImageView imgAffiliateAllDeals = ViewBindings.findChildViewById(rootView, id);
      if (imgAffiliateAllDeals == null) {
        break missingId;
      }

      // No lookup and no change to id here: the root is taken directly, so it cannot trigger the
      // missing-view error, but a root that is not a CardView throws ClassCastException before the
      // remaining lookups run.
      CardView mcvAffiliateTrendingRoot = (CardView) rootView;

      id = R.id.nsh_nested_scrollable_host;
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

      // All five references are filled at this point; the root is passed twice, once as rootView
      // and once as mcvAffiliateTrendingRoot.
      return new ModuleAffiliateTrendingHeaderOldBinding((CardView) rootView, imgAffiliateAllDeals,
          mcvAffiliateTrendingRoot, nshNestedScrollableHost, rcyAffiliateTrending,
          txtAffiliateTrendingModuleTitle);
    }
    // Reports the ID left in id, for example that of the RecyclerView if it was the first view not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
