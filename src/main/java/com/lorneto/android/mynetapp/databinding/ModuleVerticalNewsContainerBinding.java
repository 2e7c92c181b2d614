/*
 * Gives typed access to the single RecyclerView inside the module_vertical_news_container layout's
 * FrameLayout root. inflate inflates the layout and delegates to bind. bind returns a binding only
 * when the list is present and throws otherwise.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class ModuleVerticalNewsContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rcyVerticalNews;

  private ModuleVerticalNewsContainerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rcyVerticalNews) {
    this.rootView = rootView;
    this.rcyVerticalNews = rcyVerticalNews;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleVerticalNewsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleVerticalNewsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach to false keeps the parent for layout parameters only; the root is added in a
    // separate step, which requires a non-null parent.
    View root = inflater.inflate(R.layout.module_vertical_news_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleVerticalNewsContainerBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing required child; its ID goes into the exception.
    int id;
    missingId: {
      id = R.id.rcy_vertical_news;
      // The search covers the root's descendants, not the root itself.
      RecyclerView rcyVerticalNews = ViewBindings.findChildViewById(rootView, id);
      if (rcyVerticalNews == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, even when the list was found.
      return new ModuleVerticalNewsContainerBinding((FrameLayout) rootView, rcyVerticalNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
