/*
 * Binds the item_affiliate_header_title layout, whose root is a LinearLayout, to typed fields for
 * two text views and a separator view. inflate creates the view tree and hands it to bind. bind
 * resolves the three children in order and stops at the first absent one, naming it in a
 * NullPointerException, so callers never receive a binding with a null field.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class ItemAffiliateHeaderTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAffiliateSponsored;

  @NonNull
  public final TextView txtAffiliateTrendingModuleTitle;

  /**
   * This is typed as a plain View, so bind accepts any widget class that carries this id.
   */
  @NonNull
  public final View viewAffiliateTitleSeparator;

  private ItemAffiliateHeaderTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtAffiliateSponsored, @NonNull TextView txtAffiliateTrendingModuleTitle,
      @NonNull View viewAffiliateTitleSeparator) {
    this.rootView = rootView;
    this.txtAffiliateSponsored = txtAffiliateSponsored;
    this.txtAffiliateTrendingModuleTitle = txtAffiliateTrendingModuleTitle;
    this.viewAffiliateTitleSeparator = viewAffiliateTitleSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAffiliateHeaderTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAffiliateHeaderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root. When attachToParent is
    // true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_affiliate_header_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAffiliateHeaderTitleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.txt_affiliate_sponsored;
      TextView txtAffiliateSponsored = ViewBindings.findChildViewById(rootView, id);
      if (txtAffiliateSponsored == null) {
        break missingId;
      }

      id = R.id.txt_affiliate_trending_module_title;
      TextView txtAffiliateTrendingModuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAffiliateTrendingModuleTitle == null) {
        break missingId;
      }

      id = R.id.view_affiliate_title_separator;
      View viewAffiliateTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewAffiliateTitleSeparator == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so calling bind on a view of another
      // type fails with ClassCastException, but only after all three lookups succeed.
      return new ItemAffiliateHeaderTitleBinding((LinearLayout) rootView, txtAffiliateSponsored,
          txtAffiliateTrendingModuleTitle, viewAffiliateTitleSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
