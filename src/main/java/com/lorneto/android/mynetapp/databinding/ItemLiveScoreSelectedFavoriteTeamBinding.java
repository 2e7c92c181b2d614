/*
 * Gives typed access to the views of a selected-favorite-team card: an empty-state image, a remove
 * image, a logo and the card itself. The inflate methods inflate the card's layout and hand it to
 * bind, which checks the three image children in order and throws on the first one absent. The
 * container field and getRoot both return the root card.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lorneto.android.mynetapp.R;

public final class ItemLiveScoreSelectedFavoriteTeamBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgEmptyView;

  @NonNull
  public final ImageView imgRemoveSelectedFavoriteTeam;

  @NonNull
  public final ImageView imgTeamLogo;

  @NonNull
  public final MaterialCardView mcvContainer;

  private ItemLiveScoreSelectedFavoriteTeamBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imgEmptyView, @NonNull ImageView imgRemoveSelectedFavoriteTeam,
      @NonNull ImageView imgTeamLogo, @NonNull MaterialCardView mcvContainer) {
    this.rootView = rootView;
    this.imgEmptyView = imgEmptyView;
    this.imgRemoveSelectedFavoriteTeam = imgRemoveSelectedFavoriteTeam;
    this.imgTeamLogo = imgTeamLogo;
    this.mcvContainer = mcvContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveScoreSelectedFavoriteTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the card is inflated detached, and the inflater has no parent layout to build
    // its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveScoreSelectedFavoriteTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_score_selected_favorite_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveScoreSelectedFavoriteTeamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in this order, so when both img_empty_view and img_team_logo are absent the
      // error names only img_empty_view.
      id = R.id.img_empty_view;
      ImageView imgEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyView == null) {
        break missingId;
      }

      id = R.id.img_remove_selected_favorite_team;
      ImageView imgRemoveSelectedFavoriteTeam = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoveSelectedFavoriteTeam == null) {
        break missingId;
      }

      id = R.id.img_team_logo;
      ImageView imgTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamLogo == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, because the child search never matches the root
      // view itself.
      MaterialCardView mcvContainer = (MaterialCardView) rootView;

      return new ItemLiveScoreSelectedFavoriteTeamBinding((MaterialCardView) rootView, imgEmptyView,
          imgRemoveSelectedFavoriteTeam, imgTeamLogo, mcvContainer);
    }
    // The message carries the resource name in package:type/entry form, built from whichever id
    // was set last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
