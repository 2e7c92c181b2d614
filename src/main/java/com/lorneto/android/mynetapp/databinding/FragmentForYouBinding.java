/*
 * Binds the for-you layout, whose root is a ScrollView. The binding exposes that root as
 * forYouScrollView, together with a LinearLayout container and a RecyclerView found beneath it.
 * inflate builds the tree and calls bind, which throws if either child id is absent.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class FragmentForYouBinding implements ViewBinding {
  /**
   * This is the same object as forYouScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView forYouScrollView;

  @NonNull
  public final LinearLayout llForYouWidgetContainer;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentForYouBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView forYouScrollView, @NonNull LinearLayout llForYouWidgetContainer,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.forYouScrollView = forYouScrollView;
    this.llForYouWidgetContainer = llForYouWidgetContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is handled by the flag below.
    View root = inflater.inflate(R.layout.fragment_for_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForYouBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // The root cast comes first and needs no id. id is set before the container lookup, so every
    // break leaves it assigned for the error path below.
    missingId: {
      ScrollView forYouScrollView = (ScrollView) rootView;

      id = R.id.ll_for_you_widget_container;
      LinearLayout llForYouWidgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (llForYouWidgetContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root fills two fields.
      return new FragmentForYouBinding((ScrollView) rootView, forYouScrollView,
          llForYouWidgetContainer, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
