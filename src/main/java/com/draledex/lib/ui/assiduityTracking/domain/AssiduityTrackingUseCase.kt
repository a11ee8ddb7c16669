/*
 * Gives callers one entry point for loading assiduity, backed by the injected repository.
 */
package com.draledex.lib.ui.assiduityTracking.domain

import com.draledex.lib.ui.assiduityTracking.domain.model.ProjectAssiduity

import io.reactivex.Single

class AssiduityTrackingUseCase(private val repository: AssiduityTrackingRepository) {

    /**
     * Passes refresh straight to the repository's get without a project id.
     */
    fun fetch(refresh: Boolean): Single<ProjectAssiduity> {
        return repository.get(refresh)
    }

}
