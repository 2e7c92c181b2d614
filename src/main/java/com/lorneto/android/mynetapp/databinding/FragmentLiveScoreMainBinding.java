/*
 * Binds the top-level live-score layout, a FrameLayout holding an ad frame and a coordinator with
 * an app bar, a collapsing toolbar, tabs and a ViewPager2. The inflate overloads inflate the
 * layout and pass its root to bind. bind finds all six children by id and returns a binding only
 * when every one exists, otherwise it throws with the first missing id's name.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorneto.android.mynetapp.R;

public final class FragmentLiveScoreMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLiveScoreAdHolder;

  @NonNull
  public final AppBarLayout idAppbar;

  /**
   * A child found by id, separate from the FrameLayout root, so it gets a null check like the
   * others.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CollapsingToolbarLayout toolbar;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentLiveScoreMainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flLiveScoreAdHolder, @NonNull AppBarLayout idAppbar,
      @NonNull CoordinatorLayout mainContent, @NonNull TabLayout tabLayout,
      @NonNull CollapsingToolbarLayout toolbar, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.flLiveScoreAdHolder = flLiveScoreAdHolder;
    this.idAppbar = idAppbar;
    this.mainContent = mainContent;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveScoreMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveScoreMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is what comes back. It is added to parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_score_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveScoreMainBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so breaking out leaves id at the first view that was
    // not found. For example, if tabLayout is missing, id is R.id.tabLayout and the lookups for
    // toolbar and viewPager2 never run.
    missingId: {
      id = R.id.fl_live_score_ad_holder;
      FrameLayout flLiveScoreAdHolder = ViewBindings.findChildViewById(rootView, id);
      if (flLiveScoreAdHolder == null) {
        break missingId;
      }

      id = R.id.id_appbar;
      AppBarLayout idAppbar = ViewBindings.findChildViewById(rootView, id);
      if (idAppbar == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CollapsingToolbarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all six lookups succeed, so a wrong root type
      // surfaces as ClassCastException at this point.
      return new FragmentLiveScoreMainBinding((FrameLayout) rootView, flLiveScoreAdHolder,
          idAppbar, mainContent, tabLayout, toolbar, viewPager2);
    }
    // Names the missing view by resource name in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
