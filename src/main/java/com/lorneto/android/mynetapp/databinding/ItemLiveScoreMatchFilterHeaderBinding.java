/*
 * Gives typed access to the ten child views of a filter header layout whose root is a
 * ConstraintLayout: four ImageViews, three MaterialCardViews, a RadioButton and two TextViews.
 * inflate produces the tree from the layout resource and calls bind, which looks up each id in a
 * fixed order and throws on the first one it cannot find, so a returned binding has every field
 * set. No public field aliases the root; it is reachable only through getRoot.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lorneto.android.mynetapp.R;

public final class ItemLiveScoreMatchFilterHeaderBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot hands it back without a cast by the caller.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCalendarNext;

  @NonNull
  public final ImageView imgCalendarPrev;

  @NonNull
  public final ImageView imgLeagueArrowIcon;

  @NonNull
  public final ImageView imgLeagueIcon;

  @NonNull
  public final MaterialCardView mcvCalenderContainer;

  @NonNull
  public final MaterialCardView mcvFilterLiveMatchesContainer;

  @NonNull
  public final MaterialCardView mcvLeagueFilterContainer;

  @NonNull
  public final RadioButton rbFilterLiveMatches;

  @NonNull
  public final TextView txtCalendarDate;

  @NonNull
  public final TextView txtChosenLeaguesIndicator;

  /**
   * Private; bind is its only caller and passes the cast root plus ten non-null children.
   */
  private ItemLiveScoreMatchFilterHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCalendarNext, @NonNull ImageView imgCalendarPrev,
      @NonNull ImageView imgLeagueArrowIcon, @NonNull ImageView imgLeagueIcon,
      @NonNull MaterialCardView mcvCalenderContainer,
      @NonNull MaterialCardView mcvFilterLiveMatchesContainer,
      @NonNull MaterialCardView mcvLeagueFilterContainer,
      @NonNull RadioButton rbFilterLiveMatches, @NonNull TextView txtCalendarDate,
      @NonNull TextView txtChosenLeaguesIndicator) {
    this.rootView = rootView;
    this.imgCalendarNext = imgCalendarNext;
    this.imgCalendarPrev = imgCalendarPrev;
    this.imgLeagueArrowIcon = imgLeagueArrowIcon;
    this.imgLeagueIcon = imgLeagueIcon;
    this.mcvCalenderContainer = mcvCalenderContainer;
    this.mcvFilterLiveMatchesContainer = mcvFilterLiveMatchesContainer;
    this.mcvLeagueFilterContainer = mcvLeagueFilterContainer;
    this.rbFilterLiveMatches = rbFilterLiveMatches;
    this.txtCalendarDate = txtCalendarDate;
    this.txtChosenLeaguesIndicator = txtChosenLeaguesIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveScoreMatchFilterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container-specific layout params and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveScoreMatchFilterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned view is the layout root, not the parent. A
    // given parent only shapes the root's layout params until the manual addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_live_score_match_filter_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveScoreMatchFilterHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.img_calendar_next;
      // The first lookup: if this view is absent, the message names img_calendar_next and no other
      // id is searched.
      ImageView imgCalendarNext = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendarNext == null) {
        break missingId;
      }

      id = R.id.img_calendar_prev;
      ImageView imgCalendarPrev = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendarPrev == null) {
        break missingId;
      }

      id = R.id.img_league_arrow_icon;
      ImageView imgLeagueArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgLeagueArrowIcon == null) {
        break missingId;
      }

      id = R.id.img_league_icon;
      ImageView imgLeagueIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgLeagueIcon == null) {
        break missingId;
      }

      id = R.id.mcv_calender_container;
      MaterialCardView mcvCalenderContainer = ViewBindings.findChildViewById(rootView, id);
      if (mcvCalenderContainer == null) {
        break missingId;
      }

      id = R.id.mcv_filter_live_matches_container;
      MaterialCardView mcvFilterLiveMatchesContainer = ViewBindings.findChildViewById(rootView, id);
      if (mcvFilterLiveMatchesContainer == null) {
        break missingId;
      }

      id = R.id.mcv_league_filter_container;
      MaterialCardView mcvLeagueFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (mcvLeagueFilterContainer == null) {
        break missingId;
      }

      id = R.id.rb_filter_live_matches;
      RadioButton rbFilterLiveMatches = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterLiveMatches == null) {
        break missingId;
      }

      id = R.id.txt_calendar_date;
      TextView txtCalendarDate = ViewBindings.findChildViewById(rootView, id);
      if (txtCalendarDate == null) {
        break missingId;
      }

      id = R.id.txt_chosen_leagues_indicator;
      TextView txtChosenLeaguesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (txtChosenLeaguesIndicator == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups pass. A tree missing a child reports that id,
      // while a complete tree with a root other than a ConstraintLayout throws ClassCastException
      // here.
      return new ItemLiveScoreMatchFilterHeaderBinding((ConstraintLayout) rootView,
          imgCalendarNext, imgCalendarPrev, imgLeagueArrowIcon, imgLeagueIcon, mcvCalenderContainer,
          mcvFilterLiveMatchesContainer, mcvLeagueFilterContainer, rbFilterLiveMatches,
          txtCalendarDate, txtChosenLeaguesIndicator);
    }
    // Converts the int id left by the failed step into its resource name, so the message
    // identifies which layout view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
