package com.draledex.lib.utils.reportConnection

import android.content.Context
import com.draledex.module_features_base.utils.Callback
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * This class present(Request to the [ReportConnectionRequestTask]) all StudiCampus
 * compatible one-time report data.
 * It's abstracting [ReportConnectionRequestTask] calls to return the needed data by the view [Fragment] or [Activity].
 * And it handles the integrity of the data being requested.
 *
 * @property context : Application context of this application.
 */
class ReportConnectionPresenterImpl(val context: Context) : PersonalDataPresenter {

    /**
     * Launch the sending of an app session to the server.
     *
     * @property jsonAppSessions : [String] The json sessions to be sent.
     * @property callback [Callback]<[Boolean]> : Returns whether the latest sync has successfully
     * finished or not
     */
    override fun sendAppSession(callback: Callback<Boolean>, jsonAppSessions: String) {
        // GlobalScope ties the request to no lifecycle, so it keeps running after the caller is
        // gone and the callback can fire later.
        GlobalScope.launch {
            // performRequest launches its own coroutine and returns at once, so this launch only
            // moves that call off the calling thread.
            ReportConnectionRequestTask().performRequest(
                requestName = ReportConnectionRequestTask.RequestName.SEND_REPORT_APP_CONNECTION,
                dataBody = jsonAppSessions,
                context = context,
                endPointParameter = null,
                parameters = arrayOf(),
                callback = {
                    callback.onComplete(it.isValid)
                }
            )
        }
    }

    /**
     * Launch the sending of a course session to the server.
     *
     * @property jsonCourseSessions : [String] The json sessions to be sent.
     * @property callback [Callback]<[Boolean]> : Returns whether the latest sync has successfully
     * finished or not
     */
    override fun sendCourseSession(callback: Callback<Boolean>, jsonCourseSessions: String) {
        // The same flow as sendAppSession, differing only in the request name and the JSON body
        // sent.
        GlobalScope.launch {
            ReportConnectionRequestTask().performRequest(
                requestName = ReportConnectionRequestTask.RequestName.SEND_REPORT_COURSE_CONNECTION,
                dataBody = jsonCourseSessions,
                context = context,
                endPointParameter = null,
                parameters = arrayOf(),
                callback = {
                    callback.onComplete(it.isValid)
                }
            )
        }
    }
}
