/*
 * Shows the intro screen for one monthly form and fetches that form's pages before the user may
 * start it. onCreateView reads the form from the arguments and builds the view. It then binds the
 * form's text and starts an ObservableTaskMonthlyForm with request code 1002, with this fragment
 * as its observer. When update receives a usable result, it parses the pages and enables the
 * launch button. A launch click then passes those pages to the registered Listener, and a policy
 * click opens a dialog.
 */
package com.draledex.lib.ui.monthlyForm.presentation.viewMvc.intro

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.draledex.lib.abstracts.MyAbstractFragment
import com.draledex.lib.comm.ObservableTask.ObservableTaskMonthlyForm
import com.draledex.lib.ui.monthlyForm.presentation.entities.MonthlyForm
import com.draledex.lib.ui.monthlyForm.presentation.entities.MonthlyFormPage
import com.brineto.R
import java.util.Observable
import java.util.Observer

class MonthlyFormIntroFragment : MyAbstractFragment(),
    MonthlyFormIntroViewMvc.Listener, Observer {
    private lateinit var viewMvc: MonthlyFormIntroViewMvc
    /**
     * Gets the parsed pages on launch; it is set to null in onDestroy and in unregisterListener,
     * so the host is not kept after either call.
     */
    private var mListener: Listener? = null
    lateinit var monthlyForm: MonthlyForm
    /**
     * Set only in update after a usable result. onLaunchClicked reads it, and that click can only
     * happen after update has called enableButton(true).
     */
    lateinit var pages: Array<MonthlyFormPage>


    interface Listener {
        fun onLaunchClicked(pages: Array<MonthlyFormPage>)
    }

    companion object {
        /**
         * The same tag is also returned as the title and as the analytics page name.
         */
        const val FRAGMENT_TAG = "MonthlyFormFragment"
        @JvmStatic
        fun newInstance(monthlyForm: MonthlyForm): MonthlyFormIntroFragment {
            val f = MonthlyFormIntroFragment()
            val args = Bundle()
            args.putSerializable("FORM", monthlyForm)
            f.arguments = args
            return f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val args = arguments
        // The fragment must be created through newInstance, because the cast throws if the
        // arguments are missing or hold no MonthlyForm.
        monthlyForm = args?.getSerializable("FORM") as MonthlyForm

        // The fragment needs a parent container here, because the view is inflated against it.
        viewMvc = MonthlyFormIntroViewMvcImpl(container!!)
        viewMvc.registerListener(this)

        // The text is bound before the page request starts, so the form text shows even when the
        // request fails. The request key is ';' + id + ';' + version, so id 12 and version 3 give
        // ";12;3".
        viewMvc.bindData(monthlyForm)

        // Request code 1002 loads the pages of this form version
        ObservableTaskMonthlyForm(
            context,
            1002,
            null,
            ';'.toString() + monthlyForm.id + ';'.toString() + monthlyForm.version
        ).addObserver(this)

        return viewMvc.rootView
    }

    override fun isConnected() {}
    override fun notConnected() {}
    override fun getAllViews(v: View) {}
    override fun getTitle(): String = FRAGMENT_TAG
    override fun getPageNameForAnalytics(): String = FRAGMENT_TAG

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        mListener = null
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    fun registerListener(listener: Listener) {
        mListener = listener
    }

    fun unregisterListener() {
        mListener = null
    }

    /**
     * Does nothing if no listener is registered.
     */
    override fun onLaunchClicked(){
        mListener?.onLaunchClicked(pages)
    }

    /**
     * The dialog is built only while a context exists. Because it is cancelable, the close button,
     * back or a tap outside all dismiss it.
     */
    override fun onPolicyClicked(){
        context?.let{
            val policyContent = it.resources.getString(R.string.monthlyform_content)
            MaterialAlertDialogBuilder(it, R.style.NewDialogTheme)
            .setTitle("Traitement et protection de vos données")
            .setMessage(policyContent)
            .setCancelable(true)
            .setPositiveButton(R.string.close) { di: DialogInterface, i: Int ->
                di.cancel()
            }
            .show()
        }

    }

    /**
     * The data is the request code as text, and parseInt throws if it is not numeric. Codes other
     * than 1002 are ignored.
     */
    override fun update(g: Observable?, data: Any?) {
        val code = Integer.parseInt(data.toString())
        when(code) {
            1002 -> {
                val tp = g as ObservableTaskMonthlyForm
                val raw = tp.getResult()
                // A null result or an error object leaves pages unset and the button disabled.
                if (raw == null || raw.startsWith("{\"ERROR\":\"")) {
                    return
                }
                val gson = Gson()
                pages = gson.fromJson(raw, Array<MonthlyFormPage>::class.java)
                // An empty array leaves the button disabled, so an empty pages array never reaches
                // the listener.
                if (pages.isNotEmpty()) {
                    viewMvc.enableButton(true)
                }
            }
        }
    }

}
