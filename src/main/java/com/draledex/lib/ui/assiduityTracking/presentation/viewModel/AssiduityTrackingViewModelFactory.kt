/*
 * Creates the view model by reflection and hands it the use case, project rules and duration
 * generator that this factory holds.
 */
package com.draledex.lib.ui.assiduityTracking.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.draledex.lib.ui.assiduityTracking.domain.AssiduityTrackingUseCase
import com.draledex.lib.ui.assiduityTracking.domain.rules.ProjectRules
import com.draledex.lib.ui.assiduityTracking.presentation.rules.DurationGenerator

class AssiduityTrackingViewModelFactory (
    private val assiduityTrackingUseCase: AssiduityTrackingUseCase,
    private val projectRules: ProjectRules,
    private val durationGenerator: DurationGenerator
) : ViewModelProvider.Factory {

    /**
     * Looks up the public constructor taking exactly these three parameter types in this order. A
     * requested class without one makes getConstructor throw NoSuchMethodException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getConstructor(AssiduityTrackingUseCase::class.java, ProjectRules::class.java, DurationGenerator::class.java)
            .newInstance(assiduityTrackingUseCase, projectRules, durationGenerator)
    }

}
