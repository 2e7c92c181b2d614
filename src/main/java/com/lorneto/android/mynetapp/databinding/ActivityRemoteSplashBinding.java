/*
 * Binds the activity_remote_splash layout, whose root must be a ConstraintLayout, to one required
 * ImageView. inflate builds the tree and bind checks it. The root is kept both as rootView and as
 * the public field main, one object under two names.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class ActivityRemoteSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSplashRemote;

  @NonNull
  public final ConstraintLayout main;

  private ActivityRemoteSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSplashRemote, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.ivSplashRemote = ivSplashRemote;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoteSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoteSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so only the addView below attaches the root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_remote_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoteSplashBinding bind(@NonNull View rootView) {
    int id;
    // If iv_splash_remote is not found, break skips the return and id still holds its resource id
    // for the message below.
    missingId: {
      id = R.id.iv_splash_remote;
      ImageView ivSplashRemote = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashRemote == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a missing image is reported before a wrong root type
      // could raise ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityRemoteSplashBinding((ConstraintLayout) rootView, ivSplashRemote, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
