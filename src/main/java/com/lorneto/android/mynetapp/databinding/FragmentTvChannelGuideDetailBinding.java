/*
 * Binds the fragment_tv_channel_guide_detail layout, whose root is itself the only bound view.
 * bind casts the root to RecyclerView and stores it both as the private root and as
 * rcyChannelGuideDetail, so both fields always refer to the same object.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorneto.android.mynetapp.R;

public final class FragmentTvChannelGuideDetailBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rcyChannelGuideDetail;

  private FragmentTvChannelGuideDetailBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rcyChannelGuideDetail) {
    this.rootView = rootView;
    this.rcyChannelGuideDetail = rcyChannelGuideDetail;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvChannelGuideDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvChannelGuideDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tv_channel_guide_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvChannelGuideDetailBinding bind(@NonNull View rootView) {
    // Casting null does not throw in Java, so without this check a null root would produce a
    // binding whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup is needed because the bound view is the root itself. A root that is not a
    // RecyclerView throws ClassCastException here.
    RecyclerView rcyChannelGuideDetail = (RecyclerView) rootView;

    return new FragmentTvChannelGuideDetailBinding((RecyclerView) rootView,
        rcyChannelGuideDetail);
  }
}
