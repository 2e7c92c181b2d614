/*
 * Connects DetailHeaderHolder's fourteen view fields and three click handlers to the views in its
 * layout. The constructor finds each view by id. For the thumbnail, play and sound buttons it also
 * keeps the view in a field of its own and attaches a DebouncingOnClickListener. The thumbnail and
 * play listeners call onClickThumbnail; the sound listener calls onClickSound. unbind undoes all
 * of this: it nulls the holder fields, then removes each listener through the views it kept.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lorneto.android.mynetapp.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class DetailHeaderHolder_ViewBinding implements Unbinder {
  private DetailHeaderHolder target;

  /**
   * Keeps the thumbnail button so unbind can remove its listener after the holder's fields have
   * been nulled.
   */
  private View view7f0a02d5;

  /**
   * Keeps the play button for the same reason.
   */
  private View view7f0a02d2;

  /**
   * Keeps the sound button for the same reason.
   */
  private View view7f0a02d4;

  @UiThread
  public DetailHeaderHolder_ViewBinding(final DetailHeaderHolder target, View source) {
    this.target = target;

    View view;
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_view_detail_header, "field 'frameLayout'", FrameLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.my_videoview, "field 'videoView'", PlayerView.class);
    target.btnOverlay = Utils.findRequiredViewAsType(source, R.id.ib_overlay, "field 'btnOverlay'", ImageButton.class);
    // The plain view is looked up first because it is needed both for the cast field and for the
    // listener; the message names both the field and the method, in case the view is missing.
    view = Utils.findRequiredView(source, R.id.ib_my_videoview_thumbnail, "field 'btnThumbnail' and method 'onClickThumbnail'");
    target.btnThumbnail = Utils.castView(view, R.id.ib_my_videoview_thumbnail, "field 'btnThumbnail'", ImageButton.class);
    view7f0a02d5 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickThumbnail();
      }
    });
    // The play button calls onClickThumbnail too, so tapping either the play button or the
    // thumbnail runs the same handler.
    view = Utils.findRequiredView(source, R.id.ib_my_videoview_play, "field 'btnPlay' and method 'onClickThumbnail'");
    target.btnPlay = Utils.castView(view, R.id.ib_my_videoview_play, "field 'btnPlay'", ImageButton.class);
    view7f0a02d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickThumbnail();
      }
    });
    target.rlvideoViewContainer = Utils.findRequiredViewAsType(source, R.id.rl_videoview_container, "field 'rlvideoViewContainer'", RelativeLayout.class);
    target.topAdView = Utils.findRequiredViewAsType(source, R.id.detail_top_test_adview, "field 'topAdView'", FrameLayout.class);
    target.galleryIndicatorTextView = Utils.findRequiredViewAsType(source, R.id.txt_gallery_indicator, "field 'galleryIndicatorTextView'", TextView.class);
    target.advertorialIndicatorTextView = Utils.findRequiredViewAsType(source, R.id.tv_news_advertorial, "field 'advertorialIndicatorTextView'", TextView.class);
    // The sound button is the only view here that calls onClickSound.
    view = Utils.findRequiredView(source, R.id.ib_my_videoview_sound, "field 'btnSound' and method 'onClickSound'");
    target.btnSound = Utils.castView(view, R.id.ib_my_videoview_sound, "field 'btnSound'", ImageButton.class);
    view7f0a02d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSound();
      }
    });
    target.sponsoredContentCardView = Utils.findRequiredViewAsType(source, R.id.mcv_sponsored_content, "field 'sponsoredContentCardView'", CardView.class);
    target.sponsoredContentImageView = Utils.findRequiredViewAsType(source, R.id.img_sponsored_content_logo, "field 'sponsoredContentImageView'", ImageView.class);
    target.youTubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youTubePlayerView'", YouTubePlayerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailHeaderHolder target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.videoView = null;
    target.btnOverlay = null;
    target.btnThumbnail = null;
    target.btnPlay = null;
    target.rlvideoViewContainer = null;
    target.topAdView = null;
    target.galleryIndicatorTextView = null;
    target.advertorialIndicatorTextView = null;
    target.btnSound = null;
    target.sponsoredContentCardView = null;
    target.sponsoredContentImageView = null;
    target.youTubePlayerView = null;
    target.progressBar = null;

    // Listeners are removed through the kept view references, because the holder's button fields
    // are already null by this point.
    view7f0a02d5.setOnClickListener(null);
    view7f0a02d5 = null;
    view7f0a02d2.setOnClickListener(null);
    view7f0a02d2 = null;
    view7f0a02d4.setOnClickListener(null);
    view7f0a02d4 = null;
  }
}
