/*
 * Gives typed access to the favorite-matches layout: a league icon and name, an add-match button,
 * a header card, the matches RecyclerView and an empty-view text. Either inflate overload inflates
 * the layout and delegates to bind, and bind can also be called on a view already inflated from
 * the same layout. bind resolves every required child by id. It returns an instance only when all
 * of them are found; otherwise it throws with the resource name of the first missing id.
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

public final class FragmentLiveScoreFavoriteMatchesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLeagueIcon;

  /**
   * The root view itself, cast in bind, not a separately found child.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final MaterialButton mbtnAddNewMatch;

  @NonNull
  public final MaterialCardView mcvFavoriteTeamsHeader;

  @NonNull
  public final RecyclerView rcyFavoriteMatches;

  @NonNull
  public final TextView txtFavoriteMatchesEmptyView;

  @NonNull
  public final TextView txtLeagueName;

  private FragmentLiveScoreFavoriteMatchesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgLeagueIcon, @NonNull ConstraintLayout mainContainer,
      @NonNull MaterialButton mbtnAddNewMatch, @NonNull MaterialCardView mcvFavoriteTeamsHeader,
      @NonNull RecyclerView rcyFavoriteMatches, @NonNull TextView txtFavoriteMatchesEmptyView,
      @NonNull TextView txtLeagueName) {
    this.rootView = rootView;
    this.imgLeagueIcon = imgLeagueIcon;
    this.mainContainer = mainContainer;
    this.mbtnAddNewMatch = mbtnAddNewMatch;
    this.mcvFavoriteTeamsHeader = mcvFavoriteTeamsHeader;
    this.rcyFavoriteMatches = rcyFavoriteMatches;
    this.txtFavoriteMatchesEmptyView = txtFavoriteMatchesEmptyView;
    this.txtLeagueName = txtLeagueName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveScoreFavoriteMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveScoreFavoriteMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root itself, and the parent, if given,
    // only supplies layout parameters until the explicit addView below. Calling with
    // attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_live_score_favorite_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveScoreFavoriteMatchesBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and falls through to the throw. id always
    // holds the id of the lookup that just failed, because it is assigned before each search.
    missingId: {
      id = R.id.img_league_icon;
      ImageView imgLeagueIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgLeagueIcon == null) {
        break missingId;
      }

      // This step has no lookup or null check because the root serves as the container; a root of
      // another type fails this cast with ClassCastException.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.mbtn_add_new_match;
      MaterialButton mbtnAddNewMatch = ViewBindings.findChildViewById(rootView, id);
      if (mbtnAddNewMatch == null) {
        break missingId;
      }

      id = R.id.mcv_favorite_teams_header;
      MaterialCardView mcvFavoriteTeamsHeader = ViewBindings.findChildViewById(rootView, id);
      if (mcvFavoriteTeamsHeader == null) {
        break missingId;
      }

      id = R.id.rcy_favorite_matches;
      RecyclerView rcyFavoriteMatches = ViewBindings.findChildViewById(rootView, id);
      if (rcyFavoriteMatches == null) {
        break missingId;
      }

      id = R.id.txt_favorite_matches_empty_view;
      TextView txtFavoriteMatchesEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (txtFavoriteMatchesEmptyView == null) {
        break missingId;
      }

      id = R.id.txt_league_name;
      TextView txtLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (txtLeagueName == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as mainContainer.
      return new FragmentLiveScoreFavoriteMatchesBinding((ConstraintLayout) rootView, imgLeagueIcon,
          mainContainer, mbtnAddNewMatch, mcvFavoriteTeamsHeader, rcyFavoriteMatches,
          txtFavoriteMatchesEmptyView, txtLeagueName);
    }
    // Converts the failing id into its resource name; for example, a missing empty-view text
    // yields a message ending in that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
