/*
 * Gson target for one subcategory; trainings is nullable because the JSON may omit it.
 */
package com.draledex.lib.ui.mediastore.elephorm

data class ElephormSubcategoryResponse(
        val description: String,
        val id: Int,
        val title: String,
        var trainings : ArrayList<String>? = arrayListOf()
) {
}
