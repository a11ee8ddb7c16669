/*
 * Holds one user's rating of a resource as Moshi maps it to and from JSON; every number defaults
 * to -1 and the comment defaults to an empty string.
 */
package com.draledex.lib.ui.mediastore.rating.datasource.entities

import com.squareup.moshi.Json

data class UserRatingSchema(
    @Json(name = "promotionId") val mPromotionId: Int = -1,
    @Json(name = "resourceVersionId") val mResourceVersionId: Int = -1,
    @Json(name = "hoursSpent") val mHoursSpent: Int = -1,
    @Json(name = "minutesSpent") val mMinutesSpent: Int = -1,
    @Json(name = "satisfactionLevel") val mSatisfactionLevel: Int = -1,
    @Json(name = "difficutyLevel") val mDifficultyLevel: Int = -1,
    @Json(name = "comment") private val comment: String = ""
){
    /**
     * Returns the stored comment, or an empty string if the field is null at runtime.
     */
    fun getMComment() = comment ?: ""
}
