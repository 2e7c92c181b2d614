/*
 * Binds the module_card_user_reactions_item layout: a RelativeLayout root holding an emoji image,
 * a bar container, a value label and two plain views. Both inflate overloads inflate that layout
 * without attaching it, optionally add it to a parent, then call bind. bind finds the five
 * children in a fixed order and throws with the first missing id's resource name, so the
 * constructor only ever receives non-null views.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class ModuleCardUserReactionsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final RelativeLayout rlBarContainer;

  @NonNull
  public final TextView tvValue;

  /**
   * Typed as plain View, so any view type carrying this id satisfies the lookup; only View methods
   * are available without a cast.
   */
  @NonNull
  public final View viewBar;

  @NonNull
  public final View viewVotedIndicator;

  /**
   * Private; the only caller is bind, after all five lookups succeed.
   */
  private ModuleCardUserReactionsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEmoji, @NonNull RelativeLayout rlBarContainer,
      @NonNull TextView tvValue, @NonNull View viewBar, @NonNull View viewVotedIndicator) {
    this.rootView = rootView;
    this.ivEmoji = ivEmoji;
    this.rlBarContainer = rlBarContainer;
    this.tvValue = tvValue;
    this.viewBar = viewBar;
    this.viewVotedIndicator = viewVotedIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCardUserReactionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCardUserReactionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.module_card_user_reactions_item, parent, false);
    // Needs a non-null parent whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCardUserReactionsItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path can report which id was not found.
    int id;
    missingId: {
      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.rl_bar_container;
      RelativeLayout rlBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.view_bar;
      // Plain View lookup: the generic result is inferred from the View variable, so no narrower
      // type is checked.
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      id = R.id.view_voted_indicator;
      View viewVotedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewVotedIndicator == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after every lookup has succeeded; another root type throws
      // ClassCastException here.
      return new ModuleCardUserReactionsItemBinding((RelativeLayout) rootView, ivEmoji,
          rlBarContainer, tvValue, viewBar, viewVotedIndicator);
    }
    // If iv_emoji is present but rl_bar_container is not, id is R.id.rl_bar_container and the
    // message gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
