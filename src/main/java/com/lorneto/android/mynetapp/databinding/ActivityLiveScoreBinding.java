/*
 * Gives typed access to the views of the activity_live_score layout under a ConstraintLayout root.
 * inflate builds the tree and delegates to bind, which fetches four children by ID and stops at
 * the first missing one by throwing a NullPointerException. The container field refers to the root
 * itself instead of coming from a lookup.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.ForYouTitleHeader;
import com.lorneto.android.mynetapp.customviews.MyToolbarIconic;

public final class ActivityLiveScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * Same instance as rootView, so either field reaches the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ForYouTitleHeader fythLiveScoreHeader;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final MyToolbarIconic toolbarActivityLiveScore;

  private ActivityLiveScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ConstraintLayout container,
      @NonNull ForYouTitleHeader fythLiveScoreHeader,
      @NonNull FragmentContainerView navHostFragment,
      @NonNull MyToolbarIconic toolbarActivityLiveScore) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.container = container;
    this.fythLiveScoreHeader = fythLiveScoreHeader;
    this.navHostFragment = navHostFragment;
    this.toolbarActivityLiveScore = toolbarActivityLiveScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is left to the check below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_live_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveScoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id assignment comes before its lookup so that a break leaves id at the view that was
      // absent.
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      // Taken from the root by a cast, so no ID is checked; a root that is not a ConstraintLayout
      // throws ClassCastException here, right after the app bar lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.fyth_live_score_header;
      ForYouTitleHeader fythLiveScoreHeader = ViewBindings.findChildViewById(rootView, id);
      if (fythLiveScoreHeader == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.toolbar_activity_live_score;
      MyToolbarIconic toolbarActivityLiveScore = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActivityLiveScore == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container.
      return new ActivityLiveScoreBinding((ConstraintLayout) rootView, appbarLayout, container,
          fythLiveScoreHeader, navHostFragment, toolbarActivityLiveScore);
    }
    // Example: with nav_host_fragment absent, the first two lookups pass, id stays at
    // R.id.nav_host_fragment and the message carries its name; toolbar_activity_live_score is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
