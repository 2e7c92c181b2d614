/*
 * Gives typed access to a video player controller layout: position and duration texts, play,
 * pause, fullscreen, picture-in-picture and sound buttons, and a DefaultTimeBar from ExoPlayer's
 * UI library. inflate builds the layout and calls bind, which checks eight child ids in a fixed
 * order and creates the holder only when all are found. The root LinearLayout is stored twice, as
 * rootView and as llExoplayerControllerContainer, so both names refer to one view.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.lorneto.android.mynetapp.R;

public final class ExoPlayerControlViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoFullscreenEnter;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPip;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  /**
   * Must be ExoPlayer's DefaultTimeBar, not just any time bar, because bind assigns the lookup
   * result to this type.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageButton ibMyVideoviewSound;

  /**
   * Same object as rootView; bind takes it from the root instead of looking it up by id.
   */
  @NonNull
  public final LinearLayout llExoplayerControllerContainer;

  private ExoPlayerControlViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView exoDuration, @NonNull ImageButton exoFullscreenEnter,
      @NonNull ImageButton exoPause, @NonNull ImageButton exoPip, @NonNull ImageButton exoPlay,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull ImageButton ibMyVideoviewSound,
      @NonNull LinearLayout llExoplayerControllerContainer) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoFullscreenEnter = exoFullscreenEnter;
    this.exoPause = exoPause;
    this.exoPip = exoPip;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.ibMyVideoviewSound = ibMyVideoviewSound;
    this.llExoplayerControllerContainer = llExoplayerControllerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, and attachToParent true
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.exo_player_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoPlayerControlViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so a layout missing both exo_duration and exo_progress reports
      // exo_duration.
      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_fullscreen_enter;
      ImageButton exoFullscreenEnter = ViewBindings.findChildViewById(rootView, id);
      if (exoFullscreenEnter == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_pip;
      ImageButton exoPip = ViewBindings.findChildViewById(rootView, id);
      if (exoPip == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      // A view under exo_progress that is not a DefaultTimeBar fails at this assignment with
      // ClassCastException rather than with the missing-view message.
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      // The sound button is required like the standard controls, so a controller layout without
      // ib_my_videoview_sound cannot be bound at all.
      id = R.id.ib_my_videoview_sound;
      ImageButton ibMyVideoviewSound = ViewBindings.findChildViewById(rootView, id);
      if (ibMyVideoviewSound == null) {
        break missingId;
      }

      // No id lookup is needed because the container is the root itself; the cast throws if the
      // root is not a LinearLayout, after all eight children were already found.
      LinearLayout llExoplayerControllerContainer = (LinearLayout) rootView;

      return new ExoPlayerControlViewBinding((LinearLayout) rootView, exoDuration,
          exoFullscreenEnter, exoPause, exoPip, exoPlay, exoPosition, exoProgress,
          ibMyVideoviewSound, llExoplayerControllerContainer);
    }
    // Reached only by a break, so id is the first missing child; if only ib_my_videoview_sound is
    // absent, the seven earlier lookups succeeded and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
