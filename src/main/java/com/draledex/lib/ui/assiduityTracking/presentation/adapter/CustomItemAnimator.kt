/*
 * Answers true for every updated row, with or without payloads, so RecyclerView binds the change
 * into the existing holder instead of a second one.
 */
package com.draledex.lib.ui.assiduityTracking.presentation.adapter

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Item animator of the expandable lists: a changed row keeps its view holder, so expanding or
 * collapsing a parent does not cross-fade it.
 */
class CustomItemAnimator : DefaultItemAnimator() {

    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean = true
}
