/*
 * Holds typed references to the item_finance_widget_converter_selector layout: a ConstraintLayout
 * root with an ImageView, a LinearLayout and two TextViews. Either inflate overload builds the
 * view tree and passes its root to bind, and bind can also be called directly on an already
 * inflated view. bind checks the four children by id in a fixed order and throws a
 * NullPointerException that names the first missing one, so a holder is made only when all four
 * exist. The fields are final, so a holder never points at other views after it is created.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class ItemFinanceWidgetConverterSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCurrencyFlag;

  /**
   * Found by id under the root like the other children; the two TextViews are also looked up from
   * the root, so bind does not check whether they sit inside this container.
   */
  @NonNull
  public final LinearLayout llCurrencyTextContainer;

  @NonNull
  public final TextView txtCurrencyCode;

  @NonNull
  public final TextView txtCurrencyTitle;

  private ItemFinanceWidgetConverterSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCurrencyFlag, @NonNull LinearLayout llCurrencyTextContainer,
      @NonNull TextView txtCurrencyCode, @NonNull TextView txtCurrencyTitle) {
    this.rootView = rootView;
    this.imgCurrencyFlag = imgCurrencyFlag;
    this.llCurrencyTextContainer = llCurrencyTextContainer;
    this.txtCurrencyCode = txtCurrencyCode;
    this.txtCurrencyTitle = txtCurrencyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinanceWidgetConverterSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is left unattached and its layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinanceWidgetConverterSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the ConstraintLayout root rather than the parent;
    // the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.item_finance_widget_converter_selector, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinanceWidgetConverterSelectorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup; for example, if img_currency_flag and
    // ll_currency_text_container exist but txt_currency_code does not, the break leaves id at
    // R.id.txt_currency_code and txt_currency_title is never checked.
    missingId: {
      id = R.id.img_currency_flag;
      ImageView imgCurrencyFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrencyFlag == null) {
        break missingId;
      }

      id = R.id.ll_currency_text_container;
      LinearLayout llCurrencyTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCurrencyTextContainer == null) {
        break missingId;
      }

      id = R.id.txt_currency_code;
      TextView txtCurrencyCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrencyCode == null) {
        break missingId;
      }

      id = R.id.txt_currency_title;
      TextView txtCurrencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrencyTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout.
      return new ItemFinanceWidgetConverterSelectorBinding((ConstraintLayout) rootView,
          imgCurrencyFlag, llCurrencyTextContainer, txtCurrencyCode, txtCurrencyTitle);
    }
    // getResourceName turns the id left by the break into its resource name, and the failure is
    // raised as a NullPointerException rather than returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
