/*
 * Exposes the module_video_holder layout's player, thumbnail, text, share and progress views as
 * typed final fields on one object. inflate inflates the layout and passes the root to bind, which
 * looks up each required child in a fixed order and breaks out at the first one missing. Only when
 * all are present does it pass them, positionally, to the private constructor. The fields then
 * point at the live views, so callers update the row and drive playback through them without
 * further lookups.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.lorneto.android.mynetapp.R;

public final class ModuleVideoHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All fields are public and final: callers read them directly, and none can be replaced after
   * construction.
   */
  @NonNull
  public final Button goToVideoDetail;

  @NonNull
  public final ImageView lottieVideoFavorite;

  @NonNull
  public final AspectRatioFrameLayout playerContainer;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView shareFacebook;

  @NonNull
  public final ImageView shareOther;

  @NonNull
  public final ImageView shareWhatsapp;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView txtVideoLikeCount;

  @NonNull
  public final ImageView videoPlayIcon;

  @NonNull
  public final ProgressBar videoProgressLoading;

  @NonNull
  public final TextView videoSubtitle;

  @NonNull
  public final TextView videoTitle;

  /**
   * Arguments are positional and several share a type (seven ImageViews, three TextViews), so
   * swapping two in the call from bind still compiles but wires the wrong view to a field.
   */
  private ModuleVideoHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button goToVideoDetail, @NonNull ImageView lottieVideoFavorite,
      @NonNull AspectRatioFrameLayout playerContainer, @NonNull PlayerView playerView,
      @NonNull ImageView shareFacebook, @NonNull ImageView shareOther,
      @NonNull ImageView shareWhatsapp, @NonNull ImageView thumbnail,
      @NonNull TextView txtVideoLikeCount, @NonNull ImageView videoPlayIcon,
      @NonNull ProgressBar videoProgressLoading, @NonNull TextView videoSubtitle,
      @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.goToVideoDetail = goToVideoDetail;
    this.lottieVideoFavorite = lottieVideoFavorite;
    this.playerContainer = playerContainer;
    this.playerView = playerView;
    this.shareFacebook = shareFacebook;
    this.shareOther = shareOther;
    this.shareWhatsapp = shareWhatsapp;
    this.thumbnail = thumbnail;
    this.txtVideoLikeCount = txtVideoLikeCount;
    this.videoPlayIcon = videoPlayIcon;
    this.videoProgressLoading = videoProgressLoading;
    this.videoSubtitle = videoSubtitle;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleVideoHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleVideoHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the root is added below, and then only if
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.module_video_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleVideoHolderBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing required child; its ID goes into the exception.
    int id;
    missingId: {
      // Thirteen lookups run in this order, and the first missing ID is reported; for example,
      // with both thumbnail and videoTitle absent, the message names thumbnail.
      id = R.id.goToVideoDetail;
      // findChildViewById is generic, so the assignment casts the result; a view with this ID but
      // a different class throws ClassCastException rather than the missing-view exception.
      Button goToVideoDetail = ViewBindings.findChildViewById(rootView, id);
      if (goToVideoDetail == null) {
        break missingId;
      }

      id = R.id.lottie_video_favorite;
      ImageView lottieVideoFavorite = ViewBindings.findChildViewById(rootView, id);
      if (lottieVideoFavorite == null) {
        break missingId;
      }

      id = R.id.playerContainer;
      AspectRatioFrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.playerView;
      // PlayerView and AspectRatioFrameLayout are ExoPlayer UI classes, so a layout that declares
      // plain views under these IDs fails the cast on assignment.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.share_facebook;
      ImageView shareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (shareFacebook == null) {
        break missingId;
      }

      id = R.id.share_other;
      ImageView shareOther = ViewBindings.findChildViewById(rootView, id);
      if (shareOther == null) {
        break missingId;
      }

      id = R.id.share_whatsapp;
      ImageView shareWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (shareWhatsapp == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.txt_video_like_count;
      TextView txtVideoLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoLikeCount == null) {
        break missingId;
      }

      id = R.id.video_play_icon;
      ImageView videoPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayIcon == null) {
        break missingId;
      }

      id = R.id.video_progress_loading;
      ProgressBar videoProgressLoading = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressLoading == null) {
        break missingId;
      }

      id = R.id.videoSubtitle;
      TextView videoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (videoSubtitle == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a non-ConstraintLayout root throws
      // ClassCastException at this point.
      return new ModuleVideoHolderBinding((ConstraintLayout) rootView, goToVideoDetail,
          lottieVideoFavorite, playerContainer, playerView, shareFacebook, shareOther, shareWhatsapp,
          thumbnail, txtVideoLikeCount, videoPlayIcon, videoProgressLoading, videoSubtitle,
          videoTitle);
    }
    // Turns the numeric ID into the package:type/entry form, for example
    // com.lorneto.android.mynetapp:id/videoTitle when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
