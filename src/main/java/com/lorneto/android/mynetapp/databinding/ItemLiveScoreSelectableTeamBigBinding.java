/*
 * Binds the selectable team item layout, a MaterialCardView root with two ImageViews and a
 * TextView, to typed fields. The inflate overloads create the tree and call bind, which finds the
 * three children by id and throws on the first absent one. mcvTeamContainer is the root itself.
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

public final class ItemLiveScoreSelectableTeamBigBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgPlus;

  @NonNull
  public final ImageView imgTeamLogo;

  /**
   * Refers to the same view as the private root, so changes made through either name affect one
   * object.
   */
  @NonNull
  public final MaterialCardView mcvTeamContainer;

  @NonNull
  public final TextView txtTeamTitle;

  private ItemLiveScoreSelectableTeamBigBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imgPlus, @NonNull ImageView imgTeamLogo,
      @NonNull MaterialCardView mcvTeamContainer, @NonNull TextView txtTeamTitle) {
    this.rootView = rootView;
    this.imgPlus = imgPlus;
    this.imgTeamLogo = imgTeamLogo;
    this.mcvTeamContainer = mcvTeamContainer;
    this.txtTeamTitle = txtTeamTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveScoreSelectableTeamBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveScoreSelectableTeamBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards only if asked, so the binding always
    // wraps the layout root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_score_selectable_team_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveScoreSelectableTeamBigBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.img_plus;
      ImageView imgPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgPlus == null) {
        break missingId;
      }

      id = R.id.img_team_logo;
      ImageView imgTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamLogo == null) {
        break missingId;
      }

      // Sits between lookups but touches no id, so a missing txt_team_title is still reported
      // under its own id. A root that is not a MaterialCardView throws ClassCastException here,
      // after both icons have been found.
      MaterialCardView mcvTeamContainer = (MaterialCardView) rootView;

      id = R.id.txt_team_title;
      TextView txtTeamTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamTitle == null) {
        break missingId;
      }

      return new ItemLiveScoreSelectableTeamBigBinding((MaterialCardView) rootView, imgPlus,
          imgTeamLogo, mcvTeamContainer, txtTeamTitle);
    }
    // The message names the first missing id in the order img_plus, img_team_logo, txt_team_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
