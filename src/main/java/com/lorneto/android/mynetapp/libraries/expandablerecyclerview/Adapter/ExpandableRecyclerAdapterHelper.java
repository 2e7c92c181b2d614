/*
 * Flattens parent items into one position-indexed list by wrapping each parent in a ParentWrapper
 * and placing the children of initially expanded parents directly after it.
 */
package com.lorneto.android.mynetapp.libraries.expandablerecyclerview.Adapter;

import com.lorneto.android.mynetapp.libraries.expandablerecyclerview.Model.ParentListItem;
import com.lorneto.android.mynetapp.libraries.expandablerecyclerview.Model.ParentWrapper;

import java.util.ArrayList;
import java.util.List;

public class ExpandableRecyclerAdapterHelper {

    public static List<Object> generateParentChildItemList(List<? extends ParentListItem> parentItemList) {
        List<Object> itemList = new ArrayList<>();

        int parentListItemCount = parentItemList.size();
        for (int x = 0; x < parentListItemCount; x++) {
            ParentListItem parentListItem = parentItemList.get(x);
            ParentWrapper parentWrapper = new ParentWrapper(parentListItem);
            itemList.add(parentWrapper);

            // For example, parents A (initially expanded, children a1 and a2) and B give [wrap(A),
            // a1, a2, wrap(B)], and A's wrapper is marked expanded so its state matches the
            // children shown.
            if (parentWrapper.isInitiallyExpanded()) {
                parentWrapper.setExpanded(true);
                int childListItemCount = parentWrapper.getChildItemList().size();
                for (int y = 0; y < childListItemCount; y++) {
                    itemList.add(parentWrapper.getChildItemList().get(y));
                }
            }
        }

        return itemList;
    }
}
