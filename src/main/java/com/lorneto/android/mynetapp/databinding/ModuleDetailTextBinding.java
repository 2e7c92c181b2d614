/*
 * Binds the module_detail_text layout: a LinearLayout root holding a MyTextView for the detail
 * text and a ContentLoadingProgressBar. inflate builds the tree and passes it to bind. bind finds
 * the two children by id, then reuses the root itself as lyRootDetail. As a result, getRoot() and
 * lyRootDetail always return the same object.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class ModuleDetailTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView detailTextView;

  @NonNull
  public final ContentLoadingProgressBar loadingProgressBar;

  @NonNull
  public final LinearLayout lyRootDetail;

  private ModuleDetailTextBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView detailTextView,
      @NonNull ContentLoadingProgressBar loadingProgressBar, @NonNull LinearLayout lyRootDetail) {
    this.rootView = rootView;
    this.detailTextView = detailTextView;
    this.loadingProgressBar = loadingProgressBar;
    this.lyRootDetail = lyRootDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, or addView throws. Otherwise the parent only
    // sets the root's layout params.
    View root = inflater.inflate(R.layout.module_detail_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailTextBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The text view is checked before the progress bar. If both are missing, only
      // detail_text_view is reported.
      id = R.id.detail_text_view;
      MyTextView detailTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailTextView == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      ContentLoadingProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // No lookup here: the root doubles as lyRootDetail. A non-LinearLayout root throws
      // ClassCastException only after both children were found.
      LinearLayout lyRootDetail = (LinearLayout) rootView;

      return new ModuleDetailTextBinding((LinearLayout) rootView, detailTextView,
          loadingProgressBar, lyRootDetail);
    }
    // getResourceName turns the failed id into its package:type/entry name, so the message shows,
    // for example, the loading_progress_bar entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
