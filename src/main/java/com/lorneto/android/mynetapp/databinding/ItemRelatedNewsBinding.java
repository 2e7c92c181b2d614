/*
 * Holds the views of the item_related_news layout, a FrameLayout root with an image and a title
 * text. inflate creates the tree, attaches it when asked, and passes it to bind. bind finds the
 * image and then the title by id, and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class ItemRelatedNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both public fields are final and set once in the private constructor, so a binding keeps
   * pointing at the views bind found.
   */
  @NonNull
  public final ImageView imgRelatedNewsImage;

  @NonNull
  public final TextView txtRelatedNewsTitle;

  private ItemRelatedNewsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgRelatedNewsImage, @NonNull TextView txtRelatedNewsTitle) {
    this.rootView = rootView;
    this.imgRelatedNewsImage = imgRelatedNewsImage;
    this.txtRelatedNewsTitle = txtRelatedNewsTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_related_news, parent, false);
    // Attaching after inflation keeps root as the FrameLayout; this step requires a non-null
    // parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedNewsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.img_related_news_image;
      ImageView imgRelatedNewsImage = ViewBindings.findChildViewById(rootView, id);
      if (imgRelatedNewsImage == null) {
        break missingId;
      }

      id = R.id.txt_related_news_title;
      TextView txtRelatedNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRelatedNewsTitle == null) {
        break missingId;
      }

      return new ItemRelatedNewsBinding((FrameLayout) rootView, imgRelatedNewsImage,
          txtRelatedNewsTitle);
    }
    // For example, a missing title view leaves id as R.id.txt_related_news_title, whose full
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
