/*
 * Binds the layout_share_view_quote_of_the_day layout, a FrameLayout holding a background image
 * and two MyTextView texts, to typed fields. Inflating goes through inflate and then bind, or a
 * caller can bind an existing root directly. bind resolves the three children by id before
 * building the immutable holder. It throws a NullPointerException naming the first child it cannot
 * find.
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
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class LayoutShareViewQuoteOfTheDayBinding implements ViewBinding {
  /**
   * Returned by getRoot; flQuoteOfTheDayContainer refers to this same FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flQuoteOfTheDayContainer;

  @NonNull
  public final ImageView imgQuoteOfTheDayBgShare;

  @NonNull
  public final MyTextView txtQuoteOfTheDayAuthorShare;

  @NonNull
  public final MyTextView txtQuoteOfTheDayBodyShare;

  private LayoutShareViewQuoteOfTheDayBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flQuoteOfTheDayContainer, @NonNull ImageView imgQuoteOfTheDayBgShare,
      @NonNull MyTextView txtQuoteOfTheDayAuthorShare,
      @NonNull MyTextView txtQuoteOfTheDayBodyShare) {
    this.rootView = rootView;
    this.flQuoteOfTheDayContainer = flQuoteOfTheDayContainer;
    this.imgQuoteOfTheDayBgShare = imgQuoteOfTheDayBgShare;
    this.txtQuoteOfTheDayAuthorShare = txtQuoteOfTheDayAuthorShare;
    this.txtQuoteOfTheDayBodyShare = txtQuoteOfTheDayBodyShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareViewQuoteOfTheDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareViewQuoteOfTheDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below by hand.
    View root = inflater.inflate(R.layout.layout_share_view_quote_of_the_day, parent, false);
    // Needs a non-null parent when true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareViewQuoteOfTheDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, so it is never missing; the cast fails with
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout flQuoteOfTheDayContainer = (FrameLayout) rootView;

      id = R.id.img_quote_of_the_day_bg_share;
      ImageView imgQuoteOfTheDayBgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgQuoteOfTheDayBgShare == null) {
        break missingId;
      }

      id = R.id.txt_quote_of_the_day_author_share;
      // The lookup is generic, so a view with this id that is not a MyTextView fails with
      // ClassCastException on assignment rather than returning null.
      MyTextView txtQuoteOfTheDayAuthorShare = ViewBindings.findChildViewById(rootView, id);
      if (txtQuoteOfTheDayAuthorShare == null) {
        break missingId;
      }

      id = R.id.txt_quote_of_the_day_body_share;
      MyTextView txtQuoteOfTheDayBodyShare = ViewBindings.findChildViewById(rootView, id);
      if (txtQuoteOfTheDayBodyShare == null) {
        break missingId;
      }

      return new LayoutShareViewQuoteOfTheDayBinding((FrameLayout) rootView,
          flQuoteOfTheDayContainer, imgQuoteOfTheDayBgShare, txtQuoteOfTheDayAuthorShare,
          txtQuoteOfTheDayBodyShare);
    }
    // The id holds the failed lookup. For example, a missing author text stops binding before the
    // body text is checked, so only the author id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
