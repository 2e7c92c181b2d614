/*
 * Supplies the finance widget's three pages. Each page is a converter fragment built for one
 * widget type and for the module view type given at construction.
 */
package com.lorneto.android.mynetapp.foryou.financeconverter.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lorneto.android.mynetapp.foryou.ModuleViewType;
import com.lorneto.android.mynetapp.foryou.financeconverter.FinanceConverterFragment;

public class FinanceWidgetPagerAdapter extends FragmentStateAdapter {


    ModuleViewType viewType;

    public FinanceWidgetPagerAdapter(FragmentActivity fragmentActivity, ModuleViewType viewType) {
        super(fragmentActivity);
        this.viewType = viewType;
    }

    @Override
    public Fragment createFragment(int position) {
        // Position 0 and any unlisted position give the currency converter, 1 the gold converter
        // and 2 the crypto converter.
        switch (position) {
            case 0:
            default:
                return FinanceConverterFragment.newInstance(FinanceConverterFragment.FinanceConverterWidgetType.CURRENCY_CONVERTER, viewType);
            case 1:
                return FinanceConverterFragment.newInstance(FinanceConverterFragment.FinanceConverterWidgetType.GOLD_CONVERTER, viewType);
            case 2:
                return FinanceConverterFragment.newInstance(FinanceConverterFragment.FinanceConverterWidgetType.CRYPTO_CONVERTER, viewType);
        }
    }

    @Override
    public int getItemCount() {
        // Kept equal to the number of cases above, so the pager asks only for positions 0 to 2.
        return 3;
    }
}
