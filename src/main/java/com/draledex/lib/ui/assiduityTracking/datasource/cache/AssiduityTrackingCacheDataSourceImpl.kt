/*
 * Stores project assiduity under one fixed key in a ReactiveCache, so the unfiltered read, the
 * per-project read and the save all use the same entry.
 */
package com.draledex.lib.ui.assiduityTracking.datasource.cache

import com.draledex.lib.ui.assiduityTracking.data.datasource.AssiduityTrackingCacheDataSource
import com.draledex.lib.ui.assiduityTracking.domain.model.ProjectAssiduity
import com.draledex.module_cache.ReactiveCache
import io.reactivex.Single

class AssiduityTrackingCacheDataSourceImpl(
    private val cache: ReactiveCache<ProjectAssiduity>,
) : AssiduityTrackingCacheDataSource {

    /**
     * Shared by set() and both get() overloads, so changing it moves all three together.
     */
    val key = "ProjectAssiduity_List"

    /**
     * Reads the same entry as get() and keeps only the projects whose id is projectId.
     */
    override fun get(projectId: Int): Single<ProjectAssiduity> {
        // For example, projectId 7 keeps only entries whose project.id is 7 in both lists; an id
        // with no match yields two empty lists, not an error.
        return this.cache.load(key).map { assiduity ->
            ProjectAssiduity(
                assiduity.projectNonApprenticeAssiduities.filter { it.project.id == projectId },
                assiduity.projectApprenticeAssiduities.filter { it.project.id == projectId }
            )
        }
    }

    override fun get(): Single<ProjectAssiduity> = cache.load(key)

    override fun set(assiduity: ProjectAssiduity): Single<ProjectAssiduity> = cache.save(key, assiduity)
}
