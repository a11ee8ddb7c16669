/*
 * Declares the one remote fetch, which takes no project filter and returns a ProjectAssiduity.
 */
package com.draledex.lib.ui.assiduityTracking.data.datasource

import com.draledex.lib.ui.assiduityTracking.domain.model.ProjectAssiduity
import io.reactivex.Single

interface AssiduityTrackingRemoteDataSource {
    fun get(): Single<ProjectAssiduity>
}
