/*
 * Binds the header of a podcast list: a background image, a foreground image, a logo and a title
 * text under a ConstraintLayout root. inflate creates the header layout and passes it to bind.
 * bind finds the four children by id in that order and returns a binding only when all exist;
 * otherwise it throws NullPointerException naming the first absent id.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class ItemMynetPodcastHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMynetPodcastHeaderBg;

  @NonNull
  public final ImageView ivMynetPodcastHeaderForeground;

  @NonNull
  public final ImageView ivMynetPodcastHeaderLogo;

  @NonNull
  public final TextView tvMynetPodcastHeaderTitle;

  private ItemMynetPodcastHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMynetPodcastHeaderBg,
      @NonNull ImageView ivMynetPodcastHeaderForeground,
      @NonNull ImageView ivMynetPodcastHeaderLogo, @NonNull TextView tvMynetPodcastHeaderTitle) {
    this.rootView = rootView;
    this.ivMynetPodcastHeaderBg = ivMynetPodcastHeaderBg;
    this.ivMynetPodcastHeaderForeground = ivMynetPodcastHeaderForeground;
    this.ivMynetPodcastHeaderLogo = ivMynetPodcastHeaderLogo;
    this.tvMynetPodcastHeaderTitle = tvMynetPodcastHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMynetPodcastHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement of getRoot's view to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMynetPodcastHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the header root that bind expects. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_mynet_podcast_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMynetPodcastHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searches only descendants of rootView, so the root's own id never satisfies a lookup.
      id = R.id.iv_mynet_podcast_header_bg;
      ImageView ivMynetPodcastHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMynetPodcastHeaderBg == null) {
        break missingId;
      }

      id = R.id.iv_mynet_podcast_header_foreground;
      ImageView ivMynetPodcastHeaderForeground = ViewBindings.findChildViewById(rootView, id);
      if (ivMynetPodcastHeaderForeground == null) {
        break missingId;
      }

      id = R.id.iv_mynet_podcast_header_logo;
      ImageView ivMynetPodcastHeaderLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMynetPodcastHeaderLogo == null) {
        break missingId;
      }

      id = R.id.tv_mynet_podcast_header_title;
      TextView tvMynetPodcastHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMynetPodcastHeaderTitle == null) {
        break missingId;
      }

      // All four children were found, so the root is cast last; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemMynetPodcastHeaderBinding((ConstraintLayout) rootView, ivMynetPodcastHeaderBg,
          ivMynetPodcastHeaderForeground, ivMynetPodcastHeaderLogo, tvMynetPodcastHeaderTitle);
    }
    // id still holds the value set before the failing lookup, for example the foreground image's
    // id when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
