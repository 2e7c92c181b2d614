/*
 * Gives ViewPager2 one TvChannelGuideDetailFragment per day in the guide list, in list order.
 */
package com.lorneto.android.mynetapp.foryou.tvguide;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lorneto.android.mynetapp.httpconnections.entities.TvChannelGuideEntity;

import java.util.List;

public class TvGuidePagerAdapter extends FragmentStateAdapter {

    /**
     * The list is held by reference, so getItemCount follows its current size.
     */
    List<TvChannelGuideEntity.Guide> guideList;

    public TvGuidePagerAdapter(@NonNull FragmentActivity activity, List<TvChannelGuideEntity.Guide> guideList) {
        super(activity);
        this.guideList = guideList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The position indexes guideList in the same order as the tab titles built in
        // TvGuideChannelDetailFragment.
        return TvChannelGuideDetailFragment.newInstance(guideList.get(position));
    }

    @Override
    public int getItemCount() {
        return guideList.size();
    }
}
