/*
 * Decides whether to show the internal rules dialog and reports the user's acceptance to the
 * server, and ties both to the host screen's lifecycle. The use case is built once at construction
 * from two Retrofit APIs and per-user URLs. start() queries it, and a true answer shows
 * InternalRulesFragment through the fragment manager. Dialogs are only shown between onResume and
 * onPause; one requested while paused is kept in pendingDialog and shown at the next onResume.
 * When the fragment reports acceptance, a successful push dismisses it, while a failure or error
 * shows an alert whose OK button also dismisses it.
 */
package com.draledex.lib.ui.internalRules

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.draledex.lib.ui.internalRules.datasource.FetchInternalRulesApi
import com.draledex.lib.ui.internalRules.datasource.FetchInternalRulesDataSourceImpl
import com.draledex.lib.ui.internalRules.datasource.PushInternalRulesApi
import com.draledex.lib.ui.internalRules.datasource.PushInternalRulesDataSourceImpl
import com.draledex.lib.ui.internalRules.data.InternalRulesRepositoryImpl
import com.draledex.lib.ui.internalRules.domain.FetchData
import com.draledex.lib.ui.internalRules.domain.InternalRulesUseCase
import com.draledex.lib.ui.internalRules.domain.Status
import com.draledex.lib.ui.internalRules.presentation.InternalRulesFragment
import com.draledex.lib.utils.ConstConfig
import com.draledex.module_network.createNetworkClient
import com.draledex.module_presentation_base.extensions.TAG
import com.draledex.module_presentation_base.extensions.ThreadsHelper
import com.draledex.module_presentation_base.extensions.loge
import com.brineto.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * userId and token are only used to build the use case and are not kept as fields.
 */
