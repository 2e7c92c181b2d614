/*
 * Gives a ViewPager2 one weather fragment per section in the list. Each fragment is built only
 * from its page position, and the list only sets the page count.
 */
package com.lorneto.android.mynetapp.foryou.weather;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lorneto.android.mynetapp.modules.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class WeatherPagerAdapter extends FragmentStateAdapter {
    List<ArrayList<BaseModel>> weatherSectionList;

    public WeatherPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<ArrayList<BaseModel>> weatherSectionList) {
        super(fragmentActivity);
        this.weatherSectionList = weatherSectionList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Nothing from the section list is passed to the fragment, only the index.
        return WeatherFragment.newInstance(position);
    }

    @Override
    public int getItemCount() {
        // The page count follows the list's current size.
        return weatherSectionList.size();
    }
}
