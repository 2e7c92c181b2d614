/*
 * Connects FullScreenVideoActivity's player, progress, overlay, control-bar and close views to the
 * layout, and routes four buttons' clicks to its handler methods. The one-argument constructor
 * searches the activity's window decor view, and the two-argument form searches any root view it
 * is given. Each required view is found by id and cast to its field's type, so a missing view
 * fails while binding instead of later in the activity. The play/pause, sound, fullscreen and
 * close views are kept in fields of this class so unbind can remove their listeners after nulling
 * the activity's fields.
 */
package com.lorneto.android.mynetapp;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.customviews.MyTextView;

public class FullScreenVideoActivity_ViewBinding implements Unbinder {
  private FullScreenVideoActivity target;

  private View view2131362515;

  private View view2131362516;

  private View view2131362513;

  private View view2131362420;

  public FullScreenVideoActivity_ViewBinding(FullScreenVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FullScreenVideoActivity_ViewBinding(final FullScreenVideoActivity target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.vv_fullscreen_videoview, "field 'videoView'", VideoView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_fullscreen_videoview, "field 'progressBar'", ContentLoadingProgressBar.class);
    target.btnOverlay = Utils.findRequiredViewAsType(source, R.id.ib_overlay, "field 'btnOverlay'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.ib_my_videoview_play_pause, "field 'btnPlayPause' and method 'onClickPlayPause'");
    target.btnPlayPause = Utils.castView(view, R.id.ib_my_videoview_play_pause, "field 'btnPlayPause'", ImageButton.class);
    view2131362515 = view;
    // Each click listener is a debouncing one, so a second tap that arrives right after the first
    // is ignored instead of toggling play or sound twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlayPause();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_my_videoview_sound, "field 'btnSound' and method 'onClickSound'");
    target.btnSound = Utils.castView(view, R.id.ib_my_videoview_sound, "field 'btnSound'", ImageButton.class);
    view2131362516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSound();
      }
    });
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_my_videoview_time, "field 'tvVideoTime'", MyTextView.class);
    target.sbVideoProgress = Utils.findRequiredViewAsType(source, R.id.sb_my_videoview_progress, "field 'sbVideoProgress'", SeekBar.class);
    target.tvVideoRemainingTime = Utils.findRequiredViewAsType(source, R.id.tv_my_videoview_remaining_time, "field 'tvVideoRemainingTime'", MyTextView.class);
    view = Utils.findRequiredView(source, R.id.ib_my_videoview_fullscreen, "field 'btnFullscreen' and method 'onClickFullScreen'");
    target.btnFullscreen = Utils.castView(view, R.id.ib_my_videoview_fullscreen, "field 'btnFullscreen'", ImageButton.class);
    view2131362513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFullScreen();
      }
    });
    target.llSettingsBar = Utils.findRequiredViewAsType(source, R.id.ll_settings_bar, "field 'llSettingsBar'", LinearLayout.class);
    target.flVideoClose = Utils.findRequiredViewAsType(source, R.id.fl_fullscreen_video_close, "field 'flVideoClose'", FrameLayout.class);
    // The close view is bound only for its click, so it has no field in the activity and is
    // reached only through this class's own field.
    view = Utils.findRequiredView(source, R.id.full_screen_video_iv_close, "method 'onCloseClick'");
    view2131362420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    FullScreenVideoActivity target = this.target;
    // A second unbind finds target already null and throws rather than touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.progressBar = null;
    target.btnOverlay = null;
    target.btnPlayPause = null;
    target.btnSound = null;
    target.tvVideoTime = null;
    target.sbVideoProgress = null;
    target.tvVideoRemainingTime = null;
    target.btnFullscreen = null;
    target.llSettingsBar = null;
    target.flVideoClose = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable after unbind.
    view2131362515.setOnClickListener(null);
    view2131362515 = null;
    view2131362516.setOnClickListener(null);
    view2131362516 = null;
    view2131362513.setOnClickListener(null);
    view2131362513 = null;
    view2131362420.setOnClickListener(null);
    view2131362420 = null;
  }
}
