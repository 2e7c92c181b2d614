/*
 * Wraps the podcast_media_player_layout hierarchy, whose root is a CardView, and exposes two
 * ImageViews, a SeekBar and two TextViews as final fields. inflate creates the views and passes
 * the root to bind, and bind can also be called on a root that is already inflated. Every child is
 * required. bind checks them in field order and throws a NullPointerException with the resource
 * name of the first one not found, so no partly filled binding is ever returned.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class PodcastMediaPlayerLayoutBinding implements ViewBinding {
  /**
   * This is the CardView root. Unlike the child fields it is private and reached through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPodcastPlayerPlay;

  @NonNull
  public final ImageView ivPodcastPlayerVolume;

  @NonNull
  public final SeekBar seekBarPodcastPlayer;

  @NonNull
  public final TextView tvPodcastPlayerCurrentTime;

  @NonNull
  public final TextView tvPodcastPlayerTotalTime;

  /**
   * Called only by bind after all five lookups succeed. Each field is set once here.
   */
  private PodcastMediaPlayerLayoutBinding(@NonNull CardView rootView,
      @NonNull ImageView ivPodcastPlayerPlay, @NonNull ImageView ivPodcastPlayerVolume,
      @NonNull SeekBar seekBarPodcastPlayer, @NonNull TextView tvPodcastPlayerCurrentTime,
      @NonNull TextView tvPodcastPlayerTotalTime) {
    this.rootView = rootView;
    this.ivPodcastPlayerPlay = ivPodcastPlayerPlay;
    this.ivPodcastPlayerVolume = ivPodcastPlayerVolume;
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
  public static PodcastMediaPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached and no parent layout params
    // are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodcastMediaPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The explicit addView does it instead, and would fail on
    // a null parent if attachToParent were true.
    View root = inflater.inflate(R.layout.podcast_media_player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastMediaPlayerLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    // The lookups run in field order: play image, volume image, seek bar, current time, total
    // time. If more than one is missing, the first in that order is reported.
    missingId: {
      id = R.id.iv_podcast_player_play;
      ImageView ivPodcastPlayerPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPodcastPlayerPlay == null) {
        break missingId;
      }

      id = R.id.iv_podcast_player_volume;
      ImageView ivPodcastPlayerVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivPodcastPlayerVolume == null) {
        break missingId;
      }

      id = R.id.seek_bar_podcast_player;
      SeekBar seekBarPodcastPlayer = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPodcastPlayer == null) {
        break missingId;
      }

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

      // The cast to CardView throws ClassCastException if bind receives a root of another class,
      // even though all the children were found.
      return new PodcastMediaPlayerLayoutBinding((CardView) rootView, ivPodcastPlayerPlay,
          ivPodcastPlayerVolume, seekBarPodcastPlayer, tvPodcastPlayerCurrentTime,
          tvPodcastPlayerTotalTime);
    }
    // Converts the failed id to its full resource name, for example
    // com.lorneto.android.mynetapp:id/seek_bar_podcast_player, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
