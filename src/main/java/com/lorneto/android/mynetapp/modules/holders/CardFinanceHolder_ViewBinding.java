/*
 * Binds the view references of a CardFinanceHolder to widgets found under a source view, and
 * clears them again on unbind. The constructor fills every field of the holder by resource id in
 * one pass: a title, value and percentage text view, an icon and a ConstraintLayout container for
 * each of the dolar, euro, altin, btc/usd and bist rows, plus an icon and a container for live
 * stock. unbind nulls the same fields on the stored target and works only once per binding object.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public class CardFinanceHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are written here. It is set in the constructor and nulled on the first
   * unbind, which is how a second unbind is detected.
   */
  private CardFinanceHolder target;

  /**
   * Each lookup uses ButterKnife's required-view helper, which throws when the id is absent under
   * source or the view is not of the requested class, and puts the quoted field name into that
   * message. So source must be the inflated layout holding all 27 ids, and a failure leaves the
   * holder partly bound.
   */
  public CardFinanceHolder_ViewBinding(CardFinanceHolder target, View source) {
    this.target = target;

    // The lookups are independent of each other, so their order here has no effect.
    target.tvDolarTitle = Utils.findRequiredViewAsType(source, R.id.tv_dolar_title, "field 'tvDolarTitle'", MyTextView.class);
    target.tvEuroTitle = Utils.findRequiredViewAsType(source, R.id.tv_euro_title, "field 'tvEuroTitle'", MyTextView.class);
    target.tvAltinTitle = Utils.findRequiredViewAsType(source, R.id.tv_altin_title, "field 'tvAltinTitle'", MyTextView.class);
    target.tvBtcUsdTitle = Utils.findRequiredViewAsType(source, R.id.tv_btc_usd_title, "field 'tvBtcUsdTitle'", MyTextView.class);
    target.tvBistTitle = Utils.findRequiredViewAsType(source, R.id.tv_bist_title, "field 'tvBistTitle'", MyTextView.class);
    target.tvDolarValue = Utils.findRequiredViewAsType(source, R.id.tv_dolar_value, "field 'tvDolarValue'", MyTextView.class);
    target.tvEuroValue = Utils.findRequiredViewAsType(source, R.id.tv_euro_value, "field 'tvEuroValue'", MyTextView.class);
    target.tvAltinValue = Utils.findRequiredViewAsType(source, R.id.tv_altin_value, "field 'tvAltinValue'", MyTextView.class);
    target.tvBtcUsdValue = Utils.findRequiredViewAsType(source, R.id.tv_btc_usd_value, "field 'tvBtcUsdValue'", MyTextView.class);
    target.tvBistValue = Utils.findRequiredViewAsType(source, R.id.tv_bist_value, "field 'tvBistValue'", MyTextView.class);
    // Live stock has an icon and a container, but no title, value or percentage text view.
    target.ivDolar = Utils.findRequiredViewAsType(source, R.id.iv_dolar, "field 'ivDolar'", ImageView.class);
    target.ivEuro = Utils.findRequiredViewAsType(source, R.id.iv_euro, "field 'ivEuro'", ImageView.class);
    target.ivAltin = Utils.findRequiredViewAsType(source, R.id.iv_altin, "field 'ivAltin'", ImageView.class);
    target.ivBtcUsd = Utils.findRequiredViewAsType(source, R.id.iv_btc_usd, "field 'ivBtcUsd'", ImageView.class);
    target.ivBist = Utils.findRequiredViewAsType(source, R.id.iv_bist, "field 'ivBist'", ImageView.class);
    target.ivLiveStock = Utils.findRequiredViewAsType(source, R.id.iv_live_stock, "field 'ivLiveStock'", ImageView.class);
    // The altin row's container is held in the field named cl_gold_container.
    target.cl_dolar_container = Utils.findRequiredViewAsType(source, R.id.cl_dolar_container, "field 'cl_dolar_container'", ConstraintLayout.class);
    target.cl_euro_container = Utils.findRequiredViewAsType(source, R.id.cl_euro_container, "field 'cl_euro_container'", ConstraintLayout.class);
    target.cl_gold_container = Utils.findRequiredViewAsType(source, R.id.cl_gold_container, "field 'cl_gold_container'", ConstraintLayout.class);
    target.cl_btc_usd_container = Utils.findRequiredViewAsType(source, R.id.cl_btc_usd_container, "field 'cl_btc_usd_container'", ConstraintLayout.class);
    target.cl_bist_container = Utils.findRequiredViewAsType(source, R.id.cl_bist_container, "field 'cl_bist_container'", ConstraintLayout.class);
    target.cl_live_stock_container = Utils.findRequiredViewAsType(source, R.id.cl_live_stock_container, "field 'cl_live_stock_container'", ConstraintLayout.class);
    // Percentage text views exist for the five rows only, not for live stock.
    target.tvDolarPercentage = Utils.findRequiredViewAsType(source, R.id.tv_dolar_percentage, "field 'tvDolarPercentage'", MyTextView.class);
    target.tvEuroPercentage = Utils.findRequiredViewAsType(source, R.id.tv_euro_percentage, "field 'tvEuroPercentage'", MyTextView.class);
    target.tvAltinPercentage = Utils.findRequiredViewAsType(source, R.id.tv_altin_percentage, "field 'tvAltinPercentage'", MyTextView.class);
    target.tvBtcUsdPercentage = Utils.findRequiredViewAsType(source, R.id.tv_btc_usd_percentage, "field 'tvBtcUsdPercentage'", MyTextView.class);
    target.tvBistPercentage = Utils.findRequiredViewAsType(source, R.id.tv_bist_percentage, "field 'tvBistPercentage'", MyTextView.class);
  }

  @Override
  public void unbind() {
    // Copying the target into a local before clearing the field lets the method still null the
    // holder's views after the binding has dropped it.
    CardFinanceHolder target = this.target;
    // A second call finds target null and fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the holder drops its references to the
    // views of this layout.
    target.tvDolarTitle = null;
    target.tvEuroTitle = null;
    target.tvAltinTitle = null;
    target.tvBtcUsdTitle = null;
    target.tvBistTitle = null;
    target.tvDolarValue = null;
    target.tvEuroValue = null;
    target.tvAltinValue = null;
    target.tvBtcUsdValue = null;
    target.tvBistValue = null;
    target.ivDolar = null;
    target.ivEuro = null;
    target.ivAltin = null;
    target.ivBtcUsd = null;
    target.ivBist = null;
    target.ivLiveStock = null;
    target.cl_dolar_container = null;
    target.cl_euro_container = null;
    target.cl_gold_container = null;
    target.cl_btc_usd_container = null;
    target.cl_bist_container = null;
    target.cl_live_stock_container = null;
    target.tvDolarPercentage = null;
    target.tvEuroPercentage = null;
    target.tvAltinPercentage = null;
    target.tvBtcUsdPercentage = null;
    target.tvBistPercentage = null;
  }
}
