/*
 * Binds the view_advertisement layout: the inflate overloads build its view tree and pass it to
 * bind, which looks up each required child by id in a fixed order and returns a binding whose
 * final fields point at those views. If any lookup fails, bind throws and names the first absent
 * id. The root FrameLayout is held twice, as the private root returned by getRoot and as the
 * public flAdContainer.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class ViewAdvertisementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout adLayoutGroup;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final LinearLayout llAdRectangle;

  @NonNull
  public final RelativeLayout rlRootAdvertisement;

  @NonNull
  public final MyTextView tvAdModuleTitle;

  @NonNull
  public final View viewBottomPager;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRightPager;

  private ViewAdvertisementBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout adLayoutGroup, @NonNull FrameLayout flAdContainer,
      @NonNull LinearLayout llAdRectangle, @NonNull RelativeLayout rlRootAdvertisement,
      @NonNull MyTextView tvAdModuleTitle, @NonNull View viewBottomPager,
      @NonNull View viewLeft, @NonNull View viewRightPager) {
    this.rootView = rootView;
    this.adLayoutGroup = adLayoutGroup;
    this.flAdContainer = flAdContainer;
    this.llAdRectangle = llAdRectangle;
    this.rlRootAdvertisement = rlRootAdvertisement;
    this.tvAdModuleTitle = tvAdModuleTitle;
    this.viewBottomPager = viewBottomPager;
    this.viewLeft = viewLeft;
    this.viewRightPager = viewRightPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params derived from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater take layout params from
    // parent without adding the view. Attaching is done by hand below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdvertisementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it on the view that failed. If
    // ad_layout_group is found but ll_ad_rectangle is not, id ends as R.id.ll_ad_rectangle and the
    // message names that view.
    missingId: {
      id = R.id.ad_layout_group;
      RelativeLayout adLayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutGroup == null) {
        break missingId;
      }

      // No lookup happens here: the root itself fills this field, and the cast throws
      // ClassCastException if rootView is not a FrameLayout.
      FrameLayout flAdContainer = (FrameLayout) rootView;

      id = R.id.ll_ad_rectangle;
      LinearLayout llAdRectangle = ViewBindings.findChildViewById(rootView, id);
      if (llAdRectangle == null) {
        break missingId;
      }

      id = R.id.rl_root_advertisement;
      RelativeLayout rlRootAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (rlRootAdvertisement == null) {
        break missingId;
      }

      id = R.id.tv_ad_module_title;
      MyTextView tvAdModuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdModuleTitle == null) {
        break missingId;
      }

      id = R.id.viewBottom_pager;
      View viewBottomPager = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomPager == null) {
        break missingId;
      }

      id = R.id.view_left;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.view_right_pager;
      View viewRightPager = ViewBindings.findChildViewById(rootView, id);
      if (viewRightPager == null) {
        break missingId;
      }

      return new ViewAdvertisementBinding((FrameLayout) rootView, adLayoutGroup, flAdContainer,
          llAdRectangle, rlRootAdvertisement, tvAdModuleTitle, viewBottomPager, viewLeft,
          viewRightPager);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
