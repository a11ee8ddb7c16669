/*
 * Builds the reader's web view from its binding, reads one string argument and loads the page
 * whose address is formatted from it, all within onCreateView.
 */
package com.draledex.lib.ui.mediastore.elephorm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.draledex.R
import com.brineto.databinding.FragmentElephormCourseViewerBinding

/**
 * Plays one Elephorm training in a web view: the trainings screen passes the training's
 * customPath under "CUSTOM_PATH", which names it in the Elephorm reader address.
 */
class ElephormCourseViewerFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentElephormCourseViewerBinding.inflate(inflater, container, false)
        // With no arguments, or no value under this key, the path is an empty string and the page
        // is still loaded with it.
        val customPath = arguments?.getString("CUSTOM_PATH") ?: ""

        // The reader is a web player, so it needs JavaScript and must stay inside this view.
        binding.elephormWebview.settings.javaScriptEnabled = true
        binding.elephormWebview.webViewClient = WebViewClient()
        // getString with a format argument fills the resource's placeholder with customPath, which
        // gives the full reader address.
        binding.elephormWebview.loadUrl(getString(R.string.LMS_ELEPHORM_READER, customPath))

        return binding.root
    }
}
