/*
 * Binds the album header layout by looking up its required children by id and holding them in one
 * object. inflate builds the view tree from R.layout.item_avator_album_header and passes it to
 * bind. Callers that already have an inflated tree can call bind directly, as long as its root is
 * a ConstraintLayout. All fields are final and set once in the private constructor, so every
 * instance holds all six child views. A missing child ends in a NullPointerException instead of a
 * half-filled binding.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.DarkModeAwareTextView;

public final class ItemAvatorAlbumHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardAlbumCoverParent;

  @NonNull
  public final ConstraintLayout clAlbumHeaderContainer;

  @NonNull
  public final ImageView imgAlbumCover;

  @NonNull
  public final DarkModeAwareTextView textView4;

  @NonNull
  public final DarkModeAwareTextView txtAlbumDate;

  @NonNull
  public final DarkModeAwareTextView txtAlbumTitle;

  private ItemAvatorAlbumHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardAlbumCoverParent, @NonNull ConstraintLayout clAlbumHeaderContainer,
      @NonNull ImageView imgAlbumCover, @NonNull DarkModeAwareTextView textView4,
      @NonNull DarkModeAwareTextView txtAlbumDate, @NonNull DarkModeAwareTextView txtAlbumTitle) {
    this.rootView = rootView;
    this.cardAlbumCoverParent = cardAlbumCoverParent;
    this.clAlbumHeaderContainer = clAlbumHeaderContainer;
    this.imgAlbumCover = imgAlbumCover;
    this.textView4 = textView4;
    this.txtAlbumDate = txtAlbumDate;
    this.txtAlbumTitle = txtAlbumTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatorAlbumHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatorAlbumHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done in the next
    // step, so bind always receives the bare root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_avator_album_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatorAlbumHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card_album_cover_parent;
      CardView cardAlbumCoverParent = ViewBindings.findChildViewById(rootView, id);
      if (cardAlbumCoverParent == null) {
        break missingId;
      }

      // The header container is the root view itself, so it is taken by cast rather than searched
      // for. The same object is also stored as rootView.
      ConstraintLayout clAlbumHeaderContainer = (ConstraintLayout) rootView;

      id = R.id.img_album_cover;
      ImageView imgAlbumCover = ViewBindings.findChildViewById(rootView, id);
      if (imgAlbumCover == null) {
        break missingId;
      }

      id = R.id.textView4;
      DarkModeAwareTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.txt_album_date;
      DarkModeAwareTextView txtAlbumDate = ViewBindings.findChildViewById(rootView, id);
      if (txtAlbumDate == null) {
        break missingId;
      }

      id = R.id.txt_album_title;
      DarkModeAwareTextView txtAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAlbumTitle == null) {
        break missingId;
      }

      return new ItemAvatorAlbumHeaderBinding((ConstraintLayout) rootView, cardAlbumCoverParent,
          clAlbumHeaderContainer, imgAlbumCover, textView4, txtAlbumDate, txtAlbumTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the card and cover are found but textView4 is not, id still holds
    // R.id.textView4 and the message carries its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
