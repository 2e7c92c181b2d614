/*
 * Binds the item_newspaper_detail layout, a FrameLayout root holding one PhotoView. Either inflate
 * overload creates the view tree and passes it to bind. bind looks the PhotoView up by id and
 * throws a NullPointerException naming the id if it is absent.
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

public final class ItemNewspaperDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found beneath the root by R.id.photoview_news_paper_detail, and never null once bind has
   * returned.
   */
  @NonNull
  public final PhotoView photoviewNewsPaperDetail;

  private ItemNewspaperDetailBinding(@NonNull FrameLayout rootView,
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
  public static ItemNewspaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewspaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it, and attaching is
    // left to the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_newspaper_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewspaperDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.photoview_news_paper_detail;
      PhotoView photoviewNewsPaperDetail = ViewBindings.findChildViewById(rootView, id);
      if (photoviewNewsPaperDetail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a FrameLayout.
      return new ItemNewspaperDetailBinding((FrameLayout) rootView, photoviewNewsPaperDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
