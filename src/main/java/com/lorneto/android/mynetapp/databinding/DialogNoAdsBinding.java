/*
 * Gives typed access to the dialog_no_ads layout, a ConstraintLayout root with a buy button, a
 * card, three image views and two text views. The inflate overloads inflate the layout, attach it
 * to a parent only on request, and defer to bind. bind resolves the seven children by id in a
 * fixed order. It throws at the first absent one, so a returned instance has every child field
 * set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorneto.android.mynetapp.R;

public final class DialogNoAdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBuy;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  /**
   * Private, so instances exist only through bind and always carry all seven children it found.
   */
  private DialogNoAdsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnBuy,
      @NonNull CardView cardView2, @NonNull ImageView imageView16, @NonNull ImageView imageView17,
      @NonNull ImageView imgClose, @NonNull TextView textView5, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.cardView2 = cardView2;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.imgClose = imgClose;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and no attach. The root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only influences layout params. The actual add happens
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_no_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoAdsBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Breaking out of this block bypasses the constructor and reaches the error path with id set
    // to the child that was not found.
    missingId: {
      id = R.id.btn_buy;
      MaterialButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogNoAdsBinding((ConstraintLayout) rootView, btnBuy, cardView2, imageView16,
          imageView17, imgClose, textView5, textView6);
    }
    // The resource name replaces the raw integer in the message. For example, if imageView17 is
    // absent, btn_buy, cardView2 and imageView16 were found, id holds R.id.imageView17, and the
    // exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
