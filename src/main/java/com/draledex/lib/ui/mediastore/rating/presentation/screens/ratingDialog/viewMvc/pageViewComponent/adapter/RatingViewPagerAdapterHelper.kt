/*
 * Declares position queries that place a zero-based page index among getItemCount pages.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.adapter

interface RatingViewPagerAdapterHelper {
    fun getItemCount(): Int
    fun isLastItem(position: Int): Boolean
    fun hasNextItem(position: Int): Boolean
    fun hasPreviousItem(position: Int): Boolean
    fun isFirstItem(position: Int): Boolean
}
