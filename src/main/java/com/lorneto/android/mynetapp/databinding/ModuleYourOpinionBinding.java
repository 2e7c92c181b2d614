/*
 * Holds typed references to the views of the module_your_opinion layout, whose root is a
 * FrameLayout. Both inflate overloads hand the inflated root to bind. bind finds every named child
 * by id before the private constructor stores them in final fields, so a binding it returns never
 * holds a null view. If any child is absent, the whole bind fails with a NullPointerException that
 * names the missing id.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class ModuleYourOpinionBinding implements ViewBinding {
  /**
   * This is the same object as flYourOpinionRootContainer, because bind passes the root it
   * receives into both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clYourOpinionHeaderContainer;

  /**
   * The field is typed as ConstraintLayout, so bind throws ClassCastException if the view under
   * this id is some other class.
   */
  @NonNull
  public final ConstraintLayout flYourOpinionCountContainer;

  /**
   * This is not a child found by id but the root view itself, cast in bind.
   */
  @NonNull
  public final FrameLayout flYourOpinionRootContainer;

  @NonNull
  public final GridView gridViewSurveyChoices;

  @NonNull
  public final ImageView imgSurveyImage;

  @NonNull
  public final ImageView imgYourOpinionChevron;

  @NonNull
  public final ImageView imgYourOpinionIcon;

  @NonNull
  public final LinearLayoutCompat llYourOpinionGridContainer;

  @NonNull
  public final TextView txtAllSurveys;

  @NonNull
  public final AppCompatTextView txtSurveyTitle;

  @NonNull
  public final TextView txtTotalVoteCount;

  @NonNull
  public final TextView txtYourOpinionTimeLeft;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null.
   * Each field is assigned once here and never changes.
   */
  private ModuleYourOpinionBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clYourOpinionHeaderContainer,
      @NonNull ConstraintLayout flYourOpinionCountContainer,
      @NonNull FrameLayout flYourOpinionRootContainer, @NonNull GridView gridViewSurveyChoices,
      @NonNull ImageView imgSurveyImage, @NonNull ImageView imgYourOpinionChevron,
      @NonNull ImageView imgYourOpinionIcon, @NonNull LinearLayoutCompat llYourOpinionGridContainer,
      @NonNull TextView txtAllSurveys, @NonNull AppCompatTextView txtSurveyTitle,
      @NonNull TextView txtTotalVoteCount, @NonNull TextView txtYourOpinionTimeLeft) {
    this.rootView = rootView;
    this.clYourOpinionHeaderContainer = clYourOpinionHeaderContainer;
    this.flYourOpinionCountContainer = flYourOpinionCountContainer;
    this.flYourOpinionRootContainer = flYourOpinionRootContainer;
    this.gridViewSurveyChoices = gridViewSurveyChoices;
    this.imgSurveyImage = imgSurveyImage;
    this.imgYourOpinionChevron = imgYourOpinionChevron;
    this.imgYourOpinionIcon = imgYourOpinionIcon;
    this.llYourOpinionGridContainer = llYourOpinionGridContainer;
    this.txtAllSurveys = txtAllSurveys;
    this.txtSurveyTitle = txtSurveyTitle;
    this.txtTotalVoteCount = txtTotalVoteCount;
    this.txtYourOpinionTimeLeft = txtYourOpinionTimeLeft;
  }

  /**
   * Returns the FrameLayout that bind received, which is the top of the bound hierarchy.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the inflater gives the root no layout params from
   * a container.
   */
  @NonNull
  public static ModuleYourOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static ModuleYourOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent. Attaching
    // is then done explicitly by addView, and only when asked.
    View root = inflater.inflate(R.layout.module_your_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleYourOpinionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    // id is declared outside the labelled block, so after a break it still holds the id whose
    // lookup failed. The order of lookups below decides which id is reported when several are
    // missing.
    missingId: {
      id = R.id.cl_your_opinion_header_container;
      ConstraintLayout clYourOpinionHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (clYourOpinionHeaderContainer == null) {
        break missingId;
      }

      id = R.id.fl_your_opinion_count_container;
      ConstraintLayout flYourOpinionCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (flYourOpinionCountContainer == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this step can't break out. A root that is
      // not a FrameLayout throws ClassCastException here.
      FrameLayout flYourOpinionRootContainer = (FrameLayout) rootView;

      id = R.id.grid_view_survey_choices;
      GridView gridViewSurveyChoices = ViewBindings.findChildViewById(rootView, id);
      if (gridViewSurveyChoices == null) {
        break missingId;
      }

      id = R.id.img_survey_image;
      ImageView imgSurveyImage = ViewBindings.findChildViewById(rootView, id);
      if (imgSurveyImage == null) {
        break missingId;
      }

      id = R.id.img_your_opinion_chevron;
      ImageView imgYourOpinionChevron = ViewBindings.findChildViewById(rootView, id);
      if (imgYourOpinionChevron == null) {
        break missingId;
      }

      id = R.id.img_your_opinion_icon;
      ImageView imgYourOpinionIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgYourOpinionIcon == null) {
        break missingId;
      }

      id = R.id.ll_your_opinion_grid_container;
      LinearLayoutCompat llYourOpinionGridContainer = ViewBindings.findChildViewById(rootView, id);
      if (llYourOpinionGridContainer == null) {
        break missingId;
      }

      id = R.id.txt_all_surveys;
      TextView txtAllSurveys = ViewBindings.findChildViewById(rootView, id);
      if (txtAllSurveys == null) {
        break missingId;
      }

      id = R.id.txt_survey_title;
      AppCompatTextView txtSurveyTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSurveyTitle == null) {
        break missingId;
      }

      id = R.id.txt_total_vote_count;
      TextView txtTotalVoteCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalVoteCount == null) {
        break missingId;
      }

      id = R.id.txt_your_opinion_time_left;
      TextView txtYourOpinionTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtYourOpinionTimeLeft == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root is passed twice: once as rootView
      // and once as flYourOpinionRootContainer.
      return new ModuleYourOpinionBinding((FrameLayout) rootView, clYourOpinionHeaderContainer,
          flYourOpinionCountContainer, flYourOpinionRootContainer, gridViewSurveyChoices,
          imgSurveyImage, imgYourOpinionChevron, imgYourOpinionIcon, llYourOpinionGridContainer,
          txtAllSurveys, txtSurveyTitle, txtTotalVoteCount, txtYourOpinionTimeLeft);
    }
    // getResourceName gives the full package:type/entry form, for example
    // com.lorneto.android.mynetapp:id/txt_survey_title if that lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
