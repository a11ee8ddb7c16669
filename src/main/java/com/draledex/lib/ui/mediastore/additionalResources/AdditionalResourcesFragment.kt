/*
 * Hosts a web page for one of two external learning services, chosen by a Type argument.
 * onCreateView sets up the WebView and asks the presenter to resolve that service's link. The
 * shared callback then either loads presenter.webViewLink or shows an error dialog that leads back
 * to the Courses menu. The type read from arguments in onCreateView also drives the header title
 * set in onResume, so it must be assigned before onResume runs. The network-state hooks do
 * nothing.
 */
package com.draledex.lib.ui.mediastore.additionalResources

import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.draledex.lib.abstracts.MyAbstractActivity
import com.draledex.lib.abstracts.MyAbstractFragment
import com.draledex.lib.components.dialog.AlertType
import com.draledex.lib.components.dialog.STGenericDialog
import com.draledex.lib.ui.mainActivity.MainActivity
import com.draledex.lib.ui.mainActivity.mainMenu.MenuItemUi
import com.draledex.module_features_base.utils.Callback
import com.brineto.R

/**
 * Bundle key under which newInstance stores the Type name that onCreateView reads back.
 */
private const val ARG_TYPE = "ARG_TYPE"

class AdditionalResourcesFragment : MyAbstractFragment() {

    /**
     * Assigned in onCreateView; getTitle reads it, so calling getTitle before then would throw for
     * an uninitialized lateinit.
     */
    lateinit var type: Type
    lateinit var presenter: AdditionalResourcesPresenter
    lateinit var webView: WebView
    lateinit var progressBar: ProgressBar

    /**
     * Runs on whatever thread the presenter calls back on; a failed lookup shows the error
     * dialog instead of loading webViewLink, unless the fragment has left its activity.
     */
    val callback: Callback<Boolean> = object : Callback<Boolean> {
        override fun onComplete(data: Boolean) {
            if (data) webView.loadUrl(presenter.webViewLink) else if (isAdded) showErrorDialog(webView)
            // The spinner is hidden on both outcomes, since the lookup has finished either way.
            progressBar.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_global_exam, container, false)
        presenter = AdditionalResourcesPresenterImpl(requireContext())
        webView = rootView.findViewById(R.id.wv_global_exam)
        progressBar = rootView.findViewById(R.id.global_exam_progressbar)
        (activity as MainActivity).setToolbarMode(true)

        // Local file access is off while JavaScript and DOM storage are on; the cache is bypassed
        // so each visit fetches the page fresh.
        webView.settings.allowFileAccess = false
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Remote inspection of page contents is allowed only when the app is built debuggable,
        // that is when the FLAG_DEBUGGABLE bit is set in its flags.
        WebView.setWebContentsDebuggingEnabled(
                (requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)

        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                webView.loadUrl(url)
                return false
            }
        }

        // A missing argument falls back to None, which leads to the error dialog; a string
        // matching no constant makes valueOf throw.
        type = Type.valueOf(arguments?.getString(ARG_TYPE) ?: "None")

        // Only the two services trigger a presenter request; None shows the dialog straight away.
        when (type) {
            Type.GlobalExam -> presenter.getGlobalExamLink(callback)
            Type.Orthodidacte -> presenter.getOrthodidacteLink(callback)
            else -> showErrorDialog(rootView)
        }

        return rootView
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MyAbstractActivity).setHeaderTitle(getTitle())
    }

    /**
     * Tapping the dialog's cancel button sends the user back to the Courses menu.
     */
    fun showErrorDialog(view: View) {
        val dialog = STGenericDialog(requireContext())
        // Texts come from the passed view's context, while the dialog is built from the fragment's
        // context and shown in its child fragment manager.
        dialog.configure(STGenericDialog.Configuration(
                type = AlertType.WARNING,
                description = view.context.getString(R.string.mediastore_generic_error),
                discardButtonText = view.context.getString(android.R.string.cancel),
                discardButtonOnClickListener = { (dialog.activity as MainActivity).replaceFragment(MenuItemUi.Courses, null) },
        title = view.context.getString(android.R.string.dialog_alert_title)
        ))
        dialog.show(childFragmentManager, null)
    }

    override fun getPageNameForAnalytics(): String {
        return "Additional Resources"
    }

    override fun getTitle(): String {
        return when (type) {
            Type.GlobalExam -> "Global Exam"
            Type.Orthodidacte -> "Orthodidacte"
            else -> "Additional Resources"
        }
    }

    enum class Type() {
        GlobalExam, Orthodidacte, None
    }

    companion object {
        @JvmStatic
        fun newInstance(type: Type) =
                AdditionalResourcesFragment().apply {
                    arguments = Bundle().apply {
                        // An enum's toString returns the constant name, so GlobalExam is stored as
                        // "GlobalExam" and Type.valueOf turns it back into GlobalExam.
                        putString(ARG_TYPE, type.toString())
                    }
                }
    }

    override fun isConnected() {
        // Nothing to do on network state change
    }

    override fun notConnected() {
        // Nothing to do on network state change
    }

    override fun getAllViews(v: View?) {
    }
}
