/*
 * Binds the activity_player_2 layout, a FrameLayout root holding one PlayerView. The root doubles
 * as playerContainer. bind fails at once if the PlayerView child is missing.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lorneto.android.mynetapp.R;

public final class ActivityPlayer2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final PlayerView playerView;

  private ActivityPlayer2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout playerContainer, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.playerContainer = playerContainer;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayer2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens below, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_player_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayer2Binding bind(@NonNull View rootView) {
    // The root is the container itself, which also means a root that is not a FrameLayout fails
    // here with ClassCastException.
    FrameLayout playerContainer = (FrameLayout) rootView;

    PlayerView playerView = ViewBindings.findChildViewById(rootView, R.id.playerView);
    if (playerView == null) {
      // With a single required child, no labeled block is needed, and the ID is resolved to its
      // name directly.
      String missingId = rootView.getResources().getResourceName(R.id.playerView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityPlayer2Binding((FrameLayout) rootView, playerContainer, playerView);
  }
}
