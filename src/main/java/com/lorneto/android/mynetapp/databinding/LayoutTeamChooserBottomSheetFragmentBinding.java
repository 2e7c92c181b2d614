/*
 * Holds typed references to the views of the layout_team_chooser_bottom_sheet_fragment layout,
 * rooted at a MaterialCardView. Its views include a filter field, a close icon, an OK button, two
 * RecyclerViews, two titles and a plain View. The inflate overloads create the tree and pass its
 * root to bind. bind checks each required child by id in a fixed order and builds the immutable
 * holder only when all are present. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lorneto.android.mynetapp.R;

public final class LayoutTeamChooserBottomSheetFragmentBinding implements ViewBinding {
  /**
   * The root returned by getRoot, and the same object as container.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Not looked up by id; bind assigns the root itself, so it can never be missing.
   */
  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final EditText etTeamFilter;

  /**
   * Icons
   */
  @NonNull
  public final ImageView imgLiveScoreBottomSheetClose;

  /**
   * Button
   */
  @NonNull
  public final MaterialButton mbLeagueChooserBottomSheetOk;

  /**
   * Lists
   */
  @NonNull
  public final RecyclerView rcyBottomSheetLeagues;

  @NonNull
  public final RecyclerView rcyFavoriteTeams;

  /**
   * Headers
   */
  @NonNull
  public final TextView txtBottomSheetTitle;

  @NonNull
  public final TextView txtFavoriteTeams;

  /**
   * Bound under R.id.view with no narrower type, so any view carrying that id satisfies the
   * lookup.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private LayoutTeamChooserBottomSheetFragmentBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView container, @NonNull EditText etTeamFilter,
      @NonNull ImageView imgLiveScoreBottomSheetClose,
      @NonNull MaterialButton mbLeagueChooserBottomSheetOk,
      @NonNull RecyclerView rcyBottomSheetLeagues, @NonNull RecyclerView rcyFavoriteTeams,
      @NonNull TextView txtBottomSheetTitle, @NonNull TextView txtFavoriteTeams,
      @NonNull View view) {
    this.rootView = rootView;
    this.container = container;
    this.etTeamFilter = etTeamFilter;
    this.imgLiveScoreBottomSheetClose = imgLiveScoreBottomSheetClose;
    this.mbLeagueChooserBottomSheetOk = mbLeagueChooserBottomSheetOk;
    this.rcyBottomSheetLeagues = rcyBottomSheetLeagues;
    this.rcyFavoriteTeams = rcyFavoriteTeams;
    this.txtBottomSheetTitle = txtBottomSheetTitle;
    this.txtFavoriteTeams = txtFavoriteTeams;
    this.view = view;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeamChooserBottomSheetFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeamChooserBottomSheetFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind receives the card root. The parent still
    // provides layout parameters.
    View root = inflater.inflate(R.layout.layout_team_chooser_bottom_sheet_fragment, parent, false);
    // When attaching, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeamChooserBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after an early exit it names the child that was not found.
    int id;
    missingId: {
      // The cast throws ClassCastException if the layout root is not a MaterialCardView.
      MaterialCardView container = (MaterialCardView) rootView;

      id = R.id.et_team_filter;
      EditText etTeamFilter = ViewBindings.findChildViewById(rootView, id);
      if (etTeamFilter == null) {
        break missingId;
      }

      id = R.id.img_live_score_bottom_sheet_close;
      ImageView imgLiveScoreBottomSheetClose = ViewBindings.findChildViewById(rootView, id);
      if (imgLiveScoreBottomSheetClose == null) {
        break missingId;
      }

      id = R.id.mb_league_chooser_bottom_sheet_ok;
      // Each lookup that returns null breaks out of the labelled block, so later children are not
      // searched.
      MaterialButton mbLeagueChooserBottomSheetOk = ViewBindings.findChildViewById(rootView, id);
      if (mbLeagueChooserBottomSheetOk == null) {
        break missingId;
      }

      id = R.id.rcy_bottom_sheet_leagues;
      RecyclerView rcyBottomSheetLeagues = ViewBindings.findChildViewById(rootView, id);
      if (rcyBottomSheetLeagues == null) {
        break missingId;
      }

      id = R.id.rcy_favorite_teams;
      RecyclerView rcyFavoriteTeams = ViewBindings.findChildViewById(rootView, id);
      if (rcyFavoriteTeams == null) {
        break missingId;
      }

      id = R.id.txt_bottom_sheet_title;
      TextView txtBottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.txt_favorite_teams;
      TextView txtFavoriteTeams = ViewBindings.findChildViewById(rootView, id);
      if (txtFavoriteTeams == null) {
        break missingId;
      }

      // Last in the order. For example, if every other child is found but this one is not, the
      // message names R.id.view.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new LayoutTeamChooserBottomSheetFragmentBinding((MaterialCardView) rootView, container,
          etTeamFilter, imgLiveScoreBottomSheetClose, mbLeagueChooserBottomSheetOk,
          rcyBottomSheetLeagues, rcyFavoriteTeams, txtBottomSheetTitle, txtFavoriteTeams, view);
    }
    // Converts the failed id to its full resource name, so the message shows a readable id rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
