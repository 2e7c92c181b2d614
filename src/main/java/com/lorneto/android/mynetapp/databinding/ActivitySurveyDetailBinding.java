/*
 * Binds the activity_survey_detail layout, rooted at a ConstraintLayout, to an app bar, a toolbar,
 * back, logo and share images, a SwipeRefreshLayout and a RecyclerView. inflate turns the layout
 * resource into a view tree and calls bind. bind finds each required child under the root and
 * passes them, with the root, to the private constructor. The root appears twice: as rootView
 * behind getRoot and as the public field main.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lorneto.android.mynetapp.R;

public final class ActivitySurveyDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarSurveyDetail;

  @NonNull
  public final ImageView ivSurveyBack;

  @NonNull
  public final ImageView ivSurveyLogo;

  @NonNull
  public final ImageView ivSurveyShare;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rcySurveyDetail;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshSurveyDetail;

  @NonNull
  public final Toolbar toolbarSurvey;

  /**
   * Private, so every instance comes from bind after all seven lookups succeed; each field is
   * final and set once here.
   */
  private ActivitySurveyDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarSurveyDetail, @NonNull ImageView ivSurveyBack,
      @NonNull ImageView ivSurveyLogo, @NonNull ImageView ivSurveyShare,
      @NonNull ConstraintLayout main, @NonNull RecyclerView rcySurveyDetail,
      @NonNull SwipeRefreshLayout swipeRefreshSurveyDetail, @NonNull Toolbar toolbarSurvey) {
    this.rootView = rootView;
    this.appbarSurveyDetail = appbarSurveyDetail;
    this.ivSurveyBack = ivSurveyBack;
    this.ivSurveyLogo = ivSurveyLogo;
    this.ivSurveyShare = ivSurveyShare;
    this.main = main;
    this.rcySurveyDetail = rcySurveyDetail;
    this.swipeRefreshSurveyDetail = swipeRefreshSurveyDetail;
    this.toolbarSurvey = toolbarSurvey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means parent supplies layout params only, and the addView below does the
    // attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_survey_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the resource id to id before findChildViewById. A null result breaks out of
    // the labeled block with id naming that view, and later views are not searched.
    missingId: {
      id = R.id.appbar_survey_detail;
      AppBarLayout appbarSurveyDetail = ViewBindings.findChildViewById(rootView, id);
      if (appbarSurveyDetail == null) {
        break missingId;
      }

      id = R.id.iv_survey_back;
      ImageView ivSurveyBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSurveyBack == null) {
        break missingId;
      }

      id = R.id.iv_survey_logo;
      ImageView ivSurveyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSurveyLogo == null) {
        break missingId;
      }

      id = R.id.iv_survey_share;
      ImageView ivSurveyShare = ViewBindings.findChildViewById(rootView, id);
      if (ivSurveyShare == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a ConstraintLayout, but whose first
      // four children exist, throws ClassCastException here before rcy_survey_detail is checked;
      // id is left unchanged.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rcy_survey_detail;
      RecyclerView rcySurveyDetail = ViewBindings.findChildViewById(rootView, id);
      if (rcySurveyDetail == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_survey_detail;
      SwipeRefreshLayout swipeRefreshSurveyDetail = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshSurveyDetail == null) {
        break missingId;
      }

      id = R.id.toolbar_survey;
      Toolbar toolbarSurvey = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSurvey == null) {
        break missingId;
      }

      // rootView is cast again for the private field, so main and getRoot return the same
      // ConstraintLayout.
      return new ActivitySurveyDetailBinding((ConstraintLayout) rootView, appbarSurveyDetail,
          ivSurveyBack, ivSurveyLogo, ivSurveyShare, main, rcySurveyDetail, swipeRefreshSurveyDetail,
          toolbarSurvey);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a missing
    // toolbar_survey yields a NullPointerException whose message ends in that view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
