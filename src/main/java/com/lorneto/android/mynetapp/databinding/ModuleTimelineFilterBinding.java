/*
 * Wraps the inflated module_timeline_filter layout so callers reach its views as typed final
 * fields instead of looking them up by ID. Both inflate overloads inflate the layout and pass the
 * root to bind, which finds the one required child and builds the instance; callers that already
 * hold an inflated root call bind directly.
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

public final class ModuleTimelineFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same FrameLayout object as rootView, because bind fills both from the root itself
   * rather than from a child lookup.
   */
  @NonNull
  public final FrameLayout clTimelineFilterContainer;

  @NonNull
  public final RecyclerView rcyFilters;

  private ModuleTimelineFilterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clTimelineFilterContainer, @NonNull RecyclerView rcyFilters) {
    this.rootView = rootView;
    this.clTimelineFilterContainer = clTimelineFilterContainer;
    this.rcyFilters = rcyFilters;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleTimelineFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTimelineFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the parent shape the root's layout
    // parameters without adding it; the add below runs only on request, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.module_timeline_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTimelineFilterBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing required child; its ID goes into the exception.
    int id;
    missingId: {
      // Throws ClassCastException if the layout's root is not a FrameLayout, before any child is
      // searched.
      FrameLayout clTimelineFilterContainer = (FrameLayout) rootView;

      id = R.id.rcy_filters;
      RecyclerView rcyFilters = ViewBindings.findChildViewById(rootView, id);
      if (rcyFilters == null) {
        break missingId;
      }

      return new ModuleTimelineFilterBinding((FrameLayout) rootView, clTimelineFilterContainer, rcyFilters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
