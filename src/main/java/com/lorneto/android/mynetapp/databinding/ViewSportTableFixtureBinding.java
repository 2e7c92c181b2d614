/*
 * Inflates or wraps the view_sport_table_fixture layout and exposes a LinearLayout root with eight
 * required children: a nested LinearLayout, two ImageViews, a RecyclerView and four MyTextViews.
 * bind resolves them in field order and returns a binding only when every id is found, so each
 * field is non-null. The first failed lookup stops the search, and its resource name goes into the
 * thrown NullPointerException. The binding sets no adapter, text or listener; it only hands out
 * references.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class ViewSportTableFixtureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cvCardContainer2;

  @NonNull
  public final ImageView ivDropDown1;

  @NonNull
  public final ImageView ivDropDown2;

  /**
   * Returned as found. This class sets no layout manager or adapter on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyTextView tvLeagueName;

  @NonNull
  public final MyTextView tvTab1;

  @NonNull
  public final MyTextView tvTab2;

  @NonNull
  public final MyTextView tvWeekName;

  private ViewSportTableFixtureBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cvCardContainer2, @NonNull ImageView ivDropDown1,
      @NonNull ImageView ivDropDown2, @NonNull RecyclerView recyclerView,
      @NonNull MyTextView tvLeagueName, @NonNull MyTextView tvTab1, @NonNull MyTextView tvTab2,
      @NonNull MyTextView tvWeekName) {
    this.rootView = rootView;
    this.cvCardContainer2 = cvCardContainer2;
    this.ivDropDown1 = ivDropDown1;
    this.ivDropDown2 = ivDropDown2;
    this.recyclerView = recyclerView;
    this.tvLeagueName = tvLeagueName;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvWeekName = tvWeekName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSportTableFixtureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSportTableFixtureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root and not parent, which is the view bind
    // needs. parent still supplies layout params, and when attachToParent is true it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.view_sport_table_fixture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSportTableFixtureBinding bind(@NonNull View rootView) {
    // On the first missing child view, jumps out with its id and throws below.
    int id;
    // Eight lookups follow, each assigning id first so that the code after the block can name
    // whichever one failed.
    missingId: {
      id = R.id.cv_card_container2;
      LinearLayout cvCardContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (cvCardContainer2 == null) {
        break missingId;
      }

      id = R.id.iv_drop_down1;
      ImageView ivDropDown1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDown1 == null) {
        break missingId;
      }

      id = R.id.iv_drop_down2;
      ImageView ivDropDown2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDown2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_league_name;
      MyTextView tvLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueName == null) {
        break missingId;
      }

      id = R.id.tv_tab1;
      MyTextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab2;
      MyTextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.tv_week_name;
      MyTextView tvWeekName = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekName == null) {
        break missingId;
      }

      // Every local is non-null here. The root cast throws ClassCastException if rootView is not a
      // LinearLayout.
      return new ViewSportTableFixtureBinding((LinearLayout) rootView, cvCardContainer2, ivDropDown1,
          ivDropDown2, recyclerView, tvLeagueName, tvTab1, tvTab2, tvWeekName);
    }
    // Example: if tv_tab1 is missing, the five earlier lookups succeed and id is R.id.tv_tab1 at
    // the break. tv_tab2 and tv_week_name are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
