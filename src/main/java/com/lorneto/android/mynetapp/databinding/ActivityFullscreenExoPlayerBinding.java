/*
 * Connects the full-screen ExoPlayer layout to typed fields: the FrameLayout root, which is
 * exposed both as getRoot and as enclosingLayout, and one required PlayerView. inflate creates the
 * tree and passes its root to bind, which builds the holder only if the player view is found.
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

public final class ActivityFullscreenExoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final FrameLayout enclosingLayout;

  @NonNull
  public final PlayerView playerView;

  private ActivityFullscreenExoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout enclosingLayout, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.enclosingLayout = enclosingLayout;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullscreenExoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullscreenExoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since addView is called on it;
    // inflation itself never attaches.
    View root = inflater.inflate(R.layout.activity_fullscreen_exo_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullscreenExoPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    FrameLayout enclosingLayout = (FrameLayout) rootView;

    // The cast above sits outside the labeled block, so a root that is not a FrameLayout fails
    // with ClassCastException before the player view is looked up.
    int id;
    missingId: {
      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The root is passed twice so that getRoot and enclosingLayout return one view.
      return new ActivityFullscreenExoPlayerBinding(enclosingLayout, enclosingLayout, playerView);
    }
    // Reached only when player_view is missing; getResourceName gives its full package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
