/*
 * Immutable record of a category's id, title, description and subcategory responses.
 */
package com.draledex.lib.ui.mediastore.elephorm

data class ElephormCategoryResponse(val description: String, val id: Int, val subcategories: ArrayList<ElephormSubcategoryResponse>, val title: String)
