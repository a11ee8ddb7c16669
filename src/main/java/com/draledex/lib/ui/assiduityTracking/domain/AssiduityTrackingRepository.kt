/*
 * Declares two lookups that each emit one ProjectAssiduity through an RxJava Single, one scoped by
 * project id.
 */
package com.draledex.lib.ui.assiduityTracking.domain

import com.draledex.lib.ui.assiduityTracking.domain.model.ProjectAssiduity

import io.reactivex.Single

interface AssiduityTrackingRepository {
    fun get(refresh: Boolean): Single<ProjectAssiduity>

    fun get(projectId: Int, refresh: Boolean): Single<ProjectAssiduity>
}
