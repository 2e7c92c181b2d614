/*
 * Binds the activity_splash layout, rooted at a RelativeLayout, to four required children: an
 * image, a ContentLoadingProgressBar, a Space and a MyTextView. inflate builds the tree from the
 * resource and passes it to bind. bind returns a binding only when all four children are found
 * under the root.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSplash;

  @NonNull
  public final ContentLoadingProgressBar progressDetail;

  @NonNull
  public final Space space;

  @NonNull
  public final MyTextView tvGetNews;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSplash,
      @NonNull ContentLoadingProgressBar progressDetail, @NonNull Space space,
      @NonNull MyTextView tvGetNews) {
    this.rootView = rootView;
    this.imgSplash = imgSplash;
    this.progressDetail = progressDetail;
    this.space = space;
    this.tvGetNews = tvGetNews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; the root is added to it by addView,
    // and attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order img_splash, progress_detail, space, tv_get_news. id is set before
    // each one, so the first null breaks out with that view's id and the rest are not searched.
    missingId: {
      id = R.id.img_splash;
      ImageView imgSplash = ViewBindings.findChildViewById(rootView, id);
      if (imgSplash == null) {
        break missingId;
      }

      id = R.id.progress_detail;
      ContentLoadingProgressBar progressDetail = ViewBindings.findChildViewById(rootView, id);
      if (progressDetail == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_get_news;
      MyTextView tvGetNews = ViewBindings.findChildViewById(rootView, id);
      if (tvGetNews == null) {
        break missingId;
      }

      // The root is cast only here, after all four children are found, so a root that is not a
      // RelativeLayout but has every id fails with ClassCastException.
      return new ActivitySplashBinding((RelativeLayout) rootView, imgSplash, progressDetail, space,
          tvGetNews);
    }
    // Resolves the failed id to its resource name so the NullPointerException message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
