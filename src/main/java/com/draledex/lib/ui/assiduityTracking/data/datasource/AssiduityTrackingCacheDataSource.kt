/*
 * Declares reactive reads of all cached assiduity or of one project's share, and a save that emits
 * a ProjectAssiduity.
 */
package com.draledex.lib.ui.assiduityTracking.data.datasource

import com.draledex.lib.ui.assiduityTracking.domain.model.ProjectAssiduity
import io.reactivex.Single

interface AssiduityTrackingCacheDataSource {
    fun get(): Single<ProjectAssiduity>
    fun get(projectId: Int): Single<ProjectAssiduity>
    fun set(list: ProjectAssiduity): Single<ProjectAssiduity>
}
