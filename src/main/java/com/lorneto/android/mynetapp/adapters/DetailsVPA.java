package com.lorneto.android.mynetapp.adapters;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lorneto.android.mynetapp.fragments.DetailAdFragment;
import com.lorneto.android.mynetapp.fragments.DetailStoryFragment;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.tools.DetailType;

import java.util.ArrayList;

/**
 * Detail pager: one DetailStoryFragment per item, and a DetailAdFragment for each ad placeholder
 * that AdManagerTools put into the list. The page on screen is kept for getCurrentFragment.
 */
public class DetailsVPA extends FragmentStatePagerAdapter {

    private ArrayList<ItemsEntity> list;
    private Fragment currentFragment;

    public DetailsVPA(FragmentManager fm) {
        super(fm);
    }

    public void setList(ArrayList<ItemsEntity> list) {
        this.list = list;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        ItemsEntity item = list.get(position);
        if (DetailType.isTypeEqualTo(item.type, DetailType.AD)) {
            return DetailAdFragment.newInstance(item.category_id, null);
        }
        return DetailStoryFragment.newInstance(item);
    }

    /**
     * The list changes when ad pages are taken out, so every page is rebuilt on notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }
}
