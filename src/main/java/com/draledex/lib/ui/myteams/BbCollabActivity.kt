/*
 * Sets up a toolbar with an up button and a WebView, then loads the room address from the intent.
 * The host of that address is read once in onCreate and kept for the chrome client, which compares
 * the origin of every permission request with it. The WebView is destroyed along with the
 * activity.
 */
package com.draledex.lib.ui.myteams

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import com.brineto.databinding.ActivityBbCollabBinding
import com.draledex.lib.abstracts.MyAbstractOrientationActivity

/**
 * The team's visio room (Blackboard Collaborate), shown in a WebView. The room's address comes in
 * the URL_EXTRA extra; the page may use the camera and the microphone of the device, pages of other
 * sites may not.
 */
class BbCollabActivity : MyAbstractOrientationActivity() {

    private lateinit var binding: ActivityBbCollabBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBbCollabBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Visio"

        val url = intent.getStringExtra(URL_EXTRA)
        // Only the host is compared, so any page on that host gets the permissions whatever its
        // path; no extra, or an address without a host, gives null, and then every request is
        // denied.
        val roomHost = url?.let { Uri.parse(it).host }
        with(binding.webView.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            // Lets the room start audio and video without a tap on the page.
            mediaPlaybackRequiresUserGesture = false
        }
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onPermissionRequest(request: PermissionRequest) {
                // On a match, every resource the request lists is granted at once.
                if (roomHost != null && roomHost == request.origin?.host) {
                    request.grant(request.resources)
                } else {
                    request.deny()
                }
            }
        }
        if (url != null) {
            binding.webView.loadUrl(url)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Destroyed before super.onDestroy so the page and its media are released with the screen.
        binding.webView.destroy()
        super.onDestroy()
    }

    companion object {
        val URL_EXTRA = "bb_collab_url"
    }
}
