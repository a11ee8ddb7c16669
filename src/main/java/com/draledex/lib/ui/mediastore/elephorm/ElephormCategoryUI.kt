/*
 * Category record: the adapter shows its title, and navigation passes its id.
 */
package com.draledex.lib.ui.mediastore.elephorm

data class ElephormCategoryUI(val description: String, val id: Int, val subcategories: ArrayList<ElephormSubCategoryUI>, val title: String)
