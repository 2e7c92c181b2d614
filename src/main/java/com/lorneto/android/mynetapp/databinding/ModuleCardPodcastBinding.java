/*
 * Binds a podcast card layout, with two material card views, a logo image and a title text under a
 * LinearLayout root. Callers get an instance from bind, either directly or through one of the
 * inflate methods, and then read the public fields. bind builds the instance only when all four
 * children are found by ID; otherwise it throws an exception naming the first missing one.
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

public final class ModuleCardPodcastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardViewPodcastOpenPodcastActivity;

  @NonNull
  public final MaterialCardView cardViewPodcastRemovePodcastCard;

  @NonNull
  public final ImageView ivPodcastLogo;

  @NonNull
  public final TextView tvPodcastTitle;

  private ModuleCardPodcastBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardViewPodcastOpenPodcastActivity,
      @NonNull MaterialCardView cardViewPodcastRemovePodcastCard,
      @NonNull ImageView ivPodcastLogo, @NonNull TextView tvPodcastTitle) {
    this.rootView = rootView;
    this.cardViewPodcastOpenPodcastActivity = cardViewPodcastOpenPodcastActivity;
    this.cardViewPodcastRemovePodcastCard = cardViewPodcastRemovePodcastCard;
    this.ivPodcastLogo = ivPodcastLogo;
    this.tvPodcastTitle = tvPodcastTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCardPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the result is detached and the caller has to add
    // getRoot() to a hierarchy before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCardPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_card_podcast, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCardPodcastBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for every failed lookup: falling out of it reaches the
    // throw, and the success path leaves only through the return inside it.
    missingId: {
      id = R.id.card_view_podcast_open_podcast_activity;
      // findChildViewById searches only beneath rootView and never matches the root itself; a root
      // that is not a ViewGroup yields null, so the exception then names this first ID.
      MaterialCardView cardViewPodcastOpenPodcastActivity = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPodcastOpenPodcastActivity == null) {
        break missingId;
      }

      id = R.id.card_view_podcast_remove_podcast_card;
      MaterialCardView cardViewPodcastRemovePodcastCard = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPodcastRemovePodcastCard == null) {
        break missingId;
      }

      id = R.id.iv_podcast_logo;
      ImageView ivPodcastLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPodcastLogo == null) {
        break missingId;
      }

      id = R.id.tv_podcast_title;
      TextView tvPodcastTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastTitle == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a wrong root type that still
      // has all the children fails here with ClassCastException.
      return new ModuleCardPodcastBinding((LinearLayout) rootView,
          cardViewPodcastOpenPodcastActivity, cardViewPodcastRemovePodcastCard, ivPodcastLogo,
          tvPodcastTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