internal class InternalRulesImpl(
    private val context: Context,
    private val supportFragmentManager: FragmentManager,
    userId: Int,
    token: String,
) : InternalRules, InternalRulesFragment.Listener {

    /**
     * Starts false, so a server answer that arrives before the first onResume is parked rather
     * than shown.
     */
    private var canShowDialogs = false
    private var isDestroyed = false
    /**
     * Holds at most one dialog created while paused; it is cleared on resume and on destroy.
     */
    private var pendingDialog: InternalRulesFragment? = null

    internal val compositeDisposable = CompositeDisposable()

    private val usecase: InternalRulesUseCase = getUseCase(userId, token)

    override fun start() {
        // Fails with IllegalStateException once onDestroy has run, because compositeDisposable is
        // already disposed by then.
        check(!isDestroyed) { "${TAG()} - startAsync() -> ERROR: cannot call this method after destroy() has been called!" }
        checkIfHasToShowInternalRulesAsync()
    }

    override fun onResume() {
        canShowDialogs = true
        pendingDialog?.let {
            // Skips a fragment that the manager already holds or is removing, so the same tag is
            // never added twice.
            if (!it.isAdded && !it.isRemoving) {
                it.listener = this
                it.show(supportFragmentManager, "InternalRulesFragment")
            }
        }
        // Cleared whether or not it was shown, so a parked dialog gets at most one attempt.
        pendingDialog = null
    }

    override fun onPause() {
        canShowDialogs = false
    }

    override fun onDestroy() {
        isDestroyed = true
        compositeDisposable.dispose()
        pendingDialog = null
    }

    override fun onInternalRulesAcceptedByUser() {
        pushUserAcceptsInternalRules()
    }

    private fun getUseCase(userId: Int, token: String): InternalRulesUseCase {
        val retrofit = createNetworkClient(ConstConfig.prefixLMSURL, false)
        val fetchApi = retrofit.create(FetchInternalRulesApi::class.java)
        val pushApi = retrofit.create(PushInternalRulesApi::class.java)
        val prefixLMSURL = ConstConfig.prefixLMSURL
        // With userId 42 the URL is the configured prefix followed by
        // api/connection/user/42/MustUserAcceptInternalRules. Both data sources get the token
        // prefixed with "Bearer ".
        val mustUserApi = "${prefixLMSURL}api/connection/user/${userId}/MustUserAcceptInternalRules"
        val userApi = "${prefixLMSURL}api/connection/user/${userId}/UserAcceptsInternalRules"
        return InternalRulesRepositoryImpl(
            FetchInternalRulesDataSourceImpl(
                api = fetchApi,
                token = "Bearer $token",
                url = mustUserApi,
            ),
            PushInternalRulesDataSourceImpl(
                api = pushApi,
                token = "Bearer $token",
                url = userApi,
            ),
        ).run(::InternalRulesUseCase)
    }

    /**
     * Asks the server whether the user still has to accept the internal rules.
     */
    private fun checkIfHasToShowInternalRulesAsync() {
        // The Single runs on the RxJava io scheduler and delivers on the main thread, so the
        // result handlers may touch fragments.
        CoroutineScope(Dispatchers.IO).launch {
            usecase.checkIfRulesAcceptedByUser().let { single ->
                single.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }.subscribe(::onFetchDataTerminated, ::onFetchDataError).also {
                // Registering the subscription lets onDestroy's dispose() cancel a request still
                // in flight. CompositeDisposable disposes anything added after it has itself been
                // disposed.
                ThreadsHelper.runOnUiThread { compositeDisposable.add(it) }
            }
        }
    }

    /**
     * IRS_SUCCESS requires non-null data, or the !! throws. Any status other than these three is
     * ignored.
     */
    internal fun onFetchDataTerminated(fetchData: FetchData) = when (fetchData.status) {
        Status.IRS_SUCCESS ->
            onFetchDataSuccess(fetchData.data!!)
        Status.IRS_FAILED ->
            onFetchDataFailed()
        Status.IRS_ERROR ->
            onFetchDataError()
        else -> Unit
    }

    private fun onFetchDataFailed() {
        loge("Failed to fetch data from server")
    }

    internal fun onFetchDataError(throwable: Throwable? = null) {
        loge("An error occurred while trying to fetch data", throwable)
    }

    private fun onFetchDataSuccess(showInternalRules: Boolean) {
        // false means no dialog is needed, so nothing is created or shown.
        if (!showInternalRules) return
        showDialogFragment()
    }

    /**
     * Pushes the user agreement to the server. A success status dismisses the fragment,
     * a failed status or an error displays an error message.
     */
    private fun pushUserAcceptsInternalRules() {
        // Same threading and disposal pattern as the fetch, with results routed to the push
        // handlers.
        CoroutineScope(Dispatchers.IO).launch {
            usecase.pushUserAcceptsInternalRules().let { single ->
                single.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }.subscribe(::onPushDataTerminated, ::onPushDataError).also {
                ThreadsHelper.runOnUiThread { compositeDisposable.add(it) }
            }
        }
    }

    /**
     * Only a success status closes the dialog without an alert; failed and error statuses both
     * show the alert.
     */
    internal fun onPushDataTerminated(status: Status) = when (status) {
        Status.IRS_SUCCESS ->
            onPushDataSuccess()
        Status.IRS_FAILED ->
            onPushDataFailed()
        Status.IRS_ERROR ->
            onPushDataError()
        else -> Unit
    }

    private fun onPushDataSuccess() {
        dismissFragment()
    }

    private fun onPushDataFailed() {
        showMessageError()
    }

    internal fun onPushDataError(throwable: Throwable? = null) {
        loge("An error occurred while pushing user agreement", throwable)
        showMessageError()
    }

    private fun showMessageError() {
        // The alert is not cancelable, so only OK closes it, and OK also dismisses the rules
        // fragment.
        MaterialAlertDialogBuilder(context)
            .setTitle("Une erreur s'est produite!")
            .setMessage("L'acceptation du règlement intérieur n'a pu être pris en compte. \nCelui-ci vous sera proposé ultérieurement.")
            .setCancelable(false)
            .setPositiveButton(context.getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                dismissFragment()
            }
            .create()
            .show()
    }

    private fun dismissFragment() {
        // The lookup is by tag, so it also finds a fragment the manager recreated. If none is
        // found, nothing happens.
        val isShowing = getCurrentMonthlyFormDialogFragment()
        isShowing?.dismissAllowingStateLoss()
    }

    private fun showDialogFragment() {
        val dialog = createInternalRulesFragment()
        // While paused, the dialog is parked, and onResume later sets its listener and shows it.
        if (!canShowDialogs) {
            pendingDialog = dialog
            return
        }
        if (!dialog.isAdded && !dialog.isRemoving) {
            dialog.show(supportFragmentManager, "InternalRulesFragment")
        }
        // The listener is also set on a reused fragment, so a fragment restored by the manager
        // reports acceptance to this instance.
        dialog.listener = this
    }

    /**
     * Returns the fragment already registered under the tag, if any, and otherwise a new instance.
     */
    private fun createInternalRulesFragment(): InternalRulesFragment {
        val currentMonthlyFormDialogFragment = getCurrentMonthlyFormDialogFragment()
        return currentMonthlyFormDialogFragment ?: run {
            InternalRulesFragment.newInstance()
        }
    }

    private fun getCurrentMonthlyFormDialogFragment(): InternalRulesFragment? {
        return supportFragmentManager.findFragmentByTag("InternalRulesFragment") as? InternalRulesFragment
    }
}
