/*
 * Binds a floating podcast player card: a logo, cancel, play and speed images, a drag handle
 * container, a speed container, a SeekBar and current and total time texts, all under a CardView
 * root. inflate creates the layout and hands its root to bind, which resolves nine ids in a fixed
 * order and constructs the holder only when every one is present. Unlike most bindings here, the
 * root type is CardView, so getRoot returns CardView.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class FloatingPodcastViewBinding implements ViewBinding {
  /**
   * Filled by casting the layout's top view in bind, so the layout must have a CardView at its
   * root.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPodcastLogo;

  @NonNull
  public final ImageView ivPodcastPlayerCancel;

  @NonNull
  public final ImageView ivPodcastPlayerPlay;

  @NonNull
  public final ImageView ivPodcastPlayerSpeed;

  /**
   * Bound by id like the other children, so the drag handle must exist inside the card even if
   * callers never attach a touch handler to it.
   */
  @NonNull
  public final LinearLayout llDragHandleContainer;

  /**
   * The speed feature has two bound views, this container and ivPodcastPlayerSpeed; a layout
   * missing either one fails to bind.
   */
  @NonNull
  public final LinearLayout llPodcastPlayerSpeed;

  @NonNull
  public final SeekBar seekBarPodcastPlayer;

  @NonNull
  public final TextView tvPodcastPlayerCurrentTime;

  @NonNull
  public final TextView tvPodcastPlayerTotalTime;

  private FloatingPodcastViewBinding(@NonNull CardView rootView, @NonNull ImageView ivPodcastLogo,
      @NonNull ImageView ivPodcastPlayerCancel, @NonNull ImageView ivPodcastPlayerPlay,
      @NonNull ImageView ivPodcastPlayerSpeed, @NonNull LinearLayout llDragHandleContainer,
      @NonNull LinearLayout llPodcastPlayerSpeed, @NonNull SeekBar seekBarPodcastPlayer,
      @NonNull TextView tvPodcastPlayerCurrentTime, @NonNull TextView tvPodcastPlayerTotalTime) {
    this.rootView = rootView;
    this.ivPodcastLogo = ivPodcastLogo;
    this.ivPodcastPlayerCancel = ivPodcastPlayerCancel;
    this.ivPodcastPlayerPlay = ivPodcastPlayerPlay;
    this.ivPodcastPlayerSpeed = ivPodcastPlayerSpeed;
    this.llDragHandleContainer = llDragHandleContainer;
    this.llPodcastPlayerSpeed = llPodcastPlayerSpeed;
    this.seekBarPodcastPlayer = seekBarPodcastPlayer;
    this.tvPodcastPlayerCurrentTime = tvPodcastPlayerCurrentTime;
    this.tvPodcastPlayerTotalTime = tvPodcastPlayerTotalTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingPodcastViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingPodcastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToParent true needs a non-null parent,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.floating_podcast_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingPodcastViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error message.
    int id;
    missingId: {
      // Checks run in field order, so with both iv_podcast_logo and seek_bar_podcast_player
      // absent, the error names iv_podcast_logo.
      id = R.id.iv_podcast_logo;
      ImageView ivPodcastLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPodcastLogo == null) {
        break missingId;
      }

      id = R.id.iv_podcast_player_cancel;
      ImageView ivPodcastPlayerCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivPodcastPlayerCancel == null) {
        break missingId;
      }

      id = R.id.iv_podcast_player_play;
      ImageView ivPodcastPlayerPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPodcastPlayerPlay == null) {
        break missingId;
      }

      id = R.id.iv_podcast_player_speed;
      ImageView ivPodcastPlayerSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivPodcastPlayerSpeed == null) {
        break missingId;
      }

      id = R.id.ll_drag_handle_container;
      LinearLayout llDragHandleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDragHandleContainer == null) {
        break missingId;
      }

      id = R.id.ll_podcast_player_speed;
      LinearLayout llPodcastPlayerSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llPodcastPlayerSpeed == null) {
        break missingId;
      }

      id = R.id.seek_bar_podcast_player;
      // Typed as the platform SeekBar; a different progress view under this id fails at this
      // assignment with ClassCastException, not with the missing-view message.
      SeekBar seekBarPodcastPlayer = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPodcastPlayer == null) {
        break missingId;
      }

      // The two time texts are separate required ids, so keeping only one of them in the layout
      // still makes bind throw.
      id = R.id.tv_podcast_player_current_time;
      TextView tvPodcastPlayerCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastPlayerCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_podcast_player_total_time;
      TextView tvPodcastPlayerTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastPlayerTotalTime == null) {
        break missingId;
      }

      // The CardView cast runs only after all nine lookups succeed, so a wrong root type surfaces
      // as ClassCastException rather than as a missing id.
      return new FloatingPodcastViewBinding((CardView) rootView, ivPodcastLogo,
          ivPodcastPlayerCancel, ivPodcastPlayerPlay, ivPodcastPlayerSpeed, llDragHandleContainer,
          llPodcastPlayerSpeed, seekBarPodcastPlayer, tvPodcastPlayerCurrentTime,
          tvPodcastPlayerTotalTime);
    }
    // id keeps the value set just before the break; if only tv_podcast_player_total_time is
    // missing, the eight earlier lookups succeeded and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
