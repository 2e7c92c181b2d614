/*
 * Wraps a layout consisting of a single FrameLayout, exposed both through getRoot() and as
 * myCardSlideshow, with no child lookups.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorneto.android.mynetapp.R;

public final class ModuleSlideshowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout myCardSlideshow;

  private ModuleSlideshowBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout myCardSlideshow) {
    this.rootView = rootView;
    this.myCardSlideshow = myCardSlideshow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSlideshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSlideshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns this root. addView below attaches it only
    // on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.module_slideshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSlideshowBinding bind(@NonNull View rootView) {
    // bind can be called directly on any view, so this explicit check is the only guard against a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException; null was already rejected above
    // with the message "rootView".
    FrameLayout myCardSlideshow = (FrameLayout) rootView;

    return new ModuleSlideshowBinding((FrameLayout) rootView, myCardSlideshow);
  }
}
