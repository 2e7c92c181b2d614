/*
 * Binds the avatar main layout, rooted at a ConstraintLayout, to an app bar, a title header, a
 * fragment container and a toolbar. The container field is the root itself, not a child. inflate
 * builds the tree and calls bind. bind finds the three other children and the toolbar by ID, then
 * passes them, with the cast root, to the private constructor. Any absent child aborts with a
 * NullPointerException that names the resource.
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

public final class ActivityAvatorMainBinding implements ViewBinding {
  /**
   * The same object as container; getRoot returns this reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ForYouTitleHeader fythAvatorHeader;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final MyToolbarIconic toolbarActivityAvator;

  private ActivityAvatorMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ConstraintLayout container,
      @NonNull ForYouTitleHeader fythAvatorHeader, @NonNull FragmentContainerView navHostFragment,
      @NonNull MyToolbarIconic toolbarActivityAvator) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.container = container;
    this.fythAvatorHeader = fythAvatorHeader;
    this.navHostFragment = navHostFragment;
    this.toolbarActivityAvator = toolbarActivityAvator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvatorMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvatorMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; attaching happens in the addView
    // below, which needs a non-null parent when the flag is set.
    View root = inflater.inflate(R.layout.activity_avator_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvatorMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root of another type throws a ClassCastException
      // here, after the app bar lookup has succeeded.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.fyth_avator_header;
      ForYouTitleHeader fythAvatorHeader = ViewBindings.findChildViewById(rootView, id);
      if (fythAvatorHeader == null) {
        break missingId;
      }

      // A FragmentContainerView is required; binding fails with its ID if the layout lacks it.
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.toolbar_activity_avator;
      MyToolbarIconic toolbarActivityAvator = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActivityAvator == null) {
        break missingId;
      }

      // Every reference is non-null at this point, so the @NonNull fields hold.
      return new ActivityAvatorMainBinding((ConstraintLayout) rootView, appbarLayout, container,
          fythAvatorHeader, navHostFragment, toolbarActivityAvator);
    }
    // id is the last ID assigned before the break, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
