/*
 * Binds the card_promotional_slider layout, a ConstraintLayout root holding a frame, a dots
 * container and a VerticalScrollAwareViewPager, and exposes each as a typed field. inflate loads
 * the layout and hands the root to bind. bind looks up the three children in order and builds the
 * binding only if all of them exist; otherwise it throws with the name of the first missing id.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.VerticalScrollAwareViewPager;

public final class CardPromotionalSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCardPromotional;

  @NonNull
  public final LinearLayout llCardPromotionalDotsContainer;

  /**
   * Typed as the app's VerticalScrollAwareViewPager, so the element with vp_card_promotional must
   * be that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final VerticalScrollAwareViewPager vpCardPromotional;

  private CardPromotionalSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCardPromotional,
      @NonNull LinearLayout llCardPromotionalDotsContainer,
      @NonNull VerticalScrollAwareViewPager vpCardPromotional) {
    this.rootView = rootView;
    this.flCardPromotional = flCardPromotional;
    this.llCardPromotionalDotsContainer = llCardPromotionalDotsContainer;
    this.vpCardPromotional = vpCardPromotional;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPromotionalSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPromotionalSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, but attaching is done separately so that root is the inflated
    // view, not the parent.
    View root = inflater.inflate(R.layout.card_promotional_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPromotionalSliderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Three lookups run in order. For example, if only ll_card_promotional_dots_container is
    // missing, the first lookup passes, id is left on the container's id, and the message names
    // it.
    missingId: {
      id = R.id.fl_card_promotional;
      FrameLayout flCardPromotional = ViewBindings.findChildViewById(rootView, id);
      if (flCardPromotional == null) {
        break missingId;
      }

      id = R.id.ll_card_promotional_dots_container;
      LinearLayout llCardPromotionalDotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCardPromotionalDotsContainer == null) {
        break missingId;
      }

      id = R.id.vp_card_promotional;
      VerticalScrollAwareViewPager vpCardPromotional = ViewBindings.findChildViewById(rootView, id);
      if (vpCardPromotional == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise it throws
      // ClassCastException even after all three lookups succeed.
      return new CardPromotionalSliderBinding((ConstraintLayout) rootView, flCardPromotional,
          llCardPromotionalDotsContainer, vpCardPromotional);
    }
    // Builds the message from the resource name of whichever id the break left in place.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
