/*
 * Persists a rating pair by copying it onto the held Resource and handing that Resource to
 * Resource.updateRating with the content resolver.
 */
package com.draledex.lib.ui.mediastore.rating.datasource.database

import android.content.ContentResolver
import com.draledex.lib.data.provider.Resource
import com.draledex.lib.ui.mediastore.rating.data.dataSource.GlobalRatingDbDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implementation for [GlobalRatingDbDataSource]
 */

class GlobalRatingDbDataSourceImpl(private val contentResolver : ContentResolver, private val mResource: Resource
) : GlobalRatingDbDataSource {
    override  fun persist(userRating: Int, averageRating: String) {
        // Work runs on the IO dispatcher in a fresh scope, so persist returns before the update
        // completes and nothing awaits or cancels it.
        CoroutineScope(Dispatchers.IO).launch {
            mResource.mUserRating = userRating
            mResource.mAverageRating = averageRating
            Resource.updateRating(contentResolver,mResource)
        }
    }

}
