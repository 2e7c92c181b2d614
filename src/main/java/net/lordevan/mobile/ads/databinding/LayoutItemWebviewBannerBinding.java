/*
 * Binds the layout_item_webview_banner layout: a RelativeLayout root containing a WebView. inflate
 * builds the views and defers to bind. bind finds the WebView by id, or throws naming the missing
 * id.
 */
package net.lordevan.mobile.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.lordevan.mobile.ads.R;

public final class LayoutItemWebviewBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView bannerWebView;

  /**
   * Refers to the same object as rootView, exposed under its layout name.
   */
  @NonNull
  public final RelativeLayout relativeLayoutBannerRoot;

  private LayoutItemWebviewBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView bannerWebView, @NonNull RelativeLayout relativeLayoutBannerRoot) {
    this.rootView = rootView;
    this.bannerWebView = bannerWebView;
    this.relativeLayoutBannerRoot = relativeLayoutBannerRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemWebviewBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemWebviewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so inflation can use the parent's layout params without
    // adding the view; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_webview_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemWebviewBannerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.bannerWebView;
      WebView bannerWebView = rootView.findViewById(id);
      if (bannerWebView == null) {
        break missingId;
      }

      // The root itself carries this id, so no lookup is needed; the cast fails with
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout relativeLayoutBannerRoot = (RelativeLayout) rootView;

      return new LayoutItemWebviewBannerBinding((RelativeLayout) rootView, bannerWebView,
          relativeLayoutBannerRoot);
    }
    // Converts the numeric id into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
