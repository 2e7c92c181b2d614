/*
 * Wraps the inflated choose-team layout and gives typed, non-null references to its continue
 * button, bottom favorites frame, search title image and text, two RecyclerViews and title row. A
 * caller gets an instance in one of two ways: through either inflate overload, which inflates the
 * layout resource and hands the result to bind, or by calling bind directly on a view already
 * inflated from that layout. bind looks up each required child by id. It either returns a fully
 * populated instance or throws naming the first id it could not find, so every public field is
 * assigned once and is never null afterwards.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorneto.android.mynetapp.R;

public final class FragmentLiveScoreChooseTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final FrameLayout crdBottomFavorites;

  @NonNull
  public final ImageView imgSearchTitle;

  /**
   * Not looked up by id: bind casts the root itself, so this is the same ConstraintLayout that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final RecyclerView rcyFavoriteTeams;

  @NonNull
  public final RecyclerView rcyLeaguesAndTeams;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView txtFavoriteTeams;

  @NonNull
  public final TextView txtSearchTitle;

  private FragmentLiveScoreChooseTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull FrameLayout crdBottomFavorites,
      @NonNull ImageView imgSearchTitle, @NonNull ConstraintLayout mainContainer,
      @NonNull RecyclerView rcyFavoriteTeams, @NonNull RecyclerView rcyLeaguesAndTeams,
      @NonNull RelativeLayout rlTitle, @NonNull TextView txtFavoriteTeams,
      @NonNull TextView txtSearchTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.crdBottomFavorites = crdBottomFavorites;
    this.imgSearchTitle = imgSearchTitle;
    this.mainContainer = mainContainer;
    this.rcyFavoriteTeams = rcyFavoriteTeams;
    this.rcyLeaguesAndTeams = rcyLeaguesAndTeams;
    this.rlTitle = rlTitle;
    this.txtFavoriteTeams = txtFavoriteTeams;
    this.txtSearchTitle = txtSearchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveScoreChooseTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveScoreChooseTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root rather than the
    // parent. Passing parent still lets the inflater build layout parameters suited to that
    // container. When attachToParent is true the root is added afterwards, which requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.fragment_live_score_choose_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveScoreChooseTeamBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the view that
    // was not found. For example, if txt_search_title is absent, the first seven lookups succeed,
    // id is left holding R.id.txt_search_title, and the exception reports it. Lookups run in field
    // order and stop at the first absence.
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.crd_bottom_favorites;
      FrameLayout crdBottomFavorites = ViewBindings.findChildViewById(rootView, id);
      if (crdBottomFavorites == null) {
        break missingId;
      }

      id = R.id.img_search_title;
      ImageView imgSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchTitle == null) {
        break missingId;
      }

      // No null check is needed because the root is used directly; a root that is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-view exception.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.rcy_favorite_teams;
      RecyclerView rcyFavoriteTeams = ViewBindings.findChildViewById(rootView, id);
      if (rcyFavoriteTeams == null) {
        break missingId;
      }

      id = R.id.rcy_leagues_and_teams;
      RecyclerView rcyLeaguesAndTeams = ViewBindings.findChildViewById(rootView, id);
      if (rcyLeaguesAndTeams == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.txt_favorite_teams;
      TextView txtFavoriteTeams = ViewBindings.findChildViewById(rootView, id);
      if (txtFavoriteTeams == null) {
        break missingId;
      }

      id = R.id.txt_search_title;
      TextView txtSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchTitle == null) {
        break missingId;
      }

      return new FragmentLiveScoreChooseTeamBinding((ConstraintLayout) rootView, btnContinue,
          crdBottomFavorites, imgSearchTitle, mainContainer, rcyFavoriteTeams, rcyLeaguesAndTeams,
          rlTitle, txtFavoriteTeams, txtSearchTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the exception
    // message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
