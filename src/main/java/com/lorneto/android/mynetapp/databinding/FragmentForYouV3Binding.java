/*
 * Binds the third for-you layout: a LinearLayout root exposed as fragmentForYou3Container and a
 * single RecyclerView found beneath it. inflate builds the tree and calls bind, which throws if
 * the RecyclerView id is absent.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class FragmentForYouV3Binding implements ViewBinding {
  /**
   * This is the same object as fragmentForYou3Container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentForYou3Container;

  @NonNull
  public final RecyclerView recyclerViewCategoryFragmentForYouV3;

  private FragmentForYouV3Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentForYou3Container,
      @NonNull RecyclerView recyclerViewCategoryFragmentForYouV3) {
    this.rootView = rootView;
    this.fragmentForYou3Container = fragmentForYou3Container;
    this.recyclerViewCategoryFragmentForYouV3 = recyclerViewCategoryFragmentForYouV3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForYouV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForYouV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching follows the flag below.
    View root = inflater.inflate(R.layout.fragment_for_you_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForYouV3Binding bind(@NonNull View rootView) {
    // The root fills this field directly, so no lookup is needed; a non-LinearLayout root throws
    // ClassCastException.
    LinearLayout fragmentForYou3Container = (LinearLayout) rootView;

    // With only one lookup there is no labelled block or id variable; the id is named directly,
    // both in the search and in the error path.
    RecyclerView recyclerViewCategoryFragmentForYouV3 = ViewBindings.findChildViewById(rootView,
        R.id.recycler_view_category_fragment_for_you_v3);
    if (recyclerViewCategoryFragmentForYouV3 == null) {
      String missingId = rootView.getResources()
          .getResourceName(R.id.recycler_view_category_fragment_for_you_v3);
      // Resolving the name makes the message identify the missing RecyclerView rather than print a
      // bare integer.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentForYouV3Binding((LinearLayout) rootView, fragmentForYou3Container,
        recyclerViewCategoryFragmentForYouV3);
  }
}
