/*
 * Wraps an inflated fragment_astrology_main layout so callers reach its views through typed final
 * fields instead of repeated lookups. Either inflate overload inflates the layout and hands the
 * root to bind. bind looks up fifteen required children in a fixed order and calls the private
 * constructor only when all of them are found, so every field of a returned object is non-null.
 * The root itself must be a FrameLayout and also fills flRootContainer. A missing child stops bind
 * at the first gap with a NullPointerException naming that ID, and no partial binding is ever
 * returned.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class FragmentAstrologyMainBinding implements ViewBinding {
  /**
   * The root passed to bind and returned by getRoot; it is the same object as flRootContainer.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bottomButtonsContainer;

  @NonNull
  public final FrameLayout flAstrologyAdHolder;

  @NonNull
  public final FrameLayout flAstrologyFragmentHolder;

  /**
   * Not looked up among the children: bind casts the root view itself into this field, so it
   * always equals rootView.
   */
  @NonNull
  public final FrameLayout flRootContainer;

  @NonNull
  public final ConstraintLayout fragmentPrayTimesContainer;

  @NonNull
  public final LottieAnimationView imgPrayTimesHeader;

  @NonNull
  public final ImageView imgSignIcon;

  @NonNull
  public final LottieAnimationView imgSignStars;

  @NonNull
  public final TabLayout tablayoutAstrology;

  @NonNull
  public final MyTextView txtAstrologyChangeSign;

  @NonNull
  public final MyTextView txtAstrologyRisingSign;

  @NonNull
  public final MyTextView txtChineseSign;

  @NonNull
  public final MyTextView txtLoveHarmony;

  @NonNull
  public final TextView txtSignDateInterval;

  @NonNull
  public final TextView txtSignTitle;

  @NonNull
  public final ViewPager2 viewPagerAstrology;

  /**
   * Private, so bind is the only way to build an instance; it stores the arguments as given and
   * does no checks of its own.
   */
  private FragmentAstrologyMainBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout bottomButtonsContainer,
      @NonNull FrameLayout flAstrologyAdHolder, @NonNull FrameLayout flAstrologyFragmentHolder,
      @NonNull FrameLayout flRootContainer,
      @NonNull ConstraintLayout fragmentPrayTimesContainer,
      @NonNull LottieAnimationView imgPrayTimesHeader, @NonNull ImageView imgSignIcon,
      @NonNull LottieAnimationView imgSignStars, @NonNull TabLayout tablayoutAstrology,
      @NonNull MyTextView txtAstrologyChangeSign, @NonNull MyTextView txtAstrologyRisingSign,
      @NonNull MyTextView txtChineseSign, @NonNull MyTextView txtLoveHarmony,
      @NonNull TextView txtSignDateInterval, @NonNull TextView txtSignTitle,
      @NonNull ViewPager2 viewPagerAstrology) {
    this.rootView = rootView;
    this.bottomButtonsContainer = bottomButtonsContainer;
    this.flAstrologyAdHolder = flAstrologyAdHolder;
    this.flAstrologyFragmentHolder = flAstrologyFragmentHolder;
    this.flRootContainer = flRootContainer;
    this.fragmentPrayTimesContainer = fragmentPrayTimesContainer;
    this.imgPrayTimesHeader = imgPrayTimesHeader;
    this.imgSignIcon = imgSignIcon;
    this.imgSignStars = imgSignStars;
    this.tablayoutAstrology = tablayoutAstrology;
    this.txtAstrologyChangeSign = txtAstrologyChangeSign;
    this.txtAstrologyRisingSign = txtAstrologyRisingSign;
    this.txtChineseSign = txtChineseSign;
    this.txtLoveHarmony = txtLoveHarmony;
    this.txtSignDateInterval = txtSignDateInterval;
    this.txtSignTitle = txtSignTitle;
    this.viewPagerAstrology = viewPagerAstrology;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a container and is
   * left unattached.
   */
  @NonNull
  public static FragmentAstrologyMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAstrologyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on. The inflater uses parent only to build the root's layout
    // params, and attaching is done separately below so that bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_astrology_main, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAstrologyMainBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so a failed lookup leaves it holding the missing ID for the
    // error message.
    int id;
    // Each failed check breaks out of this labeled block, skipping the constructor and falling
    // through to the throw.
    missingId: {
      // The first missing view ends the search, so if both img_sign_icon and txt_sign_title are
      // absent, the message names img_sign_icon.
      id = R.id.bottom_buttons_container;
      // The view class comes from the assignment target, so a view with this ID but of another
      // type fails with ClassCastException rather than the missing-view error.
      ConstraintLayout bottomButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsContainer == null) {
        break missingId;
      }

      id = R.id.fl_astrology_ad_holder;
      FrameLayout flAstrologyAdHolder = ViewBindings.findChildViewById(rootView, id);
      if (flAstrologyAdHolder == null) {
        break missingId;
      }

      id = R.id.fl_astrology_fragment_holder;
      FrameLayout flAstrologyFragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (flAstrologyFragmentHolder == null) {
        break missingId;
      }

      // findChildViewById searches below the root, not the root itself, so the root is taken
      // directly; a root that is not a FrameLayout throws ClassCastException here.
      FrameLayout flRootContainer = (FrameLayout) rootView;

      id = R.id.fragment_pray_times_container;
      ConstraintLayout fragmentPrayTimesContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPrayTimesContainer == null) {
        break missingId;
      }

      id = R.id.img_pray_times_header;
      LottieAnimationView imgPrayTimesHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgPrayTimesHeader == null) {
        break missingId;
      }

      id = R.id.img_sign_icon;
      ImageView imgSignIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSignIcon == null) {
        break missingId;
      }

      id = R.id.img_sign_stars;
      LottieAnimationView imgSignStars = ViewBindings.findChildViewById(rootView, id);
      if (imgSignStars == null) {
        break missingId;
      }

      id = R.id.tablayout_astrology;
      TabLayout tablayoutAstrology = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutAstrology == null) {
        break missingId;
      }

      id = R.id.txt_astrology_change_sign;
      MyTextView txtAstrologyChangeSign = ViewBindings.findChildViewById(rootView, id);
      if (txtAstrologyChangeSign == null) {
        break missingId;
      }

      id = R.id.txt_astrology_rising_sign;
      MyTextView txtAstrologyRisingSign = ViewBindings.findChildViewById(rootView, id);
      if (txtAstrologyRisingSign == null) {
        break missingId;
      }

      id = R.id.txt_chinese_sign;
      MyTextView txtChineseSign = ViewBindings.findChildViewById(rootView, id);
      if (txtChineseSign == null) {
        break missingId;
      }

      id = R.id.txt_love_harmony;
      MyTextView txtLoveHarmony = ViewBindings.findChildViewById(rootView, id);
      if (txtLoveHarmony == null) {
        break missingId;
      }

      id = R.id.txt_sign_date_interval;
      TextView txtSignDateInterval = ViewBindings.findChildViewById(rootView, id);
      if (txtSignDateInterval == null) {
        break missingId;
      }

      id = R.id.txt_sign_title;
      TextView txtSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSignTitle == null) {
        break missingId;
      }

      id = R.id.view_pager_astrology;
      ViewPager2 viewPagerAstrology = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerAstrology == null) {
        break missingId;
      }

      return new FragmentAstrologyMainBinding((FrameLayout) rootView, bottomButtonsContainer,
          flAstrologyAdHolder, flAstrologyFragmentHolder, flRootContainer,
          fragmentPrayTimesContainer, imgPrayTimesHeader, imgSignIcon, imgSignStars,
          tablayoutAstrology, txtAstrologyChangeSign, txtAstrologyRisingSign, txtChineseSign,
          txtLoveHarmony, txtSignDateInterval, txtSignTitle, viewPagerAstrology);
    }
    // Reached only through a break. The name has the form package:type/entry, e.g.
    // "com.lorneto.android.mynetapp:id/tablayout_astrology".
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported by throwing rather than returning null, so callers of bind and
    // both inflate overloads can rely on a non-null result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
