/*
 * Exposes the two views inside the module_webview layout's FrameLayout root, a loading indicator
 * and an AdvancedWebView, as typed final fields. inflate inflates the layout and delegates to
 * bind. bind returns a binding only when both children are found, so callers can load pages and
 * toggle the indicator through the fields without null checks.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

import im.delight.android.webview.AdvancedWebView;

public final class ModuleWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar loadingProgressBar;

  @NonNull
  public final AdvancedWebView webView;

  private ModuleWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull ContentLoadingProgressBar loadingProgressBar, @NonNull AdvancedWebView webView) {
    this.rootView = rootView;
    this.loadingProgressBar = loadingProgressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters; attaching is a separate step, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.module_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleWebviewBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing required child; its ID goes into the exception.
    int id;
    missingId: {
      // The indicator is checked first, so if both children are absent, the exception names
      // loading_progress_bar.
      id = R.id.loading_progress_bar;
      ContentLoadingProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      // The assignment casts to AdvancedWebView, so a plain WebView under this ID throws
      // ClassCastException instead of the missing-view exception.
      AdvancedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, even though both children were
      // found.
      return new ModuleWebviewBinding((FrameLayout) rootView, loadingProgressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
