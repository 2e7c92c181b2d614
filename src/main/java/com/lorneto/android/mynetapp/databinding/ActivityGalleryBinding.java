/*
 * Holds typed references to the views of the activity_gallery layout so callers reach them without
 * their own lookups. Both inflate methods inflate the layout and end in bind, and bind also
 * accepts a tree inflated elsewhere. bind resolves eight child views by resource ID beneath a
 * CoordinatorLayout root and passes them to the private constructor. A returned instance therefore
 * has every field non-null and fixed, and a layout lacking any of those IDs yields a
 * NullPointerException instead of a partial object.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.customviews.MyToolbar;
import com.lorneto.android.mynetapp.customviews.MyViewPagerGallery;

public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarGallery;

  @NonNull
  public final ImageView imgGalleryNavigationNext;

  @NonNull
  public final ImageView imgGalleryNavigationPrev;

  @NonNull
  public final ImageView ivBackGallery;

  @NonNull
  public final ImageView ivGalleryShareIcon;

  @NonNull
  public final MyToolbar toolbarGallery;

  @NonNull
  public final MyTextView tvGallerySlideNumber;

  @NonNull
  public final MyViewPagerGallery vpGallery;

  /**
   * Private so that instances come only from bind, after every view has been found; it stores
   * references and does no lookups of its own.
   */
  private ActivityGalleryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarGallery, @NonNull ImageView imgGalleryNavigationNext,
      @NonNull ImageView imgGalleryNavigationPrev, @NonNull ImageView ivBackGallery,
      @NonNull ImageView ivGalleryShareIcon, @NonNull MyToolbar toolbarGallery,
      @NonNull MyTextView tvGallerySlideNumber, @NonNull MyViewPagerGallery vpGallery) {
    this.rootView = rootView;
    this.appbarGallery = appbarGallery;
    this.imgGalleryNavigationNext = imgGalleryNavigationNext;
    this.imgGalleryNavigationPrev = imgGalleryNavigationPrev;
    this.ivBackGallery = ivBackGallery;
    this.ivGalleryShareIcon = ivGalleryShareIcon;
    this.toolbarGallery = toolbarGallery;
    this.tvGallerySlideNumber = tvGallerySlideNumber;
    this.vpGallery = vpGallery;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no layout
   * params from a parent.
   */
  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent only supplies layout params and
    // the view is added below; attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when one fails, it still holds the ID that was not found.
    int id;
    // Labeled block: any missing view breaks out to the error path after it, and the block
    // otherwise ends in the return, so leaving it always means a failed lookup.
    missingId: {
      id = R.id.appbar_gallery;
      AppBarLayout appbarGallery = ViewBindings.findChildViewById(rootView, id);
      if (appbarGallery == null) {
        break missingId;
      }

      id = R.id.img_gallery_navigation_next;
      ImageView imgGalleryNavigationNext = ViewBindings.findChildViewById(rootView, id);
      if (imgGalleryNavigationNext == null) {
        break missingId;
      }

      id = R.id.img_gallery_navigation_prev;
      ImageView imgGalleryNavigationPrev = ViewBindings.findChildViewById(rootView, id);
      if (imgGalleryNavigationPrev == null) {
        break missingId;
      }

      id = R.id.iv_back_gallery;
      ImageView ivBackGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGallery == null) {
        break missingId;
      }

      id = R.id.iv_gallery_share_icon;
      ImageView ivGalleryShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGalleryShareIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_gallery;
      MyToolbar toolbarGallery = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGallery == null) {
        break missingId;
      }

      id = R.id.tv_gallery_slide_number;
      MyTextView tvGallerySlideNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGallerySlideNumber == null) {
        break missingId;
      }

      id = R.id.vp_gallery;
      MyViewPagerGallery vpGallery = ViewBindings.findChildViewById(rootView, id);
      if (vpGallery == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; another root type throws ClassCastException
      // here even after all eight lookups succeed.
      return new ActivityGalleryBinding((CoordinatorLayout) rootView, appbarGallery,
          imgGalleryNavigationNext, imgGalleryNavigationPrev, ivBackGallery, ivGalleryShareIcon,
          toolbarGallery, tvGallerySlideNumber, vpGallery);
    }
    // Example: if every view before the toolbar is found but toolbar_gallery is absent, id still
    // holds R.id.toolbar_gallery and only that first missing ID is named, even when later ones are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
