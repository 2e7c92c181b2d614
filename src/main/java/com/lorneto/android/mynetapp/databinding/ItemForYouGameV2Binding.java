/*
 * Binds the item_for_you_game_v2 layout, a FrameLayout root with a download indicator image and an
 * item image, to final typed fields. inflate builds the tree from the layout and passes it to
 * bind. bind finds both children by id and returns the binding only when both exist; otherwise it
 * throws, naming the missing one.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class ItemForYouGameV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView gameDownloadIndicator;

  @NonNull
  public final ImageView imgForYouItem;

  private ItemForYouGameV2Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView gameDownloadIndicator, @NonNull ImageView imgForYouItem) {
    this.rootView = rootView;
    this.gameDownloadIndicator = gameDownloadIndicator;
    this.imgForYouItem = imgForYouItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForYouGameV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForYouGameV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means the parent only shapes layout params; attaching is done by
    // addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_for_you_game_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForYouGameV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Stored before the lookup so the error path can report which view was absent.
      id = R.id.game_download_indicator;
      ImageView gameDownloadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (gameDownloadIndicator == null) {
        break missingId;
      }

      id = R.id.img_for_you_item;
      ImageView imgForYouItem = ViewBindings.findChildViewById(rootView, id);
      if (imgForYouItem == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check, so any other root type throws
      // ClassCastException.
      return new ItemForYouGameV2Binding((FrameLayout) rootView, gameDownloadIndicator,
          imgForYouItem);
    }
    // Reached only when a lookup returned null, with id left at that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
