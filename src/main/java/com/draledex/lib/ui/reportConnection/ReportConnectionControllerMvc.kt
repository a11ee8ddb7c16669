/*
 * Mediates between a report-connection view and a ReportConnectionUiManager, forwarding lifecycle
 * calls from its host and passing updates between the two. On start, it starts the manager and
 * registers itself as listener on both sides. On stop, it stops the manager and unregisters from
 * both, so callbacks arrive only between those calls. A sync click shows a loading state, stops
 * the manager and asks it to sync. The sync result then sets a success or failure state and
 * restarts the manager. bindViewMvc must run before any call that touches the view.
 */
package com.draledex.lib.ui.reportConnection

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.draledex.R
import com.draledex.lib.ui.reportConnection.ReportConnectionViewMvc.RCLoaderState
import com.draledex.lib.utils.AnalyticsHelper
import com.draledex.lib.utils.AnalyticsHelper.ConnectionTimeEvent
import com.draledex.module_presentation_base.controllers.BaseControllerMvc

class ReportConnectionControllerMvc(
				private val activity: Activity) :
				BaseControllerMvc<ReportConnectionViewMvcImpl>(),
				ReportConnectionUiManager.ReportConnectionUiManagerListener,
				ReportConnectionViewMvc.ReportConnectionViewMvcListener {

				/**
				 * lateinit, so reading it before bindViewMvc throws.
				 */
				private lateinit var viewMvc: ReportConnectionViewMvc

				private val reportConnectionUiManager: ReportConnectionUiManager = ReportConnectionUiManager()

				override fun onStart() {
								AnalyticsHelper.getInstance().sendScreenEvent(activity.getString(R.string.GA_SCREEN_TIME_REPORT))
								viewMvc.onResume()
								reportConnectionUiManager.start()
								reportConnectionUiManager.registerListener(this)
								viewMvc.registerListener(this)
				}

				override fun onStop() {
								reportConnectionUiManager.stop()
								reportConnectionUiManager.unregisterListener(this)
								viewMvc.unregisterListener(this)
				}

				override fun onResume() {
								onStart()
				}

				override fun onBackPressed(): Boolean {
								return false
				}

				override fun onDestroy() {
								reportConnectionUiManager.release()
				}

				override fun bindViewMvc(viewMvc: ReportConnectionViewMvcImpl) {
								// The view is held through its interface type; this must run
								// before onStart, onSaveInstanceState or onRestoreInstanceState.
								this.viewMvc = viewMvc as ReportConnectionViewMvc
				}

				override fun bindViewLifeCycleOwner(viewLifecycleOwner: LifecycleOwner) {
								//EMPTY
				}

				override fun onSaveInstanceState(bundle: Bundle) {
								viewMvc.onSaveInstanceState(bundle)
				}

				override fun onRestoreInstanceState(bundle: Bundle) {
								viewMvc.onRestoreInstanceState(bundle)
				}

				override fun onReportConnectionUpdated(currentReportConnection: CurrentReportConnection) {
								viewMvc.bindData(currentReportConnection)
				}

				override fun onReportConnectionSyncedDone(success: Boolean) {
								if (success) {
												viewMvc.setLoaderState(RCLoaderState.SUCCESS)
								} else {
												viewMvc.setLoaderState(RCLoaderState.FAILURE)
								}
								// Restarts the manager stopped in onSyncButtonClicked, whatever
								// the sync result.
								reportConnectionUiManager.start()
				}

				override fun onSyncButtonClicked() {
								AnalyticsHelper.getInstance().sendEvent(ConnectionTimeEvent.REPORT_TIME_SENT.event)
								viewMvc.setLoaderState(RCLoaderState.LOADING)
								// Stopped before syncing; onReportConnectionSyncedDone starts it
								// again.
								reportConnectionUiManager.stop()
								reportConnectionUiManager.syncReportConnection(activity)

				}
}
