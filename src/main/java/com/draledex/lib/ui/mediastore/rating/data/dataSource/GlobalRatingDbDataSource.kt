/*
 * Contract for storing a user rating alongside an average rating string.
 */
package com.draledex.lib.ui.mediastore.rating.data.dataSource

interface GlobalRatingDbDataSource {
    fun persist(userRating: Int, averageRating: String)
}
