/*
 * Screens call a load method and then read the property it fills. Only the category and training
 * loads report back through a Callback of Boolean; the subcategory load takes an id alone.
 */
package com.draledex.lib.ui.mediastore.elephorm

import com.draledex.module_features_base.utils.Callback

/**
 * Holds the Elephorm catalogue for the category, subcategory and trainings screens; each load
 * fills the matching property before its callback runs.
 */
interface ElephormPresenter {
    var elephormCategories: ArrayList<ElephormCategoryUI>
    var elephormSubCategories: ArrayList<ElephormSubCategoryUI>
    var elephormTrainings: ElephormTrainingUI
    fun loadElephormCategories(callback: Callback<in Boolean>)
    fun loadElephormSubCategories(categoryId: Int)
    fun loadElephormTrainings(elephormSubCategoryId: Int, callback: Callback<in Boolean>)
}
