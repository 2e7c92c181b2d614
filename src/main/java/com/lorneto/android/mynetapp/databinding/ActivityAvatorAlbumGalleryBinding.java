/*
 * Binds the gallery layout to typed references, with a FrameLayout as root. Its eight child
 * references cover an app bar, a control strip, back, download and share images, a toolbar, a
 * slide-number text and a ViewPager2. inflate creates the tree and hands it to bind. bind looks up
 * all eight children by ID before the private constructor stores them in final fields. No field
 * aliases the root, so every reference other than rootView comes from a child lookup.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.customviews.MyToolbar;

public final class ActivityAvatorAlbumGalleryBinding implements ViewBinding {
  /**
   * The FrameLayout root, reachable only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbarGallery;

  @NonNull
  public final LinearLayout fullscreenContentControls;

  /**
   * ivBackGallery, ivGalleryDownload and ivGalleryShareIcon share the ImageView type. Each is
   * found by its own ID, so exchanging IDs in the layout would silently exchange the fields.
   */
  @NonNull
  public final ImageView ivBackGallery;

  @NonNull
  public final ImageView ivGalleryDownload;

  @NonNull
  public final ImageView ivGalleryShareIcon;

  @NonNull
  public final MyToolbar toolbarGallery;

  @NonNull
  public final MyTextView tvGallerySlideNumber;

  @NonNull
  public final ViewPager2 viewPagerAvatorGallery;

  private ActivityAvatorAlbumGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbarGallery, @NonNull LinearLayout fullscreenContentControls,
      @NonNull ImageView ivBackGallery, @NonNull ImageView ivGalleryDownload,
      @NonNull ImageView ivGalleryShareIcon, @NonNull MyToolbar toolbarGallery,
      @NonNull MyTextView tvGallerySlideNumber, @NonNull ViewPager2 viewPagerAvatorGallery) {
    this.rootView = rootView;
    this.appbarGallery = appbarGallery;
    this.fullscreenContentControls = fullscreenContentControls;
    this.ivBackGallery = ivBackGallery;
    this.ivGalleryDownload = ivGalleryDownload;
    this.ivGalleryShareIcon = ivGalleryShareIcon;
    this.toolbarGallery = toolbarGallery;
    this.tvGallerySlideNumber = tvGallerySlideNumber;
    this.viewPagerAvatorGallery = viewPagerAvatorGallery;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvatorAlbumGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvatorAlbumGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView only when requested keeps the parent's
    // layout parameters while leaving attachment to the caller's flag. A null parent with the flag
    // set throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_avator_album_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvatorAlbumGalleryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // With eight sequential lookups, a missing view reports only its own ID. For example, if the
    // slide-number text is absent, six earlier lookups succeed and R.id.tv_gallery_slide_number is
    // named, even if the ViewPager2 is also missing.
    missingId: {
      id = R.id.appbar_gallery;
      AppBarLayout appbarGallery = ViewBindings.findChildViewById(rootView, id);
      if (appbarGallery == null) {
        break missingId;
      }

      id = R.id.fullscreen_content_controls;
      LinearLayout fullscreenContentControls = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContentControls == null) {
        break missingId;
      }

      id = R.id.iv_back_gallery;
      ImageView ivBackGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGallery == null) {
        break missingId;
      }

      id = R.id.iv_gallery_download;
      ImageView ivGalleryDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivGalleryDownload == null) {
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

      id = R.id.view_pager_avator_gallery;
      ViewPager2 viewPagerAvatorGallery = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerAvatorGallery == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all lookups, so it only matters once every child has been
      // found.
      return new ActivityAvatorAlbumGalleryBinding((FrameLayout) rootView, appbarGallery,
          fullscreenContentControls, ivBackGallery, ivGalleryDownload, ivGalleryShareIcon,
          toolbarGallery, tvGallerySlideNumber, viewPagerAvatorGallery);
    }
    // Converts the failing ID to its resource name; the exception type is NullPointerException,
    // not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
