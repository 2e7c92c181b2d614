/*
 * Binds the activity_weather_for_you layout, whose root is a DrawerLayout, to typed fields for its
 * app bar, header, left menu, swipe-refresh container, tabs, toolbar and pager. Either inflate
 * method loads the layout and passes the root to bind. bind looks up each required child by id and
 * calls the private constructor only when all are found; otherwise it throws, naming the first
 * missing id. The root is exposed twice, through getRoot and as drawerLayoutDetail.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.ForYouTitleHeader;
import com.lorneto.android.mynetapp.customviews.MyToolbarIconic;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuView2;

public final class ActivityWeatherForYouBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ConstraintLayout clWeatherRoot;

  /**
   * The same object as rootView: bind fills it by casting the root rather than by a lookup, so it
   * can never be the missing view.
   */
  @NonNull
  public final DrawerLayout drawerLayoutDetail;

  @NonNull
  public final ForYouTitleHeader fythWeatherHeader;

  @NonNull
  public final LeftMenuView2 leftMenuWeather;

  /**
   * Typed as plain View, so a view of any class carrying the separator id satisfies bind.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshWeather;

  @NonNull
  public final TabLayout tabLayoutWeather;

  @NonNull
  public final MyToolbarIconic toolbarActivityWeather;

  @NonNull
  public final ViewPager2 viewPagerWeather;

  /**
   * Private; only bind builds instances, after checking every looked-up child for null.
   */
  private ActivityWeatherForYouBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ConstraintLayout clWeatherRoot,
      @NonNull DrawerLayout drawerLayoutDetail, @NonNull ForYouTitleHeader fythWeatherHeader,
      @NonNull LeftMenuView2 leftMenuWeather, @NonNull View separator,
      @NonNull SwipeRefreshLayout swipeRefreshWeather, @NonNull TabLayout tabLayoutWeather,
      @NonNull MyToolbarIconic toolbarActivityWeather, @NonNull ViewPager2 viewPagerWeather) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.clWeatherRoot = clWeatherRoot;
    this.drawerLayoutDetail = drawerLayoutDetail;
    this.fythWeatherHeader = fythWeatherHeader;
    this.leftMenuWeather = leftMenuWeather;
    this.separator = separator;
    this.swipeRefreshWeather = swipeRefreshWeather;
    this.tabLayoutWeather = tabLayoutWeather;
    this.toolbarActivityWeather = toolbarActivityWeather;
    this.viewPagerWeather = viewPagerWeather;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherForYouBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields parent-typed layout params, while root stays the inflated
    // view itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_weather_for_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherForYouBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A break leaves this block with id still holding the failed lookup. For example, a missing
    // tab_layout_weather skips the remaining lookups and the return.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.cl_weather_root;
      ConstraintLayout clWeatherRoot = ViewBindings.findChildViewById(rootView, id);
      if (clWeatherRoot == null) {
        break missingId;
      }

      // No lookup happens here; the root itself fills drawerLayoutDetail and id is left unchanged.
      // A root that is not a DrawerLayout throws ClassCastException at this step, before the later
      // lookups run.
      DrawerLayout drawerLayoutDetail = (DrawerLayout) rootView;

      id = R.id.fyth_weather_header;
      ForYouTitleHeader fythWeatherHeader = ViewBindings.findChildViewById(rootView, id);
      if (fythWeatherHeader == null) {
        break missingId;
      }

      id = R.id.left_menu_weather;
      LeftMenuView2 leftMenuWeather = ViewBindings.findChildViewById(rootView, id);
      if (leftMenuWeather == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_weather;
      SwipeRefreshLayout swipeRefreshWeather = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshWeather == null) {
        break missingId;
      }

      id = R.id.tab_layout_weather;
      TabLayout tabLayoutWeather = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutWeather == null) {
        break missingId;
      }

      id = R.id.toolbar_activity_weather;
      MyToolbarIconic toolbarActivityWeather = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActivityWeather == null) {
        break missingId;
      }

      id = R.id.view_pager_weather;
      ViewPager2 viewPagerWeather = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerWeather == null) {
        break missingId;
      }

      // Casts the root again for the private rootView field; both root references point to the
      // same object.
      return new ActivityWeatherForYouBinding((DrawerLayout) rootView, appbarLayout, clWeatherRoot,
          drawerLayoutDetail, fythWeatherHeader, leftMenuWeather, separator, swipeRefreshWeather,
          tabLayoutWeather, toolbarActivityWeather, viewPagerWeather);
    }
    // Converts the failed id to its package:type/name text so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
