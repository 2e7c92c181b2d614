/*
 * Binds the quote_of_the_day_app_widget layout, whose root is a FrameLayout, to one ImageView and
 * two TextViews beneath it. The root is exposed both through getRoot and as a public field of its
 * own. bind looks up the three children in order and throws on the first that is missing.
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

public final class QuoteOfTheDayAppWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView: bind takes the root itself for this field instead of searching
   * for it.
   */
  @NonNull
  public final FrameLayout flQuoteOfTheDayAppWidgetRoot;

  @NonNull
  public final ImageView imgQuoteOfTheDayAppWidget;

  @NonNull
  public final TextView txtQuoteOfTheAppWidgetAuthor;

  @NonNull
  public final TextView txtQuoteOfTheDayAppWidgetBody;

  private QuoteOfTheDayAppWidgetBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flQuoteOfTheDayAppWidgetRoot,
      @NonNull ImageView imgQuoteOfTheDayAppWidget,
      @NonNull TextView txtQuoteOfTheAppWidgetAuthor,
      @NonNull TextView txtQuoteOfTheDayAppWidgetBody) {
    this.rootView = rootView;
    this.flQuoteOfTheDayAppWidgetRoot = flQuoteOfTheDayAppWidgetRoot;
    this.imgQuoteOfTheDayAppWidget = imgQuoteOfTheDayAppWidget;
    this.txtQuoteOfTheAppWidgetAuthor = txtQuoteOfTheAppWidgetAuthor;
    this.txtQuoteOfTheDayAppWidgetBody = txtQuoteOfTheDayAppWidgetBody;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteOfTheDayAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuoteOfTheDayAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quote_of_the_day_app_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuoteOfTheDayAppWidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root fills this field directly because findChildViewById looks only below the root and
      // could not find the root's own id. The cast runs before any lookup and throws
      // ClassCastException for a root that is not a FrameLayout.
      FrameLayout flQuoteOfTheDayAppWidgetRoot = (FrameLayout) rootView;

      id = R.id.img_quote_of_the_day_app_widget;
      // Checked first, so if every child is missing the image id is the one reported.
      ImageView imgQuoteOfTheDayAppWidget = ViewBindings.findChildViewById(rootView, id);
      if (imgQuoteOfTheDayAppWidget == null) {
        break missingId;
      }

      id = R.id.txt_quote_of_the_app_widget_author;
      TextView txtQuoteOfTheAppWidgetAuthor = ViewBindings.findChildViewById(rootView, id);
      if (txtQuoteOfTheAppWidgetAuthor == null) {
        break missingId;
      }

      id = R.id.txt_quote_of_the_day_app_widget_body;
      TextView txtQuoteOfTheDayAppWidgetBody = ViewBindings.findChildViewById(rootView, id);
      if (txtQuoteOfTheDayAppWidgetBody == null) {
        break missingId;
      }

      // rootView is cast a second time, so rootView and flQuoteOfTheDayAppWidgetRoot end up
      // holding the same object.
      return new QuoteOfTheDayAppWidgetBinding((FrameLayout) rootView,
          flQuoteOfTheDayAppWidgetRoot, imgQuoteOfTheDayAppWidget, txtQuoteOfTheAppWidgetAuthor,
          txtQuoteOfTheDayAppWidgetBody);
    }
    // Turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
