/*
 * Binds a LinearLayout-rooted survey header to five required children: a GridView, an ImageView
 * and three AppCompatTextViews. The inflate overloads produce the tree unattached, optionally add
 * it to a parent, and pass it to bind. bind resolves the children in the order the constructor
 * takes them. It either returns a binding holding all of them or throws a NullPointerException
 * whose message names the first id not found.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class ModuleSurveyDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridViewSurveyChoices;

  @NonNull
  public final ImageView imgSurveyHeader;

  @NonNull
  public final AppCompatTextView txtSurveyCreateDate;

  @NonNull
  public final AppCompatTextView txtSurveyDesc;

  @NonNull
  public final AppCompatTextView txtSurveyTitle;

  private ModuleSurveyDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gridViewSurveyChoices, @NonNull ImageView imgSurveyHeader,
      @NonNull AppCompatTextView txtSurveyCreateDate, @NonNull AppCompatTextView txtSurveyDesc,
      @NonNull AppCompatTextView txtSurveyTitle) {
    this.rootView = rootView;
    this.gridViewSurveyChoices = gridViewSurveyChoices;
    this.imgSurveyHeader = imgSurveyHeader;
    this.txtSurveyCreateDate = txtSurveyCreateDate;
    this.txtSurveyDesc = txtSurveyDesc;
    this.txtSurveyTitle = txtSurveyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSurveyDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSurveyDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's root. When attachToParent is true the root is
    // added to parent right after, so parent must not be null.
    View root = inflater.inflate(R.layout.module_survey_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSurveyDetailHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup so that a break carries that view's id out; the return
    // inside the block is the only successful exit.
    missingId: {
      id = R.id.grid_view_survey_choices;
      GridView gridViewSurveyChoices = ViewBindings.findChildViewById(rootView, id);
      if (gridViewSurveyChoices == null) {
        break missingId;
      }

      id = R.id.img_survey_header;
      ImageView imgSurveyHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgSurveyHeader == null) {
        break missingId;
      }

      id = R.id.txt_survey_create_date;
      AppCompatTextView txtSurveyCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (txtSurveyCreateDate == null) {
        break missingId;
      }

      id = R.id.txt_survey_desc;
      AppCompatTextView txtSurveyDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtSurveyDesc == null) {
        break missingId;
      }

      // Example: a layout lacking only txt_survey_title passes the four earlier checks, breaks
      // here with id set to R.id.txt_survey_title, and the message names that id.
      id = R.id.txt_survey_title;
      AppCompatTextView txtSurveyTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSurveyTitle == null) {
        break missingId;
      }

      return new ModuleSurveyDetailHeaderBinding((LinearLayout) rootView, gridViewSurveyChoices,
          imgSurveyHeader, txtSurveyCreateDate, txtSurveyDesc, txtSurveyTitle);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
