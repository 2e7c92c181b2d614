/*
 * Binds the activity_news_paper_details layout, whose root is a FrameLayout, to typed fields for
 * its containers, ad holder, navigation icons, title, onboarding view and ViewPager2. inflate
 * builds the tree and passes it to bind, which can also take a tree from elsewhere. bind searches
 * eleven children below the root in a fixed order, stops at the first one absent and reports it by
 * resource name. One container field is the root itself, so two fields refer to a single
 * FrameLayout.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lorneto.android.mynetapp.R;

public final class ActivityNewsPaperDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clNewsPapersDetailContainer;

  @NonNull
  public final FrameLayout flAdHolder;

  /**
   * Holds the same FrameLayout as rootView; bind takes it from the root, not from a lookup.
   */
  @NonNull
  public final FrameLayout flNewsPapersDetailContainer;

  @NonNull
  public final ImageView imgCloseNewspaperDetail;

  @NonNull
  public final ImageView imgNewspaperDetailLeft;

  @NonNull
  public final ImageView imgNewspaperDetailRight;

  @NonNull
  public final ImageView imgPinNewspaper;

  @NonNull
  public final LinearLayout llNewsPapersDetailNavigation;

  @NonNull
  public final RelativeLayout rlBottomNavigator;

  @NonNull
  public final AppCompatTextView txtNewspaperTitle;

  /**
   * Typed as plain View, so any view type carrying view_onboarding_focus satisfies the lookup.
   */
  @NonNull
  public final View viewOnboardingFocus;

  @NonNull
  public final ViewPager2 viewpager2NewspaperDetails;

  /**
   * Private, so each instance comes from bind after its null checks.
   */
  private ActivityNewsPaperDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clNewsPapersDetailContainer, @NonNull FrameLayout flAdHolder,
      @NonNull FrameLayout flNewsPapersDetailContainer, @NonNull ImageView imgCloseNewspaperDetail,
      @NonNull ImageView imgNewspaperDetailLeft, @NonNull ImageView imgNewspaperDetailRight,
      @NonNull ImageView imgPinNewspaper, @NonNull LinearLayout llNewsPapersDetailNavigation,
      @NonNull RelativeLayout rlBottomNavigator, @NonNull AppCompatTextView txtNewspaperTitle,
      @NonNull View viewOnboardingFocus, @NonNull ViewPager2 viewpager2NewspaperDetails) {
    this.rootView = rootView;
    this.clNewsPapersDetailContainer = clNewsPapersDetailContainer;
    this.flAdHolder = flAdHolder;
    this.flNewsPapersDetailContainer = flNewsPapersDetailContainer;
    this.imgCloseNewspaperDetail = imgCloseNewspaperDetail;
    this.imgNewspaperDetailLeft = imgNewspaperDetailLeft;
    this.imgNewspaperDetailRight = imgNewspaperDetailRight;
    this.imgPinNewspaper = imgPinNewspaper;
    this.llNewsPapersDetailNavigation = llNewsPapersDetailNavigation;
    this.rlBottomNavigator = rlBottomNavigator;
    this.txtNewspaperTitle = txtNewspaperTitle;
    this.viewOnboardingFocus = viewOnboardingFocus;
    this.viewpager2NewspaperDetails = viewpager2NewspaperDetails;
  }

  /**
   * Returns the root FrameLayout, which is also flNewsPapersDetailContainer.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the caller attaches getRoot itself.
   */
  @NonNull
  public static ActivityNewsPaperDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsPaperDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; a given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_news_paper_details, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether freshly inflated or attached, the tree goes through the same checks in bind.
    return bind(root);
  }

  /**
   * If rootView is not a ViewGroup, findChildViewById returns null for every id, so
   * cl_news_papers_detail_container, checked first, is the one named.
   */
  @NonNull
  public static ActivityNewsPaperDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each id is stored before its lookup so the code after the block knows which one failed; a
      // missing pin icon leaves id as R.id.img_pin_newspaper.
      id = R.id.cl_news_papers_detail_container;
      // The found view is cast to the declared type on assignment, so a view with this id but a
      // different class throws ClassCastException here, not a missing-view error.
      ConstraintLayout clNewsPapersDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (clNewsPapersDetailContainer == null) {
        break missingId;
      }

      id = R.id.fl_ad_holder;
      FrameLayout flAdHolder = ViewBindings.findChildViewById(rootView, id);
      if (flAdHolder == null) {
        break missingId;
      }

      // Taken from the root because findChildViewById only searches the children of rootView and
      // would never return the root, even when the root carries this id.
      FrameLayout flNewsPapersDetailContainer = (FrameLayout) rootView;

      id = R.id.img_close_newspaper_detail;
      ImageView imgCloseNewspaperDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseNewspaperDetail == null) {
        break missingId;
      }

      id = R.id.img_newspaper_detail_left;
      ImageView imgNewspaperDetailLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgNewspaperDetailLeft == null) {
        break missingId;
      }

      id = R.id.img_newspaper_detail_right;
      ImageView imgNewspaperDetailRight = ViewBindings.findChildViewById(rootView, id);
      if (imgNewspaperDetailRight == null) {
        break missingId;
      }

      id = R.id.img_pin_newspaper;
      ImageView imgPinNewspaper = ViewBindings.findChildViewById(rootView, id);
      if (imgPinNewspaper == null) {
        break missingId;
      }

      id = R.id.ll_news_papers_detail_navigation;
      LinearLayout llNewsPapersDetailNavigation = ViewBindings.findChildViewById(rootView, id);
      if (llNewsPapersDetailNavigation == null) {
        break missingId;
      }

      id = R.id.rl_bottom_navigator;
      RelativeLayout rlBottomNavigator = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomNavigator == null) {
        break missingId;
      }

      id = R.id.txt_newspaper_title;
      AppCompatTextView txtNewspaperTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNewspaperTitle == null) {
        break missingId;
      }

      id = R.id.view_onboarding_focus;
      // Any view found is accepted, since the declared type is View itself.
      View viewOnboardingFocus = ViewBindings.findChildViewById(rootView, id);
      if (viewOnboardingFocus == null) {
        break missingId;
      }

      id = R.id.viewpager2_newspaper_details;
      ViewPager2 viewpager2NewspaperDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2NewspaperDetails == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; casting rootView throws ClassCastException
      // if the root is not a FrameLayout.
      return new ActivityNewsPaperDetailsBinding((FrameLayout) rootView,
          clNewsPapersDetailContainer, flAdHolder, flNewsPapersDetailContainer,
          imgCloseNewspaperDetail, imgNewspaperDetailLeft, imgNewspaperDetailRight, imgPinNewspaper,
          llNewsPapersDetailNavigation, rlBottomNavigator, txtNewspaperTitle, viewOnboardingFocus,
          viewpager2NewspaperDetails);
    }
    // getResourceName converts the failing id to a name of the form package:id/entry, such as one
    // ending in id/fl_ad_holder.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching that type also catch a layout that lacks
    // a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
