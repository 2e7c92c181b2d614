/*
 * Binds the views of a match card: two team names, scores and logos, a status image and text
 * inside a status container, a date-time text and a score card. inflate creates the card's layout
 * and passes it to bind, which verifies eleven children by id, in field order, before building the
 * binding. The root card is stored twice, as rootView and as container, so container and getRoot
 * always refer to the same view. Views are found once here and held in final fields, so callers
 * update them directly without further lookups.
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

public final class ItemLiveScoreWidgetMatchBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final ImageView imgMatchStatus;

  @NonNull
  public final ImageView imgTeam1Logo;

  @NonNull
  public final ImageView imgTeam2Logo;

  @NonNull
  public final LinearLayout llMatchStatusContainer;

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

  private ItemLiveScoreWidgetMatchBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView container, @NonNull ImageView imgMatchStatus,
      @NonNull ImageView imgTeam1Logo, @NonNull ImageView imgTeam2Logo,
      @NonNull LinearLayout llMatchStatusContainer, @NonNull MaterialCardView mcvScoreContainer,
      @NonNull TextView txtMatchDateTime, @NonNull TextView txtMatchStatus,
      @NonNull TextView txtTeam1Name, @NonNull TextView txtTeam1Score,
      @NonNull TextView txtTeam2Name, @NonNull TextView txtTeam2Score) {
    this.rootView = rootView;
    this.container = container;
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
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveScoreWidgetMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the caller must add the card
    // to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveScoreWidgetMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the return value as the card itself. Attaching is done
    // afterwards only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_score_widget_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveScoreWidgetMatchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, before any lookup, so a root that is not a MaterialCardView throws
      // ClassCastException even when every child id is present.
      MaterialCardView container = (MaterialCardView) rootView;

      // Each step stores its id before searching, so a failed search leaves id pointing at that
      // child. For instance, if only txt_team2_score is absent, the first ten lookups pass and the
      // message ends in id/txt_team2_score.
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

      // The score card is a child distinct from the root card and must be found by id like the
      // others.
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

      return new ItemLiveScoreWidgetMatchBinding((MaterialCardView) rootView, container,
          imgMatchStatus, imgTeam1Logo, imgTeam2Logo, llMatchStatusContainer, mcvScoreContainer,
          txtMatchDateTime, txtMatchStatus, txtTeam1Name, txtTeam1Score, txtTeam2Name,
          txtTeam2Score);
    }
    // Reached only through a break, so id always holds the missing child's id when getResourceName
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
