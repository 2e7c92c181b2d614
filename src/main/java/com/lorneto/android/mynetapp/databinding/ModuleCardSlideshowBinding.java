/*
 * Binds a slideshow card layout to typed fields under a LinearLayout root. The fields cover a
 * looping view pager, a scrolling pager indicator, two frame layouts, three image views and a
 * relative layout. Either inflate method inflates the layout and passes the root to bind. bind
 * runs eight ID lookups in sequence and builds the instance only if all of them succeed; otherwise
 * it throws an exception naming the first missing ID. The library view types are kept as their
 * concrete classes, so callers can use their APIs without casting.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kenilt.loopingviewpager.widget.LoopingViewPager;
import com.lorneto.android.mynetapp.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Every field is final and non-null once constructed, because bind reaches the private constructor
 * only after all eight lookups return views.
 */
public final class ModuleCardSlideshowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView circleButtonLayerLeft;

  @NonNull
  public final ImageView circleButtonLayerRight;

  @NonNull
  public final ImageView customSpecialBanner;

  @NonNull
  public final FrameLayout flLeft;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final ScrollingPagerIndicator pagerIndicator;

  @NonNull
  public final RelativeLayout rlCardSlideshow;

  /**
   * This field is typed as the library pager class rather than plain View, so its paging API is
   * available directly.
   */
  @NonNull
  public final LoopingViewPager viewpager2;

  private ModuleCardSlideshowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView circleButtonLayerLeft, @NonNull ImageView circleButtonLayerRight,
      @NonNull ImageView customSpecialBanner, @NonNull FrameLayout flLeft,
      @NonNull FrameLayout flRight, @NonNull ScrollingPagerIndicator pagerIndicator,
      @NonNull RelativeLayout rlCardSlideshow, @NonNull LoopingViewPager viewpager2) {
    this.rootView = rootView;
    this.circleButtonLayerLeft = circleButtonLayerLeft;
    this.circleButtonLayerRight = circleButtonLayerRight;
    this.customSpecialBanner = customSpecialBanner;
    this.flLeft = flLeft;
    this.flRight = flRight;
    this.pagerIndicator = pagerIndicator;
    this.rlCardSlideshow = rlCardSlideshow;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCardSlideshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCardSlideshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the layout root itself, the view that bind
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.module_card_slideshow, parent, false);
    // Attaching needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCardSlideshowBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eight lookups sets id first and breaks here on null, so id always names the
    // lookup that failed.
    missingId: {
      id = R.id.circle_button_layer_left;
      // The generic lookup result is cast to the declared type, so a child with a matching ID but
      // a different class fails with ClassCastException instead of the missing-ID exception.
      ImageView circleButtonLayerLeft = ViewBindings.findChildViewById(rootView, id);
      if (circleButtonLayerLeft == null) {
        break missingId;
      }

      id = R.id.circle_button_layer_right;
      ImageView circleButtonLayerRight = ViewBindings.findChildViewById(rootView, id);
      if (circleButtonLayerRight == null) {
        break missingId;
      }

      id = R.id.custom_special_banner;
      ImageView customSpecialBanner = ViewBindings.findChildViewById(rootView, id);
      if (customSpecialBanner == null) {
        break missingId;
      }

      id = R.id.fl_left;
      FrameLayout flLeft = ViewBindings.findChildViewById(rootView, id);
      if (flLeft == null) {
        break missingId;
      }

      id = R.id.fl_right;
      FrameLayout flRight = ViewBindings.findChildViewById(rootView, id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.pager_indicator;
      // The indicator comes from a third-party library, but the lookup works the same way as for
      // the framework view types.
      ScrollingPagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.rl_card_slideshow;
      RelativeLayout rlCardSlideshow = ViewBindings.findChildViewById(rootView, id);
      if (rlCardSlideshow == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      // This is the last lookup; the constructor is reached only when this view and all seven
      // before it were found.
      LoopingViewPager viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a root that is not a LinearLayout is detected
      // only when all the children exist.
      return new ModuleCardSlideshowBinding((LinearLayout) rootView, circleButtonLayerLeft,
          circleButtonLayerRight, customSpecialBanner, flLeft, flRight, pagerIndicator,
          rlCardSlideshow, viewpager2);
    }
    // A missing view surfaces as a NullPointerException whose message is the fixed prefix followed
    // by the resource name of the first ID not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
