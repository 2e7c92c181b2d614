/*
 * Holds typed references to the favorite-teams layout: a league icon and name, an add-team button,
 * a header card and the teams RecyclerView. The inflate overloads inflate the layout resource and
 * pass the root to bind. bind resolves each child by id and builds the instance only if all of
 * them exist. Because a missing child ends in an exception, a returned binding never has a null
 * field.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lorneto.android.mynetapp.R;

public final class FragmentLiveScoreFavoriteTeamsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLeagueIcon;

  /**
   * Same object as the root: bind casts the root rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final MaterialButton mbtnAddNewTeam;

  @NonNull
  public final MaterialCardView mcvFavoriteTeamsHeader;

  @NonNull
  public final RecyclerView rcyFavoriteTeams;

  @NonNull
  public final TextView txtLeagueName;

  private FragmentLiveScoreFavoriteTeamsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgLeagueIcon, @NonNull ConstraintLayout mainContainer,
      @NonNull MaterialButton mbtnAddNewTeam, @NonNull MaterialCardView mcvFavoriteTeamsHeader,
      @NonNull RecyclerView rcyFavoriteTeams, @NonNull TextView txtLeagueName) {
    this.rootView = rootView;
    this.imgLeagueIcon = imgLeagueIcon;
    this.mainContainer = mainContainer;
    this.mbtnAddNewTeam = mbtnAddNewTeam;
    this.mcvFavoriteTeamsHeader = mcvFavoriteTeamsHeader;
    this.rcyFavoriteTeams = rcyFavoriteTeams;
    this.txtLeagueName = txtLeagueName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveScoreFavoriteTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachment off, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveScoreFavoriteTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it is returned as-is. It is added to parent only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_score_favorite_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveScoreFavoriteTeamsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in field order, and the first null jumps past the return to the throw. id is
    // updated before every search, so it always identifies the failing view.
    missingId: {
      id = R.id.img_league_icon;
      ImageView imgLeagueIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgLeagueIcon == null) {
        break missingId;
      }

      // A cast, not a lookup: a root of the wrong type throws ClassCastException here.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.mbtn_add_new_team;
      MaterialButton mbtnAddNewTeam = ViewBindings.findChildViewById(rootView, id);
      if (mbtnAddNewTeam == null) {
        break missingId;
      }

      id = R.id.mcv_favorite_teams_header;
      MaterialCardView mcvFavoriteTeamsHeader = ViewBindings.findChildViewById(rootView, id);
      if (mcvFavoriteTeamsHeader == null) {
        break missingId;
      }

      id = R.id.rcy_favorite_teams;
      RecyclerView rcyFavoriteTeams = ViewBindings.findChildViewById(rootView, id);
      if (rcyFavoriteTeams == null) {
        break missingId;
      }

      id = R.id.txt_league_name;
      TextView txtLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (txtLeagueName == null) {
        break missingId;
      }

      return new FragmentLiveScoreFavoriteTeamsBinding((ConstraintLayout) rootView, imgLeagueIcon,
          mainContainer, mbtnAddNewTeam, mcvFavoriteTeamsHeader, rcyFavoriteTeams, txtLeagueName);
    }
    // Reports only the first missing id, in resource-name form, as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
