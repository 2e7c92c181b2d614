/*
 * Binds the full-screen album item: a FrameLayout root holding one PhotoView. bind finds the
 * PhotoView by id and keeps it in a final field. inflate builds the tree from
 * R.layout.item_avator_full_screen_album and always passes it through bind, so both entry points
 * fail the same way when the view is missing.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.lorneto.android.mynetapp.R;

public final class ItemAvatorFullScreenAlbumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView photoviewNewsPaperDetail;

  private ItemAvatorFullScreenAlbumBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView photoviewNewsPaperDetail) {
    this.rootView = rootView;
    this.photoviewNewsPaperDetail = photoviewNewsPaperDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatorFullScreenAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatorFullScreenAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. Adding the root to
    // the parent is done explicitly below, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.item_avator_full_screen_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatorFullScreenAlbumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.photoview_news_paper_detail;
      PhotoView photoviewNewsPaperDetail = ViewBindings.findChildViewById(rootView, id);
      if (photoviewNewsPaperDetail == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout; any other root type throws a
      // ClassCastException here.
      return new ItemAvatorFullScreenAlbumBinding((FrameLayout) rootView, photoviewNewsPaperDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of photoview_news_paper_detail, which is the only id
    // this method can fail on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
