/*
 * Describes a parent row in an expandable list, with its child items and whether it starts
 * expanded.
 */
package com.lorneto.android.mynetapp.libraries.expandablerecyclerview.Model;

import java.util.List;

public interface ParentListItem {
  List<?> getChildItemList();

  boolean isInitiallyExpanded();
}
