/*
 * Connects the finance widget screen's layout, rooted in a DrawerLayout, to typed fields. inflate
 * creates the view tree and passes its root to bind. bind casts the root into drawerLayoutDetail,
 * then looks up five required descendants in order and builds the holder only if all are present.
 * The first missing one ends binding with an exception naming its id.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.ForYouTitleHeader;
import com.lorneto.android.mynetapp.customviews.MyToolbarIconic;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuView2;

public final class ActivityFinanceWidgetBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The same object as rootView and getRoot; it is assigned by cast, not found by lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayoutDetail;

  @NonNull
  public final FrameLayout flFinanceWidgetFragmentContainer;

  @NonNull
  public final ForYouTitleHeader fythFinanceConverterHeader;

  @NonNull
  public final LeftMenuView2 leftMenuFinance;

  /**
   * Found by lookup beneath the root, so it is a descendant and never the object getRoot returns.
   */
  @NonNull
  public final LinearLayout llFinanceWidgetRoot;

  @NonNull
  public final MyToolbarIconic toolbarActivityFinance;

  /**
   * Private, so only bind creates instances, after every lookup has returned a view.
   */
  private ActivityFinanceWidgetBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayoutDetail,
      @NonNull FrameLayout flFinanceWidgetFragmentContainer,
      @NonNull ForYouTitleHeader fythFinanceConverterHeader,
      @NonNull LeftMenuView2 leftMenuFinance, @NonNull LinearLayout llFinanceWidgetRoot,
      @NonNull MyToolbarIconic toolbarActivityFinance) {
    this.rootView = rootView;
    this.drawerLayoutDetail = drawerLayoutDetail;
    this.flFinanceWidgetFragmentContainer = flFinanceWidgetFragmentContainer;
    this.fythFinanceConverterHeader = fythFinanceConverterHeader;
    this.leftMenuFinance = leftMenuFinance;
    this.llFinanceWidgetRoot = llFinanceWidgetRoot;
    this.toolbarActivityFinance = toolbarActivityFinance;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinanceWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes produce no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinanceWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself; when attachToParent is true the
    // parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_finance_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinanceWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The cast comes first in the block, so a root that is not a DrawerLayout fails with
      // ClassCastException before any child lookup runs.
      DrawerLayout drawerLayoutDetail = (DrawerLayout) rootView;

      // From here each lookup sets id before searching, so a break leaves id naming the view that
      // was not found; for example, if the fragment container is missing, binding stops at once
      // and the later views are never searched.
      id = R.id.fl_finance_widget_fragment_container;
      FrameLayout flFinanceWidgetFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFinanceWidgetFragmentContainer == null) {
        break missingId;
      }

      id = R.id.fyth_finance_converter_header;
      ForYouTitleHeader fythFinanceConverterHeader = ViewBindings.findChildViewById(rootView, id);
      if (fythFinanceConverterHeader == null) {
        break missingId;
      }

      id = R.id.left_menu_finance;
      LeftMenuView2 leftMenuFinance = ViewBindings.findChildViewById(rootView, id);
      if (leftMenuFinance == null) {
        break missingId;
      }

      id = R.id.ll_finance_widget_root;
      LinearLayout llFinanceWidgetRoot = ViewBindings.findChildViewById(rootView, id);
      if (llFinanceWidgetRoot == null) {
        break missingId;
      }

      id = R.id.toolbar_activity_finance;
      MyToolbarIconic toolbarActivityFinance = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActivityFinance == null) {
        break missingId;
      }

      // rootView is cast again and is the same object as drawerLayoutDetail, so both constructor
      // arguments point to one view.
      return new ActivityFinanceWidgetBinding((DrawerLayout) rootView, drawerLayoutDetail,
          flFinanceWidgetFragmentContainer, fythFinanceConverterHeader, leftMenuFinance,
          llFinanceWidgetRoot, toolbarActivityFinance);
    }
    // getResourceName gives the full package:id/name of the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
