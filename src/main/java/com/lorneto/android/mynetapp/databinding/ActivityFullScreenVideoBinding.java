/*
 * Connects the full-screen video layout, rooted in a RelativeLayout, to typed fields for its
 * twelve required descendants. These are the close controls, four image buttons, the settings bar,
 * a loading progress bar, a seek bar, two time labels and the VideoView. inflate creates the tree
 * from the layout resource and passes the root to bind. bind looks up each view in a fixed order,
 * and the holder is built only when every lookup succeeds. The first absent view stops binding
 * with an exception naming its id, so a layout edit that drops or renames any of these ids fails
 * when bind runs.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class ActivityFullScreenVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flFullscreenVideoClose;

  @NonNull
  public final ImageView fullScreenVideoIvClose;

  /**
   * Four fields share the ImageButton type, so the constructor cannot tell them apart by type;
   * their order in the constructor call is what decides which field gets which button.
   */
  @NonNull
  public final ImageButton ibMyVideoviewFullscreen;

  @NonNull
  public final ImageButton ibMyVideoviewPlayPause;

  @NonNull
  public final ImageButton ibMyVideoviewSound;

  @NonNull
  public final ImageButton ibOverlay;

  @NonNull
  public final LinearLayout llSettingsBar;

  @NonNull
  public final ContentLoadingProgressBar progressFullscreenVideoview;

  @NonNull
  public final SeekBar sbMyVideoviewProgress;

  /**
   * The two MyTextView fields have the same type, so if tvMyVideoviewRemainingTime and
   * tvMyVideoviewTime swapped places in the constructor call, it would still compile while the
   * labels were bound the wrong way round.
   */
  @NonNull
  public final MyTextView tvMyVideoviewRemainingTime;

  @NonNull
  public final MyTextView tvMyVideoviewTime;

  @NonNull
  public final VideoView vvFullscreenVideoview;

  /**
   * Private and positional; each argument is assigned to the field of the same name, so the
   * argument order in bind must match this parameter list exactly.
   */
  private ActivityFullScreenVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flFullscreenVideoClose, @NonNull ImageView fullScreenVideoIvClose,
      @NonNull ImageButton ibMyVideoviewFullscreen, @NonNull ImageButton ibMyVideoviewPlayPause,
      @NonNull ImageButton ibMyVideoviewSound, @NonNull ImageButton ibOverlay,
      @NonNull LinearLayout llSettingsBar,
      @NonNull ContentLoadingProgressBar progressFullscreenVideoview,
      @NonNull SeekBar sbMyVideoviewProgress, @NonNull MyTextView tvMyVideoviewRemainingTime,
      @NonNull MyTextView tvMyVideoviewTime, @NonNull VideoView vvFullscreenVideoview) {
    this.rootView = rootView;
    this.flFullscreenVideoClose = flFullscreenVideoClose;
    this.fullScreenVideoIvClose = fullScreenVideoIvClose;
    this.ibMyVideoviewFullscreen = ibMyVideoviewFullscreen;
    this.ibMyVideoviewPlayPause = ibMyVideoviewPlayPause;
    this.ibMyVideoviewSound = ibMyVideoviewSound;
    this.ibOverlay = ibOverlay;
    this.llSettingsBar = llSettingsBar;
    this.progressFullscreenVideoview = progressFullscreenVideoview;
    this.sbMyVideoviewProgress = sbMyVideoviewProgress;
    this.tvMyVideoviewRemainingTime = tvMyVideoviewRemainingTime;
    this.tvMyVideoviewTime = tvMyVideoviewTime;
    this.vvFullscreenVideoview = vvFullscreenVideoview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself for the cast in bind; when
    // attachToParent is true the parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_full_screen_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The twelve lookups run in the order written, and a break leaves id holding the failed one;
    // for example, if the first eleven views are found but vv_fullscreen_videoview is not, those
    // eleven are discarded and the error names the VideoView's id.
    missingId: {
      id = R.id.fl_fullscreen_video_close;
      FrameLayout flFullscreenVideoClose = ViewBindings.findChildViewById(rootView, id);
      if (flFullscreenVideoClose == null) {
        break missingId;
      }

      id = R.id.full_screen_video_iv_close;
      ImageView fullScreenVideoIvClose = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenVideoIvClose == null) {
        break missingId;
      }

      id = R.id.ib_my_videoview_fullscreen;
      ImageButton ibMyVideoviewFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ibMyVideoviewFullscreen == null) {
        break missingId;
      }

      id = R.id.ib_my_videoview_play_pause;
      ImageButton ibMyVideoviewPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ibMyVideoviewPlayPause == null) {
        break missingId;
      }

      id = R.id.ib_my_videoview_sound;
      ImageButton ibMyVideoviewSound = ViewBindings.findChildViewById(rootView, id);
      if (ibMyVideoviewSound == null) {
        break missingId;
      }

      id = R.id.ib_overlay;
      ImageButton ibOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ibOverlay == null) {
        break missingId;
      }

      id = R.id.ll_settings_bar;
      LinearLayout llSettingsBar = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsBar == null) {
        break missingId;
      }

      // ContentLoadingProgressBar comes from the androidx core library, so the view under this id
      // must be that class or a subclass of it.
      id = R.id.progress_fullscreen_videoview;
      ContentLoadingProgressBar progressFullscreenVideoview = ViewBindings.findChildViewById(rootView, id);
      if (progressFullscreenVideoview == null) {
        break missingId;
      }

      id = R.id.sb_my_videoview_progress;
      SeekBar sbMyVideoviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbMyVideoviewProgress == null) {
        break missingId;
      }

      id = R.id.tv_my_videoview_remaining_time;
      MyTextView tvMyVideoviewRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMyVideoviewRemainingTime == null) {
        break missingId;
      }

      id = R.id.tv_my_videoview_time;
      MyTextView tvMyVideoviewTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMyVideoviewTime == null) {
        break missingId;
      }

      id = R.id.vv_fullscreen_videoview;
      VideoView vvFullscreenVideoview = ViewBindings.findChildViewById(rootView, id);
      if (vvFullscreenVideoview == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise the cast throws ClassCastException even
      // though all twelve views were found.
      return new ActivityFullScreenVideoBinding((RelativeLayout) rootView, flFullscreenVideoClose,
          fullScreenVideoIvClose, ibMyVideoviewFullscreen, ibMyVideoviewPlayPause,
          ibMyVideoviewSound, ibOverlay, llSettingsBar, progressFullscreenVideoview,
          sbMyVideoviewProgress, tvMyVideoviewRemainingTime, tvMyVideoviewTime, vvFullscreenVideoview);
    }
    // getResourceName gives the full package:id/name for the message; it runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
