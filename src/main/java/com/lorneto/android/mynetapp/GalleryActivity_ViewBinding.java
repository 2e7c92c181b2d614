/*
 * Binds GalleryActivity's annotated view fields to the views with matching ids and routes clicks
 * on the back and share icons to onClickBack and onClickShare through debouncing listeners. The
 * constructor resolves every field from the given root and fails if a view is missing or of the
 * wrong type. It keeps the two clickable views so unbind can detach their listeners. unbind nulls
 * every field and may run only once.
 */
package com.lorneto.android.mynetapp;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.customviews.MyToolbar;
import com.lorneto.android.mynetapp.customviews.MyViewPagerGallery;

public class GalleryActivity_ViewBinding implements Unbinder {
  private GalleryActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; unbind then clears it.
   */
  private View ivBackGalleryView;

  private View ivGalleryShareIconView;

  /**
   * Uses the window's decor view as the root, so every id is looked up in the activity's whole
   * view tree.
   */
  public GalleryActivity_ViewBinding(GalleryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GalleryActivity_ViewBinding(final GalleryActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_gallery, "field 'toolbar'", MyToolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_gallery, "field 'viewPager'", MyViewPagerGallery.class);
    target.appbarGallery = Utils.findRequiredViewAsType(source, R.id.appbar_gallery, "field 'appbarGallery'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_gallery, "field 'ivBackGallery' and method 'onClickBack'");
    target.ivBackGallery = Utils.castView(view, R.id.iv_back_gallery, "field 'ivBackGallery'", ImageView.class);
    ivBackGalleryView = view;
    // The debouncing listener lets rapid repeated taps call onClickBack only once per debounce
    // window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gallery_share_icon, "field 'ivGalleryShareIcon' and method 'onClickShare'");
    target.ivGalleryShareIcon = Utils.castView(view, R.id.iv_gallery_share_icon, "field 'ivGalleryShareIcon'", ImageView.class);
    ivGalleryShareIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
    target.tvGallerySlideNumber = Utils.findRequiredViewAsType(source, R.id.tv_gallery_slide_number, "field 'tvGallerySlideNumber'", MyTextView.class);
    target.galleryNavigationNext = Utils.findRequiredViewAsType(source, R.id.img_gallery_navigation_next, "field 'galleryNavigationNext'", ImageView.class);
    target.galleryNavigationPrev = Utils.findRequiredViewAsType(source, R.id.img_gallery_navigation_prev, "field 'galleryNavigationPrev'", ImageView.class);
  }

  @Override
  public void unbind() {
    GalleryActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewPager = null;
    target.appbarGallery = null;
    target.ivBackGallery = null;
    target.ivGalleryShareIcon = null;
    target.tvGallerySlideNumber = null;
    target.galleryNavigationNext = null;
    target.galleryNavigationPrev = null;

    ivBackGalleryView.setOnClickListener(null);
    ivBackGalleryView = null;
    ivGalleryShareIconView.setOnClickListener(null);
    ivGalleryShareIconView = null;
  }
}
