/*
 * Binds the views of one inflated quote card layout to typed, non-null fields, so callers reach
 * its children without doing their own lookups. Callers either inflate the layout through one of
 * the two inflate methods, both of which end in bind, or pass an already inflated root straight to
 * bind. bind casts the root, looks up six child views by resource ID, and builds the instance only
 * if every lookup succeeds. Otherwise it throws an exception naming the first ID it could not
 * find. The instance holds no state beyond the bound views, and the root view also serves as the
 * card field.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.foryou.quoteoftheday.customviews.SecretTextView;

/**
 * Instances come only from bind through the private constructor, so every field is non-null once
 * an instance exists.
 */
public final class ModuleCardForYouQuoteOfTheDayWidgetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as the root view, because bind takes it by casting the root rather
   * than by a child lookup.
   */
  @NonNull
  public final CardView cardViewQuoteOfTheDayWidget;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final LinearLayout llQuoteOfTheDayLayout;

  @NonNull
  public final SecretTextView txtQuoteOfTheDayWidgetAuthor;

  @NonNull
  public final SecretTextView txtQuoteOfTheDayWidgetBody;

  @NonNull
  public final TextView txtQuoteOfTheDayWidgetTitle;

  @NonNull
  public final View viewTitleSeparatorQuoteOfTheDay;

  private ModuleCardForYouQuoteOfTheDayWidgetBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewQuoteOfTheDayWidget, @NonNull FrameLayout flFragmentContainer,
      @NonNull LinearLayout llQuoteOfTheDayLayout,
      @NonNull SecretTextView txtQuoteOfTheDayWidgetAuthor,
      @NonNull SecretTextView txtQuoteOfTheDayWidgetBody,
      @NonNull TextView txtQuoteOfTheDayWidgetTitle, @NonNull View viewTitleSeparatorQuoteOfTheDay) {
    this.rootView = rootView;
    this.cardViewQuoteOfTheDayWidget = cardViewQuoteOfTheDayWidget;
    this.flFragmentContainer = flFragmentContainer;
    this.llQuoteOfTheDayLayout = llQuoteOfTheDayLayout;
    this.txtQuoteOfTheDayWidgetAuthor = txtQuoteOfTheDayWidgetAuthor;
    this.txtQuoteOfTheDayWidgetBody = txtQuoteOfTheDayWidgetBody;
    this.txtQuoteOfTheDayWidgetTitle = txtQuoteOfTheDayWidgetTitle;
    this.viewTitleSeparatorQuoteOfTheDay = viewTitleSeparatorQuoteOfTheDay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCardForYouQuoteOfTheDayWidgetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the returned
    // root is detached and carries none.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCardForYouQuoteOfTheDayWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's own root rather
    // than the parent, which bind needs for its cast; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.module_card_for_you_quote_of_the_day_widget, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCardForYouQuoteOfTheDayWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below and skips the return,
    // while id always holds the ID of the lookup that just ran.
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than with the missing-ID exception.
      CardView cardViewQuoteOfTheDayWidget = (CardView) rootView;

      id = R.id.fl_fragment_container;
      // The generic result is cast to the type of the assignment, so a child with this ID but a
      // different view class also fails with ClassCastException.
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.ll_quote_of_the_day_layout;
      LinearLayout llQuoteOfTheDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (llQuoteOfTheDayLayout == null) {
        break missingId;
      }

      id = R.id.txt_quote_of_the_day__widget_author;
      SecretTextView txtQuoteOfTheDayWidgetAuthor = ViewBindings.findChildViewById(rootView, id);
      if (txtQuoteOfTheDayWidgetAuthor == null) {
        break missingId;
      }

      id = R.id.txt_quote_of_the_day_widget_body;
      SecretTextView txtQuoteOfTheDayWidgetBody = ViewBindings.findChildViewById(rootView, id);
      if (txtQuoteOfTheDayWidgetBody == null) {
        break missingId;
      }

      id = R.id.txt_quote_of_the_day_widget_title;
      TextView txtQuoteOfTheDayWidgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtQuoteOfTheDayWidgetTitle == null) {
        break missingId;
      }

      id = R.id.view_title_separator_quote_of_the_day;
      View viewTitleSeparatorQuoteOfTheDay = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleSeparatorQuoteOfTheDay == null) {
        break missingId;
      }

      return new ModuleCardForYouQuoteOfTheDayWidgetBinding((CardView) rootView,
          cardViewQuoteOfTheDayWidget, flFragmentContainer, llQuoteOfTheDayLayout,
          txtQuoteOfTheDayWidgetAuthor, txtQuoteOfTheDayWidgetBody, txtQuoteOfTheDayWidgetTitle,
          viewTitleSeparatorQuoteOfTheDay);
    }
    // Because id is overwritten before each lookup, the message names exactly the first missing
    // view; if the frame layout is found but the linear layout is not, id still holds the linear
    // layout's ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
