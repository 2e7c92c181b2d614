/*
 * Binds the layout_item_banner_video layout: a RelativeLayout root holding one PlayerView. Both
 * inflate overloads build the view tree and hand it to bind. bind looks the player up by id and
 * throws if it is absent.
 */
package net.lordevan.mobile.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import net.lordevan.mobile.ads.R;

public final class LayoutItemBannerVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlayerView bannerVideoPlayer;

  private LayoutItemBannerVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull PlayerView bannerVideoPlayer) {
    this.rootView = rootView;
    this.bannerVideoPlayer = bannerVideoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemBannerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemBannerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so the parent's layout params apply;
    // the add happens explicitly below. The parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_item_banner_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemBannerVideoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.bannerVideoPlayer;
      PlayerView bannerVideoPlayer = rootView.findViewById(id);
      if (bannerVideoPlayer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new LayoutItemBannerVideoBinding((RelativeLayout) rootView, bannerVideoPlayer);
    }
    // getResourceName turns the numeric id into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
