/*
 * Pairs one ParentListItem with a mutable expanded flag; the initial-expansion setting and the
 * child list are read from the wrapped item on each call rather than stored here.
 */
package com.lorneto.android.mynetapp.libraries.expandablerecyclerview.Model;

import java.util.List;

/**
 * Wraps a ParentListItem in the flattened item list and keeps its expanded state.
 */
public class ParentWrapper {

    private boolean mExpanded;
    private ParentListItem mParentListItem;

    public ParentWrapper(ParentListItem parentListItem) {
        mParentListItem = parentListItem;
        // Starts collapsed whatever isInitiallyExpanded says; only setExpanded changes the state
        // afterwards.
        mExpanded = false;
    }

    public ParentListItem getParentListItem() {
        return mParentListItem;
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    public boolean isInitiallyExpanded() {
        return mParentListItem.isInitiallyExpanded();
    }

    public List<?> getChildItemList() {
        return mParentListItem.getChildItemList();
    }
}
