/*
 * Builds rating view models for a ViewModelProvider by reflection, passing each one the same
 * Application, RatingRepository and RatingMapper held by the factory.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.common.viewModel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.draledex.lib.ui.mediastore.rating.domain.repository.RatingRepository

class DialogRatingViewModelFactory(
    private val application: Application,
    private val mRepository: RatingRepository,
    private val mRatingMapper: RatingMapper) : ViewModelProvider.Factory {

    // Instantiates any ViewModel that exposes an (Application, RatingRepository, RatingMapper) constructor
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // getConstructor matches the three parameter types exactly, so a ViewModel without that
        // exact constructor makes this call throw instead of returning a model.
        return modelClass.getConstructor(
            Application::class.java,
            RatingRepository::class.java,
            RatingMapper::class.java
        ).newInstance(application, mRepository, mRatingMapper)
    }
}
