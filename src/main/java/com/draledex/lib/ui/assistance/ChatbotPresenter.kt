/*
 * Contract for fetching the student context asynchronously and exposing it once it has loaded.
 */
package com.draledex.lib.ui.assistance

import com.draledex.module_features_base.utils.Callback

interface ChatbotPresenter {
    public var studentContext: StudentContextUI
    fun getStudentContext(callback: Callback<Boolean>)
}
