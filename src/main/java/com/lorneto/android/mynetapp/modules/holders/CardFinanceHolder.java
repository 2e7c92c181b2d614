/*
 * Fills a finance card with values, daily percent changes, up or down arrows and links for USD,
 * EUR, GLD, BTC_USD and XU100, plus an image and a link for a live-stock tile. ButterKnife binds
 * the views in the constructor. setDataOnView and every FinanceDataUpdatedEvent call
 * updateViewHolder, which reads the shared FinanceEntity rather than the row model. Text and click
 * handlers are set inside a try block, while percent parsing and coloring come after it and can
 * throw to these callers, which record the exception with Crashlytics. A DarkModeChangedEvent
 * recolors the container backgrounds and titles from AppUIHelper.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lorneto.android.mynetapp.NewsActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.FinanceEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.CardFinanceModel;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.otto.FinanceDataUpdatedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class CardFinanceHolder extends GenericViewHolder{

    /**
     * These six tappable tile containers get their click handlers in updateViewHolder.
     */
    @BindView(R.id.cl_dolar_container)
    ConstraintLayout cl_dolar_container;
    @BindView(R.id.cl_euro_container)
    ConstraintLayout cl_euro_container;
    @BindView(R.id.cl_gold_container)
    ConstraintLayout cl_gold_container;
    @BindView(R.id.cl_btc_usd_container)
    ConstraintLayout cl_btc_usd_container;
    @BindView(R.id.cl_bist_container)
    ConstraintLayout cl_bist_container;
    @BindView(R.id.cl_live_stock_container)
    ConstraintLayout cl_live_stock_container;


    /**
     * The first five arrows flip between up and down by the sign of their percent change;
     * ivLiveStock instead shows an image loaded with Picasso.
     */
    @BindView(R.id.iv_dolar)
    ImageView ivDolar;
    @BindView(R.id.iv_euro)
    ImageView ivEuro;
    @BindView(R.id.iv_altin)
    ImageView ivAltin;
    @BindView(R.id.iv_btc_usd)
    ImageView ivBtcUsd;
    @BindView(R.id.iv_bist)
    ImageView ivBist;
    @BindView(R.id.iv_live_stock)
    ImageView ivLiveStock;

    /**
     * The value and percentage texts of each tile share the color chosen from the sign of that
     * tile's percent change.
     */
    @BindView(R.id.tv_dolar_value)
    MyTextView tvDolarValue;
    @BindView(R.id.tv_dolar_percentage)
    MyTextView tvDolarPercentage;

    @BindView(R.id.tv_euro_value)
    MyTextView tvEuroValue;
    @BindView(R.id.tv_euro_percentage)
    MyTextView tvEuroPercentage;


    @BindView(R.id.tv_altin_value)
    MyTextView tvAltinValue;
    @BindView(R.id.tv_altin_percentage)
    MyTextView tvAltinPercentage;

    @BindView(R.id.tv_bist_value)
    MyTextView tvBistValue;
    @BindView(R.id.tv_bist_percentage)
    MyTextView tvBistPercentage;

    @BindView(R.id.tv_btc_usd_value)
    MyTextView tvBtcUsdValue;
    @BindView(R.id.tv_btc_usd_percentage)
    MyTextView tvBtcUsdPercentage;

    @BindView(R.id.tv_dolar_title)
    MyTextView tvDolarTitle;
    @BindView(R.id.tv_euro_title)
    MyTextView tvEuroTitle;
    @BindView(R.id.tv_altin_title)
    MyTextView tvAltinTitle;
    @BindView(R.id.tv_btc_usd_title)
    MyTextView tvBtcUsdTitle;
    @BindView(R.id.tv_bist_title)
    MyTextView tvBistTitle;

    CardFinanceModel itemModel;

    public CardFinanceHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // Dark colors are applied only if dark mode is on at construction; otherwise the layout's
        // defaults stay until a DarkModeChangedEvent arrives.
        if (CommonUtilities.isDarkModeEnabled(itemView.getContext())) {
            Context context = itemView.getContext();
            int titleColor = AppUIHelper.getDefaultFeedCardTitleColor(context);
            cl_dolar_container.setBackgroundColor(AppUIHelper.getDefaultFeedCardBgColor(context));
            cl_euro_container.setBackgroundColor(AppUIHelper.getDefaultFeedCardBgColor(context));
            cl_gold_container.setBackgroundColor(AppUIHelper.getDefaultFeedCardBgColor(context));
            cl_btc_usd_container.setBackgroundColor(AppUIHelper.getDefaultFeedCardBgColor(context));
            cl_bist_container.setBackgroundColor(AppUIHelper.getDefaultFeedCardBgColor(context));
            cl_live_stock_container.setBackgroundColor(AppUIHelper.getDefaultFeedCardBgColor(context));
            tvDolarTitle.setTextColor(titleColor);
            tvEuroTitle.setTextColor(titleColor);
            tvAltinTitle.setTextColor(titleColor);
            tvBtcUsdTitle.setTextColor(titleColor);
            tvBistTitle.setTextColor(titleColor);

        }
    }
    /**
     * Applies whatever AppUIHelper returns for this context, making the same calls as the
     * constructor's dark branch, whatever the event's contents.
     */
    @Subscribe
    public void messageReceived(DarkModeChangedEvent event) {
        // Update UI for dark/light background color
        Context context = itemView.getContext();
        int titleColor = AppUIHelper.getDefaultFeedCardTitleColor(context);
        cl_dolar_container.setBackgroundColor(AppUIHelper.getDefaultFeedCardBgColor(context));
        cl_euro_container.setBackgroundColor(AppUIHelper.getDefaultFeedCardBgColor(context));
        cl_gold_container.setBackgroundColor(AppUIHelper.getDefaultFeedCardBgColor(context));
        cl_btc_usd_container.setBackgroundColor(AppUIHelper.getDefaultFeedCardBgColor(context));
        cl_bist_container.setBackgroundColor(AppUIHelper.getDefaultFeedCardBgColor(context));
        cl_live_stock_container.setBackgroundColor(AppUIHelper.getDefaultFeedCardBgColor(context));
        tvDolarTitle.setTextColor(titleColor);
        tvEuroTitle.setTextColor(titleColor);
        tvAltinTitle.setTextColor(titleColor);
        tvBtcUsdTitle.setTextColor(titleColor);
        tvBistTitle.setTextColor(titleColor);

    }
    /**
     * Exceptions that escape the unguarded tail of updateViewHolder are recorded here instead of
     * reaching the bus dispatch.
     */
    @Subscribe
    public void messageReceived(FinanceDataUpdatedEvent message) {
        try {
            updateViewHolder();
        } catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
    /**
     * Opens NewsActivity with the URL under the "newsUrl" key. A null URL does nothing, and
     * failures to start the activity are dropped. The intent is built with the application context
     * but started from the passed context.
     */
    private void openUrl(String url, Context context){
        if (url != null) {
            try {
                Bundle bundle = new Bundle();

                Intent newsDetail = new Intent(context.getApplicationContext(), NewsActivity.class);
                bundle.putString("newsUrl", url);
                newsDetail.putExtras(bundle);
                context.startActivity(newsDetail);
            } catch (Exception e){

            }

        }
    }


    /**
     * Ignores itemModels and position, because the card's content comes from the shared
     * FinanceEntity.
     */
    @Override
    public void setDataOnView(ArrayList<BaseModel> itemModels, int position) {
        try {
            updateViewHolder();
        } catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * When no shared entity exists yet, returns early and leaves the card's previous text
     * untouched.
     */
    public void updateViewHolder(){
        Context context = itemView.getContext();
        FinanceEntity financeEntity = FinanceEntity.getSharedEntity();
        if (financeEntity == null) {
            return;
        }
        try {
            String bistRaw =financeEntity.XU100.value;
            String btcUsdRaw = financeEntity.BTC_USD.value;

            // Cuts the value at its last dot so Integer.parseInt accepts it: "10234.56" becomes
            // "10234", and a value with no dot is kept as is.
            if(financeEntity.XU100.value != null) {
                bistRaw = financeEntity.XU100.value.contains(".") ? bistRaw.substring(0, bistRaw.lastIndexOf(".")):bistRaw;
            }
            if(financeEntity.XU100.value != null) {
                btcUsdRaw = btcUsdRaw.contains(".") ? btcUsdRaw.substring(0, btcUsdRaw.lastIndexOf(".")):btcUsdRaw;
            }

            // A value that still holds a comma or other non-digit text throws
            // NumberFormatException here. The catch below then skips every later text update, the
            // click handlers and the image load.
            int bistValue = Integer.parseInt(bistRaw);
            int btcUsdValue = Integer.parseInt(btcUsdRaw);

            DecimalFormat decimalFormat = (DecimalFormat)NumberFormat.getInstance(Locale.US);
            // Groups thousands with a comma, then forces it to a dot. For
            // example, 10234 becomes "10,234" and then "10.234".
            decimalFormat.applyPattern("#,###");
            String bistFormatted = decimalFormat.format(bistValue);
            bistFormatted = bistFormatted.replace(",",".");
            String btcUsdFormatted = decimalFormat.format(btcUsdValue);
            btcUsdFormatted = btcUsdFormatted.replace(",",".");


            tvBistValue.setText(bistFormatted);
            // USD and EUR keep their full text with dots turned into commas, e.g. "32.4512" shows
            // as "32,4512".
            tvDolarValue.setText(financeEntity.USD.value.replace(".",","));
            tvEuroValue.setText(financeEntity.EUR.value.replace(".",","));
            tvBtcUsdValue.setText(btcUsdFormatted);
            // Keeps at most two digits after the last dot, e.g. "2450.678" becomes "2450,67". With
            // one decimal or no dot the value is kept whole.
            String gldRaw = financeEntity.GLD.value;
            int gldDot = gldRaw.lastIndexOf(".");
            String LAST_PRICE_GLD = (gldDot < 0 ? gldRaw : gldRaw.substring(0, Math.min(gldDot + 3, gldRaw.length()))).replace(".",",");
            tvAltinValue.setText(LAST_PRICE_GLD);


            // "%%" yields a literal percent sign, so a percent of "1,25" shows as "% 1,25".
            tvDolarPercentage.setText(String.format("%% %s", financeEntity.USD.percent));
            tvEuroPercentage.setText(String.format("%% %s", financeEntity.EUR.percent));
            tvAltinPercentage.setText(String.format("%% %s", financeEntity.GLD.percent));
            tvBtcUsdPercentage.setText(String.format("%% %s", financeEntity.BTC_USD.percent));
            tvBistPercentage.setText(String.format("%% %s", financeEntity.XU100.percent));


            // Each handler captures this financeEntity, so a later update reaches the handlers
            // only when updateViewHolder runs again and replaces them.
            cl_dolar_container.setOnClickListener(v -> openUrl(financeEntity.USD.url, context));
            cl_euro_container.setOnClickListener(v -> openUrl(financeEntity.EUR.url, context));
            cl_gold_container.setOnClickListener(v -> openUrl(financeEntity.GLD.url, context));
            cl_btc_usd_container.setOnClickListener(v -> openUrl(financeEntity.BTC_USD.url, context));
            cl_bist_container.setOnClickListener(v -> openUrl(financeEntity.XU100.url, context));
            cl_live_stock_container.setOnClickListener(v -> openUrl(financeEntity.LIVE_STOCK.url, context));
            // Picasso loads the live-stock image asynchronously into ivLiveStock.
            Picasso.get().load(financeEntity.LIVE_STOCK.image).into(ivLiveStock);

        } catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }


        // This part runs outside the try. A null or unparsable percent escapes to the caller: the
        // event subscriber and setDataOnView record it. Commas become dots so
        // that "1,25" parses as 1.25.
        String USD_RATE = financeEntity.USD.percent.replace(",",".");
        String EUR_RATE = financeEntity.EUR.percent.replace(",",".");
        String GLD_RATE = financeEntity.GLD.percent.replace(",",".");
        String BTC_RATE = financeEntity.BTC_USD.percent.replace(",",".");
        String BIST_RATE = financeEntity.XU100.percent.replace(",",".");

        // Float.parseFloat accepts a leading minus, and only the sign of the result is used below.
        float USD_FLOAT = Float.parseFloat(USD_RATE);
        float EUR_FLOAT = Float.parseFloat(EUR_RATE);
        float GLD_FLOAT = Float.parseFloat(GLD_RATE);
        float BTC_FLOAT = Float.parseFloat(BTC_RATE);
        float BIST_FLOAT = Float.parseFloat(BIST_RATE);

        // The arrows become visible only after all five percents have parsed; a failure above
        // leaves them as the layout or an earlier call set them.
        ivDolar.setVisibility(View.VISIBLE);
        ivEuro.setVisibility(View.VISIBLE);
        ivAltin.setVisibility(View.VISIBLE);
        ivBtcUsd.setVisibility(View.VISIBLE);
        ivBist.setVisibility(View.VISIBLE);


        CommonUtilities.isDarkModeEnabled(context);
        CommonUtilities.isDarkModeEnabled(context);
        // Both colors are fixed ARGB ints, picked by whether dark mode is on at the moment of this
        // call rather than at construction.
        int positiveColor = CommonUtilities.isDarkModeEnabled(context) ? -8465631:-14654712;
        int negativeColor = CommonUtilities.isDarkModeEnabled(context) ? -2029276 :-4449490;

        // The same rule repeats for all five tiles: a percent of 0 or more gets the up arrow and
        // the positive color on both the value and the percent text, while e.g. -0.3 gets the down
        // arrow and the negative color.
        if (USD_FLOAT >= 0) {
            ivDolar.setImageResource(R.drawable.ic_arrow_green_up_new);
            tvDolarPercentage.setTextColor(positiveColor);
            tvDolarValue.setTextColor(positiveColor);
        } else {
            ivDolar.setImageResource(R.drawable.ic_arrow_red_down_new);
            tvDolarPercentage.setTextColor(negativeColor);
            tvDolarValue.setTextColor(negativeColor);
        }

        if (EUR_FLOAT >= 0) {
            ivEuro.setImageResource(R.drawable.ic_arrow_green_up_new);
            tvEuroPercentage.setTextColor(positiveColor);
            tvEuroValue.setTextColor(positiveColor);
        } else {
            ivEuro.setImageResource(R.drawable.ic_arrow_red_down_new);
            tvEuroPercentage.setTextColor(negativeColor);
            tvEuroValue.setTextColor(negativeColor);
        }

        if (GLD_FLOAT >= 0) {
            ivAltin.setImageResource(R.drawable.ic_arrow_green_up_new);
            tvAltinPercentage.setTextColor(positiveColor);
            tvAltinValue.setTextColor(positiveColor);
        } else {
            ivAltin.setImageResource(R.drawable.ic_arrow_red_down_new);
            tvAltinPercentage.setTextColor(negativeColor);
            tvAltinValue.setTextColor(negativeColor);
        }

        if (BTC_FLOAT >= 0) {
            ivBtcUsd.setImageResource(R.drawable.ic_arrow_green_up_new);
            tvBtcUsdPercentage.setTextColor(positiveColor);
            tvBtcUsdValue.setTextColor(positiveColor);
        } else {
            ivBtcUsd.setImageResource(R.drawable.ic_arrow_red_down_new);
            tvBtcUsdPercentage.setTextColor(negativeColor);
            tvBtcUsdValue.setTextColor(negativeColor);
        }

        if (BIST_FLOAT >= 0) {
            ivBist.setImageResource(R.drawable.ic_arrow_green_up_new);
            tvBistPercentage.setTextColor(positiveColor);
            tvBistValue.setTextColor(positiveColor);
        } else {
            ivBist.setImageResource(R.drawable.ic_arrow_red_down_new);
            tvBistPercentage.setTextColor(negativeColor);
            tvBistValue.setTextColor(negativeColor);
        }

    }


}
