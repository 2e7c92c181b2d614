/*
 * Binds the fragment_tv_guide_channel_detail layout. inflate expands it and passes the root to
 * bind, which resolves each required view by ID in a fixed order. At the first absent view, bind
 * throws with that ID's resource name; otherwise it builds the binding. The ConstraintLayout root
 * is stored twice, as the private root returned by getRoot and as the public container field. The
 * constructor is private and reached only through bind, so every public field is non-null.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lorneto.android.mynetapp.R;

public final class FragmentTvGuideChannelDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonFavoriteChannel;

  /**
   * Refers to the same object as rootView. It comes from casting the root rather than from a
   * lookup, so it needs no null check.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout containerTop;

  @NonNull
  public final FrameLayout flTvGuideAdHolderDetail;

  @NonNull
  public final AppCompatImageView imgTvChannelLogo;

  @NonNull
  public final TabLayout tabLayoutTvGuide;

  @NonNull
  public final AppCompatTextView txtChannelName;

  @NonNull
  public final ViewPager2 viewpager2TvChannelGuide;

  private FragmentTvGuideChannelDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonFavoriteChannel, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout containerTop, @NonNull FrameLayout flTvGuideAdHolderDetail,
      @NonNull AppCompatImageView imgTvChannelLogo, @NonNull TabLayout tabLayoutTvGuide,
      @NonNull AppCompatTextView txtChannelName, @NonNull ViewPager2 viewpager2TvChannelGuide) {
    this.rootView = rootView;
    this.buttonFavoriteChannel = buttonFavoriteChannel;
    this.container = container;
    this.containerTop = containerTop;
    this.flTvGuideAdHolderDetail = flTvGuideAdHolderDetail;
    this.imgTvChannelLogo = imgTvChannelLogo;
    this.tabLayoutTvGuide = tabLayoutTvGuide;
    this.txtChannelName = txtChannelName;
    this.viewpager2TvChannelGuide = viewpager2TvChannelGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvGuideChannelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvGuideChannelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than the parent. The
    // parent is still passed so the root's layout attributes become layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_tv_guide_channel_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order, except that container is taken from the root itself between the
   * first and second checks. The id variable keeps the most recent ID tried, so the error below
   * can name it.
   */
  @NonNull
  public static FragmentTvGuideChannelDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_favorite_channel;
      Button buttonFavoriteChannel = ViewBindings.findChildViewById(rootView, id);
      if (buttonFavoriteChannel == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after
      // buttonFavoriteChannel has been found but before any later view is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.container_top;
      ConstraintLayout containerTop = ViewBindings.findChildViewById(rootView, id);
      if (containerTop == null) {
        break missingId;
      }

      id = R.id.fl_tv_guide_ad_holder_detail;
      FrameLayout flTvGuideAdHolderDetail = ViewBindings.findChildViewById(rootView, id);
      if (flTvGuideAdHolderDetail == null) {
        break missingId;
      }

      id = R.id.img_tv_channel_logo;
      AppCompatImageView imgTvChannelLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgTvChannelLogo == null) {
        break missingId;
      }

      id = R.id.tab_layout_tv_guide;
      TabLayout tabLayoutTvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutTvGuide == null) {
        break missingId;
      }

      id = R.id.txt_channel_name;
      AppCompatTextView txtChannelName = ViewBindings.findChildViewById(rootView, id);
      if (txtChannelName == null) {
        break missingId;
      }

      id = R.id.viewpager2_tv_channel_guide;
      // Last lookup. Example: if only viewpager2_tv_channel_guide is absent, id still holds
      // R.id.viewpager2_tv_channel_guide at the break, and the message ends with
      // ":id/viewpager2_tv_channel_guide".
      ViewPager2 viewpager2TvChannelGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2TvChannelGuide == null) {
        break missingId;      }

      // Reached only after all six lookups succeed. The root is cast again here, which cannot fail
      // because the same cast already succeeded for container.
      return new FragmentTvGuideChannelDetailBinding((ConstraintLayout) rootView,
          buttonFavoriteChannel, container, containerTop, flTvGuideAdHolderDetail, imgTvChannelLogo,
          tabLayoutTvGuide, txtChannelName, viewpager2TvChannelGuide);
    }
    // The name is resolved through the root's Resources, so the message names the entry rather
    // than the integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps callers from ever holding a binding with absent
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
