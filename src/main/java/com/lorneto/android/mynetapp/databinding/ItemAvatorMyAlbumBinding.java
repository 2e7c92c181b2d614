/*
 * Binds the "my album" card from R.layout.item_avator_my_album: a CardView root with a nested
 * cover card, a cover image, date and title text views, and a status text view. bind checks the
 * five children by id in a fixed order and reuses the root as the header card. inflate always
 * routes through bind, so a binding exists only when all views were found. The date and title are
 * DarkModeAwareTextView, while the status is a plain TextView.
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
import com.lorneto.android.mynetapp.customviews.DarkModeAwareTextView;

public final class ItemAvatorMyAlbumBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardAlbumCoverParent;

  @NonNull
  public final CardView cvMyAlbumHeader;

  @NonNull
  public final ImageView imgAlbumCover;

  @NonNull
  public final DarkModeAwareTextView txtAlbumDate;

  @NonNull
  public final TextView txtAlbumStatus;

  @NonNull
  public final DarkModeAwareTextView txtAlbumTitle;

  private ItemAvatorMyAlbumBinding(@NonNull CardView rootView,
      @NonNull CardView cardAlbumCoverParent, @NonNull CardView cvMyAlbumHeader,
      @NonNull ImageView imgAlbumCover, @NonNull DarkModeAwareTextView txtAlbumDate,
      @NonNull TextView txtAlbumStatus, @NonNull DarkModeAwareTextView txtAlbumTitle) {
    this.rootView = rootView;
    this.cardAlbumCoverParent = cardAlbumCoverParent;
    this.cvMyAlbumHeader = cvMyAlbumHeader;
    this.imgAlbumCover = imgAlbumCover;
    this.txtAlbumDate = txtAlbumDate;
    this.txtAlbumStatus = txtAlbumStatus;
    this.txtAlbumTitle = txtAlbumTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatorMyAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatorMyAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The explicit addView below does the attaching
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_avator_my_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatorMyAlbumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card_album_cover_parent;
      CardView cardAlbumCoverParent = ViewBindings.findChildViewById(rootView, id);
      if (cardAlbumCoverParent == null) {
        break missingId;
      }

      // The header card is the root itself, so it is taken by cast instead of a lookup.
      // cvMyAlbumHeader and rootView end up as the same object.
      CardView cvMyAlbumHeader = (CardView) rootView;

      id = R.id.img_album_cover;
      ImageView imgAlbumCover = ViewBindings.findChildViewById(rootView, id);
      if (imgAlbumCover == null) {
        break missingId;
      }

      id = R.id.txt_album_date;
      DarkModeAwareTextView txtAlbumDate = ViewBindings.findChildViewById(rootView, id);
      if (txtAlbumDate == null) {
        break missingId;
      }

      // The status view is declared as a plain TextView, so a view with this id may be any
      // TextView subclass. The date and title need the custom class.
      id = R.id.txt_album_status;
      TextView txtAlbumStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtAlbumStatus == null) {
        break missingId;
      }

      id = R.id.txt_album_title;
      DarkModeAwareTextView txtAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAlbumTitle == null) {
        break missingId;
      }

      // The root is passed twice: once as the binding's root and once as cvMyAlbumHeader.
      return new ItemAvatorMyAlbumBinding((CardView) rootView, cardAlbumCoverParent, cvMyAlbumHeader,
          imgAlbumCover, txtAlbumDate, txtAlbumStatus, txtAlbumTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the status view is absent but the cover card, cover image and date exist, id
    // holds R.id.txt_album_status and the message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
