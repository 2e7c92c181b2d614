/*
 * Binds the rcv_dfp_banner_item layout: a RelativeLayout root with an inner RelativeLayout that
 * holds the banner. inflate creates the views and calls bind. bind requires the holder view and
 * throws with the resource name when it cannot be found.
 */
package net.lordevan.mobile.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.lordevan.mobile.ads.R;

public final class RcvDfpBannerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bannerHolderView;

  /**
   * Same object as rootView, kept under the root's own id name.
   */
  @NonNull
  public final RelativeLayout relativeLayoutBannerRoot;

  private RcvDfpBannerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bannerHolderView, @NonNull RelativeLayout relativeLayoutBannerRoot) {
    this.rootView = rootView;
    this.bannerHolderView = bannerHolderView;
    this.relativeLayoutBannerRoot = relativeLayoutBannerRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvDfpBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvDfpBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; when attachToParent is true the view is added manually, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.rcv_dfp_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvDfpBannerItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.bannerHolderView;
      RelativeLayout bannerHolderView = rootView.findViewById(id);
      if (bannerHolderView == null) {
        break missingId;
      }

      // The root is this view, so it is cast rather than looked up; a root of another type throws
      // ClassCastException.
      RelativeLayout relativeLayoutBannerRoot = (RelativeLayout) rootView;

      return new RcvDfpBannerItemBinding((RelativeLayout) rootView, bannerHolderView,
          relativeLayoutBannerRoot);
    }
    // The message carries the resource name, not the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
