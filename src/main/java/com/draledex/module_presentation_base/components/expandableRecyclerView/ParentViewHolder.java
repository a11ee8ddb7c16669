/*
 * Turns a click on a parent row into a call on the listener the adapter installs. It picks
 * collapse or expand by the holder's own flag, which the adapter sets on every bind.
 */
package com.draledex.module_presentation_base.components.expandableRecyclerView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a parent row's view; a click on the row expands or collapses it.
 */
public class ParentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ParentListItemExpandCollapseListener mParentListItemExpandCollapseListener;
    private boolean mExpanded;

    public ParentViewHolder(View itemView) {
        super(itemView);
        // The whole row view is the click target.
        itemView.setOnClickListener(this);
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    void setParentListItemExpandCollapseListener(ParentListItemExpandCollapseListener listener) {
        mParentListItemExpandCollapseListener = listener;
    }

    @Override
    public void onClick(View v) {
        int position = getAdapterPosition();
        // NO_POSITION means the row is being removed or is not laid out yet, so the click is
        // dropped.
        if (position == RecyclerView.NO_POSITION || mParentListItemExpandCollapseListener == null) {
            return;
        }
        if (mExpanded) {
            // This only asks; the flag changes when the adapter rebinds the row after
            // notifyItemChanged.
            mParentListItemExpandCollapseListener.onParentListItemCollapsed(position);
        } else {
            mParentListItemExpandCollapseListener.onParentListItemExpanded(position);
        }
    }

    interface ParentListItemExpandCollapseListener {
        void onParentListItemExpanded(int position);

        void onParentListItemCollapsed(int position);
    }
}
