/*
 * Binds a ConstraintLayout-rooted layout to two required children, an ImageView and a
 * RecyclerView, exposed as public final fields. inflate builds the tree without attaching,
 * optionally adds it to the parent, then calls bind. bind resolves the children in field order and
 * stops at the first absent one.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class ModuleLiveScoreWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMynetSporLogo;

  @NonNull
  public final RecyclerView rcyLiveScoreWidget;

  private ModuleLiveScoreWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgMynetSporLogo, @NonNull RecyclerView rcyLiveScoreWidget) {
    this.rootView = rootView;
    this.imgMynetSporLogo = imgMynetSporLogo;
    this.rcyLiveScoreWidget = rcyLiveScoreWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleLiveScoreWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLiveScoreWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the call returns it and not parent; parent only provides
    // layout params here.
    View root = inflater.inflate(R.layout.module_live_score_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLiveScoreWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If the image is found but rcy_live_score_widget is not, id already holds
    // R.id.rcy_live_score_widget when the break leaves the block. The thrown message then names
    // that id rather than the image's.
    missingId: {
      id = R.id.img_mynet_spor_logo;
      ImageView imgMynetSporLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgMynetSporLogo == null) {
        break missingId;
      }

      id = R.id.rcy_live_score_widget;
      RecyclerView rcyLiveScoreWidget = ViewBindings.findChildViewById(rootView, id);
      if (rcyLiveScoreWidget == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view's root is not a ConstraintLayout.
      return new ModuleLiveScoreWidgetBinding((ConstraintLayout) rootView, imgMynetSporLogo,
          rcyLiveScoreWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
