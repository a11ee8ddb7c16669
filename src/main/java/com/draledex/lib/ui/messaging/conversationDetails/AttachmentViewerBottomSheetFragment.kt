/*
 * Everything happens once in onCreateView: the fragment's arguments fill the title and the web
 * view, and the close button dismisses the sheet. The companion keys are the ones an opener must
 * put in the bundle.
 */
package com.draledex.lib.ui.messaging.conversationDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brineto.databinding.FragmentAttachmentViewerBottomSheetBinding

/**
 * Shows a message attachment that is not a PDF: its name as title and the file itself, loaded from
 * its URL in a web view. Reached from the conversation details through the messaging graph, with
 * the ARG_URL and ARG_NAME arguments.
 */
class AttachmentViewerBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentAttachmentViewerBottomSheetBinding.inflate(inflater, container, false)
        // A missing name leaves the title empty.
        binding.title.text = arguments?.getString(ARG_NAME)
        binding.closeButton.setOnClickListener { dismiss() }
        // Without a URL argument nothing is loaded, and the sheet shows a blank web view under the
        // title.
        arguments?.getString(ARG_URL)?.let { binding.webView.loadUrl(it) }
        return binding.root
    }

    companion object {
        const val ARG_URL = "ARG_URL"
        const val ARG_NAME = "ARG_NAME"
    }
}
