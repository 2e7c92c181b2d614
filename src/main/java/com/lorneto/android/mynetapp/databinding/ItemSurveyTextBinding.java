/*
 * Inflates or wraps one text choice row of a survey and keeps typed references to its root
 * FrameLayout and six children: a ConstraintLayout choice container, radio button, and a results
 * block with progress bar, percentage and vote-count text. It looks up most of the same ids as the
 * image-choice row, but the choice container is resolved as a ConstraintLayout and there is no
 * image. Both inflate overloads call bind, so every binding has all six children non-null before
 * callers use the fields and attach getRoot.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class ItemSurveyTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout choiceContainer;

  @NonNull
  public final LinearLayout llResultsLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton radioChoice;

  @NonNull
  public final TextView txtResultPercentage;

  @NonNull
  public final TextView txtResultVoteCount;

  private ItemSurveyTextBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout choiceContainer, @NonNull LinearLayout llResultsLayout,
      @NonNull ProgressBar progressBar, @NonNull RadioButton radioChoice,
      @NonNull TextView txtResultPercentage, @NonNull TextView txtResultVoteCount) {
    this.rootView = rootView;
    this.choiceContainer = choiceContainer;
    this.llResultsLayout = llResultsLayout;
    this.progressBar = progressBar;
    this.radioChoice = radioChoice;
    this.txtResultPercentage = txtResultPercentage;
    this.txtResultVoteCount = txtResultVoteCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root FrameLayout gets no parent LayoutParams, so its layout_ attributes
    // have no effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; attaching is explicit below so bind always gets
    // the row root.
    View root = inflater.inflate(R.layout.item_survey_text, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveyTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups follow field order with id set just before each, so the first null breaks out naming
    // that view; if ll_results_layout and txt_result_vote_count are both missing,
    // ll_results_layout is reported.
    missingId: {
      id = R.id.choice_container;
      // If the view under choice_container is not a ConstraintLayout, this assignment throws
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout choiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (choiceContainer == null) {
        break missingId;
      }

      id = R.id.ll_results_layout;
      LinearLayout llResultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (llResultsLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radio_choice;
      RadioButton radioChoice = ViewBindings.findChildViewById(rootView, id);
      if (radioChoice == null) {
        break missingId;
      }

      id = R.id.txt_result_percentage;
      TextView txtResultPercentage = ViewBindings.findChildViewById(rootView, id);
      if (txtResultPercentage == null) {
        break missingId;
      }

      id = R.id.txt_result_vote_count;
      TextView txtResultVoteCount = ViewBindings.findChildViewById(rootView, id);
      if (txtResultVoteCount == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new ItemSurveyTextBinding((FrameLayout) rootView, choiceContainer, llResultsLayout,
          progressBar, radioChoice, txtResultPercentage, txtResultVoteCount);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
