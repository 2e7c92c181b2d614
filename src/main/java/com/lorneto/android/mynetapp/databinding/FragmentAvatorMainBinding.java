/*
 * Binds the avator main layout, whose root is a SwipeRefreshLayout, to typed fields for its create
 * button, coordinator container, header card and container, image, layoutBottomSheet card, list,
 * text view and a plain view. inflate inflates the layout and passes the root to bind, or bind is
 * called on an existing root. bind casts the root before any lookup, then resolves nine children
 * by id in order and throws on the first missing one with its resource name.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.DarkModeAwareTextView;

public final class FragmentAvatorMainBinding implements ViewBinding {
  /**
   * Same object as avatorMainSwipeRefresh; both come from the one cast of the root in bind.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout avatorMainSwipeRefresh;

  @NonNull
  public final ConstraintLayout btnCreateAvator;

  @NonNull
  public final CoordinatorLayout clContainer;

  @NonNull
  public final CardView cvAvatorMainHeaderCard;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final CardView layoutBottomSheet;

  @NonNull
  public final RecyclerView rcyAvators;

  @NonNull
  public final DarkModeAwareTextView textView;

  /**
   * Declared as plain View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Private; bind calls it only once every lookup has returned a view.
   */
  private FragmentAvatorMainBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout avatorMainSwipeRefresh,
      @NonNull ConstraintLayout btnCreateAvator, @NonNull CoordinatorLayout clContainer,
      @NonNull CardView cvAvatorMainHeaderCard, @NonNull ConstraintLayout headerContainer,
      @NonNull ImageView imageView3, @NonNull CardView layoutBottomSheet,
      @NonNull RecyclerView rcyAvators, @NonNull DarkModeAwareTextView textView, @NonNull View view) {
    this.rootView = rootView;
    this.avatorMainSwipeRefresh = avatorMainSwipeRefresh;
    this.btnCreateAvator = btnCreateAvator;
    this.clContainer = clContainer;
    this.cvAvatorMainHeaderCard = cvAvatorMainHeaderCard;
    this.headerContainer = headerContainer;
    this.imageView3 = imageView3;
    this.layoutBottomSheet = layoutBottomSheet;
    this.rcyAvators = rcyAvators;
    this.textView = textView;
    this.view = view;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvatorMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvatorMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the root is added below, which needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_avator_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvatorMainBinding bind(@NonNull View rootView) {
    // The cast happens before the labeled block, so a root of another type throws
    // ClassCastException before any child lookup and never reaches the missing-view message.
    SwipeRefreshLayout avatorMainSwipeRefresh = (SwipeRefreshLayout) rootView;

    int id;
    // Each failed lookup breaks out with id holding the id it just searched; e.g. if rcy_avators
    // is absent, the six earlier checks passed and the error names rcy_avators.
    missingId: {
      id = R.id.btn_create_avator;
      ConstraintLayout btnCreateAvator = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAvator == null) {
        break missingId;
      }

      id = R.id.cl_container;
      CoordinatorLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cv_avator_main_header_card;
      CardView cvAvatorMainHeaderCard = ViewBindings.findChildViewById(rootView, id);
      if (cvAvatorMainHeaderCard == null) {
        break missingId;
      }

      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.layoutBottomSheet;
      CardView layoutBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomSheet == null) {
        break missingId;
      }

      id = R.id.rcy_avators;
      RecyclerView rcyAvators = ViewBindings.findChildViewById(rootView, id);
      if (rcyAvators == null) {
        break missingId;
      }

      id = R.id.textView;
      DarkModeAwareTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new FragmentAvatorMainBinding((SwipeRefreshLayout) rootView, avatorMainSwipeRefresh,
          btnCreateAvator, clContainer, cvAvatorMainHeaderCard, headerContainer, imageView3,
          layoutBottomSheet, rcyAvators, textView, view);
    }
    // Reached only via a break; the resource name makes the thrown message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
