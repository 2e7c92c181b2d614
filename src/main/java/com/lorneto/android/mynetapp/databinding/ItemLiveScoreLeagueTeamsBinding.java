/*
 * Binds the league teams layout, a FrameLayout root holding a ConstraintLayout, two ImageViews, a
 * MyTextView, a RecyclerView and another FrameLayout, to typed fields. The inflate overloads build
 * the tree from the layout resource and pass it to bind, which checks each child id in turn and
 * constructs the binding only when all are present. Six views are looked up by id; the seventh
 * public field, mainContainer, is the root itself.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class ItemLiveScoreLeagueTeamsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clLeagueHeaderContainer;

  @NonNull
  public final FrameLayout flLeagueTeamsContainer;

  @NonNull
  public final ImageView imgExpandCollapseButton;

  @NonNull
  public final ImageView imgLeagueIcon;

  /**
   * The same object that getRoot returns; bind fills it by casting the root rather than by a
   * lookup.
   */
  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final RecyclerView rcyLeagueTeams;

  @NonNull
  public final MyTextView txtLeagueTitle;

  /**
   * Reached only from bind, which guarantees every argument is non-null.
   */
  private ItemLiveScoreLeagueTeamsBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clLeagueHeaderContainer,
      @NonNull FrameLayout flLeagueTeamsContainer, @NonNull ImageView imgExpandCollapseButton,
      @NonNull ImageView imgLeagueIcon, @NonNull FrameLayout mainContainer,
      @NonNull RecyclerView rcyLeagueTeams, @NonNull MyTextView txtLeagueTitle) {
    this.rootView = rootView;
    this.clLeagueHeaderContainer = clLeagueHeaderContainer;
    this.flLeagueTeamsContainer = flLeagueTeamsContainer;
    this.imgExpandCollapseButton = imgExpandCollapseButton;
    this.imgLeagueIcon = imgLeagueIcon;
    this.mainContainer = mainContainer;
    this.rcyLeagueTeams = rcyLeagueTeams;
    this.txtLeagueTitle = txtLeagueTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveScoreLeagueTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveScoreLeagueTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's layout params
    // for that parent while keeping it unattached. Attaching is done separately, so the return
    // value is always the layout root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_live_score_league_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveScoreLeagueTeamsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.cl_league_header_container;
      ConstraintLayout clLeagueHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (clLeagueHeaderContainer == null) {
        break missingId;
      }

      id = R.id.fl_league_teams_container;
      FrameLayout flLeagueTeamsContainer = ViewBindings.findChildViewById(rootView, id);
      if (flLeagueTeamsContainer == null) {
        break missingId;
      }

      id = R.id.img_expand_collapse_button;
      ImageView imgExpandCollapseButton = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandCollapseButton == null) {
        break missingId;
      }

      id = R.id.img_league_icon;
      ImageView imgLeagueIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgLeagueIcon == null) {
        break missingId;
      }

      // No lookup and no id update here: the root itself serves as mainContainer, so a
      // missing-view error can never name it. A root that is not a FrameLayout throws
      // ClassCastException at this cast, after the first four lookups have passed.
      FrameLayout mainContainer = (FrameLayout) rootView;

      id = R.id.rcy_league_teams;
      RecyclerView rcyLeagueTeams = ViewBindings.findChildViewById(rootView, id);
      if (rcyLeagueTeams == null) {
        break missingId;
      }

      id = R.id.txt_league_title;
      MyTextView txtLeagueTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLeagueTitle == null) {
        break missingId;
      }

      return new ItemLiveScoreLeagueTeamsBinding((FrameLayout) rootView, clLeagueHeaderContainer,
          flLeagueTeamsContainer, imgExpandCollapseButton, imgLeagueIcon, mainContainer,
          rcyLeagueTeams, txtLeagueTitle);
    }
    // Only the first absent id in lookup order is reported. For example, if
    // cl_league_header_container is found but fl_league_teams_container is not, the message names
    // the latter and the remaining ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
