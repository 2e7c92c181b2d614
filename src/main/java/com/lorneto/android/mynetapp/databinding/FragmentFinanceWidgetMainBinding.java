/*
 * Holds references to the views of the main finance widget layout, whose root is a
 * SwipeRefreshLayout. The inflate overloads create that tree and delegate to bind. bind finds five
 * children by id, reuses the root as the swiperefresh field, and throws on the first child that is
 * absent. getRoot returns the same SwipeRefreshLayout.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lorneto.android.mynetapp.R;

public final class FragmentFinanceWidgetMainBinding implements ViewBinding {
  /**
   * This is the same object as swiperefresh; both come from the same root passed to bind.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FrameLayout flAdHolder;

  @NonNull
  public final LinearLayout llFinanceWidgetRoot;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtForeksIndicator;

  private FragmentFinanceWidgetMainBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FrameLayout flAdHolder, @NonNull LinearLayout llFinanceWidgetRoot,
      @NonNull ViewPager2 pager, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull TabLayout tabLayout, @NonNull TextView txtForeksIndicator) {
    this.rootView = rootView;
    this.flAdHolder = flAdHolder;
    this.llFinanceWidgetRoot = llFinanceWidgetRoot;
    this.pager = pager;
    this.swiperefresh = swiperefresh;
    this.tabLayout = tabLayout;
    this.txtForeksIndicator = txtForeksIndicator;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinanceWidgetMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached, with no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinanceWidgetMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.fragment_finance_widget_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinanceWidgetMainBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run in this order: flAdHolder, llFinanceWidgetRoot, pager, tabLayout,
    // txtForeksIndicator. The first null breaks out while id still holds that view's id, so a
    // single call reports at most one missing view.
    missingId: {
      id = R.id.fl_ad_holder;
      FrameLayout flAdHolder = ViewBindings.findChildViewById(rootView, id);
      if (flAdHolder == null) {
        break missingId;
      }

      id = R.id.ll_finance_widget_root;
      LinearLayout llFinanceWidgetRoot = ViewBindings.findChildViewById(rootView, id);
      if (llFinanceWidgetRoot == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root is the swipe container itself, so it is cast rather than searched for; a
      // different root type fails here with ClassCastException.
      SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txt_foreks_indicator;
      TextView txtForeksIndicator = ViewBindings.findChildViewById(rootView, id);
      if (txtForeksIndicator == null) {
        break missingId;
      }

      return new FragmentFinanceWidgetMainBinding((SwipeRefreshLayout) rootView, flAdHolder,
          llFinanceWidgetRoot, pager, swiperefresh, tabLayout, txtForeksIndicator);
    }
    // Reached only through a break, so id always holds the failed lookup's id when its name is
    // resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
