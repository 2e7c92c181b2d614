/*
 * Binds the image fragment layout, whose RelativeLayout root is exposed as rlImageItem. bind also
 * finds a PhotoView, a ScrollView and a MyTextView beneath that root. inflate builds the tree and
 * calls bind, which throws naming the first of the three children that is missing.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class FragmentImageBinding implements ViewBinding {
  /**
   * This is the same object as rlImageItem.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView ivImgItem;

  @NonNull
  public final ScrollView myScroll;

  @NonNull
  public final RelativeLayout rlImageItem;

  @NonNull
  public final MyTextView tvImgItem;

  private FragmentImageBinding(@NonNull RelativeLayout rootView, @NonNull PhotoView ivImgItem,
      @NonNull ScrollView myScroll, @NonNull RelativeLayout rlImageItem,
      @NonNull MyTextView tvImgItem) {
    this.rootView = rootView;
    this.ivImgItem = ivImgItem;
    this.myScroll = myScroll;
    this.rlImageItem = rlImageItem;
    this.tvImgItem = tvImgItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets layout params; attaching depends on the flag below.
    View root = inflater.inflate(R.layout.fragment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run in the order ivImgItem, myScroll, tvImgItem; a null breaks out with id holding
    // that view's id.
    missingId: {
      id = R.id.ivImgItem;
      PhotoView ivImgItem = ViewBindings.findChildViewById(rootView, id);
      if (ivImgItem == null) {
        break missingId;
      }

      id = R.id.myScroll;
      ScrollView myScroll = ViewBindings.findChildViewById(rootView, id);
      if (myScroll == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root of another type throws ClassCastException here,
      // before tvImgItem is checked.
      RelativeLayout rlImageItem = (RelativeLayout) rootView;

      id = R.id.tvImgItem;
      MyTextView tvImgItem = ViewBindings.findChildViewById(rootView, id);
      if (tvImgItem == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root fills both the root field and
      // rlImageItem.
      return new FragmentImageBinding((RelativeLayout) rootView, ivImgItem, myScroll, rlImageItem,
          tvImgItem);
    }
    // The resolved resource name identifies which of the three views was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
