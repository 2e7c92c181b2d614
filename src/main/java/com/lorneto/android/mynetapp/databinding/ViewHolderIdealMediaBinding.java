/*
 * Binds the view_holder_ideal_media layout, a FrameLayout root with one required MyWebView child,
 * idealMedyaWebview. inflate builds the tree and calls bind. bind does the single lookup directly
 * and throws if the child is absent.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyWebView;

public final class ViewHolderIdealMediaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyWebView idealMedyaWebview;

  private ViewHolderIdealMediaBinding(@NonNull FrameLayout rootView,
      @NonNull MyWebView idealMedyaWebview) {
    this.rootView = rootView;
    this.idealMedyaWebview = idealMedyaWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderIdealMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderIdealMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the FrameLayout root is returned; attaching is
    // done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_ideal_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderIdealMediaBinding bind(@NonNull View rootView) {
    int id = R.id.ideal_medya_webview;
    // The search runs among rootView's children, so the web view must sit inside the FrameLayout,
    // not be the root itself.
    MyWebView idealMedyaWebview = ViewBindings.findChildViewById(rootView, id);
    if (idealMedyaWebview == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The message carries the full resource name, ending in id/ideal_medya_webview.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Fails with ClassCastException if rootView is not a FrameLayout.
    return new ViewHolderIdealMediaBinding((FrameLayout) rootView, idealMedyaWebview);
  }
}
