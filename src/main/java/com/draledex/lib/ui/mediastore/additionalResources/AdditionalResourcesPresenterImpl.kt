/*
 * Resolves the two service links through AdditionalResourcesRequestTask and stores the result in
 * webViewLink before signalling true, so a caller reading webViewLink inside the callback sees the
 * new link. A request that comes back not valid signals false and leaves webViewLink untouched.
 */
package com.draledex.lib.ui.mediastore.additionalResources

import android.content.Context
import com.google.gson.Gson
import com.draledex.lib.utils.requestTask.RequestResponse
import com.draledex.module_features_base.utils.Callback

class AdditionalResourcesPresenterImpl(val context: Context) : AdditionalResourcesPresenter {

    private var additionalResourcesRequestTask = AdditionalResourcesRequestTask()
    override var webViewLink: String = ""


    override fun getGlobalExamLink(callback: Callback<Boolean>) {
        val requestName = AdditionalResourcesRequestTask.RequestName.GET_GLOBAL_EXAM_LINK
        additionalResourcesRequestTask.performRequest(requestName, null, context, Callback<RequestResponse> {
            if (it.isValid) {
                // Every double quote is stripped from the response body, so a JSON string literal
                // such as "abc" becomes abc.
                webViewLink = (it.data as String).replace("\"", "")
                callback.onComplete(true)
            } else{
                callback.onComplete(false)
            }
        })
    }

    override fun getOrthodidacteLink(callback: Callback<Boolean>) {
        val requestName = AdditionalResourcesRequestTask.RequestName.GET_ORTHODIDACTE_LINK

        additionalResourcesRequestTask.performRequest(requestName, null, context,
                Callback<RequestResponse> {
                    if (it.isValid) {
                        // The link is cleared before parsing, so an empty value afterwards means
                        // no activated link was found; the earlier link is then put back.
                        val previousLink = webViewLink
                        webViewLink = ""
                        getLinkFromJson(it.data as String)
                        if (webViewLink.isEmpty()) {
                            webViewLink = previousLink
                            callback.onComplete(false)
                            return@Callback
                        }
                        val reportRequestRequestName = AdditionalResourcesRequestTask.RequestName.POST_REPORT_ORTHODIDACTE
                        // The report request is sent with a no-op callback, and success is
                        // signalled without waiting for it.
                        additionalResourcesRequestTask.performRequest(reportRequestRequestName, null, context, Callback { })
                        callback.onComplete(true)
                    } else
                        callback.onComplete(false)
                })
    }

    private fun getLinkFromJson(jsonString: String) {
        val moshi = Gson()
        val response = moshi.fromJson<AdditionalResourcesRequestTask.OrthodidacteActivateResponse>(jsonString, AdditionalResourcesRequestTask.OrthodidacteActivateResponse::class.java)
        // When isActivated is false the url is ignored; an activated response with an empty url
        // also ends as a failure in the caller.
        if (response.isActivated) {
            webViewLink = response.url
        }
    }
}
