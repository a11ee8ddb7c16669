/*
 * A plain RecyclerView holder that only passes the item view to the base ViewHolder constructor.
 */
package com.draledex.module_presentation_base.components.expandableRecyclerView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ChildViewHolder extends RecyclerView.ViewHolder {

    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
