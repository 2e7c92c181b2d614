/*
 * Holds typed references to the views of the item_finance_widget_currency_stats layout, so callers
 * can reach them without their own id lookups. The inflate overloads build the view tree from that
 * layout and hand its root to bind. bind resolves each required child by id and constructs the
 * immutable instance. Every field is final and set once in the private constructor, so a binding
 * can only be obtained through inflate or bind. The root ConstraintLayout is exposed twice,
 * through getRoot and through clFinanceWidgetCurrencyItemRoot, and both refer to the same object.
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

public final class ItemFinanceWidgetCurrencyStatsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot and kept private so callers go through that
   * accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child
   * with this role.
   */
  @NonNull
  public final ConstraintLayout clFinanceWidgetCurrencyItemRoot;

  @NonNull
  public final ImageView imgCurrencyFlag;

  @NonNull
  public final View itemSeparator;

  @NonNull
  public final LinearLayout llCurrencyStatsContainer;

  @NonNull
  public final LinearLayout llCurrencyTextContainer;

  @NonNull
  public final TextView txtCurrencyCode;

  @NonNull
  public final TextView txtCurrencyLastUpdateTime;

  @NonNull
  public final TextView txtCurrencyTitle;

  @NonNull
  public final TextView txtCurrencyValue;

  private ItemFinanceWidgetCurrencyStatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFinanceWidgetCurrencyItemRoot,
      @NonNull ImageView imgCurrencyFlag, @NonNull View itemSeparator,
      @NonNull LinearLayout llCurrencyStatsContainer, @NonNull LinearLayout llCurrencyTextContainer,
      @NonNull TextView txtCurrencyCode, @NonNull TextView txtCurrencyLastUpdateTime,
      @NonNull TextView txtCurrencyTitle, @NonNull TextView txtCurrencyValue) {
    this.rootView = rootView;
    this.clFinanceWidgetCurrencyItemRoot = clFinanceWidgetCurrencyItemRoot;
    this.imgCurrencyFlag = imgCurrencyFlag;
    this.itemSeparator = itemSeparator;
    this.llCurrencyStatsContainer = llCurrencyStatsContainer;
    this.llCurrencyTextContainer = llCurrencyTextContainer;
    this.txtCurrencyCode = txtCurrencyCode;
    this.txtCurrencyLastUpdateTime = txtCurrencyLastUpdateTime;
    this.txtCurrencyTitle = txtCurrencyTitle;
    this.txtCurrencyValue = txtCurrencyValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinanceWidgetCurrencyStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinanceWidgetCurrencyStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent here only supplies layout params and the
    // addView below does the attaching; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_finance_widget_currency_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinanceWidgetCurrencyStatsBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so when a lookup returns null the break leaves id
    // naming the missing view.
    int id;
    missingId: {
      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is checked.
      ConstraintLayout clFinanceWidgetCurrencyItemRoot = (ConstraintLayout) rootView;

      id = R.id.img_currency_flag;
      // Lookups run in this fixed order, and the first null one ends the block, so the later ids
      // are never checked.
      ImageView imgCurrencyFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrencyFlag == null) {
        break missingId;
      }

      id = R.id.item_separator;
      View itemSeparator = ViewBindings.findChildViewById(rootView, id);
      if (itemSeparator == null) {
        break missingId;
      }

      id = R.id.ll_currency_stats_container;
      LinearLayout llCurrencyStatsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCurrencyStatsContainer == null) {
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

      id = R.id.txt_currency_last_update_time;
      TextView txtCurrencyLastUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrencyLastUpdateTime == null) {
        break missingId;
      }

      id = R.id.txt_currency_title;
      TextView txtCurrencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrencyTitle == null) {
        break missingId;
      }

      id = R.id.txt_currency_value;
      TextView txtCurrencyValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrencyValue == null) {
        break missingId;
      }

      return new ItemFinanceWidgetCurrencyStatsBinding((ConstraintLayout) rootView,
          clFinanceWidgetCurrencyItemRoot, imgCurrencyFlag, itemSeparator, llCurrencyStatsContainer,
          llCurrencyTextContainer, txtCurrencyCode, txtCurrencyLastUpdateTime, txtCurrencyTitle,
          txtCurrencyValue);
    }
    // Reached only by a break: if txt_currency_code is absent, id still holds
    // R.id.txt_currency_code, and its full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
