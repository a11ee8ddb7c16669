/*
 * Shows a chat web view owned by MainActivity inside this fragment. onViewCreated switches the
 * toolbar mode on, detaches the web view from any earlier parent and appends it to this fragment's
 * root. The same instance is moved between fragments instead of being rebuilt. onResume, which
 * runs after onViewCreated, switches the toolbar mode back off.
 */
package com.draledex.lib.ui.assistance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.draledex.lib.abstracts.MyAbstractFragment
import com.draledex.lib.ui.mainActivity.MainActivity
import com.brineto.R

class ChatBotViewer : MyAbstractFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): ChatBotViewer {
            return ChatBotViewer()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_chatbot_viewer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).setToolbarMode(true)
        // A View can have only one parent, and addView throws if the child is still attached
        // elsewhere. The web view is therefore removed from its previous container first.
        if ((requireActivity() as MainActivity).chatbotWebView.parent != null) {
            (((requireActivity() as MainActivity).chatbotWebView).parent as ViewGroup).removeView(
                (requireActivity() as MainActivity).chatbotWebView)
        }
        (view as LinearLayout).addView((requireActivity() as MainActivity).chatbotWebView)
    }

    override fun isConnected() {
    }

    override fun notConnected() {
    }

    override fun getAllViews(v: View?) {
    }

    override fun getTitle(): String {
        return "chatbot"
    }

    override fun getPageNameForAnalytics(): String {
        return "chatbot"
    }

    override fun isRootFragment(): Boolean {
        return true
    }

    /**
     * This runs after onViewCreated on first display, so the true set there is replaced by false
     * once the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).setToolbarMode(false)
    }

}
