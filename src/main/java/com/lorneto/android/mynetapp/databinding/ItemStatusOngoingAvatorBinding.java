/*
 * Exposes the item_status_ongoing_avator layout, a CardView root holding two DarkModeAwareTextView
 * children for an album id and an album name. bind treats the root as the album container, so
 * cvAvatorOngoingAlbumContainer and rootView are the same CardView. It then looks up the two text
 * views by id. A missing text view ends in a NullPointerException naming its id, and both inflate
 * overloads reach bind.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.DarkModeAwareTextView;

public final class ItemStatusOngoingAvatorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, taken from the root itself rather than found by id.
   */
  @NonNull
  public final CardView cvAvatorOngoingAlbumContainer;

  @NonNull
  public final DarkModeAwareTextView txtAlbumId;

  @NonNull
  public final DarkModeAwareTextView txtAlbumName;

  private ItemStatusOngoingAvatorBinding(@NonNull CardView rootView,
      @NonNull CardView cvAvatorOngoingAlbumContainer, @NonNull DarkModeAwareTextView txtAlbumId,
      @NonNull DarkModeAwareTextView txtAlbumName) {
    this.rootView = rootView;
    this.cvAvatorOngoingAlbumContainer = cvAvatorOngoingAlbumContainer;
    this.txtAlbumId = txtAlbumId;
    this.txtAlbumName = txtAlbumName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatusOngoingAvatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatusOngoingAvatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_status_ongoing_avator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatusOngoingAvatorBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a CardView fails with
    // ClassCastException even when both text views exist.
    CardView cvAvatorOngoingAlbumContainer = (CardView) rootView;

    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // The album id view is looked up before the name view, so if both are missing the message
      // names txt_album_id.
      id = R.id.txt_album_id;
      DarkModeAwareTextView txtAlbumId = ViewBindings.findChildViewById(rootView, id);
      if (txtAlbumId == null) {
        break missingId;
      }

      id = R.id.txt_album_name;
      DarkModeAwareTextView txtAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (txtAlbumName == null) {
        break missingId;
      }

      return new ItemStatusOngoingAvatorBinding((CardView) rootView, cvAvatorOngoingAlbumContainer,
          txtAlbumId, txtAlbumName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
