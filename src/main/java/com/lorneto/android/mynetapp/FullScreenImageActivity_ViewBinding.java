/*
 * Connects FullScreenImageActivity's image, back-button and toolbar fields to views in its layout,
 * and routes the back button's clicks to onClickBack. The one-argument constructor searches the
 * activity's window decor view, and the two-argument form searches any root view it is given. Each
 * view is looked up by id and cast to its field's type, so binding fails at once if a required
 * view is missing. The back button's view is also kept in its own field so unbind can remove its
 * listener after clearing the activity's fields.
 */
package com.lorneto.android.mynetapp;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.lorneto.android.mynetapp.customviews.MyToolbar;

public class FullScreenImageActivity_ViewBinding implements Unbinder {
  private FullScreenImageActivity target;

  private View view2131362712;

  public FullScreenImageActivity_ViewBinding(FullScreenImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FullScreenImageActivity_ViewBinding(final FullScreenImageActivity target, View source) {
    this.target = target;

    View view;
    target.ivFullscreenImage = Utils.findRequiredViewAsType(source, R.id.iv_fullscreen_image, "field 'ivFullscreenImage'", PhotoView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_full_screen, "field 'ivBackFullScreen' and method 'onClickBack'");
    target.ivBackFullScreen = Utils.castView(view, R.id.iv_back_full_screen, "field 'ivBackFullScreen'", ImageView.class);
    view2131362712 = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another, so quick
    // repeat taps do not call onClickBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_full_screen_image, "field 'toolbar'", MyToolbar.class);
  }

  @Override
  public void unbind() {
    FullScreenImageActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFullscreenImage = null;
    target.ivBackFullScreen = null;
    target.toolbar = null;

    view2131362712.setOnClickListener(null);
    view2131362712 = null;
  }
}
