/*
 * Gives typed access to the views of a small selectable-team card. Both inflate methods end in
 * bind, which looks up each required child by id in a fixed order and builds the binding only when
 * all three are found. The root card fills both getRoot's field and mcvTeamContainer, so those two
 * are the same object.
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

public final class ItemLiveScoreSelectableTeamSmallBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgPlus;

  @NonNull
  public final ImageView imgTeamLogo;

  @NonNull
  public final MaterialCardView mcvTeamContainer;

  @NonNull
  public final TextView txtTeamTitle;

  private ItemLiveScoreSelectableTeamSmallBinding(@NonNull MaterialCardView rootView,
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
  public static ItemLiveScoreSelectableTeamSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveScoreSelectableTeamSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new card rather than the parent.
    // Attaching is done by hand, and attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.item_live_score_selectable_team_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveScoreSelectableTeamSmallBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id looked up, so leaving this block at the first missing child leaves
    // exactly the id the error names.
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

      // The container is the root itself, since findChildViewById searches only descendants; a
      // root of another type throws ClassCastException here.
      MaterialCardView mcvTeamContainer = (MaterialCardView) rootView;

      id = R.id.txt_team_title;
      TextView txtTeamTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamTitle == null) {
        break missingId;
      }

      return new ItemLiveScoreSelectableTeamSmallBinding((MaterialCardView) rootView, imgPlus,
          imgTeamLogo, mcvTeamContainer, txtTeamTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
