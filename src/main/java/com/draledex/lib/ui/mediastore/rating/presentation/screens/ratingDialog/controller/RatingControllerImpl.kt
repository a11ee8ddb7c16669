/*
 * Drives the rating dialog by linking a RatingViewMvc, the two LiveData streams of
 * DialogRatingViewModel and a CircleProgressDialog. bindViewMvc and bindViewLifeCycleOwner must
 * run before onStart, because observing uses the bound owner with a non-null assertion. onStart
 * observes the streams and seeds local rating data. A done click pushes the rating, and the push
 * observer reacts to each state. LOADING shows progress. SUCCESS marks the rating terminated,
 * persists it, reports per-field status to the listener and plays the success animation. ERROR
 * plays the failure animation and then offers retry. The view model's isRatingTerminated flag
 * keeps a finished rating from being pushed or handled twice.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.controller

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.draledex.lib.ui.mediastore.rating.presentation.common.DialogRatingHelper
import com.draledex.lib.ui.mediastore.rating.presentation.common.controller.RatingControllerBase
import com.draledex.lib.ui.mediastore.rating.presentation.common.entities.RatingModule
import com.draledex.lib.ui.mediastore.rating.presentation.common.viewModel.RatingStatus
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.entities.GlobalRatingModule
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewModel.DialogRatingViewModel
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.RatingViewMvc
import com.draledex.module_presentation_base.components.CircleProgressDialog
import com.draledex.module_presentation_base.extensions.TAG
import com.draledex.module_presentation_base.livedata.Data
import com.draledex.module_presentation_base.livedata.SourceData
import com.draledex.module_presentation_base.viewMvc.ViewMvc
import com.brineto.R

class RatingControllerImpl(

    private val mViewModel: DialogRatingViewModel,
    private val mUserRatingData: RatingModule,
    private val mResourceVersionId: String,
    private val mPromoId: String,
    private val mProgressDialog: CircleProgressDialog

) : RatingControllerBase<RatingViewMvc, DialogControllerRatingEvents>(),
    RatingViewMvc.Listener,
    CircleProgressDialog.OnStatusChangedListener {

    private var mViewMvc: RatingViewMvc? = null
    /**
     * Read with !! in initViewModel, so it must be bound before onStart or onResume runs.
     */
    private var mLifeCycleOwner: LifecycleOwner? = null
    /**
     * LiveData replays its latest value to an observer that is added again, as onStart does after
     * onStop. The identity check against this field keeps one error instance from opening a second
     * error dialog.
     */
    private var mLastHandledError: Data<GlobalRatingModule>? = null

    /**
     * Rebinds the view from the view model's whole LiveData rather than from the emitted value.
     */
    private val mLocalUserRatingData = Observer<Data<RatingModule>> {
        mViewMvc?.bindData(mViewModel.localRatingLiveData)
    }

    private val mPushDataObserver = Observer<Data<GlobalRatingModule>> {
        if (it.responseType == RatingStatus.LOADING) {
            showProgressBar(getContext().getString(R.string.loading_rating_message_1))
        } else if(it.responseType == RatingStatus.SUCCESS) {
            // A replayed SUCCESS after termination skips persisting and notifying, and only closes
            // the dialog.
            if(checkNotTerminated("mPushDataObserver")) {
                Log.i(TAG(), "mPushDataObserver - PushRatingData succeeded")
                // Set before persisting, so later done clicks and replays of this success are
                // no-ops.
                mViewModel.isRatingTerminated = true
                // Assumes every SUCCESS carries non-null data; a null payload throws here.
                mViewModel.persistGlobalRating(it.data!!.mUserRating, it.data!!.mAverageRating)
                checkModificationsAndNotify()
                showSuccessAnimationAndClose()
            } else {
                showSuccessAnimationAndClose()
            }
        } else if(it.responseType == RatingStatus.ERROR && it !== mLastHandledError) {
            mLastHandledError = it
            Log.e(TAG(), "mPushDataObserver - ERROR: pushRatingData failed. Error message: ${it.error}")
            showFailedAnimationAndShowErrorDialog()
        }
    }

    /**
     *  Retries the push when the user taps retry in the error dialog
     * **/
    private val mRetryListener: DialogInterface.OnClickListener =
        DialogInterface.OnClickListener { _, _ -> onDoneButtonClick() }

    override fun getMProgressDialog(): CircleProgressDialog {
        return mProgressDialog
    }

    override fun getViewMvc(): ViewMvc? {
        return this.mViewMvc
    }

    /**
     * Order matters: the view is initialized and observers are attached before local data is
     * seeded. The seeded value is then delivered to mLocalUserRatingData.
     */
    override fun onStart() {
        super.onStart()
        this.mViewMvc?.initialize()
        initViewModel()
        updateLocalLiveData()

    }

    /**
     * Calling observe again with the same observer and owner does nothing in LiveData, so this
     * adds nothing when onStart already observed.
     */
    override fun onResume() {
        super.onResume()
        initViewModel()
    }

    /**
     * The view and observers are released and any visible progress is dismissed before
     * super.onStop runs.
     */
    override fun onStop() {
        this.mViewMvc?.release()
        releaseViewModel()
        getMProgressDialog().dismiss()
        super.onStop()
    }

    override fun onDestroy() {
        mViewMvc?.destroy()
        mViewMvc = null
        mLifeCycleOwner = null
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        this.mViewMvc?.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        this.mViewMvc?.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * Offline, a dialog offers retry, and retry calls this method again. Once the rating is
     * terminated, a click only hides the progress dialog.
     */
    override fun onDoneButtonClick() {
        if(checkNotTerminated("onDoneButtonClick()")) {
            if(isConnectedToInternet()) {
                mViewModel.pushUserRating(this.mPromoId, this.mResourceVersionId)
            } else {
                showMessage(getContext().getString(R.string.message_rating_error_no_connectivity), mRetryListener)
                Log.e(TAG(), "onDoneButtonClick(): ERROR - Cannot perform pushUserRating()! Cause: No internet connectivity")
            }
        } else {
            hideProgressDialog()
        }
    }

    /**
     * The four scroll events are passed unchanged to the dialog listener, if one is set.
     */
    override fun onSatisfactionScrolled() {
        mListener?.onSatisfactionScrolled()
    }

    override fun onDifficultyScrolled() {
        mListener?.onDifficultyScrolled()
    }

    override fun onDurationScrolled() {
        mListener?.onDurationScrolled()
    }

    override fun onCommentScrolled() {
        mListener?.onCommentScrolled()
    }

    override fun onCancelButtonClick() {
        hideProgressDialog()
        closeRatingDialog()
    }

    /**
     * With no view bound, returns false so the back press is not consumed.
     */
    override fun onBackPressed(): Boolean {
        return this.mViewMvc?.onBackPressed() ?: false
    }

    override fun bindViewMvc(viewMvc: RatingViewMvc) {
        this.mViewMvc = viewMvc
    }

    override fun bindViewLifeCycleOwner(viewLifecycleOwner: LifecycleOwner) {
        this.mLifeCycleOwner = viewLifecycleOwner
    }

    /*========================================= private methods ===========================================*/

    /**
     *  Analyse local changes and notify their status calling dialog's listener
     */
    private fun checkModificationsAndNotify() {
        // The !! throws if the LiveData never received a value. A value holding null data returns
        // silently and sends no events.
        val storedValue = mViewModel.localRatingLiveData.value!!.data?: return

        if(storedValue.mComment.isEmpty()) {
            mListener?.onCommentEdited(RatingEventStatus.RES_NOT_SET)
        } else {
            mListener?.onCommentEdited(RatingEventStatus.RES_SET)
        }

        // MRT_NONE counts as not set; any other level counts as set, and the same rule applies to
        // difficulty.
        if(storedValue.mSatisfactionLevel == DialogRatingHelper.ModuleRateLevelType.MRT_NONE) {
            mListener?.onSatisfactionEdited(RatingEventStatus.RES_NOT_SET)
        } else {
            mListener?.onSatisfactionEdited(RatingEventStatus.RES_SET)
        }

        if(storedValue.mDifficultyLevel == DialogRatingHelper.ModuleRateLevelType.MRT_NONE) {
            mListener?.onDifficultyEdited(RatingEventStatus.RES_NOT_SET)
        } else {
            mListener?.onDifficultyEdited(RatingEventStatus.RES_SET)
        }

        // Duration is not set only when both parts are zero; for example, 0 hours and 15 minutes
        // reports RES_SET.
        if(storedValue.mHoursSpent == 0 && storedValue.mMinutesSpent == 0) {
            mListener?.onDurationEdited(RatingEventStatus.RES_NOT_SET)
        } else {
            mListener?.onDurationEdited(RatingEventStatus.RES_SET)
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must choose quit, which asks the listener to
     * close, or retry, which runs retryListener.
     */
    private fun showMessage(message: String?, retryListener: DialogInterface.OnClickListener) {

        val cancelListener = DialogInterface.OnClickListener { _, _ ->
            mListener?.onCloseDialogRequested()
        }
        val builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(getContext())
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(getContext().getString(R.string.button_quit), cancelListener)
            .setNegativeButton(getContext().getString(R.string.button_retry), retryListener)

        val alert = builder.create()
        alert.show()
    }

    /*======================= ViewModel methods ===================================*/

    private fun initViewModel() {
        // The same owner is used for both streams, so both stop delivering together when that
        // lifecycle ends.
        mViewModel.localRatingLiveData.observe(mLifeCycleOwner!!, mLocalUserRatingData)
        mViewModel.pushRatingLiveData.observe(mLifeCycleOwner!!, mPushDataObserver)
    }

    private fun releaseViewModel() {
        mViewModel.pushRatingLiveData.removeObserver(mPushDataObserver)
        mViewModel.localRatingLiveData.removeObserver(mLocalUserRatingData)
    }

    /**
     *  Checks whether there is local data or not.
     *
     *  If the stored **Data** holds rating data, local data already exists;
     *  otherwise it is initialized from the user's rating data.**/
    private fun updateLocalLiveData() {
        if(checkNotTerminated("updateLocalLiveData()")) {
            // Seeds only when no data exists, so the user's edits survive an onStop and onStart
            // cycle.
            if(mViewModel.localRatingLiveData.value?.data == null) {
                val ratingData = Data(RatingStatus.SUCCESS, mUserRatingData, null, SourceData.SD_SYSTEM)
                // postValue delivers later on the main thread, so the value is not yet readable
                // right after this call.
                mViewModel.localRatingLiveData.postValue(ratingData)
            }
        }
    }

    /**
     *   Returns false, with a warning, when the rating has already been terminated.
     * **/
    private fun checkNotTerminated(method: String?): Boolean {
        // The flag lives on the view model and is shared by the push observer, the done click and
        // the seeding step.
        if (mViewModel.isRatingTerminated) {
            Log.w(TAG(), "$method: No need to perform this action. Cause: Rating is already terminated")

            return false
        }

        return true
    }

    /**
     * Called by the progress dialog after its failure animation, and offers a retry through the
     * same path as the done button.
     */
    override fun onAnimationFailureDone() {
        hideProgressDialog()
        showMessage(getContext().getString(R.string.message_rating_error_unknown), mRetryListener)
    }

    /**
     * Called after the success animation, and closes the dialog.
     */
    override fun onAnimationSuccessDone() {
        hideProgressDialog()
        closeRatingDialog()
    }

    /**
     * Registers for both the progress dialog's animation callbacks and the view's events;
     * unregisterFromObservers clears both.
     */
    override fun registerToObservers() {
        getMProgressDialog().setListener(this)
        mViewMvc?.registerListener(this)
    }

    override fun unregisterFromObservers() {
        getMProgressDialog().setListener(null)
        mViewMvc?.unregisterListener(this)
    }

}
