/*
 * Wires ForYouFragment2's @BindView fields to views in the inflated layout, and clears them again
 * on unbind. The constructor looks up each id in source and fails if a view is missing or has
 * another type.
 */
package com.lorneto.android.mynetapp.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;

public class ForYouFragment2_ViewBinding implements Unbinder {
  private ForYouFragment2 target;

  /**
   * ButterKnife creates this when the fragment calls ButterKnife.bind, and the instance is
   * returned as the fragment's unbinder.
   */
  public ForYouFragment2_ViewBinding(ForYouFragment2 target, View source) {
    this.target = target;

    target.forYouItemsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcy_for_you_items, "field 'forYouItemsRecyclerView'", RecyclerView.class);
    target.forYouGamesRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcy_for_you_games, "field 'forYouGamesRecyclerView'", RecyclerView.class);
    target.bottomAdHolder = Utils.findRequiredViewAsType(source, R.id.fl_ad_holder, "field 'bottomAdHolder'", FrameLayout.class);
    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.fragment_for_you_container, "field 'rootContainer'", ConstraintLayout.class);
    target.gameTitleTextView = Utils.findRequiredViewAsType(source, R.id.txt_game, "field 'gameTitleTextView'", TextView.class);
    target.toolsTitleTextView = Utils.findRequiredViewAsType(source, R.id.txt_tools, "field 'toolsTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ForYouFragment2 target = this.target;
    // A second unbind throws, because target is nulled on the first call; after the first call all
    // six fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forYouItemsRecyclerView = null;
    target.forYouGamesRecyclerView = null;
    target.bottomAdHolder = null;
    target.rootContainer = null;
    target.gameTitleTextView = null;
    target.toolsTitleTextView = null;
  }
}
