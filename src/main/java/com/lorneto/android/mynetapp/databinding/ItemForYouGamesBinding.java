/*
 * Binds the item_for_you_games layout, a LinearLayout root with a category title text and a
 * RecyclerView. inflate creates the views from that layout and passes the root to bind. bind looks
 * up both children by id and fails with a NullPointerException naming the first one not found.
 * This class only holds the RecyclerView reference and sets no adapter or layout manager on it.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class ItemForYouGamesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forYouGamesCategoryTitle;

  @NonNull
  public final RecyclerView gameCategoryRecyclerview;

  private ItemForYouGamesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView forYouGamesCategoryTitle,
      @NonNull RecyclerView gameCategoryRecyclerview) {
    this.rootView = rootView;
    this.forYouGamesCategoryTitle = forYouGamesCategoryTitle;
    this.gameCategoryRecyclerview = gameCategoryRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForYouGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForYouGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the view is attached by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_for_you_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForYouGamesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title is checked first; if it is missing, the RecyclerView lookup never runs.
      id = R.id.for_you_games_category_title;
      TextView forYouGamesCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (forYouGamesCategoryTitle == null) {
        break missingId;
      }

      id = R.id.game_category_recyclerview;
      RecyclerView gameCategoryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (gameCategoryRecyclerview == null) {
        break missingId;
      }

      // Unchecked cast, so the layout root must be a LinearLayout.
      return new ItemForYouGamesBinding((LinearLayout) rootView, forYouGamesCategoryTitle,
          gameCategoryRecyclerview);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
