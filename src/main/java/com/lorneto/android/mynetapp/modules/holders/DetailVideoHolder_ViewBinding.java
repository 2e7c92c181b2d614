/*
 * Binds DetailVideoHolder's five view fields to their ids and routes clicks on the sound button to
 * onClickSound through a debouncing listener. unbind nulls those fields, removes the listener and
 * clears the target. A second unbind throws IllegalStateException.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public class DetailVideoHolder_ViewBinding implements Unbinder {
  private DetailVideoHolder target;

  /**
   * Keeps the sound button so unbind can detach its click listener.
   */
  private View view7f0a02d4;

  public DetailVideoHolder_ViewBinding(final DetailVideoHolder target, View source) {
    this.target = target;

    View view;
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_video_title, "field 'tvVideoTitle'", MyTextView.class);
    target.tvVideoDesc = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvVideoDesc'", MyTextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.player_view_gallery_item_2, "field 'videoView'", PlayerView.class);
    target.llGalleryItem = Utils.findRequiredViewAsType(source, R.id.ll_gallery_item, "field 'llGalleryItem'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_my_videoview_sound, "field 'btnSound' and method 'onClickSound'");
    target.btnSound = Utils.castView(view, R.id.ib_my_videoview_sound, "field 'btnSound'", ImageButton.class);
    view7f0a02d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSound();
      }
    });
  }

  @Override
  public void unbind() {
    DetailVideoHolder target = this.target;
    // target is null only after a previous unbind, so this rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVideoTitle = null;
    target.tvVideoDesc = null;
    target.videoView = null;
    target.llGalleryItem = null;
    target.btnSound = null;

    // Removing the listener drops the anonymous listener's reference to the holder.
    view7f0a02d4.setOnClickListener(null);
    view7f0a02d4 = null;
  }
}
