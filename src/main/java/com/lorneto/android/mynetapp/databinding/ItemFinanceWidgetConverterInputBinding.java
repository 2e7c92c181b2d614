/*
 * Binds the item_finance_widget_converter_input layout, whose RelativeLayout root holds an
 * AutofitEdittext and an ImageView, to typed fields. inflate creates the view tree and passes its
 * root to bind, which finds both children by id and throws a NullPointerException naming the first
 * one missing. getRoot returns the root as a RelativeLayout, and the fields are final once bind
 * succeeds.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.victorminerva.widget.edittext.AutofitEdittext;

public final class ItemFinanceWidgetConverterInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutofitEdittext etCurrencyConverterInput;

  @NonNull
  public final ImageView imageView2;

  private ItemFinanceWidgetConverterInputBinding(@NonNull RelativeLayout rootView,
      @NonNull AutofitEdittext etCurrencyConverterInput, @NonNull ImageView imageView2) {
    this.rootView = rootView;
    this.etCurrencyConverterInput = etCurrencyConverterInput;
    this.imageView2 = imageView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinanceWidgetConverterInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is left unattached and its layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinanceWidgetConverterInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the RelativeLayout itself; a true attachToParent with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_finance_widget_converter_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinanceWidgetConverterInputBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup; if et_currency_converter_input is absent, the break leaves id
    // at that value and imageView2 is never checked.
    missingId: {
      id = R.id.et_currency_converter_input;
      AutofitEdittext etCurrencyConverterInput = ViewBindings.findChildViewById(rootView, id);
      if (etCurrencyConverterInput == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a RelativeLayout.
      return new ItemFinanceWidgetConverterInputBinding((RelativeLayout) rootView,
          etCurrencyConverterInput, imageView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
