/*
 * Looks up the web view and loading panel of MyWebViewProgress by id in a source view and stores
 * them in its fields, failing if either is missing or of the wrong type. unbind clears both fields
 * and can run only once.
 */
package com.lorneto.android.mynetapp.customviews;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;

public class MyWebViewProgress_ViewBinding implements Unbinder {
  private MyWebViewProgress target;

  @UiThread
  public MyWebViewProgress_ViewBinding(MyWebViewProgress target) {
    // Uses the target itself as the source view to search.
    this(target, target);
  }

  @UiThread
  public MyWebViewProgress_ViewBinding(MyWebViewProgress target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.mywebview, "field 'webview'", MyWebView.class);
    target.videoLoading = Utils.findRequiredViewAsType(source, R.id.ll_video_loading, "field 'videoLoading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWebViewProgress target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.videoLoading = null;
  }
}
