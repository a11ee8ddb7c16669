/*
 * Loads project assiduity through the use case off the main thread, maps each domain result into
 * two presentation maps, and publishes loading, success or error states through one LiveData. Each
 * fetch subscription goes into a CompositeDisposable that is disposed when the view model is
 * cleared.
 */
package com.draledex.lib.ui.assiduityTracking.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.draledex.lib.ui.assiduityTracking.domain.AssiduityTrackingUseCase
import com.draledex.lib.ui.assiduityTracking.domain.model.ProjectAssiduity
import com.draledex.lib.ui.assiduityTracking.domain.rules.ProjectRules
import com.draledex.lib.ui.assiduityTracking.presentation.mapper.mapToProjectAssiduityItem
import com.draledex.lib.ui.assiduityTracking.presentation.mapper.mapToProjectAssiduityItemDetails
import com.draledex.lib.ui.assiduityTracking.presentation.model.Assiduity
import com.draledex.lib.ui.assiduityTracking.presentation.model.ProjectAssiduityItem
import com.draledex.lib.ui.assiduityTracking.presentation.model.ProjectAssiduityItemDetails
import com.draledex.lib.ui.assiduityTracking.presentation.rules.DurationGenerator
import com.draledex.module_presentation_base.extensions.ThreadsHelper
import com.draledex.module_presentation_base.extensions.setError
import com.draledex.module_presentation_base.extensions.setLoading
import com.draledex.module_presentation_base.extensions.setSuccess
import com.draledex.module_presentation_base.livedata.Data
import com.draledex.module_presentation_base.livedata.SourceData

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AssiduityTrackingViewModel (
    private val assiduityTrackingUseCase: AssiduityTrackingUseCase,
    private val projectRules: ProjectRules,
    private val durationGenerator: DurationGenerator
) : ViewModel() {

    /**
     * Collects every fetch subscription until onCleared, so repeated fetch calls add more
     * subscriptions without removing earlier ones.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    private val mutableLiveData: MutableLiveData<Data<Assiduity>> = MutableLiveData()

    /**
     * The refresh flag is passed unchanged to the use case, and each call builds and subscribes a
     * new stream.
     */
    fun fetch(refresh: Boolean = false) {
        // The stream is built and subscribed inside a coroutine on the IO dispatcher, and the work
        // itself runs on the Rx IO scheduler.
        CoroutineScope(Dispatchers.IO).launch {
            val fetchDisposable = assiduityTrackingUseCase.fetch(refresh)
                .doOnSubscribe { mutableLiveData.setLoading() }
                .subscribeOn(Schedulers.io())
                .map { mapToPresentation(it) }
                .subscribe(
                    { mutableLiveData.setSuccess(it, SourceData.SD_UNKNOWN) },
                    { mutableLiveData.setError(it.message) }
                )
            // The subscription is registered from the main thread
            ThreadsHelper.runOnUiThread {
                compositeDisposable.add(fetchDisposable)
            }
        }
    }

    /**
     * Exposes the mutable holder as read-only LiveData, so only this class can post states.
     */
    val liveData: LiveData<Data<Assiduity>> get() = mutableLiveData

    /**
     * Maps the non-apprentice and apprentice lists the same way, using the same rules and duration
     * generator for both.
     */
    private fun mapToPresentation(projectAssiduity: ProjectAssiduity): Assiduity {
        val nonApprentice: MutableMap<ProjectAssiduityItem, ProjectAssiduityItemDetails> = HashMap()
        // associate keeps the last pair when two assiduities map to equal items, so two entries
        // with the same item key produce a single map entry.
        nonApprentice.putAll(projectAssiduity.projectNonApprenticeAssiduities.associate {
            it.mapToProjectAssiduityItem(projectRules) to
                    it.mapToProjectAssiduityItemDetails(projectRules, durationGenerator)
        })
        val apprentice: MutableMap<ProjectAssiduityItem, ProjectAssiduityItemDetails> = HashMap()
        apprentice.putAll(projectAssiduity.projectApprenticeAssiduities.associate {
            it.mapToProjectAssiduityItem(projectRules) to
                    it.mapToProjectAssiduityItemDetails(projectRules, durationGenerator)
        })
        // The constructor order is non-apprentice first, then apprentice.
        return Assiduity(nonApprentice, apprentice)
    }

    override fun onCleared() {
        // Disposing here stops results from any still-running fetch from reaching the LiveData
        // after the view model is gone.
        compositeDisposable.dispose()
        super.onCleared()
    }

}
