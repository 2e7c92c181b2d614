/*
 * Supplies one pager page per user category. Each page is a new CategoryFragment made from that
 * category and its position. The list comes from setCategoryList, and getCount and getPageTitle
 * handle a list that is not set. The last two methods read the fragments the base class has cached
 * and keep only the CategoryFragment instances.
 */
package com.lorneto.android.mynetapp.adapters;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorneto.android.mynetapp.customviews.CacheFragmentStatePagerAdapter;
import com.lorneto.android.mynetapp.fragments.CategoryFragment;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;

import java.util.ArrayList;

public class TabAnasayfaVPA extends CacheFragmentStatePagerAdapter {

    private ArrayList<ConfigEntity.CategoriesEntity> userCategories;

    public TabAnasayfaVPA(FragmentManager fm) {
        super(fm);
    }

    /**
     * The list is stored by reference, and the pager is not notified here.
     */
    public void setCategoryList(ArrayList<ConfigEntity.CategoriesEntity> list) {
        userCategories = list;
    }

    public ArrayList<ConfigEntity.CategoriesEntity> getCategoryList(){
        return userCategories;
    }

    
    public int getCount() {
        if (userCategories != null) {
            return userCategories.size();
        }
        return 0;
    }

    
    /**
     * The pager calls this only for positions below getCount, so the list must already be set.
     */
    public Fragment createItem(int position) {
        return CategoryFragment.newInstance(userCategories.get(position), position);
    }

    /**
     * Positions outside the list get an empty title rather than an exception.
     */
    public CharSequence getPageTitle(int position) {
        if (userCategories != null && userCategories.size() > position) {
            return userCategories.get(position).display_name;
        }
        return "";
    }

    /**
     * Fragments come back in ascending key order of the SparseArray, and entries that are null or
     * of another type are skipped.
     */
    public ArrayList<CategoryFragment> getFragmentsAsList() {
        SparseArray<Fragment> sparse = super.getFragments();
        ArrayList<CategoryFragment> list = new ArrayList<>();
        if (sparse != null) {
            for (int i = 0 ; i < sparse.size(); i++) {
                Object object = sparse.valueAt(i);
                if (object != null && object instanceof CategoryFragment) {
                    list.add((CategoryFragment) object);
                }
            }
        }
        return list;
    }

    /**
     * Returns null when no fragment is cached at that position or when the cached one is not a
     * CategoryFragment.
     */
    public CategoryFragment categoryFragmentAt(int position) {
        Fragment object = super.getFragmentAt(position);
        if (object != null && object instanceof CategoryFragment) {
            return (CategoryFragment) object;
        }
        return null;
    }

}
