/*
 * Keeps two lists in step. mParents holds one wrapper per parent in setData's order, and the flat
 * mItemList is indexed by RecyclerView positions, with the children of an expanded parent directly
 * after it. A click on a parent row reaches onParentListItemExpanded or onParentListItemCollapsed
 * through its ParentViewHolder. expand and collapse then splice the children in or out and notify
 * the exact ranges. Subclasses create and bind the two kinds of row.
 */
package com.draledex.module_presentation_base.components.expandableRecyclerView;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter of parent rows that expand to show their child rows. Parents are
 * addressed by their index in the list given to {@link #setData}; the listener hears of
 * expansions and collapses made by a click on a parent row.
 */
public abstract class ExpandableRecyclerAdapter<PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ParentViewHolder.ParentListItemExpandCollapseListener {

    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;
    private static final String EXPANDED_STATE = "ExpandableRecyclerAdapter.ExpandedState";

    /** The parents and, after each expanded one, its children, in display order. */
    private final List<Object> mItemList = new ArrayList<>();
    /**
     * Its index is the parent index used by expandParent, collapseParent, the saved state and the
     * listener.
     */
    private final List<ParentWrapper> mParents = new ArrayList<>();
    private ExpandCollapseListener mExpandCollapseListener;

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int position, ParentListItem parentListItem);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int position, Object childListItem);

    /**
     * Replaces the parents; each one starts expanded when its isInitiallyExpanded says so.
     */
    public void setData(List<? extends ParentListItem> parentItemList) {
        // Both lists are rebuilt together, so no expanded state survives a setData call.
        mParents.clear();
        mItemList.clear();
        for (ParentListItem item : parentItemList) {
            ParentWrapper wrapper = new ParentWrapper(item);
            mParents.add(wrapper);
            mItemList.add(wrapper);
            if (item.isInitiallyExpanded()) {
                wrapper.mExpanded = true;
                // Initially expanded parents get their children at once, so they show expanded
                // from the first layout.
                mItemList.addAll(childrenOf(item));
            }
        }
        notifyDataSetChanged();
    }

    public void setExpandCollapseListener(ExpandCollapseListener expandCollapseListener) {
        mExpandCollapseListener = expandCollapseListener;
    }

    /**
     * Expands the parent at the given index; an index outside the list is ignored.
     */
    public void expandParent(int parentIndex) {
        if (parentIndex < 0 || parentIndex >= mParents.size()) {
            return;
        }
        expand(mParents.get(parentIndex), false);
    }

    /**
     * Collapses the parent at the given index; an index outside the list is ignored.
     */
    public void collapseParent(int parentIndex) {
        if (parentIndex < 0 || parentIndex >= mParents.size()) {
            return;
        }
        collapse(mParents.get(parentIndex), false);
    }

    /**
     * Saves which parents are expanded.
     */
    public void onSaveInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        boolean[] expanded = new boolean[mParents.size()];
        for (int i = 0; i < expanded.length; i++) {
            expanded[i] = mParents.get(i).mExpanded;
        }
        savedInstanceState.putBooleanArray(EXPANDED_STATE, expanded);
    }

    /**
     * Expands again the parents saved as expanded, when the same number of parents is shown.
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        boolean[] expanded = savedInstanceState.getBooleanArray(EXPANDED_STATE);
        // Flags match parents by index only, so a different count means a different list and
        // nothing is restored.
        if (expanded == null || expanded.length != mParents.size()) {
            return;
        }
        for (int i = 0; i < expanded.length; i++) {
            if (expanded[i]) {
                // false because restoring is not a click, so the listener hears nothing.
                expand(mParents.get(i), false);
            } else {
                // Parents saved as collapsed are collapsed too, undoing an initial expansion from
                // setData.
                collapse(mParents.get(i), false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Wrappers mark parents; anything else in the list is a raw child item.
        return mItemList.get(position) instanceof ParentWrapper ? TYPE_PARENT : TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_PARENT) {
            PVH parentViewHolder = onCreateParentViewHolder(viewGroup);
            // The adapter receives the row's clicks, which come back to onParentListItemExpanded
            // or onParentListItemCollapsed.
            parentViewHolder.setParentListItemExpandCollapseListener(this);
            return parentViewHolder;
        }
        return onCreateChildViewHolder(viewGroup);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = mItemList.get(position);
        if (item instanceof ParentWrapper) {
            ParentWrapper wrapper = (ParentWrapper) item;
            PVH parentViewHolder = (PVH) holder;
            // The holder keeps its own expanded flag for onClick, refreshed on every bind because
            // holders are recycled between rows.
            parentViewHolder.setExpanded(wrapper.mExpanded);
            onBindParentViewHolder(parentViewHolder, position, wrapper.mItem);
        } else {
            onBindChildViewHolder((CVH) holder, position, item);
        }
    }

    @Override
    public void onParentListItemExpanded(int position) {
        // position is the adapter position, counting child rows; a child found there is ignored.
        Object item = mItemList.get(position);
        if (item instanceof ParentWrapper) {
            expand((ParentWrapper) item, true);
        }
    }

    @Override
    public void onParentListItemCollapsed(int position) {
        Object item = mItemList.get(position);
        if (item instanceof ParentWrapper) {
            collapse((ParentWrapper) item, true);
        }
    }

    private void expand(ParentWrapper wrapper, boolean byClick) {
        // Expanding twice does nothing, so the item list never holds the children twice.
        if (wrapper.mExpanded) {
            return;
        }
        wrapper.mExpanded = true;
        // indexOf compares by identity, since ParentWrapper does not override equals, so equal
        // parent items stay distinct.
        int position = mItemList.indexOf(wrapper);
        List<?> children = childrenOf(wrapper.mItem);
        mItemList.addAll(position + 1, children);
        notifyItemChanged(position);
        // Children go right after the parent: a parent at 2 with 3 children fills positions 3 to
        // 5, and later rows shift by 3.
        notifyItemRangeInserted(position + 1, children.size());
        if (byClick && mExpandCollapseListener != null) {
            // The listener gets the parent's index in mParents, not the adapter position, and
            // hears only of clicks.
            mExpandCollapseListener.onListItemExpanded(mParents.indexOf(wrapper));
        }
    }

    private void collapse(ParentWrapper wrapper, boolean byClick) {
        if (!wrapper.mExpanded) {
            return;
        }
        wrapper.mExpanded = false;
        int position = mItemList.indexOf(wrapper);
        // Removes as many rows as the child list holds now: a parent at 2 with 3 children drops
        // positions 3 to 5.
        int count = childrenOf(wrapper.mItem).size();
        mItemList.subList(position + 1, position + 1 + count).clear();
        notifyItemChanged(position);
        notifyItemRangeRemoved(position + 1, count);
        if (byClick && mExpandCollapseListener != null) {
            mExpandCollapseListener.onListItemCollapsed(mParents.indexOf(wrapper));
        }
    }

    private static List<?> childrenOf(ParentListItem item) {
        List<?> children = item.getChildItemList();
        // A null child list counts as no children, so expanding such a parent only flips the flag
        // and rebinds the row.
        return children == null ? new ArrayList<>() : children;
    }

    /**
     * The wrapper lets the item list tell parents from children, even when a child object is
     * itself a ParentListItem.
     */
    private static final class ParentWrapper {
        final ParentListItem mItem;
        boolean mExpanded;

        ParentWrapper(ParentListItem item) {
            mItem = item;
        }
    }

    public interface ExpandCollapseListener {
        void onListItemExpanded(int position);

        void onListItemCollapsed(int position);
    }
}
