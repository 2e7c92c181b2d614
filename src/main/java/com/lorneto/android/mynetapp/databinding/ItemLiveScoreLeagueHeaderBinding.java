/*
 * Wraps one inflated league header layout, whose root is a MaterialCardView, and keeps direct
 * references to its five child views so callers skip repeated lookups. Either inflate overload
 * builds the view tree from the layout resource and hands it to bind, which finds each child by id
 * and only then constructs the instance. bind can also wrap a view inflated elsewhere, and a tree
 * lacking any of the five ids makes it throw rather than return a partial binding.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lorneto.android.mynetapp.R;

public final class ItemLiveScoreLeagueHeaderBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as MaterialCardView rather
   * than plain View.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgFavIcon;

  @NonNull
  public final ImageView imgLeagueIcon;

  @NonNull
  public final TextView txtFavTeams;

  @NonNull
  public final TextView txtLeagueName;

  @NonNull
  public final TextView txtShowDetailOfLeague;

  /**
   * Private so instances come only from bind, after every reference has been checked non-null.
   */
  private ItemLiveScoreLeagueHeaderBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imgFavIcon, @NonNull ImageView imgLeagueIcon,
      @NonNull TextView txtFavTeams, @NonNull TextView txtLeagueName,
      @NonNull TextView txtShowDetailOfLeague) {
    this.rootView = rootView;
    this.imgFavIcon = imgFavIcon;
    this.imgLeagueIcon = imgLeagueIcon;
    this.txtFavTeams = txtFavTeams;
    this.txtLeagueName = txtLeagueName;
    this.txtShowDetailOfLeague = txtShowDetailOfLeague;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveScoreLeagueHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveScoreLeagueHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout's own root and not
    // the parent. The parent is still passed so the root's layout params suit it. When
    // attachToParent is true the parent must be non-null, since addView is called on it below.
    View root = inflater.inflate(R.layout.item_live_score_league_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveScoreLeagueHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.img_fav_icon;
      ImageView imgFavIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFavIcon == null) {
        break missingId;
      }

      id = R.id.img_league_icon;
      ImageView imgLeagueIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgLeagueIcon == null) {
        break missingId;
      }

      id = R.id.txt_fav_teams;
      TextView txtFavTeams = ViewBindings.findChildViewById(rootView, id);
      if (txtFavTeams == null) {
        break missingId;
      }

      id = R.id.txt_league_name;
      TextView txtLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (txtLeagueName == null) {
        break missingId;
      }

      id = R.id.txt_show_detail_of_league;
      TextView txtShowDetailOfLeague = ViewBindings.findChildViewById(rootView, id);
      if (txtShowDetailOfLeague == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a tree that lacks a child reports
      // that id first. A complete tree whose root is not a MaterialCardView throws
      // ClassCastException here.
      return new ItemLiveScoreLeagueHeaderBinding((MaterialCardView) rootView, imgFavIcon,
          imgLeagueIcon, txtFavTeams, txtLeagueName, txtShowDetailOfLeague);
    }
    // Turns the int id that failed into its resource name for the message. For example, with both
    // icons found but txt_fav_teams absent, the message names txt_fav_teams and the two later ids
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
