/*
 * Supplies the comment tabs of a detail screen. The page count and the titles come straight from
 * CommentOrder.values(). Each page is a new AllCommentsFragment built from its order and from
 * whatever DetailEntity setData last stored.
 */
package com.lorneto.android.mynetapp.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lorneto.android.mynetapp.fragments.AllCommentsFragment;
import com.lorneto.android.mynetapp.httpconnections.entities.DetailEntity;
import com.lorneto.android.mynetapp.tools.CommentOrder;

/**
 * The comment tabs of a detail: one AllCommentsFragment per CommentOrder, titled by its label.
 */
public class CommentsVPA extends FragmentStatePagerAdapter {

    private DetailEntity detailEntity;

    public CommentsVPA(FragmentManager fm) {
        super(fm);
    }

    /**
     * Call this before the pager builds its pages. Pages created earlier keep the entity they were
     * given.
     */
    public void setData(DetailEntity detailEntity) {
        this.detailEntity = detailEntity;
    }

    @Override
    public int getCount() {
        return CommentOrder.values().length;
    }

    @Override
    public Fragment getItem(int position) {
        // The position indexes values(), so it stays within 0 to getCount() - 1. A null entity is
        // handed on unchanged.
        return AllCommentsFragment.newInstance(CommentOrder.values()[position], detailEntity);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return CommentOrder.values()[position].getName();
    }
}
