/*
 * Subcategory model for display, with a non-nullable trainings list.
 */
package com.draledex.lib.ui.mediastore.elephorm

data class ElephormSubCategoryUI(
        val description: String,
        val id: Int,
        val title : String,
        val trainings : ArrayList<String>
) {
}
