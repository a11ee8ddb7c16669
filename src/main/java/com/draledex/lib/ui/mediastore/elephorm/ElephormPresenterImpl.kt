/*
 * Loads the Elephorm catalogue through ElephormRequestTask, parses the JSON replies with Gson into
 * UI models, and keeps them in the presenter's fields for the screens to read. One shared
 * instance, held in the companion, is bound to the application context. Categories must be loaded
 * first, because loadElephormSubCategories makes no request and only copies the chosen category's
 * subcategories from the cached list. Trainings are fetched separately for each subcategory id.
 * Each load updates the stored state first and then reports success to its callback as a Boolean.
 */
package com.draledex.lib.ui.mediastore.elephorm

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.draledex.lib.utils.requestTask.RequestResponse
import com.draledex.module_features_base.utils.Callback

class ElephormPresenterImpl(val context: Context) : ElephormPresenter {

    companion object {
        private var instance: ElephormPresenterImpl? = null
        /**
         * Creates the instance on the first call and returns the same one afterwards, ignoring
         * later context arguments. Only the application context is kept, so the static field holds
         * no Activity.
         */
        fun getInstance(context: Context): ElephormPresenterImpl {
            if (instance == null)
                instance = ElephormPresenterImpl(context.applicationContext)
            return instance!!
        }
    }

    private var elephormRequestTask: ElephormRequestTask = ElephormRequestTask()

    /**
     * Filled by loadElephormCategories and read by loadElephormSubCategories; starts empty.
     */
    override var elephormCategories: ArrayList<ElephormCategoryUI> = arrayListOf()
    override var elephormSubCategories: ArrayList<ElephormSubCategoryUI> = arrayListOf()
    /**
     * Placeholder with id 0 and empty strings until a trainings load succeeds.
     */
    override var elephormTrainings: ElephormTrainingUI = ElephormTrainingUI(0, "", "", ArrayList())

    override fun loadElephormCategories(callback: Callback<in Boolean>) {
        elephormRequestTask.performRequest(ElephormRequestTask.RequestName.GET_CATEGORIES,
                null, context, arrayOf(), object : Callback<RequestResponse> {
                override fun onComplete(value: RequestResponse) {
                    // On an invalid response the stored categories stay as they were, but the
                    // callback still runs with false.
                    if(value.isValid)
                        // Appends rather than replaces, so the list holds the categories from
                        // every successful load; the data must be a String or the cast throws.
                        elephormCategories.addAll(getCategoriesFromJson(value.data as String))
                    callback.onComplete(value.isValid)
                }
            })
    }

    /**
     * Maps each category reply, and each nested subcategory, to its UI model field by field. It
     * returns a new ArrayList so the result can be appended to the mutable state.
     */
    fun getCategoriesFromJson(value: String): ArrayList<ElephormCategoryUI> {
        val type = object : TypeToken<List<ElephormCategoryResponse>>() {}.type
        val responseList: List<ElephormCategoryResponse> = Gson().fromJson(value, type)
        val listUI: List<ElephormCategoryUI> = responseList.map { elephormCategoryResponse ->
            elephormCategoryResponse.run {
                ElephormCategoryUI(
                    description = description,
                    id = id,
                    title = title,
                    subcategories = ArrayList(subcategories.map { elephormSubcategoryResponse ->
                        elephormSubcategoryResponse.run {
                            ElephormSubCategoryUI(
                                description = description,
                                id = id,
                                title = title,
                                trainings = trainings ?: arrayListOf()
                            )
                        }
                    })
                )
            }
        }

        val returnedList = arrayListOf<ElephormCategoryUI>()
        returnedList.addAll(listUI)
        return returnedList
    }

    /**
     * Works only on categories that are already loaded. An unknown id leaves the previous
     * subcategory list untouched. A match replaces the list and sorts it by title with
     * case-sensitive String ordering, so "Photo", "Audio" becomes "Audio", "Photo".
     */
    override fun loadElephormSubCategories(categoryId: Int) {
        val subCategory = elephormCategories.firstOrNull { it.id == categoryId }

        subCategory?.let {
            elephormSubCategories.clear()
            elephormSubCategories.addAll(subCategory.subcategories)
            elephormSubCategories.sortBy { it.title }
        }
    }

    override fun loadElephormTrainings(elephormSubCategoryId: Int, callback: Callback<in Boolean>) {
        elephormRequestTask.performRequest(ElephormRequestTask.RequestName.GET_TRAININGS,
                null,
                context,
                arrayOf(elephormSubCategoryId.toString()),
                object : Callback<RequestResponse> {
                    override fun onComplete(value: RequestResponse) {
                        if (value.isValid)
                            // Replaces the whole training model instead of merging; a non-String
                            // payload makes the cast throw.
                            elephormTrainings = getTrainingsFromJson(value.data as String)
                        callback.onComplete(value.isValid)
                    }
                })
    }

    /**
     * Converts one subcategory reply into a UI model, keeping only the cover, custom path and
     * title of each training.
     */
    fun getTrainingsFromJson(value: String): ElephormTrainingUI {
        val type = object : TypeToken<ElephormTrainingResponse>() {}.type
        val elephormCategoryDetailResponse: ElephormTrainingResponse = Gson().fromJson(value, type)

        val elephormCategoryDetailUI = ElephormTrainingUI(
            id = elephormCategoryDetailResponse.id,
            title = elephormCategoryDetailResponse.title,
            description = elephormCategoryDetailResponse.description,
            trainings =  ArrayList(elephormCategoryDetailResponse
                .trainings.map {
                    TrainingUI(
                        cover = it.cover,
                        customPath = it.customPath,
                        title = it.title
                    )
                })
        )
        return elephormCategoryDetailUI

    }
}
