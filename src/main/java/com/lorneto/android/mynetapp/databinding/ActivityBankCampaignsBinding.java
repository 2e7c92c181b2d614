/*
 * Binds the bank-campaigns screen, whose root is a DrawerLayout, to an app bar, a left menu, a
 * RecyclerView and a toolbar. The drawer reference drawerLayoutDetail is the root itself, obtained
 * by cast. inflate produces the tree and calls bind. bind looks up the other four views in order
 * and builds the binding only when all are present. The fields are final, so a binding keeps
 * pointing at the views found when it was built.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyToolbarIconic;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuView2;

public final class ActivityBankCampaignsBinding implements ViewBinding {
  /**
   * Aliased by drawerLayoutDetail; both refer to the inflated DrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayoutBankCampaigns;

  @NonNull
  public final DrawerLayout drawerLayoutDetail;

  @NonNull
  public final LeftMenuView2 leftMenuBankCampaigns;

  @NonNull
  public final RecyclerView recyclerViewBankCampaigns;

  @NonNull
  public final MyToolbarIconic toolbarActivityBankCampaigns;

  private ActivityBankCampaignsBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appbarLayoutBankCampaigns, @NonNull DrawerLayout drawerLayoutDetail,
      @NonNull LeftMenuView2 leftMenuBankCampaigns,
      @NonNull RecyclerView recyclerViewBankCampaigns,
      @NonNull MyToolbarIconic toolbarActivityBankCampaigns) {
    this.rootView = rootView;
    this.appbarLayoutBankCampaigns = appbarLayoutBankCampaigns;
    this.drawerLayoutDetail = drawerLayoutDetail;
    this.leftMenuBankCampaigns = leftMenuBankCampaigns;
    this.recyclerViewBankCampaigns = recyclerViewBankCampaigns;
    this.toolbarActivityBankCampaigns = toolbarActivityBankCampaigns;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankCampaignsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankCampaignsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this call. The following addView attaches on request and needs a
    // non-null parent, or it throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_bank_campaigns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankCampaignsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.appbar_layout_bank_campaigns;
      AppBarLayout appbarLayoutBankCampaigns = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayoutBankCampaigns == null) {
        break missingId;
      }

      // Taken by cast, not by lookup, so the root must be a DrawerLayout or a ClassCastException
      // is thrown here.
      DrawerLayout drawerLayoutDetail = (DrawerLayout) rootView;

      id = R.id.left_menu_bank_campaigns;
      LeftMenuView2 leftMenuBankCampaigns = ViewBindings.findChildViewById(rootView, id);
      if (leftMenuBankCampaigns == null) {
        break missingId;
      }

      // The RecyclerView is required. If it is absent, the break leaves id as
      // R.id.recycler_view_bank_campaigns, and that name appears in the exception.
      id = R.id.recycler_view_bank_campaigns;
      RecyclerView recyclerViewBankCampaigns = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBankCampaigns == null) {
        break missingId;
      }

      id = R.id.toolbar_activity_bank_campaigns;
      MyToolbarIconic toolbarActivityBankCampaigns = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActivityBankCampaigns == null) {
        break missingId;
      }

      // Reached only after all four child lookups return non-null views.
      return new ActivityBankCampaignsBinding((DrawerLayout) rootView, appbarLayoutBankCampaigns,
          drawerLayoutDetail, leftMenuBankCampaigns, recyclerViewBankCampaigns,
          toolbarActivityBankCampaigns);
    }
    // Only the first missing view is named; later lookups never run after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
