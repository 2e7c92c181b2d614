/*
 * Holds typed references to the views of a match item layout. The root is a MaterialCardView, and
 * bind finds thirteen children by id: four ImageViews, six TextViews, a LinearLayout, an inner
 * MaterialCardView and a plain View. inflate builds the tree from the layout resource and hands it
 * to bind, which resolves the ids in a fixed order and throws at the first absent one; on success
 * the private constructor stores all fifteen references. The root is held twice, as rootView and
 * as container.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lorneto.android.mynetapp.R;

public final class ItemLiveScoreMatchBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot; it refers to the same MaterialCardView as the
   * public container field.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as the root, set in bind by a cast instead of an id lookup, so it can never be
   * reported missing.
   */
  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final ImageView imgFavoriteTeamOrMatch;

  @NonNull
  public final ImageView imgMatchStatus;

  @NonNull
  public final ImageView imgTeam1Logo;

  @NonNull
  public final ImageView imgTeam2Logo;

  @NonNull
  public final LinearLayout llMatchStatusContainer;

  /**
   * A MaterialCardView nested inside the root and found by id, unlike container.
   */
  @NonNull
  public final MaterialCardView mcvScoreContainer;

  @NonNull
  public final TextView txtMatchDateTime;

  @NonNull
  public final TextView txtMatchStatus;

  @NonNull
  public final TextView txtTeam1Name;

  @NonNull
  public final TextView txtTeam1Score;

  @NonNull
  public final TextView txtTeam2Name;

  @NonNull
  public final TextView txtTeam2Score;

  /**
   * Declared as plain View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View viewScoreSeparator;

  /**
   * Private; instances come only from bind once all fifteen references are known non-null.
   */
  private ItemLiveScoreMatchBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView container, @NonNull ImageView imgFavoriteTeamOrMatch,
      @NonNull ImageView imgMatchStatus, @NonNull ImageView imgTeam1Logo,
      @NonNull ImageView imgTeam2Logo, @NonNull LinearLayout llMatchStatusContainer,
      @NonNull MaterialCardView mcvScoreContainer, @NonNull TextView txtMatchDateTime,
      @NonNull TextView txtMatchStatus, @NonNull TextView txtTeam1Name,
      @NonNull TextView txtTeam1Score, @NonNull TextView txtTeam2Name,
      @NonNull TextView txtTeam2Score, @NonNull View viewScoreSeparator) {
    this.rootView = rootView;
    this.container = container;
    this.imgFavoriteTeamOrMatch = imgFavoriteTeamOrMatch;
    this.imgMatchStatus = imgMatchStatus;
    this.imgTeam1Logo = imgTeam1Logo;
    this.imgTeam2Logo = imgTeam2Logo;
    this.llMatchStatusContainer = llMatchStatusContainer;
    this.mcvScoreContainer = mcvScoreContainer;
    this.txtMatchDateTime = txtMatchDateTime;
    this.txtMatchStatus = txtMatchStatus;
    this.txtTeam1Name = txtTeam1Name;
    this.txtTeam1Score = txtTeam1Score;
    this.txtTeam2Name = txtTeam2Name;
    this.txtTeam2Score = txtTeam2Score;
    this.viewScoreSeparator = viewScoreSeparator;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveScoreMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveScoreMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached so the method returns the layout's own root. A
    // non-null parent still supplies its layout params. attachToParent true requires a non-null
    // parent because addView is called on it.
    View root = inflater.inflate(R.layout.item_live_score_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveScoreMatchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The cast comes before any id is assigned, so a root that is not a MaterialCardView throws
      // ClassCastException before any child is searched. No break can occur before the first id
      // assignment below.
      MaterialCardView container = (MaterialCardView) rootView;

      id = R.id.img_favorite_team_or_match;
      ImageView imgFavoriteTeamOrMatch = ViewBindings.findChildViewById(rootView, id);
      if (imgFavoriteTeamOrMatch == null) {
        break missingId;
      }

      id = R.id.img_match_status;
      ImageView imgMatchStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgMatchStatus == null) {
        break missingId;
      }

      id = R.id.img_team1_logo;
      ImageView imgTeam1Logo = ViewBindings.findChildViewById(rootView, id);
      if (imgTeam1Logo == null) {
        break missingId;
      }

      id = R.id.img_team2_logo;
      ImageView imgTeam2Logo = ViewBindings.findChildViewById(rootView, id);
      if (imgTeam2Logo == null) {
        break missingId;
      }

      id = R.id.ll_match_status_container;
      LinearLayout llMatchStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMatchStatusContainer == null) {
        break missingId;
      }

      id = R.id.mcv_score_container;
      MaterialCardView mcvScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (mcvScoreContainer == null) {
        break missingId;
      }

      id = R.id.txt_match_date_time;
      TextView txtMatchDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtMatchDateTime == null) {
        break missingId;
      }

      id = R.id.txt_match_status;
      TextView txtMatchStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtMatchStatus == null) {
        break missingId;
      }

      id = R.id.txt_team1_name;
      TextView txtTeam1Name = ViewBindings.findChildViewById(rootView, id);
      if (txtTeam1Name == null) {
        break missingId;
      }

      id = R.id.txt_team1_score;
      TextView txtTeam1Score = ViewBindings.findChildViewById(rootView, id);
      if (txtTeam1Score == null) {
        break missingId;
      }

      id = R.id.txt_team2_name;
      TextView txtTeam2Name = ViewBindings.findChildViewById(rootView, id);
      if (txtTeam2Name == null) {
        break missingId;
      }

      id = R.id.txt_team2_score;
      TextView txtTeam2Score = ViewBindings.findChildViewById(rootView, id);
      if (txtTeam2Score == null) {
        break missingId;
      }

      id = R.id.view_score_separator;
      View viewScoreSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewScoreSeparator == null) {
        break missingId;
      }

      // rootView and container receive the same object, so the binding stores the root under two
      // names.
      return new ItemLiveScoreMatchBinding((MaterialCardView) rootView, container,
          imgFavoriteTeamOrMatch, imgMatchStatus, imgTeam1Logo, imgTeam2Logo,
          llMatchStatusContainer, mcvScoreContainer, txtMatchDateTime, txtMatchStatus,
          txtTeam1Name, txtTeam1Score, txtTeam2Name, txtTeam2Score, viewScoreSeparator);
    }
    // Only the first missing id in lookup order is named. For example, if both team logos are
    // found but ll_match_status_container is absent, the message names that id and the eight later
    // ones are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
