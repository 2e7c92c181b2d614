/*
 * Wraps the item_affiliate_tab layout: a LinearLayout root holding an image, a title, two cards
 * and a selection indicator, each exposed as a final field. inflate builds the tree from the
 * layout resource, optionally adds it to a parent, and then calls bind. bind looks up the five
 * children in declaration order and throws NullPointerException with the resource name of the
 * first one missing, so a returned instance has no null fields.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lorneto.android.mynetapp.R;

public final class ItemAffiliateTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAffiliateTab;

  /**
   * The two cards have separate ids and both must exist. bind checks item 1 before item 2, so when
   * both are absent the error names item 1.
   */
  @NonNull
  public final MaterialCardView mcvAffiliateTabItem1;

  @NonNull
  public final MaterialCardView mcvAffiliateTabItem2;

  @NonNull
  public final TextView txtAffiliateTabTitle;

  /**
   * This is declared as a plain View, so any widget type with this id is accepted.
   */
  @NonNull
  public final View viewSelectedIndicator;

  private ItemAffiliateTabBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAffiliateTab, @NonNull MaterialCardView mcvAffiliateTabItem1,
      @NonNull MaterialCardView mcvAffiliateTabItem2, @NonNull TextView txtAffiliateTabTitle,
      @NonNull View viewSelectedIndicator) {
    this.rootView = rootView;
    this.imgAffiliateTab = imgAffiliateTab;
    this.mcvAffiliateTabItem1 = mcvAffiliateTabItem1;
    this.mcvAffiliateTabItem2 = mcvAffiliateTabItem2;
    this.txtAffiliateTabTitle = txtAffiliateTabTitle;
    this.viewSelectedIndicator = viewSelectedIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAffiliateTabBinding inflate(@NonNull LayoutInflater inflater) {
    // This shorthand passes no parent, so the view stays detached and its root layout params are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAffiliateTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_affiliate_tab, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAffiliateTabBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.img_affiliate_tab;
      ImageView imgAffiliateTab = ViewBindings.findChildViewById(rootView, id);
      if (imgAffiliateTab == null) {
        break missingId;
      }

      id = R.id.mcv_affiliate_tab_item_1;
      MaterialCardView mcvAffiliateTabItem1 = ViewBindings.findChildViewById(rootView, id);
      if (mcvAffiliateTabItem1 == null) {
        break missingId;
      }

      id = R.id.mcv_affiliate_tab_item_2;
      MaterialCardView mcvAffiliateTabItem2 = ViewBindings.findChildViewById(rootView, id);
      if (mcvAffiliateTabItem2 == null) {
        break missingId;
      }

      id = R.id.txt_affiliate_tab_title;
      TextView txtAffiliateTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAffiliateTabTitle == null) {
        break missingId;
      }

      id = R.id.view_selected_indicator;
      View viewSelectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectedIndicator == null) {
        break missingId;
      }

      return new ItemAffiliateTabBinding((LinearLayout) rootView, imgAffiliateTab,
          mcvAffiliateTabItem1, mcvAffiliateTabItem2, txtAffiliateTabTitle, viewSelectedIndicator);
    }
    // For example, if only view_selected_indicator is missing, the four earlier lookups pass and
    // id holds R.id.view_selected_indicator when its name is read here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
