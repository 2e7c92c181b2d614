/*
 * Binds the all-comments screen, whose root is a CoordinatorLayout, to five typed child
 * references: a back image, tabs, a toolbar, a title and a ViewPager. inflate builds the tree and
 * defers to bind. bind resolves every child by ID before the private constructor runs, so a
 * binding exists only when all five views are present. The fields are final and set once, so a
 * binding always reflects the tree it was built from.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class ActivityAllCommentsBinding implements ViewBinding {
  /**
   * The CoordinatorLayout root, held privately and exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivBackAllComments;

  @NonNull
  public final TabLayout tabsComments;

  @NonNull
  public final Toolbar toolbarAllComments;

  @NonNull
  public final MyTextView tvAllCommentsTitle;

  @NonNull
  public final ViewPager vpComments;

  private ActivityAllCommentsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivBackAllComments, @NonNull TabLayout tabsComments,
      @NonNull Toolbar toolbarAllComments, @NonNull MyTextView tvAllCommentsTitle,
      @NonNull ViewPager vpComments) {
    this.rootView = rootView;
    this.ivBackAllComments = ivBackAllComments;
    this.tabsComments = tabsComments;
    this.toolbarAllComments = toolbarAllComments;
    this.tvAllCommentsTitle = tvAllCommentsTitle;
    this.vpComments = vpComments;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached inflate with no parent.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent = true with a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static ActivityAllCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_all_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllCommentsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // Lookups run in declaration order. If both the toolbar and the title are missing, only
    // R.id.toolbar_all_comments is reported, because the first failure ends the block.
    missingId: {
      id = R.id.iv_back_all_comments;
      ImageView ivBackAllComments = ViewBindings.findChildViewById(rootView, id);
      if (ivBackAllComments == null) {
        break missingId;
      }

      id = R.id.tabs_comments;
      TabLayout tabsComments = ViewBindings.findChildViewById(rootView, id);
      if (tabsComments == null) {
        break missingId;
      }

      id = R.id.toolbar_all_comments;
      Toolbar toolbarAllComments = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAllComments == null) {
        break missingId;
      }

      id = R.id.tv_all_comments_title;
      MyTextView tvAllCommentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCommentsTitle == null) {
        break missingId;
      }

      id = R.id.vp_comments;
      ViewPager vpComments = ViewBindings.findChildViewById(rootView, id);
      if (vpComments == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a missing child is reported before
      // any ClassCastException from a wrong root type.
      return new ActivityAllCommentsBinding((CoordinatorLayout) rootView, ivBackAllComments,
          tabsComments, toolbarAllComments, tvAllCommentsTitle, vpComments);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
