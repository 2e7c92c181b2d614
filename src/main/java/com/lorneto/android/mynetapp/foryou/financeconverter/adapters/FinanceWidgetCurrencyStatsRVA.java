/*
 * Fills a list of currency rate rows, each with a flag or none, a code or a title, a four-decimal
 * value and an up or down arrow. The adapter holds only the list, the hideFlag choice and the
 * buy/sell switch. It passes all three to the view holder's onBind for each position, which also
 * picks colors from the dark mode setting and the row's parity.
 */
package com.lorneto.android.mynetapp.foryou.financeconverter.adapters;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.httpconnections.entities.FinanceWidgetStatsEntity;
import com.lorneto.android.mynetapp.push.CommonUtilities;

import java.util.ArrayList;
import java.util.Locale;

public class FinanceWidgetCurrencyStatsRVA extends RecyclerView.Adapter<FinanceWidgetCurrencyStatsRVA.FinanceWidgetCurrencyVH> {

    private ArrayList<FinanceWidgetStatsEntity> financeStatItems;
    boolean hideFlag;
    /**
     * Buy prices are shown by default; false switches the rows to sell prices.
     */
    boolean useBuyValues = true;


    static class FinanceWidgetCurrencyVH extends RecyclerView.ViewHolder {

        ConstraintLayout root;
        ImageView currencyFlag;
        TextView currencyCode;
        TextView currencyTitle;
        TextView currencyValue;
        TextView currencyLastUpdateTime;

        FinanceWidgetCurrencyVH(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.cl_finance_widget_currency_item_root);
            currencyFlag = itemView.findViewById(R.id.img_currency_flag);
            currencyCode = itemView.findViewById(R.id.txt_currency_code);
            currencyTitle = itemView.findViewById(R.id.txt_currency_title);
            currencyValue = itemView.findViewById(R.id.txt_currency_value);
            currencyLastUpdateTime = itemView.findViewById(R.id.txt_currency_last_update_time);
        }

        void onBind(FinanceWidgetStatsEntity informationItem, int position, boolean hideFlag, boolean useBuyValues) {
            // In dark mode the separator is hidden and code, title and value get fixed text
            // colors; in light mode the layout's own colors stay.
            if (CommonUtilities.isDarkModeEnabled(itemView.getContext())) {
                itemView.findViewById(R.id.item_separator).setVisibility(View.GONE);
                currencyCode.setTextColor(Color.parseColor("#c8c8c8"));
                currencyTitle.setTextColor(Color.parseColor("#767676"));
                currencyValue.setTextColor(Color.parseColor("#c8c8c8"));

            }
            // Alternating row background
            if (position % 2 == 0) {
                // Each mode has two fixed colors, so positions 0 and 2 share one color and
                // positions 1 and 3 share the other.
                if (CommonUtilities.isDarkModeEnabled(itemView.getContext())) {
                    root.setBackgroundColor(Color.parseColor("#444444"));
                } else {
                    root.setBackgroundColor(Color.parseColor("#F7F7F7"));
                }
            } else {
                if (CommonUtilities.isDarkModeEnabled(itemView.getContext())) {
                    root.setBackgroundColor(Color.parseColor("#4D4D4D"));
                }
                else {
                    root.setBackgroundColor(Color.parseColor("#F3F3F3"));
                }
            }
            // When flags are hidden, the code view shows the entity's title and the flag and title
            // views are gone. Otherwise Glide loads the flag URL and the code and title go to
            // their own views.
            if (hideFlag) {
                currencyFlag.setVisibility(View.GONE);
                currencyTitle.setVisibility(View.GONE);
                currencyCode.setText(informationItem.getTitle());
            } else {
                Glide.with(itemView.getContext()).load(informationItem.getFlag_url()).into(currencyFlag);
                currencyTitle.setText(informationItem.getTitle());
                currencyCode.setText(informationItem.getCode());
            }
            if (useBuyValues) {
                // The Turkish locale formats with a comma decimal separator and exactly four
                // decimals, e.g. 32.5 becomes "32,5000"; the replace also turns any dot into a
                // comma.
                String doubleText = String.format(new Locale("tr", "TR"), "%.4f", informationItem.getBuy_value());
                currencyValue.setText(doubleText.replaceAll("\\.", ","));
            } else {
                String doubleText = String.format(new Locale("tr", "TR"), "%.4f", informationItem.getSell_value());
                currencyValue.setText(doubleText.replaceAll("\\.", ","));
            }
            // Only a positive upOrDown gets the green up arrow; zero and negative values both get
            // the red down arrow.
            int imgResource = informationItem.getUpOrDown() > 0 ? R.drawable.ic_finance_widget_green_arrow_up : R.drawable.ic_finance_widget_red_arrow_down;
            Drawable img = ContextCompat.getDrawable(itemView.getContext(), imgResource);

            // The arrow is a square at 80% of the line height, e.g. 40px lines give
            // Math.round(32.0) = 32px. setCompoundDrawables draws with these bounds as given.
            int bound = (int) Math.round(currencyValue.getLineHeight() * 0.8);
            img.setBounds(0, 0, bound, bound);
            currencyValue.setCompoundDrawables(img, null, null, null);
        }
    }

    public FinanceWidgetCurrencyStatsRVA(boolean hideFlag) {
        this.hideFlag = hideFlag;
    }

    @NonNull
    @Override
    public FinanceWidgetCurrencyVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FinanceWidgetCurrencyVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_finance_widget_currency_stats, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull FinanceWidgetCurrencyVH holder, int position) {
        holder.onBind(financeStatItems.get(position), position, hideFlag, useBuyValues);
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setFinanceStatItems call, counts as empty.
        if (financeStatItems == null)
            return 0;
        return financeStatItems.size();
    }

    public void setFinanceStatItems(ArrayList<FinanceWidgetStatsEntity> financeStatItems) {
        // The list is kept by reference and every row is redrawn, with no per-item change
        // tracking.
        this.financeStatItems = financeStatItems;
        notifyDataSetChanged();
    }

    public void useBuyValues(boolean useBuyValues) {
        // No redraw is triggered here, so callers must refresh the adapter for visible rows to
        // switch between buy and sell values.
        this.useBuyValues = useBuyValues;
    }
}
