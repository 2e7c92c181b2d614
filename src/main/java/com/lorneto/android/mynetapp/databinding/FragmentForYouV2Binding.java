/*
 * Binds the second for-you layout, whose root is a ConstraintLayout. The binding exposes two
 * RecyclerViews, two TextViews and an ad-holder FrameLayout found beneath that root. inflate
 * creates the tree and calls bind. bind casts the root for fragmentForYouContainer, looks up the
 * five children in order, and throws naming the first one that is absent.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class FragmentForYouV2Binding implements ViewBinding {
  /**
   * This is the same object as fragmentForYouContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * R.id.fl_ad_holder is also looked up by the finance widget main binding; each bind searches
   * only under its own root, so the two never find each other's view.
   */
  @NonNull
  public final FrameLayout flAdHolder;

  @NonNull
  public final ConstraintLayout fragmentForYouContainer;

  @NonNull
  public final RecyclerView rcyForYouGames;

  @NonNull
  public final RecyclerView rcyForYouItems;

  @NonNull
  public final TextView txtGame;

  @NonNull
  public final TextView txtTools;

  private FragmentForYouV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAdHolder, @NonNull ConstraintLayout fragmentForYouContainer,
      @NonNull RecyclerView rcyForYouGames, @NonNull RecyclerView rcyForYouItems,
      @NonNull TextView txtGame, @NonNull TextView txtTools) {
    this.rootView = rootView;
    this.flAdHolder = flAdHolder;
    this.fragmentForYouContainer = fragmentForYouContainer;
    this.rcyForYouGames = rcyForYouGames;
    this.rcyForYouItems = rcyForYouItems;
    this.txtGame = txtGame;
    this.txtTools = txtTools;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForYouV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForYouV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; the flag below decides attachment.
    View root = inflater.inflate(R.layout.fragment_for_you_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForYouV2Binding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // flAdHolder is searched before anything else, so if several views are missing, it is the
      // one reported.
      id = R.id.fl_ad_holder;
      FrameLayout flAdHolder = ViewBindings.findChildViewById(rootView, id);
      if (flAdHolder == null) {
        break missingId;
      }

      // The root is the container itself, so it is cast rather than searched for; a
      // non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout fragmentForYouContainer = (ConstraintLayout) rootView;

      id = R.id.rcy_for_you_games;
      RecyclerView rcyForYouGames = ViewBindings.findChildViewById(rootView, id);
      if (rcyForYouGames == null) {
        break missingId;
      }

      id = R.id.rcy_for_you_items;
      RecyclerView rcyForYouItems = ViewBindings.findChildViewById(rootView, id);
      if (rcyForYouItems == null) {
        break missingId;
      }

      id = R.id.txt_game;
      TextView txtGame = ViewBindings.findChildViewById(rootView, id);
      if (txtGame == null) {
        break missingId;
      }

      id = R.id.txt_tools;
      TextView txtTools = ViewBindings.findChildViewById(rootView, id);
      if (txtTools == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root object is passed for both the root
      // and the container.
      return new FragmentForYouV2Binding((ConstraintLayout) rootView, flAdHolder,
          fragmentForYouContainer, rcyForYouGames, rcyForYouItems, txtGame, txtTools);
    }
    // id still holds the failed lookup's id, which getResourceName converts into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
