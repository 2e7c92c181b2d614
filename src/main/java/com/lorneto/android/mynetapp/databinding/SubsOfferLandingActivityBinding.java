/*
 * Binds the subs_offer_landing_activity layout, whose root is a CoordinatorLayout, exposing a
 * ContentLoadingProgressBar, an ImageView, a RecyclerView, a Toolbar and a MyTextView. Each
 * inflate overload creates the root and hands it to bind. bind checks the five children in the
 * order the fields are declared and throws for the first one missing, so callers get either every
 * view or an exception.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class SubsOfferLandingActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar contentLoadingProgressDetailFragment;

  @NonNull
  public final ImageView ivBackCategoryEdit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbarSubsOffer;

  @NonNull
  public final MyTextView tvToolbarTitle;

  private SubsOfferLandingActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentLoadingProgressBar contentLoadingProgressDetailFragment,
      @NonNull ImageView ivBackCategoryEdit, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbarSubsOffer, @NonNull MyTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.contentLoadingProgressDetailFragment = contentLoadingProgressDetailFragment;
    this.ivBackCategoryEdit = ivBackCategoryEdit;
    this.recyclerView = recyclerView;
    this.toolbarSubsOffer = toolbarSubsOffer;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubsOfferLandingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubsOfferLandingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This layout's root must be a CoordinatorLayout, which bind casts to only after all five
    // lookups pass.
    View root = inflater.inflate(R.layout.subs_offer_landing_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubsOfferLandingActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_loading_progress_detail_fragment;
      // findChildViewById searches the root's children and their subtrees, not the root itself, so
      // the progress bar must be a descendant of the root.
      ContentLoadingProgressBar contentLoadingProgressDetailFragment = ViewBindings.findChildViewById(rootView, id);
      if (contentLoadingProgressDetailFragment == null) {
        break missingId;
      }

      id = R.id.iv_back_category_edit;
      ImageView ivBackCategoryEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivBackCategoryEdit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_subs_offer;
      Toolbar toolbarSubsOffer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubsOffer == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      MyTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The CoordinatorLayout cast is the last step, so a root of another type passes every lookup
      // and then fails here with ClassCastException.
      return new SubsOfferLandingActivityBinding((CoordinatorLayout) rootView,
          contentLoadingProgressDetailFragment, ivBackCategoryEdit, recyclerView,
          toolbarSubsOffer, tvToolbarTitle);
    }
    // For example, a layout lacking toolbar_subs_offer breaks after the RecyclerView check and
    // reports id/toolbar_subs_offer, and the title lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
