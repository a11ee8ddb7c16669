/*
 * Supplies a parent row to the adapter: the children listed under it, where null counts as none,
 * and whether setData shows it expanded.
 */
package com.draledex.module_presentation_base.components.expandableRecyclerView;

import java.util.List;

/**
 * A parent row of an {@link ExpandableRecyclerAdapter} and the child items it shows when
 * expanded.
 */
public interface ParentListItem {

    List<?> getChildItemList();

    boolean isInitiallyExpanded();
}
