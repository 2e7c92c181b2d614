/*
 * Binds the astrology screen, whose root is a DrawerLayout, to typed references: an app bar, two
 * fragment containers, a title header, a left menu and a toolbar. Callers inflate or bind a tree.
 * bind resolves children by ID in a fixed order and passes them to the private constructor. The
 * drawer field is not looked up; it is the root cast to DrawerLayout, so drawerLayoutDetail and
 * getRoot() return one object. A missing child ends binding with a NullPointerException that names
 * its resource.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.ForYouTitleHeader;
import com.lorneto.android.mynetapp.customviews.MyToolbarIconic;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuView2;

public final class ActivityAstrologyBinding implements ViewBinding {
  /**
   * Shared with drawerLayoutDetail; both point to the inflated root.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayoutAstrology;

  @NonNull
  public final DrawerLayout drawerLayoutDetail;

  /**
   * Two separate containers are required; bind fails unless both IDs exist under the root.
   */
  @NonNull
  public final FrameLayout flFragmentContainerAstrology;

  @NonNull
  public final FrameLayout flFragmentContainerAstrologyDetail;

  @NonNull
  public final ForYouTitleHeader fythAstrologyHeader;

  @NonNull
  public final LeftMenuView2 leftMenuAstrology;

  @NonNull
  public final MyToolbarIconic toolbarActivityAstrology;

  private ActivityAstrologyBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appbarLayoutAstrology, @NonNull DrawerLayout drawerLayoutDetail,
      @NonNull FrameLayout flFragmentContainerAstrology,
      @NonNull FrameLayout flFragmentContainerAstrologyDetail,
      @NonNull ForYouTitleHeader fythAstrologyHeader, @NonNull LeftMenuView2 leftMenuAstrology,
      @NonNull MyToolbarIconic toolbarActivityAstrology) {
    this.rootView = rootView;
    this.appbarLayoutAstrology = appbarLayoutAstrology;
    this.drawerLayoutDetail = drawerLayoutDetail;
    this.flFragmentContainerAstrology = flFragmentContainerAstrology;
    this.flFragmentContainerAstrologyDetail = flFragmentContainerAstrologyDetail;
    this.fythAstrologyHeader = fythAstrologyHeader;
    this.leftMenuAstrology = leftMenuAstrology;
    this.toolbarActivityAstrology = toolbarActivityAstrology;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAstrologyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add the root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAstrologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so the inflater only measures against the parent. The optional
    // addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_astrology, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAstrologyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.appbar_layout_astrology;
      AppBarLayout appbarLayoutAstrology = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayoutAstrology == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a DrawerLayout throws a
      // ClassCastException before any later lookup runs.
      DrawerLayout drawerLayoutDetail = (DrawerLayout) rootView;

      id = R.id.fl_fragment_container_astrology;
      FrameLayout flFragmentContainerAstrology = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainerAstrology == null) {
        break missingId;
      }

      id = R.id.fl_fragment_container_astrology_detail;
      FrameLayout flFragmentContainerAstrologyDetail = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainerAstrologyDetail == null) {
        break missingId;
      }

      id = R.id.fyth_astrology_header;
      ForYouTitleHeader fythAstrologyHeader = ViewBindings.findChildViewById(rootView, id);
      if (fythAstrologyHeader == null) {
        break missingId;
      }

      // If only the left menu is missing, four lookups succeed first, and the break leaves id
      // equal to R.id.left_menu_astrology for the message.
      id = R.id.left_menu_astrology;
      LeftMenuView2 leftMenuAstrology = ViewBindings.findChildViewById(rootView, id);
      if (leftMenuAstrology == null) {
        break missingId;
      }

      id = R.id.toolbar_activity_astrology;
      MyToolbarIconic toolbarActivityAstrology = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActivityAstrology == null) {
        break missingId;
      }

      // Every lookup has returned non-null by this point, which keeps the constructor's @NonNull
      // contract.
      return new ActivityAstrologyBinding((DrawerLayout) rootView, appbarLayoutAstrology,
          drawerLayoutDetail, flFragmentContainerAstrology, flFragmentContainerAstrologyDetail,
          fythAstrologyHeader, leftMenuAstrology, toolbarActivityAstrology);
    }
    // The label block exits here only through a break, so id is always the first absent view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
