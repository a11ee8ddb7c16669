package com.draledex.lib.ui.mediastore.additionalResources

import com.draledex.module_features_base.utils.Callback

/**
 * Each getter reports success through the callback, leaving the resolved link in webViewLink.
 */
interface AdditionalResourcesPresenter {
    var webViewLink: String
    fun getGlobalExamLink(callBack: Callback<Boolean>)
    fun getOrthodidacteLink(callBack: Callback<Boolean>)
}
