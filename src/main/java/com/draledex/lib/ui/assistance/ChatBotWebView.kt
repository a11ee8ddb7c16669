/*
 * A WebView that loads the chat page only after the student's enrollment context has been fetched.
 * The constructor creates a presenter and asks it for the context. On success, the callback
 * enables JavaScript and DOM storage, sends link navigations out to an external ACTION_VIEW
 * activity, and loads a URL built from the context's codes and IDs. On failure, nothing is
 * configured or loaded and the view stays blank.
 */
package com.draledex.lib.ui.assistance

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.draledex.lib.utils.ConstConfig
import com.draledex.module_features_base.utils.Callback

class ChatBotWebView : WebView {
    /**
     * Kept so that the WebViewClient below can start activities with the same context the view was
     * built with.
     */
    val webViewContext: Context

    constructor(c: Context) : super(c) {
        webViewContext = c
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val chatbotPresenterImpl = ChatbotPresenterImpl(c)
        chatbotPresenterImpl.getStudentContext(object :
            Callback<Boolean> {
            override fun onComplete(value: Boolean) {
                // False means the request was invalid, in which case studentContext was never
                // assigned and reading it would throw. Every read of studentContext is therefore
                // kept inside this branch.
                if (value) {
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    webViewClient = object : WebViewClient() {
                        // Returning true stops the WebView from loading the link itself. The link
                        // is handed to whichever app handles ACTION_VIEW for that URI.
                        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                            val url = request.url
                            val i = Intent(Intent.ACTION_VIEW, url)
                            webViewContext.startActivity(i)
                            return true
                        }
                    }

                    // Each code is wrapped in double quotes, and the list is later turned into
                    // text by its toString. For example, codes A and B appear in the URL as ["A",
                    // "B"].
                    val parcourList: List<String> =
                        chatbotPresenterImpl.studentContext.parcours.map { "\"" + it.code + "\"" }
                    val promotionList: List<String> =
                        chatbotPresenterImpl.studentContext.promotions.map { "\"" + it.code + "\"" }
                    // A null funders list becomes an empty list, which prints as [] in the URL.
                    val fundersList: List<String> = (chatbotPresenterImpl.studentContext.funders?.map { "\"" + it.code + "\"" })
                        ?: listOf()
                    val typeInscriptionList: List<String> =
                        chatbotPresenterImpl.studentContext.enrollementsTypes.map { "\"" + it.code + "\"" }
                    val schoolId = chatbotPresenterImpl.studentContext.schoolId
                    val userId = chatbotPresenterImpl.studentContext.userId

                    val host = ConstConfig.getBaseHost()
                    // Lists, IDs and the base host are joined by plain string concatenation. Each
                    // list appears in its bracketed toString form.
                    loadUrl("https:" + "webapp.alloreview.com/studi-chat?parcoursCodes=" + parcourList + "&promotionsCodes=" +
                            promotionList + "&financements=" + fundersList + "&typeInscriptions=" + typeInscriptionList + "&schoolId=" + schoolId + "&userId=" + userId
                            + "&platform=android" + "&host=" + host)
                }
            }
        })


    }
}
