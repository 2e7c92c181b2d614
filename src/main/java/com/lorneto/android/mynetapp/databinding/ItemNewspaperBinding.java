/*
 * Binds a newspaper list row whose LinearLayout root holds a thumbnail image, a pinned-indicator
 * image and a title text. inflate creates the row layout and passes it to bind, which finds the
 * three children in that order and builds the binding only when all exist.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class ItemNewspaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgNewspapgerThumb;

  @NonNull
  public final ImageView imgPinnedIndicator;

  @NonNull
  public final TextView txtNewspaperTitle;

  private ItemNewspaperBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgNewspapgerThumb, @NonNull ImageView imgPinnedIndicator,
      @NonNull TextView txtNewspaperTitle) {
    this.rootView = rootView;
    this.imgNewspapgerThumb = imgNewspapgerThumb;
    this.imgPinnedIndicator = imgPinnedIndicator;
    this.txtNewspaperTitle = txtNewspaperTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewspaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewspaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the row root, not the parent, is what bind receives.
    // attachToParent then adds the root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_newspaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewspaperBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a break it names the missing child. If both images
    // are present but the title is absent, it holds R.id.txt_newspaper_title.
    int id;
    missingId: {
      id = R.id.img_newspapger_thumb;
      ImageView imgNewspapgerThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgNewspapgerThumb == null) {
        break missingId;
      }

      id = R.id.img_pinned_indicator;
      ImageView imgPinnedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgPinnedIndicator == null) {
        break missingId;
      }

      id = R.id.txt_newspaper_title;
      TextView txtNewspaperTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNewspaperTitle == null) {
        break missingId;
      }

      return new ItemNewspaperBinding((LinearLayout) rootView, imgNewspapgerThumb,
          imgPinnedIndicator, txtNewspaperTitle);
    }
    // getResourceName gives the package:type/entry form, so that case's message ends in
    // id/txt_newspaper_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
