/*
 * Sends app or course sessions as JSON text and reports success through a Boolean callback.
 */
package com.draledex.lib.utils.reportConnection

import com.draledex.module_features_base.utils.Callback

interface PersonalDataPresenter {
    fun sendAppSession(callback: Callback<Boolean>, jsonAppSessions: String)
    fun sendCourseSession(callback: Callback<Boolean>, jsonCourseSessions: String)
}
