/*
 * Shows a full-screen dialog that loads one of two web pages into a WebView and keeps the header
 * hidden until that page finishes loading. The "isCgu" argument picks which string resource URL is
 * loaded. The close button pops the navigation back stack.
 */
package com.draledex.lib.ui.login.privacyTerms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController

import com.brineto.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PrivacyTermsFragment : DialogFragment() {
    private lateinit var closeButton : ImageButton
    private lateinit var webView : WebView
    lateinit var headerLayout: ConstraintLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here in onCreate, before the dialog window is created, for the
        // full-screen theme to apply.
        setStyle(STYLE_NORMAL, R.style.DialogFullScreenTheme)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.privacy_terms_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        closeButton = view.findViewById(R.id.close_btn_dialog)
        headerLayout = view.findViewById(R.id.header)
        webView = view.findViewById(R.id.privacy_terms_webview)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                GlobalScope.launch(Dispatchers.Main){
                    // The header appears 300 ms after onPageFinished, and the switch runs on the
                    // main thread.
                    delay(300)
                    headerLayout.visibility=View.VISIBLE
                }
            }
        }
        // The header is hidden before loading starts, so only the page-finished callback makes it
        // visible.
        headerLayout.visibility = View.GONE
        // If there are no arguments or no "isCgu" key, this is false, so URL_RGPD is loaded.
        val cgu = arguments?.getBoolean("isCgu") ?: false

        if (cgu) {
            webView.loadUrl(requireContext().getString(R.string.URL_CGU))
        } else {
            webView.loadUrl(requireContext().getString(R.string.URL_RGPD))
        }
        closeDialog()
    }

    /**
     * This only attaches the listener, so closeButton must already be assigned, as onViewCreated
     * does.
     */
    fun closeDialog() {
        closeButton.setOnClickListener {
            findNavController().popBackStack()
        }
    }
}
