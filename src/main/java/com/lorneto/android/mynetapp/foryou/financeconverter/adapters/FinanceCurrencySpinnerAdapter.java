/*
 * Shows finance entities as spinner rows, each with a flag image, a code and a title, or as a
 * title-only row for most entries when flags are hidden. getCount and getView read the entity list
 * directly, not the base adapter's string items. setSelectedItemPosition marks one position that
 * getDropDownView swaps for an empty layout, so the current choice is left out of the open list.
 */
package com.lorneto.android.mynetapp.foryou.financeconverter.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.httpconnections.entities.FinanceWidgetStatsEntity;
import com.lorneto.android.mynetapp.tools.DeviceUtils;

import java.util.ArrayList;

public class FinanceCurrencySpinnerAdapter extends ArrayAdapter<String> {

    private ArrayList<FinanceWidgetStatsEntity> financeEntities;
    private FinanceWidgetStatsEntity lastSelectedItem;
    /**
     * The start value -1 hides nothing, and so does any index outside 0 to count-1.
     */
    private int selectedItemPosition = -1;
    private boolean hideFlag;

    public FinanceCurrencySpinnerAdapter(@NonNull Context context, ArrayList<FinanceWidgetStatsEntity> financeEntities, boolean hideFlag) {
        super(context, R.layout.item_finance_widget_converter_selector);
        this.financeEntities = financeEntities;
        this.hideFlag = hideFlag;
    }

    public FinanceCurrencySpinnerAdapter(@NonNull Context context, ArrayList<FinanceWidgetStatsEntity> financeEntities) {
        this(context, financeEntities, false);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View mView = getView(position, convertView, parent);
        // The currently selected entry is replaced by an empty view in the drop-down
        if (position == selectedItemPosition) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            return inflater.inflate(R.layout.empty_category_container, parent, false);
        }
        return mView;
    }

    public void setSelectedItemPosition(int selectedItemPosition) {
        this.selectedItemPosition = selectedItemPosition;
        // Redraws the rows so the previously hidden entry returns and the new one disappears.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (financeEntities == null)
            return 0;
        return financeEntities.size();
    }

    public FinanceWidgetStatsEntity getEntityItem(int position) {
        // Returns null for -1 or any index past the end, e.g. position 5 in a list of 5.
        if (position > -1 && position < financeEntities.size()) {
            return financeEntities.get(position);
        }
        return null;
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder mViewHolder = new ViewHolder();
        LayoutInflater inflator = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on each call, so a row never carries state from an earlier
        // position.
        convertView = inflator.inflate(R.layout.item_finance_widget_converter_selector, parent, false);

        mViewHolder.mFlag = (ImageView) convertView.findViewById(R.id.img_currency_flag);
        mViewHolder.mName = (TextView) convertView.findViewById(R.id.txt_currency_code);
        mViewHolder.mDesc = (TextView) convertView.findViewById(R.id.txt_currency_title);

        // Any exception while filling the row is dropped, and the partly filled row is still
        // returned.
        try {


            // With hideFlag set, only entries coded "TRY" or "USD" keep their flag and title.
            // Every other entry shows its title in the code view, indented 16dp on the left and
            // 5px on the other sides.
            if (hideFlag && !financeEntities.get(position).getCode().equals("TRY") && !financeEntities.get(position).getCode().equals("USD")) {
                mViewHolder.mFlag.setVisibility(View.GONE);
                mViewHolder.mDesc.setVisibility(View.GONE);
                mViewHolder.mName.setPadding((int) DeviceUtils.dpToPx(16f), 5, 5, 5);
                mViewHolder.mName.setText(financeEntities.get(position).getTitle());
                return convertView;
            }

            Glide.with(getContext()).load(financeEntities.get(position).getFlag_url()).into(mViewHolder.mFlag);
            mViewHolder.mDesc.setText(financeEntities.get(position).getTitle());
            mViewHolder.mName.setText(financeEntities.get(position).getCode());
        } catch (Exception ignored) {

        }
        return convertView;
    }


    private static class ViewHolder {
        ImageView mFlag;
        TextView mName;
        TextView mDesc;
    }
}
