/*
 * Binds a sport table and fixture card whose FrameLayout root also serves as the background field.
 * One of its children is an included layout that is bound through its own binding class. bind
 * looks up five children by ID and casts the root partway through. It then hands the included view
 * to ViewSportTableFixtureBinding.bind and stores the nested binding rather than the raw view. Any
 * missing ID ends in an exception naming it.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class ModuleCardSportTableFixtureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvCard;

  @NonNull
  public final LinearLayout cvCardContainer;

  /**
   * This is the same object as the root view, taken by the cast in bind rather than by an ID
   * lookup.
   */
  @NonNull
  public final FrameLayout flBackground;

  @NonNull
  public final ImageView ivShowAll;

  @NonNull
  public final LinearLayout llShowAll;

  @NonNull
  public final MyTextView tvShowAll;

  /**
   * This field holds the nested binding, so that layout's views are reached through its own fields
   * rather than through this class.
   */
  @NonNull
  public final ViewSportTableFixtureBinding viewSportTableFixture;

  private ModuleCardSportTableFixtureBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvCard, @NonNull LinearLayout cvCardContainer,
      @NonNull FrameLayout flBackground, @NonNull ImageView ivShowAll,
      @NonNull LinearLayout llShowAll, @NonNull MyTextView tvShowAll,
      @NonNull ViewSportTableFixtureBinding viewSportTableFixture) {
    this.rootView = rootView;
    this.cvCard = cvCard;
    this.cvCardContainer = cvCardContainer;
    this.flBackground = flBackground;
    this.ivShowAll = ivShowAll;
    this.llShowAll = llShowAll;
    this.tvShowAll = tvShowAll;
    this.viewSportTableFixture = viewSportTableFixture;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCardSportTableFixtureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCardSportTableFixtureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs for its
    // FrameLayout cast.
    View root = inflater.inflate(R.layout.module_card_sport_table_fixture, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCardSportTableFixtureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_card;
      CardView cvCard = ViewBindings.findChildViewById(rootView, id);
      if (cvCard == null) {
        break missingId;
      }

      id = R.id.cv_card_container;
      LinearLayout cvCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvCardContainer == null) {
        break missingId;
      }

      // The cast sits between lookups: a missing cv_card or cv_card_container is reported before a
      // wrong root type is noticed, while later children are checked only after the root passes
      // this cast.
      FrameLayout flBackground = (FrameLayout) rootView;

      id = R.id.iv_show_all;
      ImageView ivShowAll = ViewBindings.findChildViewById(rootView, id);
      if (ivShowAll == null) {
        break missingId;
      }

      id = R.id.ll_show_all;
      LinearLayout llShowAll = ViewBindings.findChildViewById(rootView, id);
      if (llShowAll == null) {
        break missingId;
      }

      id = R.id.tv_show_all;
      MyTextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      id = R.id.view_sport_table_fixture;
      // The included view is fetched as a plain View, because the field's type is its binding
      // class, not a view class.
      View viewSportTableFixture = ViewBindings.findChildViewById(rootView, id);
      if (viewSportTableFixture == null) {
        break missingId;
      }
      // The nested bind treats the found view as its own root, and anything it throws propagates
      // out of this bind unchanged, since no handler surrounds it.
      ViewSportTableFixtureBinding binding_viewSportTableFixture = ViewSportTableFixtureBinding.bind(viewSportTableFixture);

      // The root is cast again here for the rootView field, so rootView and flBackground refer to
      // the same object.
      return new ModuleCardSportTableFixtureBinding((FrameLayout) rootView, cvCard, cvCardContainer,
          flBackground, ivShowAll, llShowAll, tvShowAll, binding_viewSportTableFixture);
    }
    // If the included view's lookup failed, id still holds view_sport_table_fixture and the
    // message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
