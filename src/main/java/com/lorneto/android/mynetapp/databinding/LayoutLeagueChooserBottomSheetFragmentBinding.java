/*
 * Wraps the league chooser bottom sheet layout, whose root is a MaterialCardView, and holds the
 * close image, OK button, league list, title text and a plain View. Both inflate methods pass the
 * inflated tree to bind, which can also be called on an existing tree. bind first casts the root,
 * exposing it as container as well as through getRoot. It then looks up the remaining children in
 * order and stops at the first missing one.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class LayoutLeagueChooserBottomSheetFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same instance as container.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Not a separate child: bind fills it by casting the root, so it equals getRoot().
   */
  @NonNull
  public final MaterialCardView container;

  /**
   * A close control is referred to as an image here, so clicks are attached to an ImageView.
   */
  @NonNull
  public final ImageView imgLiveScoreBottomSheetClose;

  @NonNull
  public final MaterialButton mbLeagueChooserBottomSheetOk;

  @NonNull
  public final RecyclerView rcyBottomSheetLeagues;

  @NonNull
  public final TextView txtBottomSheetTitle;

  @NonNull
  public final View view;

  private LayoutLeagueChooserBottomSheetFragmentBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView container, @NonNull ImageView imgLiveScoreBottomSheetClose,
      @NonNull MaterialButton mbLeagueChooserBottomSheetOk,
      @NonNull RecyclerView rcyBottomSheetLeagues, @NonNull TextView txtBottomSheetTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.container = container;
    this.imgLiveScoreBottomSheetClose = imgLiveScoreBottomSheetClose;
    this.mbLeagueChooserBottomSheetOk = mbLeagueChooserBottomSheetOk;
    this.rcyBottomSheetLeagues = rcyBottomSheetLeagues;
    this.txtBottomSheetTitle = txtBottomSheetTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeagueChooserBottomSheetFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeagueChooserBottomSheetFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build the root's layout params, never attached here. A later addView
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_league_chooser_bottom_sheet_fragment, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLeagueChooserBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The cast comes first, so a root that is not a MaterialCardView throws ClassCastException
    // before any child lookup runs.
    missingId: {
      MaterialCardView container = (MaterialCardView) rootView;

      // From here on, each step records its ID in id before searching. If the OK button is found
      // but rcy_bottom_sheet_leagues is not, the exit reports R.id.rcy_bottom_sheet_leagues.
      id = R.id.img_live_score_bottom_sheet_close;
      ImageView imgLiveScoreBottomSheetClose = ViewBindings.findChildViewById(rootView, id);
      if (imgLiveScoreBottomSheetClose == null) {
        break missingId;
      }

      id = R.id.mb_league_chooser_bottom_sheet_ok;
      MaterialButton mbLeagueChooserBottomSheetOk = ViewBindings.findChildViewById(rootView, id);
      if (mbLeagueChooserBottomSheetOk == null) {
        break missingId;
      }

      id = R.id.rcy_bottom_sheet_leagues;
      RecyclerView rcyBottomSheetLeagues = ViewBindings.findChildViewById(rootView, id);
      if (rcyBottomSheetLeagues == null) {
        break missingId;
      }

      id = R.id.txt_bottom_sheet_title;
      TextView txtBottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomSheetTitle == null) {
        break missingId;
      }

      // Final required lookup. If it succeeds, the binding is returned with every field non-null.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new LayoutLeagueChooserBottomSheetFragmentBinding((MaterialCardView) rootView,
          container, imgLiveScoreBottomSheetClose, mbLeagueChooserBottomSheetOk,
          rcyBottomSheetLeagues, txtBottomSheetTitle, view);
    }
    // The ID is resolved to a resource name only on the failure path, so the exception names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
