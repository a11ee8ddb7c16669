/*
 * Shows a connection report screen made of three text labels and a sync button whose look follows
 * a loader state. bindData fills the labels and setLoaderState drives the button, and both merge
 * their part into one shared DataToRestore snapshot. That snapshot is written to a Bundle, read
 * back by onRestoreInstanceState and reapplied in onResume. Button clicks reach every registered
 * listener only between registerToObservables and unregisterFromObservables. A SUCCESS or FAILURE
 * state shows a colored result drawable, then after a delay resets the button and the stored state
 * to NOT_SET.
 */
package com.draledex.lib.ui.reportConnection

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.github.razir.progressbutton.hideDrawable
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showDrawable
import com.github.razir.progressbutton.showProgress
import com.draledex.lib.ui.reportConnection.ReportConnectionViewMvc.RCLoaderState
import com.draledex.lib.ui.reportConnection.ReportConnectionViewMvc.ReportConnectionViewMvcListener
import com.draledex.module_presentation_base.viewMvc.BaseObservableViewMvc
import com.brineto.R
import com.brineto.databinding.ReportConnectionLayoutBinding

class ReportConnectionViewMvcImpl(
    inflater: LayoutInflater,
    container: ViewGroup?
) : BaseObservableViewMvc<ReportConnectionViewMvcListener>(),
    ReportConnectionViewMvc {

    /**
     * Inflated with attachToRoot false, so the container only supplies layout parameters and the
     * view is not added to it here.
     */
    private val containerView = inflater.inflate(
        R.layout.report_connection_layout,
        container,
        false
    )

    var binding = ReportConnectionLayoutBinding.bind(containerView)

    /**
     * Null until the first bindData, setLoaderState or restore. Both storeData overloads rebuild
     * it, each keeping the other's part.
     */
    private var dataToRestore: DataToRestore? = null

    init {
        rootView = containerView
    }

    override fun bindData(
        currentReportConnection: CurrentReportConnection
    ) {
        storeData(currentReportConnection)
        setLabelsValue(currentReportConnection)
    }

    override fun setLoaderState(state: RCLoaderState) {
        storeData(state)
        updateSyncButtonState(state)
    }

    override fun onResume() {
        // If nothing was stored, resuming leaves the screen untouched. Going through
        // setLoaderState stores the state again, and a stored SUCCESS or FAILURE replays the
        // result animation and its delayed reset.
        dataToRestore?.let {
            setLabelsValue(
                it.appDuration,
                it.notSyncedDuration,
                it.lastSyncDate
            )
            setLoaderState(it.loaderState)
        }
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        // Puts null under the key when nothing has been stored yet.
        bundle.putParcelable(LOADER_STATE_BUNDLE_KEY, dataToRestore)
    }

    override fun onRestoreInstanceState(bundle: Bundle) {
        // Only refills the snapshot. The labels and button are updated later, in onResume.
        dataToRestore = bundle.getParcelable(LOADER_STATE_BUNDLE_KEY)
    }

    override fun registerToObservables() {
        super.registerToObservables()
        binding.rcSynchroTempsConnexionButton.setOnClickListener {
            listeners.forEach { listener ->
                listener.onSyncButtonClicked()
            }
        }
    }

    override fun unregisterFromObservables() {
        // The click listener is cleared before the base class unregisters, so clicks stop being
        // forwarded.
        binding.rcSynchroTempsConnexionButton.setOnClickListener(null)
        super.unregisterFromObservables()
    }

    private fun setLabelsValue(currentReportConnection: CurrentReportConnection) {
        setLabelsValue(
            currentReportConnection.appDuration,
            currentReportConnection.notSyncedDuration,
            currentReportConnection.lastSyncDate
        )
    }

    private fun setLabelsValue(
        appDuration: String?,
        notSyncedDuration: String?,
        lastSyncDate: String?
    ) {
        binding.rcTempsConnexionValue.text = appDuration
        binding.rcTempsNonSynchroValue.text = notSyncedDuration
        binding.rcDateDerniereSynchroValue.text = lastSyncDate
    }


    private fun storeData(
        currentReportConnection: CurrentReportConnection
    ) {
        // Carries over the stored loader state so new labels do not reset the button. The first
        // call falls back to NOT_SET.
        dataToRestore = DataToRestore(
            currentReportConnection.appDuration,
            currentReportConnection.notSyncedDuration,
            currentReportConnection.lastSyncDate,
            (dataToRestore?.loaderState) ?: RCLoaderState.NOT_SET
        )
    }

    private fun storeData(
        loaderState: RCLoaderState
    ) {
        // Carries over the stored labels, falling back to empty strings. For example,
        // setLoaderState(LOADING) before any bindData stores three empty labels with LOADING.
        dataToRestore = DataToRestore(
            dataToRestore?.appDuration ?: "",
            dataToRestore?.notSyncedDuration ?: "",
            dataToRestore?.lastSyncDate ?: "",
            loaderState
        )
    }

    private fun updateSyncButtonState(
        loaderState: RCLoaderState
    ) {
        when (loaderState) {
            RCLoaderState.NOT_SET -> startLoadingButtonAnimation(isLoading = false)
            RCLoaderState.LOADING -> startLoadingButtonAnimation(isLoading = true)
            RCLoaderState.SUCCESS -> startTerminatedButtonAnimation(
                ContextCompat.getDrawable(context, R.drawable.animated_check)!!,
                R.string.rc_sent, true
            )
            RCLoaderState.FAILURE -> startTerminatedButtonAnimation(
                ContextCompat.getDrawable(context, R.drawable.animated_error)!!,
                R.string.rc_sent_error, false
            )
        }
    }

    private fun startLoadingButtonAnimation(isLoading: Boolean) =
        binding.rcSynchroTempsConnexionButton.run {
            when {
                isLoading -> {
                    // While loading, clicks are blocked and the button text is replaced by a white
                    // progress indicator with the sending label.
                    isClickable = false
                    showProgress {
                        buttonTextRes = R.string.sending_in_progress
                        progressColor = Color.WHITE
                    }
                }
                else -> {
                    // The idle state puts the sync label back in place of the progress indicator.
                    isEnabled = true
                    hideProgress(context.getString(R.string.rc_sync_label))
                }
            }
        }

    private fun startTerminatedButtonAnimation(
        animatedDrawable: Drawable,
        @StringRes successTextStringId: Int,
        displaySuccessful: Boolean
    ) = binding.rcSynchroTempsConnexionButton.run{
        // The button stays enabled but takes no clicks while the result is shown. The background
        // turns green on success and red on failure.
        isEnabled = true
        isClickable = false
        when {
            displaySuccessful -> setBackgroundColor(context.resources.getColor(android.R.color.holo_green_light))
            else -> setBackgroundColor(context.resources.getColor(R.color.red))
        }
        // The drawable has no intrinsic bounds here, so it is given a 60 by 60 pixel box.
        animatedDrawable.setBounds(0, 0, ANIMATED_DRAWABLE_SIZE, ANIMATED_DRAWABLE_SIZE)
        showDrawable(animatedDrawable) {
            buttonTextRes = successTextStringId
        }
        // Restore the idle sync button after the result has been shown
        Handler().postDelayed({
            // After 2000 ms, clicks are allowed again and the label and primary color come back.
            // Resetting to NOT_SET also overwrites the snapshot, so a later onResume does not
            // replay the result.
            isClickable = true
            hideDrawable(context.getString(R.string.rc_sync_label))
            initSyncButtonColor()
            setLoaderState(RCLoaderState.NOT_SET)
        }, SCREEN_REAPPEARANCE_DELAY)

    }

    private fun initSyncButtonColor() {
        binding.rcSynchroTempsConnexionButton.setBackgroundColor(context.resources.getColor(R.color.primaryColor))
    }

    companion object {

        /**
         * Bundle key for the whole DataToRestore snapshot, not only the loader state.
         */
        private const val LOADER_STATE_BUNDLE_KEY = "LOADER_STATE_BUNDLE_KEY"
        private const val ANIMATED_DRAWABLE_SIZE = 60
        /**
         * Milliseconds the result drawable stays visible before the button resets.
         */
        private const val SCREEN_REAPPEARANCE_DELAY = 2000L
    }
}
