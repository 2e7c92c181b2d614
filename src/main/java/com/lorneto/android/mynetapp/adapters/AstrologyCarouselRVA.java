/*
 * Binds each position of the card model's sign list to a row of name, date and icon. The date text
 * and the icon come from the position alone, not from the item, so the list must be in sign order.
 * Dark mode is checked once per holder, when it is created.
 */
package com.lorneto.android.mynetapp.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.foryou.astrology.AstrologyMainFragment;
import com.lorneto.android.mynetapp.httpconnections.entities.AstrologySignItem;
import com.lorneto.android.mynetapp.modules.models.CardAstrologyCarouselModel;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.Utils;

/**
 * The signs of an astrology carousel card, in sign order (position 0 is sign 1): name, date
 * interval and icon. With no model no items are shown.
 */
public class AstrologyCarouselRVA extends RecyclerView.Adapter<AstrologyCarouselRVA.SignViewHolder> {

    private CardAstrologyCarouselModel model;

    static class SignViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView date;
        ImageView icon;

        SignViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.sign_name);
            date = itemView.findViewById(R.id.sign_date);
            icon = itemView.findViewById(R.id.sign_icon);
            // Colours change only in dark mode; a light-mode holder keeps the layout's colours.
            // Because the check runs at creation, a mode switch needs new holders.
            if (CommonUtilities.isDarkModeEnabled(itemView.getContext())) {
                name.setTextColor(Color.WHITE);
                date.setTextColor(Color.WHITE);
            }
        }
    }

    /**
     * Does not notify. The caller sets the model before setting the adapter.
     */
    public void setModel(CardAstrologyCarouselModel model) {
        this.model = model;
    }

    @NonNull
    @Override
    public SignViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SignViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.subs_module_carousel_astrology_sign_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SignViewHolder holder, int position) {
        // Reached only for positions below getItemCount, which is 0 without a model or list.
        AstrologySignItem item = model.getSignItems().get(position);
        String[] dateIntervals = holder.itemView.getResources().getStringArray(R.array.astrology_date_intervals);
        holder.name.setText(item.name);
        // A position past the array's end gets an empty date; with 12 entries, for example,
        // position 12 shows "".
        holder.date.setText(position < dateIntervals.length ? dateIntervals[position] : "");
        // Position 0 uses the prefix followed by 1, and position 11 the prefix followed by 12.
        holder.icon.setImageDrawable(Utils.getDrawableByFileName(AstrologyMainFragment.ASTROLOGY_SIGN_ICON_PREFIX + (position + 1)));
    }

    @Override
    public int getItemCount() {
        return model != null && model.getSignItems() != null ? model.getSignItems().size() : 0;
    }
}
