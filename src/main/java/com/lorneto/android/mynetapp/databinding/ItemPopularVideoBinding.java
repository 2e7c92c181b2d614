/*
 * Exposes the item_popular_video layout, a CardView root holding a thumbnail image, a title text
 * and a play icon. inflate creates the tree, optionally attaches it, and passes it to bind. bind
 * resolves the three children by id and returns a binding with all of them non-null, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class ItemPopularVideoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgVideoThumbnail;

  @NonNull
  public final TextView txtVideoTitle;

  @NonNull
  public final ImageView videoPlayIcon;

  /**
   * Private, so instances come only from bind, after every field has been resolved.
   */
  private ItemPopularVideoBinding(@NonNull CardView rootView,
      @NonNull ImageView imgVideoThumbnail, @NonNull TextView txtVideoTitle,
      @NonNull ImageView videoPlayIcon) {
    this.rootView = rootView;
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
  public static ItemPopularVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopularVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_popular_video, parent, false);
    // Inflating with false and attaching here keeps root as the inflated CardView rather than the
    // parent, which bind needs for its cast.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopularVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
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

      // If the layout's top element is not a CardView, this cast fails with ClassCastException
      // even though all three lookups succeeded.
      return new ItemPopularVideoBinding((CardView) rootView, imgVideoThumbnail, txtVideoTitle,
          videoPlayIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
