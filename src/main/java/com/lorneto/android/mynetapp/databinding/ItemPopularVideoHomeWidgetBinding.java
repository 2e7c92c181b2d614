/*
 * Wraps the item_popular_video_home_widget layout: a CardView root with a VideoView, a thumbnail
 * image, a title text and a play icon. The inflate overloads produce the view tree and route it
 * through bind. bind finds the four children by id in order and builds the binding only when every
 * one is present. A missing child stops the search and raises a NullPointerException that carries
 * that child's resource name.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class ItemPopularVideoHomeWidgetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Checked first in bind, so if this view and any later one are both missing, the message names
   * autoPlayerView.
   */
  @NonNull
  public final VideoView autoPlayerView;

  @NonNull
  public final ImageView imgVideoThumbnail;

  @NonNull
  public final TextView txtVideoTitle;

  @NonNull
  public final ImageView videoPlayIcon;

  private ItemPopularVideoHomeWidgetBinding(@NonNull CardView rootView,
      @NonNull VideoView autoPlayerView, @NonNull ImageView imgVideoThumbnail,
      @NonNull TextView txtVideoTitle, @NonNull ImageView videoPlayIcon) {
    this.rootView = rootView;
    this.autoPlayerView = autoPlayerView;
    this.imgVideoThumbnail = imgVideoThumbnail;
    this.txtVideoTitle = txtVideoTitle;
    this.videoPlayIcon = videoPlayIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopularVideoHomeWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopularVideoHomeWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_popular_video_home_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopularVideoHomeWidgetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.autoPlayerView;
      VideoView autoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (autoPlayerView == null) {
        break missingId;
      }

      id = R.id.img_video_thumbnail;
      ImageView imgVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.txt_video_title;
      TextView txtVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoTitle == null) {
        break missingId;
      }

      id = R.id.video_play_icon;
      ImageView videoPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayIcon == null) {
        break missingId;
      }

      return new ItemPopularVideoHomeWidgetBinding((CardView) rootView, autoPlayerView,
          imgVideoThumbnail, txtVideoTitle, videoPlayIcon);
    }
    // Each successful pass returns from inside the block, so these two lines run only when a
    // lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
