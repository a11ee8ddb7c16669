/*
 * Runs the request-rating dialog. OK fetches the user's rating through the view model when the
 * device is online, and a LiveData observer reacts to loading, success and error states.
 * bindViewLifeCycleOwner must run before onStart, because observation is attached on start and
 * resume with that owner, and it is removed on stop. A remote success passes the fetched module
 * and UI config to the listener. Errors and offline clicks show a non-cancelable dialog with
 * Cancel and Retry. Each handled value has its source set to SD_SYSTEM so that a re-delivered
 * value is not handled twice.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.requestRatingDialog.controller

import android.content.DialogInterface
import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.draledex.lib.ui.mediastore.rating.presentation.common.controller.RatingControllerBase
import com.draledex.lib.ui.mediastore.rating.presentation.common.viewModel.RatingStatus
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.controller.RequestControllerRatingEvents
import com.draledex.lib.ui.mediastore.rating.presentation.screens.requestRatingDialog.entities.ModuleRequestRating
import com.draledex.lib.ui.mediastore.rating.presentation.screens.requestRatingDialog.entities.RequestRatingResult
import com.draledex.lib.ui.mediastore.rating.presentation.screens.requestRatingDialog.viewModel.RequestDialogRatingViewModel
import com.draledex.lib.ui.mediastore.rating.presentation.screens.requestRatingDialog.viewMvc.RequestRatingViewMvc
import com.draledex.module_presentation_base.components.CircleProgressDialog
import com.draledex.module_presentation_base.livedata.Data
import com.draledex.module_presentation_base.livedata.SourceData
import com.draledex.module_presentation_base.viewMvc.ViewMvc
import com.brineto.R

class RequestRatingControllerImpl (
    private val mViewModel: RequestDialogRatingViewModel,
    private val mModuleRequestRating : ModuleRequestRating,
    private val mProgressDialog: CircleProgressDialog,
    ) : RatingControllerBase<RequestRatingViewMvc, RequestControllerRatingEvents>(),
    RequestRatingViewMvc.Listener {

    private var mLifeCycleOwner: LifecycleOwner? = null
    private var mViewMvc: RequestRatingViewMvc? = null
    override fun getMProgressDialog(): CircleProgressDialog {
        return mProgressDialog
    }

    override fun onStart() {
        super.onStart()
        // Called on both start and resume. LiveData ignores adding the same observer again with
        // the same owner, so the second call does not duplicate callbacks.
        initViewModel()
    }

    override fun onResume() {
        super.onResume()
        initViewModel()
    }

    override fun onStop() {
        releaseViewModel()
        // After a remote success has set isRatingTerminated, the progress dialog is left alone.
        // Otherwise it is dismissed when the screen stops.
        if (!mViewModel.isRatingTerminated) mProgressDialog.dismiss()
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mLifeCycleOwner = null
    }

    override fun onOkClicked() {
        if (isConnectedToInternet()) {
            mViewModel.fetchUserRating(mModuleRequestRating.promoId, mModuleRequestRating.resourceVersionId)
        } else {
            // Retry calls onOkClicked again, so connectivity is checked again before any fetch.
            showMessage(getContext().getString(R.string.message_rating_error_no_connectivity), mRetryListener)
            Log.e(TAG, "onOkClicked(): ERROR - Cannot perform fetchUserRating()! Cause: No internet connectivity")
        }
    }

    override fun onCancelClicked() {
        hideProgressDialog()
        mListener?.onIgnoreRequested()
    }

    private val mRetryListener = DialogInterface.OnClickListener { _, _ ->
        onOkClicked()
    }

    override fun bindViewMvc(viewMvc: RequestRatingViewMvc) {
        mViewMvc = viewMvc
    }

    override fun bindViewLifeCycleOwner(viewLifecycleOwner: LifecycleOwner) {
        mLifeCycleOwner = viewLifecycleOwner
    }

    override fun getViewMvc(): ViewMvc? {
        return mViewMvc
    }

    private fun initViewModel() {
        val mFetchRatingLiveData = mViewModel.getFetchRatingLiveData()
        mFetchRatingLiveData.observe(mLifeCycleOwner!!, mFetchDataObserver)
    }

    private fun releaseViewModel() {
        mViewModel.getFetchRatingLiveData().removeObserver(mFetchDataObserver)
    }

    /**
     * Kept as a field so the same instance is passed to both observe and removeObserver.
     */
    private val mFetchDataObserver = Observer<Data<RequestRatingResult>> { it ->
        when (it.responseType) {
            RatingStatus.LOADING -> {
                // LOADING: fetching rating data
                showProgressBar(getContext().getString(R.string.loading_rating_message_1))
            }

            RatingStatus.SUCCESS -> {
                // SUCCESS: rating data loaded
                if (it.source == SourceData.SD_REMOTE) {
                    mViewModel.isRatingTerminated = true
                    hideProgressDialog()
                    mListener?.let { listener ->
                        it.source = SourceData.SD_SYSTEM
                        // Force-unwraps data, userRatingModule and ratingUiConfig, so a remote
                        // success must carry all three or this throws.
                        listener.onRatingDataFetched(it.data!!.userRatingModule!!, it.data!!.ratingUiConfig!!)
                    }
                }
            }

            RatingStatus.ERROR -> {
                // ERROR: rating data cannot be loaded; a value already shown is not shown again
                if (it.source == SourceData.SD_SYSTEM) return@Observer
                it.source = SourceData.SD_SYSTEM
                Log.e(TAG, "mFetchDataObserver - ERROR: fetchRatingData failed. Error message: ${it.error}")
                hideProgressDialog()
                showMessage(getContext().getString(R.string.message_rating_error_unknown), mRetryListener)
            }
        }
    }

    private fun showMessage(message: String, retryListener: DialogInterface.OnClickListener) {
        val listener = DialogInterface.OnClickListener { _, _ ->
            mListener?.onCloseDialogRequested()
        }

        // The positive button, labelled Cancel, asks the listener to close the dialog. The
        // negative button, labelled Retry, runs the supplied retry listener. Because the dialog is
        // not cancelable, the user must choose one of the two.
        MaterialAlertDialogBuilder(getContext())
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(getContext().getString(R.string.button_cancel), listener)
            .setNegativeButton(getContext().getString(R.string.button_retry), retryListener)
            .create().show()
    }

    override fun registerToObservers() {
        mViewMvc?.registerListener(this)
    }

    override fun unregisterFromObservers() {
        mViewMvc?.unregisterListener(this)
    }

    override fun onBackPressed(): Boolean {
        return true
    }

    companion object {
        private const val TAG = "RequestDialogRatingC..."
    }
}
