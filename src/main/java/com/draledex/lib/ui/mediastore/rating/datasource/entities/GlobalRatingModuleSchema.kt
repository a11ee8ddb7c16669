/*
 * Moshi schema for a rating response; the public getters replace null values with -1 for the user
 * rating and count and NaN for the average.
 */
package com.draledex.lib.ui.mediastore.rating.datasource.entities

import com.squareup.moshi.Json

data class GlobalRatingModuleSchema(
    @Json(name = "userRating") private val userRating: Int? = -1,
    @Json(name = "average") private val averageRating: Float? = Float.NaN,
    @Json(name = "count") private val ratingCount: Int? = -1
) {
    val mUserRating: Int
        get() = userRating ?: -1

    val mAverageRating: Float
        get() = averageRating ?: Float.NaN

    val mRatingCount: Int
        get() = ratingCount ?: -1
}
