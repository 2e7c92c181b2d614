/*
 * Holds direct references to the views of the finance converter widget layout, whose root is a
 * LinearLayout. Either inflate overload builds the view tree and hands it to bind. bind looks up
 * every required child by id, fails on the first one that is absent, and passes them all to the
 * private constructor. Callers then read the public fields and use getRoot as the content view.
 * The object keeps no state beyond these view references, so it can be rebuilt with bind whenever
 * the same tree is available again.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lorneto.android.mynetapp.R;
import com.victorminerva.widget.edittext.AutofitEdittext;

public final class FragmentFinanceConverterWidgetBinding implements ViewBinding {
  /**
   * This is the same object as llFinanceWidgetFragmentRoot, because bind passes the cast root for
   * both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutofitEdittext etCurrencyConverterInput1;

  @NonNull
  public final AutofitEdittext etCurrencyConverterInput2;

  @NonNull
  public final LinearLayout llConverterChooserContainer;

  @NonNull
  public final LinearLayout llFinanceWidgetFragmentRoot;

  @NonNull
  public final RecyclerView rcvCurrencyStats;

  @NonNull
  public final RelativeLayout rlBuySellSwitchContainer;

  @NonNull
  public final RelativeLayout rlCurrencyPricesTitleContainer;

  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final TabLayout tabLayoutBuySell;

  @NonNull
  public final TextView txtCurrencyStatsTitle;

  @NonNull
  public final TextView txtLastUpdateTime;

  @NonNull
  public final TextView txtTryIndicator;

  /**
   * Private, so within this class only bind creates instances, and it calls this only after every
   * lookup returned a view; the constructor stores the arguments without checking them.
   */
  private FragmentFinanceConverterWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull AutofitEdittext etCurrencyConverterInput1,
      @NonNull AutofitEdittext etCurrencyConverterInput2,
      @NonNull LinearLayout llConverterChooserContainer,
      @NonNull LinearLayout llFinanceWidgetFragmentRoot, @NonNull RecyclerView rcvCurrencyStats,
      @NonNull RelativeLayout rlBuySellSwitchContainer,
      @NonNull RelativeLayout rlCurrencyPricesTitleContainer, @NonNull Spinner spinner1,
      @NonNull Spinner spinner2, @NonNull TabLayout tabLayoutBuySell,
      @NonNull TextView txtCurrencyStatsTitle, @NonNull TextView txtLastUpdateTime,
      @NonNull TextView txtTryIndicator) {
    this.rootView = rootView;
    this.etCurrencyConverterInput1 = etCurrencyConverterInput1;
    this.etCurrencyConverterInput2 = etCurrencyConverterInput2;
    this.llConverterChooserContainer = llConverterChooserContainer;
    this.llFinanceWidgetFragmentRoot = llFinanceWidgetFragmentRoot;
    this.rcvCurrencyStats = rcvCurrencyStats;
    this.rlBuySellSwitchContainer = rlBuySellSwitchContainer;
    this.rlCurrencyPricesTitleContainer = rlCurrencyPricesTitleContainer;
    this.spinner1 = spinner1;
    this.spinner2 = spinner2;
    this.tabLayoutBuySell = tabLayoutBuySell;
    this.txtCurrencyStatsTitle = txtCurrencyStatsTitle;
    this.txtLastUpdateTime = txtLastUpdateTime;
    this.txtTryIndicator = txtTryIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false: the root stays
   * detached, and its layout params are not derived from any container.
   */
  @NonNull
  public static FragmentFinanceConverterWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinanceConverterWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build matching layout
    // params; attaching happens separately below, and bind runs on the same root either way.
    View root = inflater.inflate(R.layout.fragment_finance_converter_widget, parent, false);
    // When this is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinanceConverterWidgetBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Each lookup stores its id before searching, and a null result breaks out of this labelled
    // block, which skips the constructor call. The id left in place is therefore the one that
    // failed. Lookups run in field order, so if both spinners are missing, only spinner1 is
    // reported.
    missingId: {
      id = R.id.et_currency_converter_input1;
      // findChildViewById returns null when no view under the root has this id. The generic result
      // is cast to the declared type at assignment, so a view of another type throws
      // ClassCastException rather than the missing-view error.
      AutofitEdittext etCurrencyConverterInput1 = ViewBindings.findChildViewById(rootView, id);
      if (etCurrencyConverterInput1 == null) {
        break missingId;
      }

      id = R.id.et_currency_converter_input2;
      AutofitEdittext etCurrencyConverterInput2 = ViewBindings.findChildViewById(rootView, id);
      if (etCurrencyConverterInput2 == null) {
        break missingId;
      }

      id = R.id.ll_converter_chooser_container;
      LinearLayout llConverterChooserContainer = ViewBindings.findChildViewById(rootView, id);
      if (llConverterChooserContainer == null) {
        break missingId;
      }

      // The root itself fills this field, so it is cast rather than searched for; a root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout llFinanceWidgetFragmentRoot = (LinearLayout) rootView;

      id = R.id.rcv_currency_stats;
      RecyclerView rcvCurrencyStats = ViewBindings.findChildViewById(rootView, id);
      if (rcvCurrencyStats == null) {
        break missingId;
      }

      id = R.id.rl_buy_sell_switch_container;
      RelativeLayout rlBuySellSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBuySellSwitchContainer == null) {
        break missingId;
      }

      id = R.id.rl_currency_prices_title_container;
      RelativeLayout rlCurrencyPricesTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlCurrencyPricesTitleContainer == null) {
        break missingId;
      }

      id = R.id.spinner1;
      Spinner spinner1 = ViewBindings.findChildViewById(rootView, id);
      if (spinner1 == null) {
        break missingId;
      }

      id = R.id.spinner2;
      Spinner spinner2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner2 == null) {
        break missingId;
      }

      id = R.id.tab_layout_buy_sell;
      TabLayout tabLayoutBuySell = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutBuySell == null) {
        break missingId;
      }

      id = R.id.txt_currency_stats_title;
      TextView txtCurrencyStatsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrencyStatsTitle == null) {
        break missingId;
      }

      id = R.id.txt_last_update_time;
      TextView txtLastUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtLastUpdateTime == null) {
        break missingId;
      }

      id = R.id.txt_try_indicator;
      TextView txtTryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (txtTryIndicator == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; rootView is cast again for the private root
      // field, so the same object is passed twice.
      return new FragmentFinanceConverterWidgetBinding((LinearLayout) rootView,
          etCurrencyConverterInput1, etCurrencyConverterInput2, llConverterChooserContainer,
          llFinanceWidgetFragmentRoot, rcvCurrencyStats, rlBuySellSwitchContainer,
          rlCurrencyPricesTitleContainer, spinner1, spinner2, tabLayoutBuySell,
          txtCurrencyStatsTitle, txtLastUpdateTime, txtTryIndicator);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view rather than an integer. The NullPointerException matches the non-null
    // contract of every field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
