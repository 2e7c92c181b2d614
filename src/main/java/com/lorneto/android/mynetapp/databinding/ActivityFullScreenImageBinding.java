/*
 * Connects the full-screen image layout to typed fields: inflate builds the view tree, and bind
 * finds its three required descendants, which are the back image, a zoomable PhotoView and the
 * toolbar. bind then wraps them with the CoordinatorLayout root. Binding succeeds only if all
 * three are found; otherwise it throws an exception naming the first missing id.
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

import com.github.chrisbanes.photoview.PhotoView;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyToolbar;

public final class ActivityFullScreenImageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivBackFullScreen;

  /**
   * Typed as the PhotoView library class, so the view under this id in the layout must be a
   * PhotoView.
   */
  @NonNull
  public final PhotoView ivFullscreenImage;

  @NonNull
  public final MyToolbar toolbarFullScreenImage;

  /**
   * Private; instances come only from bind once all three views have been found.
   */
  private ActivityFullScreenImageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivBackFullScreen, @NonNull PhotoView ivFullscreenImage,
      @NonNull MyToolbar toolbarFullScreenImage) {
    this.rootView = rootView;
    this.ivBackFullScreen = ivBackFullScreen;
    this.ivFullscreenImage = ivFullscreenImage;
    this.toolbarFullScreenImage = toolbarFullScreenImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; when attachToParent is true
    // the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_full_screen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out with id set to that view's id; for example, if
    // iv_back_full_screen is absent, binding stops before searching for the image or the toolbar.
    missingId: {
      id = R.id.iv_back_full_screen;
      ImageView ivBackFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivBackFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_fullscreen_image;
      PhotoView ivFullscreenImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreenImage == null) {
        break missingId;
      }

      id = R.id.toolbar_full_screen_image;
      MyToolbar toolbarFullScreenImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFullScreenImage == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root, otherwise ClassCastException is thrown instead
      // of the missing-view error.
      return new ActivityFullScreenImageBinding((CoordinatorLayout) rootView, ivBackFullScreen,
          ivFullscreenImage, toolbarFullScreenImage);
    }
    // getResourceName produces the full package:id/name text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
