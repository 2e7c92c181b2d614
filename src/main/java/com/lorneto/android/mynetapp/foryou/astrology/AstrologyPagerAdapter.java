/*
 * Supplies the four reading pages for one sign. Positions 0 to 3 map to today, weekly, monthly and
 * yearly, and any other position falls back to today. The sign id is fixed when the adapter is
 * built.
 */
package com.lorneto.android.mynetapp.foryou.astrology;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class AstrologyPagerAdapter extends FragmentStateAdapter {

    /**
     * Passed to every page this adapter creates, so changing the sign requires a new adapter.
     */
    int astrologySignId;

    public AstrologyPagerAdapter(FragmentActivity fa, int astrologySignId) {
        super(fa);
        this.astrologySignId = astrologySignId;
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return AstrologyPagerItemFragment.newInstance(AstrologyPagerItemFragment.AstrologyPagerItemType.TODAY, astrologySignId);
            case 1:
                return AstrologyPagerItemFragment.newInstance(AstrologyPagerItemFragment.AstrologyPagerItemType.WEEKLY, astrologySignId);
            case 2:
                return AstrologyPagerItemFragment.newInstance(AstrologyPagerItemFragment.AstrologyPagerItemType.MONTHLY, astrologySignId);
            case 3:
                return AstrologyPagerItemFragment.newInstance(AstrologyPagerItemFragment.AstrologyPagerItemType.YEARLY, astrologySignId);
            default:
                return AstrologyPagerItemFragment.newInstance(AstrologyPagerItemFragment.AstrologyPagerItemType.TODAY, astrologySignId);
        }
    }

    @Override
    public int getItemCount() {
        // Sets the page count, which must match the tab titles the mediator looks up by position.
        return 4;
    }
}
