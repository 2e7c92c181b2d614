/*
 * Inflates or wraps one image choice row of a survey and keeps typed references to its root
 * LinearLayout and seven children: the choice frame, image, radio button, and a results block with
 * progress bar, percentage text and vote-count text. Both inflate overloads call bind, which looks
 * up each child by id and only then runs the private constructor, so a binding exists only when
 * every child is present. Callers fill the choice and results views through the public fields and
 * attach getRoot.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class ItemSurveyImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout choiceContainer;

  @NonNull
  public final ImageView imgChoice;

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

  private ItemSurveyImageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout choiceContainer, @NonNull ImageView imgChoice,
      @NonNull LinearLayout llResultsLayout, @NonNull ProgressBar progressBar,
      @NonNull RadioButton radioChoice, @NonNull TextView txtResultPercentage,
      @NonNull TextView txtResultVoteCount) {
    this.rootView = rootView;
    this.choiceContainer = choiceContainer;
    this.imgChoice = imgChoice;
    this.llResultsLayout = llResultsLayout;
    this.progressBar = progressBar;
    this.radioChoice = radioChoice;
    this.txtResultPercentage = txtResultPercentage;
    this.txtResultVoteCount = txtResultVoteCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root LinearLayout without parent LayoutParams, so its layout_
    // attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive LayoutParams; inflating with false keeps the returned view
    // the row itself, which bind needs as its root.
    View root = inflater.inflate(R.layout.item_survey_image, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveyImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step sets id before the lookup so that a break carries the failing id; checks stop at
    // the first miss, so with progressBar and radio_choice both absent only progressBar is
    // reported.
    missingId: {
      id = R.id.choice_container;
      // A view found under this id but of another class than FrameLayout throws ClassCastException
      // here instead of the missing-view message.
      FrameLayout choiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (choiceContainer == null) {
        break missingId;
      }

      id = R.id.img_choice;
      ImageView imgChoice = ViewBindings.findChildViewById(rootView, id);
      if (imgChoice == null) {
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

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ItemSurveyImageBinding((LinearLayout) rootView, choiceContainer, imgChoice,
          llResultsLayout, progressBar, radioChoice, txtResultPercentage, txtResultVoteCount);
    }
    // Converts the numeric id to its resource name so the exception text identifies which required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
