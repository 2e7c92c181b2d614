/*
 * Binds the album detail layout to typed fields so callers reach its cover card, image, list and
 * text views directly. Either inflate method inflates the layout and hands the root to bind, which
 * can also be called on a root the caller already holds. bind finds the required children by id in
 * a fixed order and builds the binding only when all are present; otherwise it throws with the
 * resource name of the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.DarkModeAwareTextView;

public final class FragmentAvatorAlbumDetailBinding implements ViewBinding {
  /**
   * Same object as clAvatorAlbumDetailContainer, since bind passes the root view for both; getRoot
   * returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardAlbumCoverParent;

  @NonNull
  public final ConstraintLayout clAvatorAlbumDetailContainer;

  @NonNull
  public final ImageView imgAlbumCover;

  @NonNull
  public final RecyclerView rcyAvatorAlbumDetail;

  @NonNull
  public final DarkModeAwareTextView textView4;

  @NonNull
  public final DarkModeAwareTextView txtAlbumDate;

  @NonNull
  public final DarkModeAwareTextView txtAlbumTitle;

  @NonNull
  public final TextView txtDownloadAll;

  /**
   * Private so that instances come only through bind, after every child view has been found.
   */
  private FragmentAvatorAlbumDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardAlbumCoverParent, @NonNull ConstraintLayout clAvatorAlbumDetailContainer,
      @NonNull ImageView imgAlbumCover, @NonNull RecyclerView rcyAvatorAlbumDetail,
      @NonNull DarkModeAwareTextView textView4, @NonNull DarkModeAwareTextView txtAlbumDate,
      @NonNull DarkModeAwareTextView txtAlbumTitle, @NonNull TextView txtDownloadAll) {
    this.rootView = rootView;
    this.cardAlbumCoverParent = cardAlbumCoverParent;
    this.clAvatorAlbumDetailContainer = clAvatorAlbumDetailContainer;
    this.imgAlbumCover = imgAlbumCover;
    this.rcyAvatorAlbumDetail = rcyAvatorAlbumDetail;
    this.textView4 = textView4;
    this.txtAlbumDate = txtAlbumDate;
    this.txtAlbumTitle = txtAlbumTitle;
    this.txtDownloadAll = txtDownloadAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvatorAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvatorAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and attaching happens
    // below by hand. Calling with attachToParent true and a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_avator_album_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvatorAlbumDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so breaking out of this labeled block
    // leaves id on the view that was not found; for example, if img_album_cover is absent, the
    // card lookup has passed, id holds R.id.img_album_cover and the exception names that resource.
    missingId: {
      id = R.id.card_album_cover_parent;
      CardView cardAlbumCoverParent = ViewBindings.findChildViewById(rootView, id);
      if (cardAlbumCoverParent == null) {
        break missingId;
      }

      // A layout whose root is not a ConstraintLayout fails here with ClassCastException rather
      // than with the missing-view message.
      ConstraintLayout clAvatorAlbumDetailContainer = (ConstraintLayout) rootView;

      id = R.id.img_album_cover;
      ImageView imgAlbumCover = ViewBindings.findChildViewById(rootView, id);
      if (imgAlbumCover == null) {
        break missingId;
      }

      id = R.id.rcy_avator_album_detail;
      RecyclerView rcyAvatorAlbumDetail = ViewBindings.findChildViewById(rootView, id);
      if (rcyAvatorAlbumDetail == null) {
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

      id = R.id.txt_download_all;
      TextView txtDownloadAll = ViewBindings.findChildViewById(rootView, id);
      if (txtDownloadAll == null) {
        break missingId;
      }

      return new FragmentAvatorAlbumDetailBinding((ConstraintLayout) rootView,
          cardAlbumCoverParent, clAvatorAlbumDetailContainer, imgAlbumCover, rcyAvatorAlbumDetail,
          textView4, txtAlbumDate, txtAlbumTitle, txtDownloadAll);
    }
    // Converts the int id into its full resource name for the message; the label and this local
    // share a name but sit in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
