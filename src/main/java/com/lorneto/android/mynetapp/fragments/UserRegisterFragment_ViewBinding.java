/*
 * Looks up the register fragment's WebView and progress bar in the inflated layout and throws if
 * either id is missing or has a different type. unbind nulls both fields again. A second unbind
 * throws IllegalStateException, because target is already null.
 */
package com.lorneto.android.mynetapp.fragments;

import android.view.View;
import android.webkit.WebView;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;

public class UserRegisterFragment_ViewBinding implements Unbinder {
  private UserRegisterFragment target;

  public UserRegisterFragment_ViewBinding(UserRegisterFragment target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview_mail, "field 'webview'", WebView.class);
    target.contentLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_mail_detail, "field 'contentLoadingProgressBar'", ContentLoadingProgressBar.class);
  }

  @Override
  public void unbind() {
    UserRegisterFragment target = this.target;
    // Fails loudly on a repeated unbind instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.contentLoadingProgressBar = null;
  }
}
